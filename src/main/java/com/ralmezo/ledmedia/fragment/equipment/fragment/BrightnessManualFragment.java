/*
 * Manual brightness screen. A SeekBar sets a level that is shown beside it, and the confirm button
 * logs in to the screen on a worker thread before sending the brightness command. The login uses a
 * password remembered for this pid or, failing that, the default one. Login results are handled on
 * the main thread: success runs executeCmd, and a password error opens CheckCommPwdPop, whose
 * confirm retries the login and remembers the typed password in CommHelper.sCommPwds. executeCmd
 * posts its own result to mHandler, which hides the loading popup and shows a toast.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

/**
 * <p>手动模式页面</p>
 */
public class BrightnessManualFragment extends MyBaseFragment {
    /**
     * Level last set from the SeekBar. executeCmd reads it on a worker thread when it builds the
     * command.
     */
    private int num;
    /**
     * Message codes posted by executeCmd. They equal the loginAndExecuteNormalCmd return values 0,
     * -1 and -2 that executeCmd tests.
     */
    private static final int SUCCESS = 0;
    private static final int FAIL = -1;
    private static final int PASSWORD_ERR = -2;

    /**
     * 在主线程处理亮度设置结果
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        loadingPopup.dismiss();
        if (msg.what == SUCCESS) {
            // 设置成功
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.equipment_fragment_setup_successfully));
        } else if (msg.what == FAIL) {
            // 设置失败
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.equipment_fragment_setup_failed));
        } else if (msg.what == PASSWORD_ERR) {
            // 密码错误
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.password_error));
        }
        // Returning false lets the Handler fall through to its own handleMessage, which does
        // nothing for a plain Handler.
        return false;
    });
    @BindView(R.id.sb_brightness_manual_fragment)
    SeekBar sb_brightness_manual_fragment;
    @BindView(R.id.tv_brightness_manual_fragment_info)
    TextView tv_brightness_manual_fragment_info;
    private String pid;

    @Override
    protected int getContentView() {
        return R.layout.brightness_manual_fragment;
    }

    /**
     * Parses the last recorded brightness, which throws NumberFormatException if that value is not
     * a decimal integer. The bar and label are set before the listener is attached, so this first
     * setProgress does not pass through onProgressChanged.
     */
    @Override
    protected void init() {
        // 没有查看实时亮度，使用上次记录的亮度作为初始值
        num = Integer.parseInt(EquipmentFragment.getBrightness());
        sb_brightness_manual_fragment.setProgress(num);
        tv_brightness_manual_fragment_info.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num);
        sb_brightness_manual_fragment.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change updates num and the label. The tracking callbacks are empty, so
                // nothing is sent to the screen until confirm is pressed.
                num = progress;
                tv_brightness_manual_fragment_info.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void data() {
        // pid is the key for remembered passwords in CommHelper.sCommPwds.
        pid = requireActivity().getIntent().getStringExtra("pid");
    }

    @OnClick({R.id.mtv_brightness_manual_fragment_determine})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.mtv_brightness_manual_fragment_determine:
                //已保存密码
                if (CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                    // The login call blocks, so it runs on the pool, while the popup and the
                    // follow-up are posted to the main thread. A login result of 0 runs
                    // executeCmd, -2 opens the password prompt, and anything else shows the
                    // failure toast.
                    ThreadPoolUtil.excute(() -> {
                        // 开启loading
                        ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                        int result = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                        ThreadPoolUtil.excuteMain(() -> {
                            if (result == 0) {
                                executeCmd();
                                // executeCmd only queues the command, so the popup closes here at
                                // once. mHandler dismisses it again when the command result
                                // arrives.
                                loadingPopup.dismiss();
                            } else if (result == -2) {
                                loadingPopup.dismiss();
                                createTimingCheckPwdWindow();
                            } else {
                                // 设置失败
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        });
                    });
                } else {
                    //默认密码
                    ThreadPoolUtil.excute(() -> {
                        // 开启loading
                        ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                        // Same flow as the branch above, but with the default password.
                        int result = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                        ThreadPoolUtil.excuteMain(() -> {
                            if (result == 0) {
                                executeCmd();
                                loadingPopup.dismiss();
                            } else if (result == -2) {
                                loadingPopup.dismiss();
                                createTimingCheckPwdWindow();
                            } else {
                                // 设置失败
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        });
                    });
                }
                break;
        }
    }

    /**
     * 执行设置亮度的命令
     */
    private void executeCmd() {
        // Command 8 carries the level multiplied by 16 and capped at 255. For example, num 10
        // sends "160", num 15 sends "240", and num 16 would give 256, so it sends "255". Only
        // results 0, -1 and -2 are posted to mHandler.
        ThreadPoolUtil.excute(() -> {
            // 设置亮度
            int result = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(8, String.valueOf(Math.min(num * 16, 255)));
            // 发送结果
            if (result == 0) {
                mHandler.sendEmptyMessage(SUCCESS);
            } else if (result == -1) {
                mHandler.sendEmptyMessage(FAIL);
            } else if (result == -2) {
                mHandler.sendEmptyMessage(PASSWORD_ERR);
            }
        });
    }

    /**
     * 创建输入密码的弹窗
     */
    private void createTimingCheckPwdWindow() {
        // Confirm in this popup retries the login with the typed password on the pool. On success
        // it stores the password under pid, so later clicks can reuse it when isCommPwdCheck is
        // set, then runs executeCmd and closes the popup. On failure the popup stays open and
        // shows its hint.
        CheckCommPwdPop pop = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        //密码输入框的监听 对输入的密码判断
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view1 -> {
            String commPwd = pop.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int result = Y2ScreenWrapper.getNewY2Screen().login(commPwd);
                ThreadPoolUtil.excuteMain(() -> {
                    if (result == 0) {
                        CommHelper.sCommPwds.put(pid, commPwd);
                        loadingPopup.dismiss();
                        executeCmd();
                        pop.dismiss();
                    } else {
                        loadingPopup.dismiss();
                        pop.setPwdHintVisible(true);
                    }
                });
            });
        });
        pop.showPopupWindow();
    }
}
