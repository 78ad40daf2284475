/*
 * Single-line TextView that scrolls its text as a marquee forever, without needing focus.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @function 跑马灯文字：单行，不需要焦点也一直滚动
 */
public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView runs the marquee only for a focused or selected view, so always reporting focus
        // keeps it moving.
        return true;
    }
}
