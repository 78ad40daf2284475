/*
 * A draggable strip of buttons: onInterceptTouchEvent lets taps reach the children until the
 * finger moves past the touch slop, then onTouchEvent moves the whole layout by translation,
 * clamped to the parent by moveTo. Every child added, from XML or by addButton, gets a listener
 * that reports its 1-based position to the registered onDragViewClickListener.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

/**
 * @function 可拖动的悬浮按钮条：拖动时整体跟随手指（不出父布局），点击第 n 个子 View 回调 onClick(n)，n 从 1 开始
 */
public class MyLinearLayout extends LinearLayout {

    private onDragViewClickListener mListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * Translation at ACTION_DOWN; moves add the finger's raw offset to these, so a drag resumes
     * from wherever the strip already sits.
     */
    private float mStartTranslationX, mStartTranslationY;
    private boolean mDragging;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 布局里没有按钮时加入两个：1 搜索屏幕，2 发送
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            addButton(R.string.search_screen);
            addButton(R.string.screen_fragment_send);
        }
    }

    private void addButton(int textId) {
        TextView button = new TextView(getContext());
        button.setText(textId);
        button.setGravity(Gravity.CENTER);
        // 12 dp in pixels; at density 2.0 that is 24 px of padding and 12 px top and bottom
        // margins.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setBackgroundColor(Color.parseColor("#cc2196f3"));
        button.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, padding / 2, 0, padding / 2);
        addView(button, lp);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The index is read at click time, so adding or removing an earlier child
                    // renumbers later ones; this listener replaces any the child had before.
                    mListener.onClick(indexOfChild(v) + 1);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartTranslationX = getTranslationX();
                mStartTranslationY = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - mDownX) > mTouchSlop || Math.abs(ev.getRawY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                break;
        }
        // DOWN is never intercepted, so a child can still be tapped; once a move passes the slop
        // this returns true and the children get CANCEL, so no click fires.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the DOWN, as on padding; claiming it sends later
                // moves straight here, without the slop check.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: start translation 0, DOWN at rawX 100, MOVE at rawX 160 gives
                // translationX 60 before clamping.
                moveTo(mStartTranslationX + event.getRawX() - mDownX, mStartTranslationY + event.getRawY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    //限制在父布局内
    private void moveTo(float translationX, float translationY) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Example: left 50 and right 250 in a 1080 px parent allow translationX from -50 to
            // 830, keeping the strip inside the parent.
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    public interface onDragViewClickListener {
        void onClick(int buttonIndex);
    }
}
