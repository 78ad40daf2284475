/*
 * A popup for editing a device name. The constructor stores the starting name, data puts it into
 * the text field, and getName reads back whatever is currently typed. The cancel icon closes the
 * popup.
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

/**
 * 设备名称弹出窗口
 */
public class EquimentNamePopup extends MyBasePopupWindow {

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    /**
     * The starting text for et_name. data copies it into the field.
     */
    String name;

    public EquimentNamePopup(String name ,Context context, String popupTitle) {
        super(context);
        this.name = name;
        initClick();
        setPopupTitle(popupTitle);
        setPopup(this);
    }



    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        // Copies the stored starting name into the field so it appears for editing.
        et_name.setText(name);
    }

    @OnClick({R.id.mtv_popup_window_determine,R.id.iv_popup_window_cancel})
    @Override
    protected void click(View v) {
        switch (v.getId()) {
            // Cancel closes the popup through the dismiss override below, which delegates to the
            // base class.
            case R.id.iv_popup_window_cancel:
                this.dismiss();
                break;

            case R.id.mtv_popup_window_determine:
                break;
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


    /**
     * Reads the field's live text, so it returns edits even if they were never confirmed. et_name
     * is null after the binding is cleared, so call this only while the popup is bound.
     */
    public String getName(){
        return et_name.getText().toString();
    }
}
