/*
 * A prompt for a communication password with a remember checkbox, read through getCommunicationPwd
 * and isPasswordChecked. Its click method only writes an error-level log line for the button that
 * was tapped. dismiss just defers to the base popup.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class CommunicationPwdPopup extends MyBasePopupWindow {
    @BindView(R.id.met_comm_password)
    EditText myEditText;
    @BindView(R.id.cb_is_marked)
    CheckBox myCheckbox;

    /**
     * Returns the current field text, which may be empty.
     */
    public String getCommunicationPwd() {
        return myEditText.getText().toString();
    }
    /**
     * Reports the checkbox state at call time; nothing here stores it.
     */
    public boolean isPasswordChecked() {
        return myCheckbox.isChecked();
    }
    public CommunicationPwdPopup(Context context) {
        super(context);
        initClick();
        setPopupTitle(mContext.getString(R.string.equipment_fragment_control_communication_pwd));
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {

    }
    @OnClick({R.id.mtv_popup_window_determine})
    @Override
    protected void click(View view) {
        // Both cases only log; neither dismisses the popup or reads the fields.
        switch (view.getId()){
            case R.id.mtv_popup_window_cancel:
                Log.e(TAG , "取消") ;
                break;
            case R.id.mtv_popup_window_determine:
                Log.e(TAG , "确认") ;
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateContentView() {
        // Shares the communication_popup layout, so its ids match the fields bound above.
        return createPopupById(R.layout.communication_popup);
    }
}
