/*
 * Popup holding a seek bar that starts at the given text size and keeps textSize in step with the
 * bar as the user drags it.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.view.BxSeekbar;

/**
 * 字体大小设置弹窗：the caller binds the confirm button and reads getTextSize().
 */
public class ClockTextSizePopup extends MyBasePopupWindow {

    BxSeekbar seek_bar;
    int textSize;

    public ClockTextSizePopup(int textSize, Context context, String title) {
        super(context);
        this.textSize = textSize;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        seek_bar = findViewById(R.id.seek_bar);
    }

    @Override
    protected void data() {
        // Reading the value back makes textSize whatever the bar holds after setValue, in case
        // that differs from the value passed in.
        seek_bar.setValue(textSize);
        textSize = seek_bar.getValue();
        seek_bar.setOnValueChangeListener(value -> textSize = value);
    }

    @Override
    protected void click(View view) {

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_clock_text_size);
    }

    public int getTextSize() {
        return textSize;
    }
}
