/*
 * Lets the user pick a volume on a BxSeekbar in a popup, starting from the value given to the
 * constructor. data() loads that value into the bar and then copies each change back into value,
 * which getValue returns. The cancel button dismisses the popup.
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
 * 音量设置弹窗
 */
public class VolumeProgressPop extends MyBasePopupWindow {

    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;

    /**
     * Holds the starting volume, then the latest seek bar value once data() has attached its
     * listener.
     */
    int value;

    /**
     * Exposes the bar itself, which is null before binding and after unbind.
     */
    public BxSeekbar getSeek_bar() {
        return seek_bar;
    }

    public VolumeProgressPop(int value, Context context, String title) {
        super(context);
        this.value = value;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        seek_bar.setValue(value);
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                // Qualified with the outer class because the callback's parameter shadows the
                // field.
                VolumeProgressPop.this.value = value;
            }
        });
    }

    @Override
    @OnClick({R.id.mtv_popup_window_cancel, R.id.mtv_popup_window_determine})
    protected void click(View view) {
        // Only cancel closes the popup; a determine click takes no action here.
        if (view.getId() == R.id.mtv_popup_window_cancel) {
            dismiss();
        }

    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_volume_value);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }




    public int getValue(){
        return value;
    }

}
