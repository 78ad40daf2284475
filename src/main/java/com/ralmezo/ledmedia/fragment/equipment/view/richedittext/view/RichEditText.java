/*
 * Keeps a current character style and paints it onto the text as spans. Each setter stores one
 * part of the style, and restyle swaps that kind's spans on the selected text. A TextWatcher
 * remembers the range each edit inserted and, after the edit, puts every active kind's span over
 * it. newSpan builds a span from the current style, isKind tells which spans belong to a kind, and
 * copy clones a span so one cut by the selection can stay on both sides. setImg goes through the
 * same watcher, so an inserted picture also gets the active spans.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richedittext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralmezo.ledmedia.fragment.equipment.view.richedittext.bean.FontStyle;

/**
 * Text field of RichEditTextActivity. Each setter changes the current style: the selected text
 * takes it at once and text typed afterwards is written in it. A colour of Color.TRANSPARENT is
 * the field's own colour. setImg puts a picture at the cursor.
 */
public class RichEditText extends AppCompatEditText {
    /**
     * Kinds of style, looped over in order by afterTextChanged; COLOR must stay last because the
     * loop stops there and the switches treat it as their default branch.
     */
    private static final int BOLD = 0, ITALIC = 1, UNDERLINE = 2, STREAK = 3, SIZE = 4, COLOR = 5;

    private final FontStyle style = new FontStyle();
    /**
     * Color.TRANSPARENT stands for no colour span, so a fully transparent colour can never be
     * applied.
     */
    private int fontColor = Color.TRANSPARENT;
    /**
     * Range of the text the last edit inserted, written by onTextChanged and consumed by
     * afterTextChanged; equal ends mean there is nothing to style.
     */
    private int typedStart, typedEnd;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                typedStart = start;
                // A pure deletion has count 0, so typedEnd equals typedStart and afterTextChanged
                // styles nothing; typing one character at offset 5 gives the range 5 to 6.
                typedEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (typedEnd > typedStart) {
                    int start = typedStart, end = typedEnd;
                    // Cleared before the spans are set so that a later afterTextChanged call with
                    // no new insertion cannot style the same range again.
                    typedEnd = typedStart;
                    for (int kind = BOLD; kind <= COLOR; kind++) {
                        Object span = newSpan(kind);
                        if (span != null) {
                            // Exclusive ends keep the span from growing over text typed next to
                            // it; that text gets its own spans from the style in force when it is
                            // typed.
                            s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        });
    }

    public void setBold(boolean bold) {
        style.isBold = bold;
        restyle(BOLD);
    }

    public void setItalic(boolean italic) {
        style.isItalic = italic;
        restyle(ITALIC);
    }

    public void setUnderline(boolean underline) {
        style.isUnderline = underline;
        restyle(UNDERLINE);
    }

    public void setStreak(boolean streak) {
        style.isStreak = streak;
        restyle(STREAK);
    }

    /** Size in dp. */
    public void setFontSize(int size) {
        style.fontSize = size;
        restyle(SIZE);
    }

    public void setFontColor(int color) {
        fontColor = color;
        restyle(COLOR);
    }

    /**
     * Puts the picture at the path in place of the selection, scaled down to the field's width.
     * A path that decodes to no picture changes nothing.
     */
    public void setImg(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        // Content width inside the padding; it is 0 or less before layout, and then the picture
        // keeps its size.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0 && bitmap.getWidth() > width) {
            // Height keeps the aspect ratio: a 1200 by 800 picture in a field 600 wide becomes 600
            // by 400.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
        }
        Editable text = getText();
        // A missing selection reports -1, which is clamped to 0, so the picture then goes at the
        // start of the text.
        int start = Math.max(getSelectionStart(), 0), end = Math.max(getSelectionEnd(), 0);
        // The object replacement character is the single character the ImageSpan draws over; this
        // replace runs the watcher, which also puts the current style spans on it.
        text.replace(start, end, "\uFFFC");
        text.setSpan(new ImageSpan(getContext(), bitmap), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Takes the kind's old spans off the selection (keeping them on either side) and puts the current one on it. */
    private void restyle(int kind) {
        Editable text = getText();
        int start = getSelectionStart(), end = getSelectionEnd();
        // With no selected text only the stored style changes, and it reaches text typed later
        // through the watcher.
        if (text == null || start >= end) {
            return;
        }
        // getSpans returns spans of every type overlapping the selection; isKind keeps only this
        // kind's, so turning italic off leaves bold in place.
        for (Object old : text.getSpans(start, end, Object.class)) {
            if (!isKind(old, kind)) {
                continue;
            }
            int oldStart = text.getSpanStart(old), oldEnd = text.getSpanEnd(old);
            text.removeSpan(old);
            // Parts of the old span outside the selection are put back as copies: a bold span over
            // 0 to 10 with 3 to 6 selected becomes bold 0 to 3 and 6 to 10, then the new span, if
            // any, covers 3 to 6.
            if (oldStart < start) {
                // A span object can be attached only once, so each kept piece needs its own copy.
                text.setSpan(copy(old), oldStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (oldEnd > end) {
                text.setSpan(copy(old), end, oldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        Object span = newSpan(kind);
        if (span != null) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The span of the current style for the kind, or null when the style leaves it off. */
    private Object newSpan(int kind) {
        switch (kind) {
            case BOLD:
                return style.isBold ? new StyleSpan(Typeface.BOLD) : null;
            case ITALIC:
                return style.isItalic ? new StyleSpan(Typeface.ITALIC) : null;
            case UNDERLINE:
                return style.isUnderline ? new UnderlineSpan() : null;
            case STREAK:
                return style.isStreak ? new StrikethroughSpan() : null;
            case SIZE:
                // A size of 0 or less means no size span; true makes the size count in dp.
                return style.fontSize > 0 ? new AbsoluteSizeSpan(style.fontSize, true) : null;
            default:
                return fontColor != Color.TRANSPARENT ? new ForegroundColorSpan(fontColor) : null;
        }
    }

    private static boolean isKind(Object span, int kind) {
        switch (kind) {
            case BOLD:
                // BOLD and ITALIC both use StyleSpan and are told apart by getStyle, so a
                // bold-italic style span matches neither kind.
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return span instanceof UnderlineSpan;
            case STREAK:
                return span instanceof StrikethroughSpan;
            case SIZE:
                return span instanceof AbsoluteSizeSpan;
            default:
                return span instanceof ForegroundColorSpan;
        }
    }

    /**
     * Only called on spans that passed isKind, so the final cast to ForegroundColorSpan covers the
     * one remaining kind.
     */
    private static Object copy(Object span) {
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof UnderlineSpan) {
            return new UnderlineSpan();
        } else if (span instanceof StrikethroughSpan) {
            return new StrikethroughSpan();
        } else if (span instanceof AbsoluteSizeSpan) {
            return new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize(), ((AbsoluteSizeSpan) span).getDip());
        }
        return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
    }
}
