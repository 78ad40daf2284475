/*
 * A consent popup: init fills the agreement text from an HTML string resource, the two document
 * links and the agreement text open PrivacyActivity, and the cancel and confirm buttons report the
 * checkbox state on the event bus as a PrivacyEvent.
 */
package com.ralmezo.ledmedia.popup;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.event.PrivacyEvent;
import com.ralmezo.ledmedia.fragment.setting.activity.PrivacyActivity;

public class PrivacyPopup extends MyBasePopupWindow {

    @BindView(R.id.cb_privacy_popup_window)
    CheckBox cb_privacy_popup_window;
    @BindView(R.id.tv_agreement_popup_window)
    TextView tv_agreement_popup_window;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    public PrivacyPopup(Context context, String titlePopup) {
        super(context);
        initClick();
        setPopupTitle(titlePopup);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Html.fromHtml turns the resource's markup into styled text before it is shown.
        tv_agreement_popup_window.setText(Html.fromHtml(mContext.getString(R.string.main_activity_agreement_info)));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.privacy_popup_window);
    }

    @OnClick({R.id.mtv_cancel, R.id.mtv_determine,
            R.id.tv_privacy_policy, R.id.tv_user_agreement, R.id.tv_privacy_popup_window,
            R.id.tv_agreement_popup_window})
    @Override
    protected void click(View v) {
        // tv_privacy_popup_window is bound for clicks but has no case below, so tapping it does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_privacy_policy:
            case R.id.tv_user_agreement:
                // Both document links open the same activity, passing the tapped view's id as a
                // second argument.
                startActivity(PrivacyActivity.class, v.getId());
                break;
            case R.id.tv_agreement_popup_window:
                startActivity(PrivacyActivity.class);
                break;
            case R.id.mtv_cancel:
                // Cancel posts the checkbox state with true as the second flag and then closes the
                // popup.
                BusFactory.getBus().post(new PrivacyEvent(cb_privacy_popup_window.isChecked(), true));
                dismiss();
                break;
            case R.id.mtv_determine:
                // Confirm with the box unchecked only shows a toast; when it is checked, the event
                // is posted with false, and the popup is not dismissed here.
                if (!cb_privacy_popup_window.isChecked()) {
                    ToastUtils.showToast(mContext, "未勾选隐私政策");
                }else {
                    BusFactory.getBus().post(new PrivacyEvent(cb_privacy_popup_window.isChecked(), false));
                }
                break;
        }
    }

    @Override
    protected void data() {

    }
}
