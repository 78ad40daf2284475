/*
 * Presents a yes/no choice: yes is checked when the starting data is non-empty and no when it is
 * empty. init adds a group listener that checks the matching button on each change, and click
 * dismisses on cancel. The radio group, both radio buttons and the two action buttons are bound by
 * their ids.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class ProgramFixedTimePopup extends MyBasePopupWindow {

    @BindView(R.id.rg_check)
    RadioGroup rg_check;

    @BindView(R.id.btn_no)
    RadioButton btn_no;

    @BindView(R.id.btn_yes)
    RadioButton btn_yes;

    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    /**
     * Only read by data, where it decides which radio button starts checked.
     */
    String startData;

    public ProgramFixedTimePopup(String data, Context context, String title) {
        super(context);
        this.startData = data;
        initClick();
        setPopupTitle(title);

        setPopup(this);
    }

    @Override
    protected void init() {
        // Any id other than btn_yes, including -1 when the group is cleared, checks btn_no.
        rg_check.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == R.id.btn_yes) {
                    btn_yes.setChecked(true);
                } else {
                    btn_no.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void data() {
        // A null startData counts as non-empty here, because "".equals(null) is false, so it
        // checks yes.
        if (!"".equals(startData)) {
            btn_yes.setChecked(true);
        } else {
            btn_no.setChecked(true);
        }

    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancel})
    protected void click(View v) {
        int i = v.getId();
        // Cancel dismisses without reading either radio button.
        if (i == R.id.mtv_popup_window_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_program_fixed_time);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
