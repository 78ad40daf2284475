/*
 * A two-button popup using the same change_wifi_popup layout: the constructor sets the title and
 * stores the hint and a close flag, and init shows the hint in the bound text view.
 */
package com.ralmezo.ledmedia.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class ChangeWifiPopup extends MyBasePopupWindow {

    @BindView(R.id.mtv_determine)
    MyTextView mMtvDetermine;
    @BindView(R.id.mtv_cancel)
    MyTextView mMtvCancel;
    @BindView(R.id.update_firmware_hint)
    TextView myTextView;
    private String hintPopup;
    private boolean onlyNeedClosePopup;

    /**
     * Gives callers the flag passed to the constructor; the class itself never reads it.
     */
    public boolean getClosePopup() {
        return onlyNeedClosePopup;
    }

    public ChangeWifiPopup(Context context, String titlePopup, String hintPopup, boolean onlyNeedClosePopup) {
        super(context);
        setPopupTitle(titlePopup);
        this.hintPopup = hintPopup;
        this.onlyNeedClosePopup = onlyNeedClosePopup;
        initClick();
        setPopup(this);
    }

    @Override
    protected void init() {
        // Uses hintPopup from the constructor, so that assignment must come before init; a null
        // hint shows empty text.
        myTextView.setText(hintPopup);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.change_wifi_popup);
    }


    /**
     * Both buttons reach this method through the binding, but the body is empty, so taps do
     * nothing here.
     */
    @OnClick({R.id.mtv_determine, R.id.mtv_cancel})
    @Override
    protected void click(View v) {
    }

    @Override
    protected void data() {

    }
}
