/*
 * Home screen that hosts three fragments behind a bottom tab bar. init builds one tab entry per
 * title from parallel title and icon arrays, then gives the entries and the fragment list to
 * CommonTabLayout together with the container id. The back key only leaves the app when pressed
 * twice within 1500 ms. Each onResume refreshes the shared local IP on a pool thread and shows a
 * hint popup while high text contrast is on.
 */
package com.ralmezo.ledmedia.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.tabLayout.CommonTabLayout;
import com.ralmezo.ledmedia.base.tabLayout.CustomTabEntity;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.entity.TabEntity;
import com.ralmezo.ledmedia.fragment.equipment.fragment.EquipmentFragment;
import com.ralmezo.ledmedia.fragment.equipment.popup.SystemSettingHintPop;
import com.ralmezo.ledmedia.fragment.screen.fragment.ScreenFragment;
import com.ralmezo.ledmedia.fragment.setting.fragment.SettingFragment;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * <p>
 * description：首页
 */
public class HomeActivity extends MyBaseActivity {

    /**
     * Set by HomeActivity_ViewBinding when the layout is bound, and set back to null by its
     * unbind, so it is only usable between the two.
     */
    @BindView(R.id.ctl_home_activity)
    CommonTabLayout ctl_home_activity;

    /**
     * Fragments in tab order; the fragment at index i belongs to the title and icons at the same
     * index.
     */
    private ArrayList<Fragment> mFragments;
    private Random mRandom;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    // 底部导航栏icon
    private int[] mIconUnselectIds = {
            R.drawable.home_activity_tab_icon02_unselected,
            R.drawable.home_activity_tab_icon01_unselected,
            R.drawable.home_activity_tab_icon03_unselected,
    };
    /**
     * Must keep the same length and order as the unselected icons and the titles in init, because
     * one index i reads all three.
     */
    private int[] mIconSelectIds = {
            R.drawable.home_activity_tab_icon02_selection,
            R.drawable.home_activity_tab_icon01_selection,
            R.drawable.home_activity_tab_icon03_selection,
    };

    /**
     * Request code passed to requestPermissions so the result can be matched to this request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, although only the write permission is
     * checked first.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getContentView() {
        return R.layout.home_activity;
    }

    @Override
    protected void init() {
        // 底部导航Tab
        String[] mTitles = {
                getString(R.string.home_activity_screen),
                getString(R.string.home_activity_equipment),
                getString(R.string.home_activity_setting),
        };

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        mFragments = new ArrayList<>();
        ScreenFragment mFragScreen = new ScreenFragment();
        EquipmentFragment mFragEquipment = new EquipmentFragment();
        SettingFragment mFragSetting = new SettingFragment();

        mFragments.add(mFragScreen);
        mFragments.add(mFragEquipment);
        mFragments.add(mFragSetting);

        // Runs over mTitles.length, so each icon array needs at least that many entries or the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mRandom = new Random();

        //在fragmentList中添加对应顺序和数量的Fragment。
        Log.i(TAG, "init: ctl_home_activity = " + ctl_home_activity);
        // Must come after mFragments and mTabEntities are filled. The layout matches tab i to
        // fragment i and shows them in the fl_home_activity container.
        ctl_home_activity.setTabData(mTabEntities, this, R.id.fl_home_activity, mFragments);

    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View v) {

    }

    //保证返回键不直接退出应用
    @Override
    public void onBackPressed() {
        //System.currentTimeMillis()无论何时调用，肯定大于1500
        if ((System.currentTimeMillis() - mExitTime) > 1500) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11000
            // gives 1000, which is not over 1500, so the activity closes. A press at 12000 would
            // show the toast again and restart the window.
            ToastUtils.showToast(mContext, getString(R.string.home_activity_exit));
            mExitTime = System.currentTimeMillis();
        } else {
            // The second press inside the window falls through to the default back handling.
            super.onBackPressed();
        }
    }

    /**
     * 显示是否开启高对比度的提醒弹窗
     */
    private void showRemindPop() {
        String highTextContrastHintStr = getString(R.string.highContrastHint);
        // Title comes from R.string.hint and the body is the high contrast hint text.
        SystemSettingHintPop systemSettingHintPop = new SystemSettingHintPop(this, getResources().getString(R.string.hint), highTextContrastHintStr);
        systemSettingHintPop.setPopupGravity(Gravity.CENTER);
        systemSettingHintPop.showPopupWindow();
    }


    // persmission method.
    private void requestPermission() {
        // Any exception from the check or the request is only printed, and the activity keeps
        // running.
        try {
            // Check if we have read or write permission
            int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The request is skipped when write access is already granted, even if read access is
            // not.
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup runs off the main thread and writes the static CommHelper.LOCAL_IP when done.
        // Code reading it sooner sees the previous value.
        ThreadPoolUtil.excute(() -> CommHelper.LOCAL_IP = CommHelper.getIPAddress(this));
        // 当前是否开启高对比度
        if (this.isHighTextContrastEnabled()) {
            // Shown on every resume for as long as high text contrast stays enabled.
            showRemindPop();
        }
    }
}
