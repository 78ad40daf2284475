/*
 * Shows seven checkboxes that mirror the low seven bits of the playWeek bitmask, with confirm and
 * cancel buttons; only cancel does anything, closing the popup. The constructor stores the
 * bitmask, then calls initClick, setPopupTitle and setPopup. data() calls getWeekUI, which sets
 * each box from one bit; the boxes are only displayed and never written back to playWeek.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class ProgramWeekPopup extends MyBasePopupWindow {
    /**
     * Bitmask in which bit n, from 0 to 6, drives cb_checkbox(n+1); bits above 6 are never read.
     */
    int playWeek;
    @BindView(R.id.cb_checkbox7)
    CheckBox cb_checkbox7;
    @BindView(R.id.cb_checkbox1)
    CheckBox cb_checkbox1;
    @BindView(R.id.cb_checkbox2)
    CheckBox cb_checkbox2;
    @BindView(R.id.cb_checkbox3)
    CheckBox cb_checkbox3;
    @BindView(R.id.cb_checkbox4)
    CheckBox cb_checkbox4;
    @BindView(R.id.cb_checkbox5)
    CheckBox cb_checkbox5;
    @BindView(R.id.cb_checkbox6)
    CheckBox cb_checkbox6;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;

    public ProgramWeekPopup(int playWeek,Context context, String title) {
        super(context);
        this.playWeek=playWeek;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        getWeekUI();
    }

    /**
     * Reads bits 0 to 6 by shifting and masking with 1, and then sets every box explicitly,
     * checked or unchecked, so no earlier state remains. Example: playWeek = 5, binary 101, checks
     * cb_checkbox1 and cb_checkbox3 and unchecks the other five; 127 checks all seven and 0 clears
     * all seven.
     */
    private void getWeekUI() {
        boolean bit1 = (1 == ((playWeek >> 1) & 1));
        boolean bit2 = (1 == ((playWeek >> 2) & 1));
        boolean bit3 = (1 == ((playWeek >> 3) & 1));
        boolean bit4 = (1 == ((playWeek >> 4) & 1));
        boolean bit5 = (1 == ((playWeek >> 5) & 1));
        boolean bit6 = (1 == ((playWeek >> 6) & 1));
        // Bit 0 needs no shift and maps to cb_checkbox1, so box numbers run one ahead of bit
        // numbers.
        boolean bit0 = (1 == (playWeek & 1));

        if (bit0) {
            cb_checkbox1.setChecked(true);
        } else {
            cb_checkbox1.setChecked(false);
        }
        if (bit1) {
            cb_checkbox2.setChecked(true);
        } else {
            cb_checkbox2.setChecked(false);
        }
        if (bit2) {
            cb_checkbox3.setChecked(true);
        } else {
            cb_checkbox3.setChecked(false);
        }
        if (bit3) {
            cb_checkbox4.setChecked(true);
        } else {
            cb_checkbox4.setChecked(false);
        }

        if (bit4) {
            cb_checkbox5.setChecked(true);
        } else {
            cb_checkbox5.setChecked(false);
        }
        if (bit5) {
            cb_checkbox6.setChecked(true);
        } else {
            cb_checkbox6.setChecked(false);
        }

        if (bit6) {
            cb_checkbox7.setChecked(true);
        } else {
            cb_checkbox7.setChecked(false);
        }

    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine,
            R.id.mtv_popup_window_cancel
    })
    protected void click(View view) {
        // Confirm also reaches here but matches no case, so it leaves both playWeek and the popup
        // unchanged.
        switch (view.getId()) {
            case R.id.mtv_popup_window_cancel:
                dismiss();
                break;
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_program_week);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
