/*
 * A WiFi form whose name and password fields are read through getWifiName and getWifiPwd. On
 * confirm, the name field's text is copied into pwd, which otherwise stays "guest". Closing is
 * left to the base popup, since neither click nor dismiss ends it here.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyEditText;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class EditWiFiPopup extends MyBasePopupWindow {
    @BindView(R.id.met_wifi_name)
    MyEditText myEditText;
    @BindView(R.id.met_wifi_pwd)
    MyEditText myNewEditText;
    /**
     * Starts as "guest"; only a confirm tap changes it, setting it to the name text.
     */
    private String pwd = "guest";
    public String getWifiName() {
        return myEditText.getText().toString();
    }
    /**
     * Returns the password field's text at call time, which may be empty.
     */
    public String getWifiPwd() {
        return myNewEditText.getText().toString();
    }
    public EditWiFiPopup(Context context) {
        super(context);
        initClick();
        setPopupTitle(mContext.getString(R.string.equipment_fragment_control_wifi_modification));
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
        // Only confirm is bound, so the popup stays open after this runs.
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
        return createPopupById(R.layout.wifi_settings_popup_window);
    }
}
