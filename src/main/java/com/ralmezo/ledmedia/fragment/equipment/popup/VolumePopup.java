/*
 * A popup for choosing a volume level. It reads the current value from EquipmentFragment, shows it
 * on a seek bar and a label, and tracks changes in num. On confirm it posts a VolumeEvent on the
 * shared bus and closes. Unlike the brightness popup, the seek-bar progress equals the volume
 * directly, with no offset.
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
import com.ralmezo.ledmedia.fragment.equipment.event.VolumeEvent;
import com.ralmezo.ledmedia.fragment.equipment.fragment.EquipmentFragment;

/**
 * 设置音量的窗口
 */
public class VolumePopup extends MyBasePopupWindow {
    @BindView(R.id.sb_volume_popup_window)
    SeekBar sb_volume_popup_window;

    @BindView(R.id.tv_volume_popup_window_info)
    TextView tv_volume_popup_window_info;

    /**
     * The current volume, equal to the seek-bar progress. The listener updates it, and click reads
     * it.
     */
    private int num;

    public VolumePopup(Context mContext, String title) {
        super(mContext);
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Integer.parseInt throws NumberFormatException if the stored volume string is not an
        // integer. For example, "5" gives num 5 and progress 5.
        num = Integer.parseInt(EquipmentFragment.getVolume());
        sb_volume_popup_window.setProgress(num);
        tv_volume_popup_window_info.setText(mContext.getString(R.string.volume_popup_window_volume_adjustment) + num);

        // The listener is attached after setProgress, so the initial value is not reported through
        // this callback.
        sb_volume_popup_window.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // There is no shift here: progress 0 means volume 0, unlike the brightness popup,
                // where it means 1.
                VolumePopup.this.num = progress;
                tv_volume_popup_window_info.setText(mContext.getString(R.string.volume_popup_window_volume_adjustment) + num);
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
                // Posts num even when the slider was not moved, so confirming always sends the
                // value shown in the label.
                BusFactory.getBus().post(new VolumeEvent(num));
                this.dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.volume_popup_window);
    }

}
