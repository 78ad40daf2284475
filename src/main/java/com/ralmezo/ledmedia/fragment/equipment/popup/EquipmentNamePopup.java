/*
 * Shows a popup with a text field prefilled with a name and hands the edited text back through
 * getName. The constructor stores the starting name, wires clicks, sets the title and registers
 * the popup with its base class. data() copies the stored name into the field. The cancel icon
 * closes the popup, and the caller reads the edited result afterwards.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class EquipmentNamePopup extends MyBasePopupWindow {


    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    /**
     * Starting text only; later edits are not written back here.
     */
    String name;

    public EquipmentNamePopup(String name, Context mContext, String title) {
        super(mContext);
        this.name = name;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        // Puts the starting name in the field so the user edits it rather than typing from
        // scratch.
        et_name.setText(name);
    }

    @Override
    @OnClick({R.id.iv_popup_window_cancel, R.id.mtv_popup_window_determine})
    protected void click(View view) {
        // Only the cancel icon closes the popup in this method.
        if (view.getId() == R.id.iv_popup_window_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_equipment_name);
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    public String getName() {
        // Reads the live field text, not the stored name, so the result includes the user's edits,
        // for example "Hall A" after renaming "Screen 1".
        return et_name.getText().toString();
    }
}
