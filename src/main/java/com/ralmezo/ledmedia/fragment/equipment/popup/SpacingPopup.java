/*
 * Lets the user pick a spacing value on a SeekBar and publishes it as a SpacingEvent on the shared
 * event bus. init seeds the bar from TextEditActivity.row when type is nonzero, or from
 * TextEditActivity.word when type is zero. It then keeps num and a caption in step while the thumb
 * moves. Confirming posts the event with type and the current num, then dismisses.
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
import com.ralmezo.ledmedia.fragment.equipment.activity.TextEditActivity;
import com.ralmezo.ledmedia.fragment.equipment.event.SpacingEvent;

public class SpacingPopup extends MyBasePopupWindow {

    @BindView(R.id.sb_spacing_popup_window)
    SeekBar sb_spacing_popup_window;
    @BindView(R.id.tv_spacing_popup_window_info)
    TextView tv_spacing_popup_window_info;
    /**
     * Latest chosen value; it starts from the activity's static field and follows every progress
     * change.
     */
    private int num;
    /**
     * Zero selects TextEditActivity.word and any other value selects TextEditActivity.row; the
     * same value is carried in the posted event.
     */
    private int type;

    public SpacingPopup(Context ct, String title, int type) {
        super(ct);
        this.type=type;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Needs type assigned before init runs; for example, type 1 with row 5 gives progress 5
        // and a caption ending in 5.
        if (type != 0) {
            num= TextEditActivity.row;
        } else {
            num= TextEditActivity.word;
        }
        sb_spacing_popup_window.setProgress(num);
        // The caption is set by hand here because the listener is attached only afterwards and
        // does not see the initial setProgress.
        tv_spacing_popup_window_info.setText(mContext.getString(R.string.text_edit_activity_spacing_adjustment) + num);

        sb_spacing_popup_window.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The SeekBar clamps progress to its range, so num and the posted value stay
                // inside that range.
                num=progress;
                tv_spacing_popup_window_info.setText(mContext.getString(R.string.text_edit_activity_spacing_adjustment) + progress);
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

    @OnClick( R.id.mtv_popup_window_determine)
    @Override
    protected void click(View v) {
        // Only the confirm id is handled; the event is posted before dismiss, carrying whatever
        // num the bar last reported.
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
                SpacingEvent spacingEvent = new SpacingEvent(type,num);
                BusFactory.getBus().post(spacingEvent);
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.spacing_popup_window);
    }
}
