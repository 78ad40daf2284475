package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

/**
 * Asks for the name of a new program. The caller handles mtv_popup_window_determine and reads
 * met_new_programs_popup_window_program_name; cancel closes the popup.
 */
public class NewProgramsPopup extends MyBasePopupWindow {

    public NewProgramsPopup(Context context, int LeftDrawable, String titlestr, int RightDrawable) {
        super(context);
        initClick();
        setLeftDrawable(LeftDrawable);
        setPopupTitle(titlestr);
        setRightDrawable(RightDrawable);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View view) {

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_new_programs);
    }
}
