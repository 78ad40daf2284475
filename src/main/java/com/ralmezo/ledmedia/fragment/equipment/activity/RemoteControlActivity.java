/*
 * Shows a remote control for a display, where every key press first logs in to the device through
 * Y2ScreenWrapper and then hands the key to RemoteControlPresenter. The presenter reports back
 * through the RemoteControlPresenterListener callbacks below, which redraw icons and values.
 * Logins run through ThreadPoolUtil.excute, while popups and toasts are posted back with
 * excuteMain. A login result of 0 runs the action, -2 opens a password prompt whose accepted
 * password is cached in CommHelper.sCommPwds under the intent's pid, and any other result shows a
 * failure toast.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.interfaces.RemoteControlPresenterListener;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.presenter.RemoteControlPresenter;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

public class RemoteControlActivity extends MyBaseActivity implements RemoteControlPresenterListener {

    /**
     * Created in init() from the launching intent. data() and every click path dereference it, so
     * data() depends on init() having run first.
     */
    private RemoteControlPresenter mRemoteControlPresenter;
    @BindView(R.id.btn_num_0)
    Button btnNum0;
    @BindView(R.id.btn_num_1)
    Button btnNum1;
    @BindView(R.id.btn_num_2)
    Button btnNum2;
    @BindView(R.id.btn_num_3)
    Button btnNum3;
    @BindView(R.id.btn_num_4)
    Button btnNum4;
    @BindView(R.id.btn_num_5)
    Button btnNum5;
    @BindView(R.id.btn_num_6)
    Button btnNum6;
    @BindView(R.id.btn_num_7)
    Button btnNum7;
    @BindView(R.id.btn_num_8)
    Button btnNum8;
    @BindView(R.id.btn_num_9)
    Button btnNum9;
    @BindView(R.id.iv_voice_switch)
    ImageView ivVoiceSwitch;
    @BindView(R.id.iv_volume_up)
    ImageView ivVolumeUp;
    @BindView(R.id.iv_volume_down)
    ImageView ivVolumeDown;
    @BindView(R.id.iv_program_up)
    ImageView ivProgramUp;
    @BindView(R.id.iv_program_down)
    ImageView ivProgramDown;
    @BindView(R.id.iv_power_switch)
    ImageView ivPowerSwitch;
    @BindView(R.id.iv_bright_up)
    ImageView ivBrightUp;
    @BindView(R.id.iv_bright_down)
    ImageView ivBrightDown;
    @BindView(R.id.tv_volume_value)
    TextView tvVolumeValue;
    @BindView(R.id.tv_bright_value)
    TextView tvBrightValue;
    @BindView(R.id.iv_lock_switch)
    ImageView ivLockSwitch;

    /**
     * Key into CommHelper.sCommPwds for the cached communication password. It is read from the
     * intent extra "pid" at the end of data(), so it stays null before that.
     */
    private String pid;

    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);
        setAppTitle(getString(R.string.equipment_fragment_control_remote_control));
        mRemoteControlPresenter = new RemoteControlPresenter(getIntent());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_remote_control;
    }

    @Override
    protected void data() {
        mRemoteControlPresenter.register(this);
        mRemoteControlPresenter.init(this);
        initView();
        // Read only after the presenter is registered and initialised. click() and
        // createRemoteCheckPwdWindow later use it as the cache key.
        pid = getIntent().getStringExtra("pid");
    }

    /**
     * Handles all nineteen keys listed in the annotation. Each press logs in again before its
     * action runs, so no earlier login is relied on.
     */
    @Override
    @OnClick({R.id.iv_lock_switch, R.id.iv_program_down, R.id.iv_program_up, R.id.iv_power_switch, R.id.iv_bright_up,
            R.id.iv_bright_down, R.id.iv_voice_switch, R.id.iv_volume_up, R.id.iv_volume_down, R.id.btn_num_1, R.id.btn_num_2,
            R.id.btn_num_3, R.id.btn_num_4, R.id.btn_num_5, R.id.btn_num_6, R.id.btn_num_7, R.id.btn_num_8, R.id.btn_num_9, R.id.btn_num_0})
    protected void click(View v) {
        // Log in with the saved communication password when checking is enabled, otherwise with the default one
        String commPwd = CommHelper.sCommPwds.get(pid);
        // The cached password is used only when both conditions hold: a password exists for pid
        // and the "isCommPwdCheck" preference is true, which defaults to false. For example, a
        // cached password with the preference unset still logs in with the default password.
        if (commPwd == null || !spCache.get("isCommPwdCheck", false)) {
            ThreadPoolUtil.excute(() -> {
                // The loader is a view, so it is posted to the main thread even though this lambda
                // runs on the pool.
                ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                // The login call blocks the pool thread. Its int result is captured so the
                // main-thread lambda below can branch on it.
                int loginRes = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                ThreadPoolUtil.excuteMain(() -> {
                    // On success the loading popup is left up. The presenter's callbacks dismiss
                    // it through closePop once the action reports back.
                    if (loginRes == 0) {
                        performItemClick(v);
                    } else if (loginRes == -2) {
                        loadingPopup.dismiss();
                        createRemoteCheckPwdWindow(v);
                    } else {
                        loadingPopup.dismiss();
                        ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                    }
                });
            });
        } else {
            ThreadPoolUtil.excute(() -> {
                ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                // Reads the cached password for pid again. The result is handled exactly as in the
                // default-password branch above.
                int loginRes = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                ThreadPoolUtil.excuteMain(() -> {
                    if (loginRes == 0) {
                        performItemClick(v);
                    } else if (loginRes == -2) {
                        loadingPopup.dismiss();
                        createRemoteCheckPwdWindow(v);
                    } else {
                        loadingPopup.dismiss();
                        ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                    }
                });
            });
        }
    }

    /**
     * Maps the clicked view's id to one presenter action, and an id not listed does nothing. Lock,
     * program, power and voice actions are posted to the pool. Brightness, volume and digit keys
     * call the presenter directly on the main thread, because this method is reached from
     * excuteMain callbacks.
     */
    private void performItemClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lock_switch:
                ThreadPoolUtil.excute(() -> mRemoteControlPresenter.switchLock());
                break;
            case R.id.iv_program_down:
                ThreadPoolUtil.excute(() -> mRemoteControlPresenter.programDown());
                break;
            case R.id.iv_program_up:
                ThreadPoolUtil.excute(() -> mRemoteControlPresenter.programUp());
                break;
            case R.id.iv_power_switch:
                ThreadPoolUtil.excute(() -> mRemoteControlPresenter.switchPower());
                break;
            case R.id.iv_bright_up:
                mRemoteControlPresenter.turnLightUp();
                break;
            case R.id.iv_bright_down:
                mRemoteControlPresenter.turnLightDown();
                break;
            case R.id.iv_voice_switch:
                ThreadPoolUtil.excute(() -> mRemoteControlPresenter.switchVoice());
                break;
            case R.id.iv_volume_up:
                mRemoteControlPresenter.turnVolumeUp();
                break;
            case R.id.iv_volume_down:
                mRemoteControlPresenter.turnVolumeDown();
                break;
            case R.id.btn_num_0:
                // Each digit key passes its own value to appendPostNum; for example, btn_num_7
                // appends 7.
                mRemoteControlPresenter.appendPostNum(0);
                break;
            case R.id.btn_num_1:
                mRemoteControlPresenter.appendPostNum(1);
                break;
            case R.id.btn_num_2:
                mRemoteControlPresenter.appendPostNum(2);
                break;
            case R.id.btn_num_3:
                mRemoteControlPresenter.appendPostNum(3);
                break;
            case R.id.btn_num_4:
                mRemoteControlPresenter.appendPostNum(4);
                break;
            case R.id.btn_num_5:
                mRemoteControlPresenter.appendPostNum(5);
                break;
            case R.id.btn_num_6:
                mRemoteControlPresenter.appendPostNum(6);
                break;
            case R.id.btn_num_7:
                mRemoteControlPresenter.appendPostNum(7);
                break;
            case R.id.btn_num_8:
                mRemoteControlPresenter.appendPostNum(8);
                break;
            case R.id.btn_num_9:
                mRemoteControlPresenter.appendPostNum(9);
                break;
        }
    }

    private void initView() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Presenter callback carrying the starting values. It writes the brightness and volume
     * numbers, picks the voice and power icons, then queries the lock state on the pool.
     */
    @Override
    public void initFinished(boolean isOpenVoice, boolean isPowerOn, int light, int voice) {
        tvBrightValue.setText(String.valueOf(light));
        tvVolumeValue.setText(String.valueOf(voice));
        if (!isOpenVoice) {
            ivVoiceSwitch.setImageResource(R.mipmap.ic_voice_off);
        } else {
            ivVoiceSwitch.setImageResource(R.mipmap.ic_voice_on);
        }
        if (isPowerOn) {
            ivPowerSwitch.setImageResource(R.mipmap.ic_power_on);
        } else {
            ivPowerSwitch.setImageResource(R.mipmap.ic_power_off);
        }
        ThreadPoolUtil.excute(() -> {
            // A getIsLocked result of 0 is passed on as true, which shows ic_lock; any other value
            // shows ic_unlock.
            int isLock = Y2ScreenWrapper.getNewY2Screen().getIsLocked();
            ThreadPoolUtil.excuteMain(() -> backLockEventResolved(isLock == 0));
        });
    }

    @Override
    public void switchVoice(boolean isOpenVoice) {
        if (isOpenVoice) {
            ivVoiceSwitch.setImageResource(R.mipmap.ic_voice_on);
        } else {
            ivVoiceSwitch.setImageResource(R.mipmap.ic_voice_off);
        }
    }

    @Override
    public void switchPower(boolean isPowerOn) {
        if (isPowerOn) {
            ivPowerSwitch.setImageResource(R.mipmap.ic_power_on);
        } else {
            ivPowerSwitch.setImageResource(R.mipmap.ic_power_off);
        }
    }

    /**
     * Raising the volume always switches the voice icon to on, while lowering it in turnVoiceDown
     * leaves the icon unchanged.
     */
    @Override
    public void turnVoiceUp(int voice) {
        closePop();
        ivVoiceSwitch.setImageResource(R.mipmap.ic_voice_on);
        tvVolumeValue.setText(String.valueOf(voice));
    }

    @Override
    public void turnVoiceDown(int voice) {
        closePop();
        tvVolumeValue.setText(String.valueOf(voice));
    }

    @Override
    public void setLightValue(int value) {
        closePop();
        tvBrightValue.setText(String.valueOf(value));
    }

    @Override
    public void backLockEventResolved(boolean isLock) {
        closePop();
        ivLockSwitch.setImageResource(isLock ? R.mipmap.ic_lock : R.mipmap.ic_unlock);
    }

    @Override
    public void showPop() {
        loadingPopup.showPopupWindow();
    }

    /**
     * The isShowing guard lets any callback call this whether or not the loader is up, for example
     * after a path that has already dismissed it.
     */
    @Override
    public void closePop() {
        if (loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void setFailed() {
        closePop();
        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.equipment_fragment_setup_failed));
    }

    @Override
    public void setSuccessful() {
        closePop();
        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.equipment_fragment_setup_successfully));
    }

    /**
     * Builds a password prompt whose confirm button retries login with the typed password. On a
     * result of 0 the password is cached under pid, so later presses in the checking branch of
     * click() use it without prompting; the clicked action then runs and the prompt closes. On any
     * other result the prompt stays open with its hint shown so the user can retype.
     */
    private void createRemoteCheckPwdWindow(View v) {
        CheckCommPwdPop commPwdPop = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        commPwdPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v1 -> {
            String commPwd = commPwdPop.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int loginRes = Y2ScreenWrapper.getNewY2Screen().login(commPwd);
                ThreadPoolUtil.excuteMain(() -> {
                    if (loginRes == 0) {
                        CommHelper.sCommPwds.put(pid, commPwd);
                        // Unlike the path in click(), the loader is dismissed before the action
                        // runs, so a later closePop from the presenter finds nothing to close.
                        loadingPopup.dismiss();
                        performItemClick(v);
                        commPwdPop.dismiss();
                    } else {
                        loadingPopup.dismiss();
                        commPwdPop.setPwdHintVisible(true);
                    }
                });
            });
        });
        commPwdPop.showPopupWindow();
    }
}
