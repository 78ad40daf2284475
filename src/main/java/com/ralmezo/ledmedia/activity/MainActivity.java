/*
 * Entry activity that prepares the app and then routes on to HomeActivity. init clears a stored
 * permission-request flag, starts the thread pool and creates the preview and screens folders. It
 * then reads a persisted launch count. At zero it shows a privacy popup, whose answer arrives as a
 * PrivacyEvent. Any other value makes jumpToMain increment the count and, after one second, open
 * HomeActivity and finish this activity. data() parses the address JSON if it is not loaded yet.
 */
package com.ralmezo.ledmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.EventSubscribe;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.event.PrivacyEvent;
import com.ralmezo.ledmedia.fragment.equipment.utils.SDCardUtils;
import com.ralmezo.ledmedia.popup.PrivacyPopup;
import com.ralmezo.ledmedia.utils.JsonDataUtil;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

import java.io.File;

/**
 * <p>
 * description：程序入口页
 */
public class MainActivity extends MyBaseActivity {

    /**
     * Launch counter stored in spCache under "count". Zero means the privacy popup has not yet
     * been accepted.
     */
    private int count;
    private Context context;
    private PrivacyPopup privacyPopup;

    @Override
    protected int getContentView() {
        return R.layout.main_activity;
    }

    @Override
    protected void init() {
        context = this;

        deleteSp(); //用于将保存文件读取/写SD卡权限请求状态的状态标记删除（用于已经拒绝过一次后弹出弹窗指导用户去设置打开权限）
        spCache.get("deleteDb", false);
        // The pool is started here, before anything below can hand work to ThreadPoolUtil.
        ThreadPoolUtil.init();
        initDir();

        // 第一次打开APP的标记
        count = spCache.getInt("count", 0);
        if (count != 0) {
            jumpToMain();
        } else {
            Handler handler;
            privacyPopup = new PrivacyPopup(mContext, getString(R.string.main_activity_privacy));
            privacyPopup.setPopupGravity(Gravity.CENTER)
                    .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                    .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false))
                    .setOutSideDismiss(false);

            //发送到主线程中显示
            handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper defers showing the popup until the current message, which
            // includes init, has finished.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    privacyPopup.showPopupWindow();
                }
            });

        }

    }


    private void deleteSp() {
        // Removes the key from the private "app" preferences file. apply writes the change
        // asynchronously.
        getSharedPreferences("app", MODE_PRIVATE).edit().remove("storage_permission_request").apply();
    }

    @Override
    protected void data() {
        // 地址数据未加载时解析JSON数据
        if (MyApp.getApp().getOptions1Items().size() == 0) {
            // Parsing only happens while the first-level list is empty, so later entries in the
            // same process reuse the loaded data.
            JsonDataUtil.initJsonData(context);
        }
    }

    @Override
    @OnClick(R.id.main_activity_btn_error)
    protected void click(View v) {
        // Only the error button is handled. It opens HomeActivity without finishing this activity.
        switch (v.getId()) {
            case R.id.main_activity_btn_error: // 跳转到首页
                startActivity(HomeActivity.class);
                break;
        }
    }

    //初始化图片文件夹
    private void initDir() {
        // mkdir creates only the last folder, so the directory returned by SDCardUtils must
        // already exist. The same rule applies to the screens folder.
        String previewPath = SDCardUtils.getAvailableFileDir(mContext) + "/preview/";
        File preFileDir = new File(previewPath);
        if (!preFileDir.exists()) {
            preFileDir.mkdir();
        }
        String screensPath = SDCardUtils.getAvailableFileDir(mContext) + "/screens/";
        File screensFileDir = new File(screensPath);
        if (!screensFileDir.exists()) {
            screensFileDir.mkdir();
        }

    }

    public void jumpToMain() {
        //重新赋值
        spCache.putInt("count", ++count); //又点击一次
        // A single one-second countdown with an empty tick. onFinish starts HomeActivity and then
        // finishes MainActivity, so back does not return here.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                startActivity(HomeActivity.class);
                activityManagerUtil.finishActivity(MainActivity.class);
            }
        }.start();
    }

    @EventSubscribe
    public void event(PrivacyEvent privacyEvent) {
        // Finish is checked before enable, so an event carrying both closes every activity.
        if (privacyEvent.isFinish()) {
            activityManagerUtil.finishAllActivity();
        } else if (privacyEvent.isEnable()) {
            // privacyPopup is only created on the zero-count path, which is the path where the
            // popup is shown.
            privacyPopup.dismiss();
            jumpToMain();
        } else {
            ToastUtils.showToast(mContext, getString(R.string.main_activity_check));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1025. The all-files access check runs only on Android 11 (API R)
        // and later; on older versions nothing is shown.
        if (requestCode == 1025) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager() == true) {
                    ToastUtils.showToast(mContext, "写入文件成功");
                } else {
                    ToastUtils.showToast(mContext, "存储权限获取失败");
                }
            }
        }
    }
}
