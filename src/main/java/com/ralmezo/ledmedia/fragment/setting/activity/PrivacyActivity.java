package com.ralmezo.ledmedia.fragment.setting.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;

/**
 * <p>
 * description：隐私政策 / 用户协议. Shows the text for the "type" extra ("privacy_policy" or
 * "user_agreement"; none from the popup's own text shows the policy), read from the HTML file in
 * assets that the app's language names.
 */
public class PrivacyActivity extends MyBaseActivity {

    WebView wv_privacy_activity;
    TextView tv_app_title_title;

    @Override
    protected int getContentView() {
        return R.layout.privacy_activity;
    }

    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);
        if ("user_agreement".equals(getIntent().getStringExtra("type"))) {
            setAppTitle(getString(R.string.ly_user_agreement));
            wv_privacy_activity.loadUrl("file:///android_asset/" + getString(R.string.privacy_activity_user_agreement_file));
        } else {
            setAppTitle(getString(R.string.main_activity_privacy));
            wv_privacy_activity.loadUrl("file:///android_asset/" + getString(R.string.privacy_activity_privacy_policy_file));
        }
    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View v) {

    }
}
