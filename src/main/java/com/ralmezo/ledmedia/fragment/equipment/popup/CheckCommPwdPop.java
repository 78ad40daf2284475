/*
 * A password prompt for communication, with a checkbox whose state persists in spCache under
 * "isCommPwdCheck". Callers read the typed password and the checkbox through the getters and can
 * toggle a hint line. Cancel dismisses, while confirm has no action in this class. Touches outside
 * the popup do not close it.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class CheckCommPwdPop extends MyBasePopupWindow {
    @BindView(R.id.met_comm_password)
    EditText myEditText;
    @BindView(R.id.cb_is_marked)
    CheckBox myCheckbox;
    @BindView(R.id.tv_password_hint)
    TextView tv_password_hint;


    public CheckCommPwdPop(Context context, String popTitle) {
        super(context);
        initClick();
        setPopupTitle(popTitle);
        setPopup(this);
        // INVISIBLE rather than GONE keeps the hint's space, so showing it later does not shift
        // the layout.
        tv_password_hint.setVisibility(View.INVISIBLE);
        // Restores the last saved state, false if none was saved. The state is set before the
        // listener is attached, so restoring it does not write it back.
        myCheckbox.setChecked(spCache.get("isCommPwdCheck", false));
        // Each toggle is saved at once, whether or not the user later confirms.
        myCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            spCache.put("isCommPwdCheck",isChecked);
        });

    }
    public void setPwdHintVisible(boolean isShow){
        if (isShow){
            tv_password_hint.setVisibility(View.VISIBLE);
        }else{
            tv_password_hint.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Reads the field at call time; the result is an empty string if nothing was typed.
     */
    public String getCommunicationPwd() {
        return myEditText.getText().toString();
    }
    public boolean getIsChecked() {
        return  myCheckbox.isChecked();
    }


    @Override
    protected void init() {
        // Turns off dismissal on outside touches, so the popup closes through the cancel button.
        setOutSideDismiss(false);
    }

    @Override
    protected void data() {

    }
    @OnClick({R.id.mtv_popup_window_cancel,R.id.mtv_popup_window_determine})
    @Override
    protected void click(View view) {
        // Only cancel is handled; confirm is bound to this method but does nothing here.
        if (view.getId() == R.id.mtv_popup_window_cancel) {
            dismiss();
        }
    }



    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.communication_popup);
    }
}
