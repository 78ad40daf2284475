/*
 * Lets the user pick a peak amplitude on a seek bar, starting from a given value. The current
 * value is kept in a field that callers read through getPeakAmplitude. data loads the seek bar and
 * installs a listener that overwrites the field on every change.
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

public class PeakAmplitudePopup extends MyBasePopupWindow {

    /**
     * Starts as the constructor argument and is overwritten by each seek bar change. Cancelling
     * does not restore the starting value, so getPeakAmplitude afterwards returns the last slider
     * value.
     */
    int peak_amplitude;

    public PeakAmplitudePopup(int peak_amplitude, Context context, String title) {
        super(context);
        this.peak_amplitude = peak_amplitude;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;

    @Override
    protected void init() {
    }

    @Override
    protected void data() {
        seek_bar.setValue(peak_amplitude);
        // The inner parameter shadows the field, hence the qualified PeakAmplitudePopup.this on
        // the assignment.
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int peak_amplitude) {
                PeakAmplitudePopup.this.peak_amplitude = peak_amplitude;
            }
        });
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancel})
    protected void click(View v) {
        int i = v.getId();
        // Cancel dismisses; other ids, including confirm, take no action in this method.
        if (i == R.id.mtv_popup_window_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_peak_amplitude);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public int getPeakAmplitude() {
        return peak_amplitude;
    }
}
