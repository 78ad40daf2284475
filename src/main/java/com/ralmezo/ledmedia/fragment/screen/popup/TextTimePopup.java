/*
 * Lets the user set a stay time on a BxSeekbar inside a popup and keeps the latest value for the
 * caller to read through getStayTime. The constructor stores the starting value; data() then
 * pushes it into the seek bar and mirrors every later change back into stayTime. The cancel button
 * closes the popup.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.view.BxSeekbar;

/**
 * 文本时间设置弹窗
 */
public class TextTimePopup extends MyBasePopupWindow {

    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;
    /**
     * Holds the constructor's value until data() runs, then follows the seek bar.
     */
    int stayTime;

    public TextTimePopup(int stayTime, Context context, String title) {
        super(context);
        this.stayTime = stayTime;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }



    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        // The value is set before the listener is attached, so this call cannot feed back into
        // stayTime through the callback.
        seek_bar.setValue(stayTime);
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                stayTime = value;
            }
        });
    }

    @Override
    @OnClick({R.id.mtv_popup_window_cancel, R.id.mtv_popup_window_determine})
    protected void click(View view) {
        // Only cancel dismisses; a determine click takes no action in this method.
        if (view.getId() == R.id.mtv_popup_window_cancel) {
            dismiss();
        }

    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_text_time);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    /**
     * Returns the last seek bar value, or the constructor's value if the bar never changed.
     */
    public int getStayTime(){
        return stayTime;
    }

}
