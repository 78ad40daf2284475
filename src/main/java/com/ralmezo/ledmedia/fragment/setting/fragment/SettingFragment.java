/*
 * Builds the settings screen: init sets the title, data writes the version name into the bound
 * text view, and one click method dispatches by view id to the language or transcoding activity,
 * to PrivacyActivity with a type extra, or to a share popup. The text view is filled by
 * SettingFragment_ViewBinding, so data relies on binding having happened first.
 */
package com.ralmezo.ledmedia.fragment.setting.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.fragment.setting.activity.LanguagesActivity;
import com.ralmezo.ledmedia.fragment.setting.activity.PrivacyActivity;
import com.ralmezo.ledmedia.fragment.setting.activity.TransCodeModeActivity;
import com.ralmezo.ledmedia.fragment.setting.popup.SharePopup;

/**
 * <p>
 * description：设置: language, transcoding mode, privacy policy, user agreement, share, version
 */
public class SettingFragment extends MyBaseFragment {

    @BindView(R.id.tv_setting_fragment_version)
    TextView tv_setting_fragment_version;

    @Override
    protected int getContentView() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void init() {
        setAppTitle(getString(R.string.home_activity_setting));
    }

    @Override
    protected void data() {
        tv_setting_fragment_version.setText(getLocalVersionName(mContext));
    }

    /**
     * The same five ids are listed in SettingFragment_ViewBinding, which is what attaches the
     * listeners; adding a row means changing both lists and adding a case here.
     */
    @OnClick({R.id.tv_setting_fragment_language, R.id.tv_setting_fragment_transcode_mode,
            R.id.tv_setting_fragment_privacy_policy, R.id.tv_setting_fragment_user_agreement,
            R.id.tv_setting_fragment_share})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_fragment_language:
                startActivity(LanguagesActivity.class);
                break;
            case R.id.tv_setting_fragment_transcode_mode:
                startActivity(TransCodeModeActivity.class);
                break;
            case R.id.tv_setting_fragment_privacy_policy:
                // PrivacyActivity shows the privacy policy for any type other than
                // "user_agreement", so only that second string has to match exactly.
                startActivity(new Intent(mContext, PrivacyActivity.class).putExtra("type", "privacy_policy"));
                break;
            case R.id.tv_setting_fragment_user_agreement:
                startActivity(new Intent(mContext, PrivacyActivity.class).putExtra("type", "user_agreement"));
                break;
            case R.id.tv_setting_fragment_share:
                // A new popup is built on each tap and shown centred.
                SharePopup sharePopup = new SharePopup(mContext);
                sharePopup.setPopupGravity(Gravity.CENTER);
                sharePopup.showPopupWindow();
                break;
        }
    }
}
