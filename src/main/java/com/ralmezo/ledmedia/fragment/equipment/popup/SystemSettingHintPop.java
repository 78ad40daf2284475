/*
 * Shows a titled hint message whose confirm button opens the device's Settings screen. The
 * constructor limits the width to four fifths of the screen and stores the hint, which init copies
 * into the hint view. Both buttons dismiss the popup after acting.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class SystemSettingHintPop extends MyBasePopupWindow {

    @BindView(R.id.mtv_determine)
    MyTextView mMtvDetermine;
    @BindView(R.id.mtv_cancel)
    MyTextView mMtvCancel;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private String mHintText;

    public SystemSettingHintPop(Context context, String title, String hintText) {
        super(context);
        this.mHintText = hintText;
        // Integer arithmetic: a 1080 px screen gives 1080*4/5 = 864 px; multiplying first keeps
        // precision until the final division.
        setMaxWidth(getScreenWidth() * 4 / 5);
        // The title view is looked up here, before setPopupTitle is called.
        tv_popup_window_title = findViewById(R.id.tv_popup_window_title);
        setPopupTitle(title);

        setPopup(this);
    }

    @Override
    protected void init() {
        // Needs mHintText assigned before init runs; a null hint leaves the view empty.
        tvHint.setText(mHintText);
    }

    @OnClick({R.id.mtv_cancel, R.id.mtv_determine})
    @Override
    protected void click(View v) {
        if (v.getId() == R.id.mtv_determine) {
            // ACTION_SETTINGS opens the system's main settings page rather than a page for one
            // app.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.mtv_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.sys_setting_pop);
    }

    @Override
    protected void data() {

    }
}
