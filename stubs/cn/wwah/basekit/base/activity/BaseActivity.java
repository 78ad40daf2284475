// Replacement for the private cn.wwah "basekit" library's BaseActivity, written from the
// project's callers (MyBaseActivity and the screens that extend it): mActivity and
// activityManagerUtil, with each activity on the shared stack while it lives.
package cn.wwah.basekit.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

    protected Activity mActivity;
    protected ActivityManagerUtil activityManagerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        activityManagerUtil = ActivityManagerUtil.getInstance();
        activityManagerUtil.pushActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        activityManagerUtil.popActivity(this);
        super.onDestroy();
    }
}
