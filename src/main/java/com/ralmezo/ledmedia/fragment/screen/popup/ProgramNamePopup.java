/*
 * Shows a popup whose text field starts with a given name and has confirm and cancel buttons; only
 * cancel does anything, closing the popup. The constructor stores the name, then calls initClick,
 * setPopupTitle and setPopup. data() later copies the stored name into et_name.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class ProgramNamePopup extends MyBasePopupWindow {
    String name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;

    public ProgramNamePopup(String name,Context context, String title) {
        super(context);
        this.name=name;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        et_name.setText(name);
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine,
            R.id.mtv_popup_window_cancel,
            R.id.et_name
    })
    protected void click(View view) {
        // Clicks on confirm and on the text field also arrive here but match no case, so they
        // change nothing and leave the popup open.
        switch (view.getId()) {
            case R.id.mtv_popup_window_cancel:
                dismiss();
                break;
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_program_name);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
