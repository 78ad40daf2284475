/*
 * A form with an old and a new communication password field, both read through getters. The title
 * comes from a string resource. On confirm, the old-password text is copied into pwd, which
 * otherwise keeps its starting value "guest".
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyEditText;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class EditCommunicationPwdPopup extends MyBasePopupWindow {
    @BindView(R.id.met_old_comm_password)
    MyEditText myEditText;
    @BindView(R.id.met_new_comm_password)
    MyEditText myNewEditText;
    /**
     * Starts as "guest" and is replaced only on confirm.
     */
    private String pwd = "guest";
    public String getCommunicationPwd() {
        return myEditText.getText().toString();
    }
    /**
     * Returns the new-password text at call time, which may be empty.
     */
    public String getNewCommunicationPwd() {
        return myNewEditText.getText().toString();
    }
    public EditCommunicationPwdPopup(Context context) {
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
        // Only confirm is bound here, and it neither dismisses the popup nor checks the fields.
        if (view.getId() == R.id.mtv_popup_window_determine) {
            pwd= myEditText.getText().toString();

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.edit_communication_popup);
    }
}
