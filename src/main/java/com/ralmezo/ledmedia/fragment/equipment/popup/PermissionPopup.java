/*
 * Shows a confirm-or-cancel dialog over a translucent dark backdrop and passes the confirmation to
 * the OnPermissionApplyListener given to the constructor. Pressing confirm calls onApply and then
 * dismisses, pressing cancel only dismisses, and the popup uses a scale animation both when it
 * appears and when it closes.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.base.popup.HXPopup;
import com.ralmezo.ledmedia.fragment.screen.listener.OnPermissionApplyListener;

public class PermissionPopup extends MyBasePopupWindow {

    /**
     * Receives onApply on confirm; it is called without a null check, so a null listener makes
     * confirm throw.
     */
    private OnPermissionApplyListener listener;

    private View mTvPopupWindowDetermine;
    private View mTvPopupWindowCancel;

    public PermissionPopup(Context mContext, OnPermissionApplyListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        // The colour string is ARGB, so the leading 8f gives a partly transparent black behind the
        // content.
        setBackgroundColor(Color.parseColor("#8f000000"));
        setPopup(this);
    }

    @Override
    protected void init() {
        mTvPopupWindowDetermine = findViewById(R.id.mtv_popup_window_determine);
        mTvPopupWindowCancel = findViewById(R.id.mtv_popup_window_cancel);
    }

    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancel})
    @Override
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
                // onApply runs before dismiss, so an exception thrown from it leaves the popup
                // open.
                listener.onApply();
                dismiss();
                break;
            case R.id.mtv_popup_window_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void data() {

    }

    @Override
    public HXPopup setBlurBackgroundEnable(boolean blurBackgroundEnable) {
        return super.setBlurBackgroundEnable(blurBackgroundEnable);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_permission_apply);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // One scale helper serves both directions, called with true here and with false on
        // dismiss.
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

}
