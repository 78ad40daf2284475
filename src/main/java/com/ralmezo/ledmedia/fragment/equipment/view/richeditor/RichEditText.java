/*
 * Rich-text input box built on AppCompatEditText that suppresses the selection action mode (only
 * when built with the two-argument constructor), the context menu and any focus-change listener
 * handed to it. Private helpers derive the isTextBold, isTextItalic and isTextUnderline flags for
 * a selection from the StyleSpan and UnderlineSpan objects in a Spannable. Each get* method checks
 * the first overlapping span and, when that span does not cover the whole range, passes the
 * question to the matching isTheSame*Effect method. Two callback interfaces have setters that
 * store their listener in a field.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richeditor;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * 富文本内容输入框
 */
public class RichEditText extends AppCompatEditText {
	private boolean isTextBold = false;//是否加粗
	private boolean isTextItalic = false;//是否斜体
	private boolean isTextUnderline = false;//是否下划线
	private OnReSelectedListener mOnReSelectedListener;//重选时回调
	private OnFocusMovedLinstener mOnFocusMovedLinstener;//焦点移动时回调
	private Context mContext;

	public RichEditText(Context context) {
		super(context);
		mContext = context;
	}

	public RichEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		//设置自定义选择操作回调，不弹出操作菜单
		setCustomSelectionActionModeCallback(new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Returning false from onCreateActionMode stops the action mode from starting, so
				// selecting text shows no cut/copy toolbar; the one- and three-argument
				// constructors do not install this callback.
				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}
		});
	}

	public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	/**
	 * 屏蔽焦点变化事件
	 */
	@Override
	public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
		// super is never called, so the listener passed in is dropped and only a log line is
		// written; outside code cannot observe focus changes through this setter.
		Log.i("ralmezo", "setOnFocusChangeListener");
	}

	/**
	 * 屏蔽弹窗事件
	 */
	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
		// Without a call to super, this view adds no context menu items of its own; only a log
		// line is written.
		Log.i("ralmezo", "onCreateContextMenu");
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
	}

	/**
	 * 获取加粗属性值
	 */
	private void getTextBold(Spannable sp, int selStart, int selEnd) {
		// Resets isTextBold to false, then tests only the first StyleSpan returned for the range.
		// If that span is bold or bold-italic and reaches selStart, the flag is true when it
		// covers selStart..selEnd whole; otherwise isTheSameBoldEffect decides from all the spans
		// together.
		StyleSpan[] bold = sp.getSpans(selStart, selEnd, android.text.style.StyleSpan.class);
		isTextBold = false;
		if (bold.length > 0) {
			StyleSpan bol = bold[0];
			int bolstart = sp.getSpanStart(bol);
			while (true) {
				if ((sp.getSpanEnd(bol) >= selStart) && (bol.getStyle() == android.graphics.Typeface.BOLD ||
						bol.getStyle() == android.graphics.Typeface.BOLD_ITALIC)) {
					if ((sp.getSpanStart(bol) <= selStart) && (sp.getSpanEnd(bol) >= selEnd)) {
						isTextBold = true;
					} else {
						isTextBold = isTheSameBoldEffect(sp, selStart, selEnd);
					}
				}
			}
		}
	}

	/**
	 * 获取斜体属性值
	 */
	private void getTextItalic(Spannable sp, int selStart, int selEnd) {
		// Same scheme as getTextBold, with ITALIC or BOLD_ITALIC spans setting isTextItalic.
		StyleSpan[] item = sp.getSpans(selStart, selEnd, android.text.style.StyleSpan.class);
		isTextItalic = false;
		if (item.length > 0) {
			StyleSpan ith = item[0];
			int itstart = sp.getSpanStart(ith);
			while (true) {
				if ((sp.getSpanEnd(ith) >= selStart) && (ith.getStyle() == android.graphics.Typeface.ITALIC ||
						ith.getStyle() == android.graphics.Typeface.BOLD_ITALIC)) {
					if ((sp.getSpanStart(ith) <= selStart) && (sp.getSpanEnd(ith) >= selEnd)) {
						isTextItalic = true;
					} else {
						isTextItalic = isTheSameItalicEffect(sp, selStart, selEnd);
					}
				}
			}
		}
	}

	/**
	 * 获取下划线属性值
	 */
	private void getTextUnderline(Spannable sp, int selStart, int selEnd) {
		// Same scheme for UnderlineSpan, keeping spans whose getSpanTypeId() is positive and
		// setting isTextUnderline.
		UnderlineSpan[] uds = sp.getSpans(selStart, selEnd, android.text.style.UnderlineSpan.class);
		isTextUnderline = false;
		if (uds.length > 0) {
			UnderlineSpan uds_item = uds[0];
			int udsstart = sp.getSpanStart(uds_item);
			while (true) {
				if ((sp.getSpanEnd(uds_item) >= selStart) &&
						(uds_item.getSpanTypeId() > 0)) {
					if ((sp.getSpanStart(uds_item) <= selStart) && (sp.getSpanEnd(uds_item) >= selEnd)) {
						isTextUnderline = true;
					} else {
						isTextUnderline = isTheSameUnderlineEffect(sp, selStart, selEnd);
					}
				}
			}
		}
	}

	/**
	 * 判断是否存在相同加粗属性
	 */
	private boolean isTheSameBoldEffect(Spannable sp, int selStart, int selEnd) {
		List<Integer> lsStartList = new ArrayList<Integer>();
		List<Integer> lsEndList = new ArrayList<Integer>();
		StyleSpan[] item_bold = sp.getSpans(selStart, selEnd, android.text.style.StyleSpan.class);
		// Needs at least two overlapping spans; with zero or one it returns false, which leaves
		// the single-span case to getTextBold.
		if ((item_bold != null) && (item_bold.length > 1)) {
			// Bits stand for character positions: they are set from 0 up to sp.length()-1
			// (exclusive), each bold or bold-italic span clears its own range, and the selection
			// counts as bold when no set bit remains in selStart..selEnd. Example: length 10,
			// selection 2..8, spans 0..5 and 5..9 clear every bit, so the result is true; spans
			// 0..4 and 6..9 leave bits 4 and 5, so it is false.
			BitSet bitSet = new BitSet(sp.length());
			bitSet.set(0, sp.length() - 1, true);
			for (StyleSpan spanItem : item_bold) {
				if ((spanItem.getStyle() == android.graphics.Typeface.BOLD) ||
						(spanItem.getStyle() == android.graphics.Typeface.BOLD_ITALIC)) {
					bitSet.set(sp.getSpanStart(spanItem), sp.getSpanEnd(spanItem), false);
					lsStartList.add(sp.getSpanStart(spanItem));
					lsEndList.add(sp.getSpanEnd(spanItem));
				}
			}
			BitSet resultbitSet = bitSet.get(selStart, selEnd);
			return resultbitSet.isEmpty();
		} else {
			return false;
		}
	}

	/**
	 * 判断是否存在相同斜体属性
	 */
	private boolean isTheSameItalicEffect(Spannable sp, int selStart, int selEnd) {
		List<Integer> lsStartList = new ArrayList<Integer>();
		List<Integer> lsEndList = new ArrayList<Integer>();
		StyleSpan[] item_italic = sp.getSpans(selStart, selEnd, android.text.style.StyleSpan.class);
		// Mirrors isTheSameBoldEffect, clearing bits only for ITALIC or BOLD_ITALIC spans; fewer
		// than two spans gives false.
		if ((item_italic != null) && (item_italic.length > 1)) {
			BitSet bitSet = new BitSet(sp.length());
			bitSet.set(0, sp.length() - 1, true);
			for (StyleSpan spanItem : item_italic) {
				if ((spanItem.getStyle() == android.graphics.Typeface.ITALIC) ||
						(spanItem.getStyle() == android.graphics.Typeface.BOLD_ITALIC)) {
					bitSet.set(sp.getSpanStart(spanItem), sp.getSpanEnd(spanItem), false);
					lsStartList.add(sp.getSpanStart(spanItem));
					lsEndList.add(sp.getSpanEnd(spanItem));
				}
			}
			BitSet resultbitSet = bitSet.get(selStart, selEnd);
			return resultbitSet.isEmpty();
		} else {
			return false;
		}
	}

	/**
	 * 判断是否存在下划线属性
	 */
	private boolean isTheSameUnderlineEffect(Spannable sp, int selStart, int selEnd) {
		List<Integer> lsStartList = new ArrayList<Integer>();
		List<Integer> lsEndList = new ArrayList<Integer>();
		UnderlineSpan[] item_underline = sp.getSpans(selStart, selEnd, android.text.style.UnderlineSpan.class);
		// Mirrors the bold check with UnderlineSpan objects, clearing the range of each one whose
		// getSpanTypeId() is positive; fewer than two spans gives false.
		if ((item_underline != null) && (item_underline.length > 1)) {
			BitSet bitSet = new BitSet(sp.length());
			bitSet.set(0, sp.length() - 1, true);
			for (UnderlineSpan spanItem : item_underline) {
				if (spanItem.getSpanTypeId() > 0) {
					bitSet.set(sp.getSpanStart(spanItem), sp.getSpanEnd(spanItem), false);
					lsStartList.add(sp.getSpanStart(spanItem));
					lsEndList.add(sp.getSpanEnd(spanItem));
				}
			}
			BitSet resultbitSet = bitSet.get(selStart, selEnd);
			return resultbitSet.isEmpty();
		} else {
			return false;
		}
	}

	/**
	 * 设置焦点监听
	 * @param mOnFocusMovedLinstener
	 */
	public void setOnFocusMovedLinstener(OnFocusMovedLinstener mOnFocusMovedLinstener) {
		this.mOnFocusMovedLinstener = mOnFocusMovedLinstener;
	}

	public interface OnFocusMovedLinstener {
		void focusMoved(boolean hasFocus, boolean isBold, boolean isItalic);
	}

	public void setOnReSelectedListener(OnReSelectedListener mOnReSelectedListener) {
		this.mOnReSelectedListener = mOnReSelectedListener;
	}

	public interface OnReSelectedListener {
		void reSelected(int selStart, int selEnd, int selLength);
	}
}
