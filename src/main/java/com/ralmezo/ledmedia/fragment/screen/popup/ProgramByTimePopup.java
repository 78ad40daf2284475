/*
 * Offers a choice between a count and a time for program playback, and fills one of two text
 * fields from a mode and an amount passed to the constructor. data checks the matching radio
 * button and fills its field. click keeps the two radio buttons exclusive and dismisses on cancel.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class ProgramByTimePopup extends MyBasePopupWindow {

    @BindView(R.id.btn_count)
    RadioButton btn_count;

    @BindView(R.id.btn_time)
    RadioButton btn_time;

    @BindView(R.id.et_count)
    EditText et_count;

    @BindView(R.id.et_time)
    EditText et_time;

    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.rg_check)
    RadioGroup rg_check;
    /**
     * 1 selects count mode and any other value selects time mode. playTime fills whichever field
     * matches.
     */
    int playMode;
    int playTime;

    public ProgramByTimePopup(int playMode, int playTime, Context context, String title) {
        super(context);
        this.playMode = playMode;
        this.playTime = playTime;
        initClick();
        setPopupTitle(title);
        setPopup(this);

    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        if (playMode == 1) {
            btn_count.setChecked(true);
            btn_time.setChecked(false);
            // Appending "" turns the int into a string; passing the bare int would make setText
            // treat it as a string resource id. With mode 1 and time 5, et_count shows "5" and
            // et_time is left untouched.
            et_count.setText(playTime + "");
        } else {
            btn_time.setChecked(true);
            btn_count.setChecked(false);
            et_time.setText(playTime + "");
        }


    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancel, R.id.btn_count, R.id.btn_time})
    protected void click(View v) {
        int i = v.getId();
        if (i == R.id.btn_count) {
            // Both buttons are set explicitly on each click, so exactly one of them stays checked.
            btn_count.setChecked(true);
            btn_time.setChecked(false);
        } else if (i == R.id.btn_time) {
            btn_count.setChecked(false);
            btn_time.setChecked(true);
        } else if (i == R.id.mtv_popup_window_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_program_bytime);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
