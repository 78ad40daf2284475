/*
 * The caller fills in the screen's details through the chained setters, then the user enters a
 * password and confirms. click runs the login on a pool thread and hands the result back to the
 * main thread. There, success stores the password, opens the settings screen and closes the popup.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScreenParticipateActivity;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

/**
 * Asks for the communication password before the screen parameters can be changed. When the
 * controller accepts it, the password is kept for the pid and ScreenParticipateActivity opens with
 * the screen's size, card type, address, pid and rotation; a wrong one shows the hint.
 */
public class AuthorityPopup extends MyBasePopupWindow {
    private EditText met_comm_password;
    private TextView tv_password_hint;
    /**
     * These screen details are set by the chained setters and passed on as extras; any left unset
     * travel as null or 0.
     */
    private String angle;
    private int width;
    private int height;
    private String ip;
    private String controllerType;
    private String pid;

    public AuthorityPopup(Context context, String title) {
        super(context);
        initClick();
        setPopupTitle(title);
        met_comm_password = findViewById(R.id.met_comm_password);
        tv_password_hint = findViewById(R.id.tv_password_hint);
        // INVISIBLE rather than GONE keeps the hint's space, so the layout doesn't shift when a
        // wrong password reveals it.
        tv_password_hint.setVisibility(View.INVISIBLE);
        findViewById(R.id.mtv_popup_window_determine).setOnClickListener(this::click);
        setPopup(this);
    }

    /**
     * Each setter returns this so calls can be chained. They must run before confirm is tapped,
     * since click reads the fields at that point.
     */
    public AuthorityPopup setScreenAngle(String angle) {
        this.angle = angle;
        return this;
    }

    public AuthorityPopup setScreenHeight(int height) {
        this.height = height;
        return this;
    }

    public AuthorityPopup setScreenWidth(int width) {
        this.width = width;
        return this;
    }

    public AuthorityPopup setScreenIp(String ip) {
        this.ip = ip;
        return this;
    }

    public AuthorityPopup setScreenControllerType(String controllerType) {
        this.controllerType = controllerType;
        return this;
    }

    public AuthorityPopup setScreenPID(String pid) {
        this.pid = pid;
        return this;
    }

    @Override
    protected void init() {
        // A tap outside doesn't close the popup.
        setOutSideDismiss(false);
    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View view) {
        if (view.getId() != R.id.mtv_popup_window_determine) {
            return;
        }
        String pwd = met_comm_password.getText().toString();
        ThreadPoolUtil.excute(() -> {
            // The login runs off the main thread, and its result is posted back because the views
            // and startActivity are used there; 0 means the password was accepted.
            int result = Y2ScreenWrapper.getNewY2Screen().login(pwd);
            ThreadPoolUtil.excuteMain(() -> {
                if (result == 0) {
                    // The password is kept in the shared map under the screen's pid; a later
                    // success for the same pid replaces it.
                    CommHelper.sCommPwds.put(pid, pwd);
                    Intent intent = new Intent(mContext, ScreenParticipateActivity.class);
                    intent.putExtra("width", width);
                    intent.putExtra("height", height);
                    // controllerType travels under the key "screenTypeValue", so the receiving
                    // screen must read that key.
                    intent.putExtra("screenTypeValue", controllerType);
                    intent.putExtra("ip", ip);
                    intent.putExtra("pid", pid);
                    intent.putExtra("angle", angle);
                    startActivity(intent);
                    dismiss();
                } else {
                    // A failed login leaves the popup open with the text as typed, so the user can
                    // retry.
                    tv_password_hint.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_authority);
    }
}
