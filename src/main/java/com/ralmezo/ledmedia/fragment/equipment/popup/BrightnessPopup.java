/*
 * A popup for choosing a brightness level. It reads the current value from EquipmentFragment and
 * shows it on a seek bar and a label. It tracks every change in num, and on confirm it posts a
 * BrightnessEvent on the shared bus and closes. The seek bar counts from 0 while brightness starts
 * at 1, so the code shifts the value by one in each direction.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.equipment.event.BrightnessEvent;
import com.ralmezo.ledmedia.fragment.equipment.fragment.EquipmentFragment;

/**
 * 设置亮度的窗口
 */
public class BrightnessPopup extends MyBasePopupWindow {
    @BindView(R.id.sb_brightness_popup_window)
    SeekBar sb_brightness_popup_window;

    @BindView(R.id.tv_brightness_popup_window_info)
    TextView tv_brightness_popup_window_info;

    /**
     * The current brightness, starting at 1. The seek-bar listener updates it on every change, and
     * click reads it when the user confirms.
     */
    private int num;

    public BrightnessPopup(Context mContext, String title) {
        super(mContext);
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Integer.parseInt throws NumberFormatException if the stored brightness string is not an
        // integer. For example, "8" gives num 8 and seek-bar progress 7.
        num = Integer.parseInt(EquipmentFragment.getBrightness());
        sb_brightness_popup_window.setProgress(num - 1);
        tv_brightness_popup_window_info.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment) + num);

        // The listener is attached after setProgress, so the initial value is shown by the line
        // above and does not pass through this callback.
        sb_brightness_popup_window.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reverses the shift made in init: progress 0 becomes brightness 1, and progress 7
                // becomes 8.
                BrightnessPopup.this.num = progress + 1;
                tv_brightness_popup_window_info.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment) + num);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    @Override
    protected void data() {

    }

    @OnClick(R.id.mtv_popup_window_determine)
    @Override
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
                // Posts num even when the slider was never moved, so confirming always sends the
                // value currently shown.
                BusFactory.getBus().post(new BrightnessEvent(num));
                this.dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.brightness_popup_window);
    }

}
