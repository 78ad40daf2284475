/*
 * Configures a device's Wi-Fi access point from a name and password the user enters. The confirm
 * button is enabled only when the name is at least 4 characters and the password at least 8. A
 * click logs in on a pool thread, using either the password cached for this device's pid or the
 * default password. On success, executeCmd sends the new AP properties to the device at the
 * intent's ip through a Y2ScreenFactory and waits up to 8 seconds for a reply. If login returns
 * -2, a password popup lets the user retry, and a password that works is cached under pid.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

import java.net.SocketException;
import java.util.concurrent.atomic.AtomicBoolean;

import milato.y2.Y2ScreenFactory;

public class WifiConfigActivity extends MyBaseActivity {

    @BindView(R.id.editName)
    EditText editTextName;
    @BindView(R.id.editPassword)
    EditText editTextPassword;
    @BindView(R.id.buttonPanel)
    Button button;
    /**
     * Each flag records whether its text field currently meets its minimum length. Both watchers
     * read both flags, so the button is enabled only when both are true.
     */
    private volatile boolean wifiBoolean;
    private volatile boolean passwordBoolean;
    private String ip;
    private String barcode;
    private String pid;
    private Object obj;
    /**
     * Ends executeCmd's wait loop early once the device replies. executeCmd resets it at the start
     * of every run.
     */
    private AtomicBoolean quit;

    public WifiConfigActivity() {
        wifiBoolean = false;
        passwordBoolean = false;
        quit = new AtomicBoolean(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wifi_config;
    }

    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);
        setAppTitle(getString(R.string.wifi_config));

        ip = getIntent().getStringExtra("ip");
        barcode = getIntent().getStringExtra("barcode");
        pid = getIntent().getStringExtra("pid");
        Log.i(TAG, "init: ip = " + ip);


        // The button starts disabled because neither watcher has run yet, so neither flag can be
        // true.
        button.setEnabled(false);
        button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_wifi_config_confirm_unable));
    }

    @Override
    protected void data() {
        editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "home" has length 4 and sets the flag; "hom" has length 3 and clears
                // it.
                if (editable.length() >= 4) {
                    wifiBoolean = true;
                } else {
                    wifiBoolean = false;
                }

                // Both watchers run the same check, so the button state is correct whichever field
                // the user edits last.
                if (wifiBoolean && passwordBoolean) {
                    button.setEnabled(true);
                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_wifi_config_confirm_able));
                } else {
                    button.setEnabled(false);
                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_wifi_config_confirm_unable));
                }
            }
        });

        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "12345678" has length 8 and sets the flag; "1234567" clears it.
                if (editable.length() >= 8) {
                    passwordBoolean = true;
                } else {
                    passwordBoolean = false;
                }

                if (wifiBoolean && passwordBoolean) {
                    button.setEnabled(true);
                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_wifi_config_confirm_able));
                } else {
                    button.setEnabled(false);
                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_wifi_config_confirm_unable));
                }
            }
        });
    }

    @Override
    @OnClick(R.id.buttonPanel)
    protected void click(View view) {
        if (view.getId() == R.id.buttonPanel) {
            // The cached password for this pid is used only when one exists and the
            // "isCommPwdCheck" preference is true. In every other case the branch below logs in
            // with the default password string.
            if (CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                // login blocks, so it runs on a pool thread, while the popup and the result
                // handling go back to the main thread. A result of 0 continues to executeCmd, -2
                // opens the password popup, and any other code dismisses the loading popup with a
                // failure toast.
                ThreadPoolUtil.excute(() -> {
                    ThreadPoolUtil.excuteMain(() -> {
                        loadingPopup.showPopupWindow();
                    });
                    int code = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                    ThreadPoolUtil.excuteMain(() -> {
                        // On success the loading popup stays up; executeCmd dismisses it after the
                        // device replies or the wait times out.
                        if (code == 0) {
                            executeCmd();
                        } else if (code == -2) {
                            loadingPopup.dismiss();
                            createWifiCheckPwdWindow();
                        } else {
                            {
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        }
                    });
                });
            } else {
                ThreadPoolUtil.excute(() -> {
                    ThreadPoolUtil.excuteMain(() -> {
                        loadingPopup.showPopupWindow();
                    });
                    int code = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                    ThreadPoolUtil.excuteMain(() -> {
                        if (code == 0) {
                            executeCmd();
                        } else if (code == -2) {
                            loadingPopup.dismiss();
                            createWifiCheckPwdWindow();
                        } else {
                            {
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        }
                    });
                });
            }
        }
    }

    private void executeCmd() {
        // The start time is taken before the task is queued, so time spent waiting for a pool
        // thread counts toward the 8-second limit.
        long cTime = System.currentTimeMillis();
        // Reset so that a quit flag left set by an earlier run does not end this run's wait at
        // once.
        quit.set(false);
        ThreadPoolUtil.excute(() -> {
            // Set only by a reply, so a timeout or a failure is not reported as success.
            AtomicBoolean applied = new AtomicBoolean(false);
            try {
                // The local address is looked up only once and cached in a shared static for later
                // runs.
                if (CommHelper.LOCAL_IP == null) {
                    CommHelper.LOCAL_IP = CommHelper.getIPAddress(this);
                }
                Y2ScreenFactory factory = new Y2ScreenFactory(CommHelper.LOCAL_IP);
                // The factory is started before the listener is registered and the update is sent.
                // The finally block below stops it even if sleep is interrupted.
                factory.start(9999, 10001);
                try {
                    // Any callback marks the update as applied and ends the wait. The rep and err
                    // arguments are not read.
                    factory.listenApProperties((sender, rep, err) -> {
                        applied.set(true);
                        quit.set(true);
                    });
                    Log.i(TAG, "executeCmd: ip = " + ip);
                    factory.updateApProperties(
                            editTextName.getText().toString(),
                            editTextPassword.getText().toString(),
                            ip, pid, barcode);
                    // Polls once a second, so a reply is noticed within about a second. Example: a
                    // reply at 2.3 s is seen at the check near 3 s, and with no reply the loop
                    // exits at the first check past 8000 ms.
                    while ((System.currentTimeMillis() - cTime) < 8000 && !quit.get()) {
                        Thread.sleep(1000L);
                    }
                } finally {
                    factory.stop();
                }
            } catch (SocketException | InterruptedException e) {
                e.printStackTrace();
            }
            // Copied to a local so the main-thread lambda captures a fixed value.
            boolean ok = applied.get();
            ThreadPoolUtil.excuteMain(() -> {
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, getString(ok ? R.string.equipment_fragment_setup_successfully
                        : R.string.equipment_fragment_setup_failed));
            });
        });
    }

    /**
     * Shows a popup asking for the device password. On confirm, login runs on a pool thread with
     * the entered text; success caches the password and continues to executeCmd, while failure
     * shows a hint and keeps the popup open for another try.
     */
    private void createWifiCheckPwdWindow() {
        CheckCommPwdPop checkCommPwdPop = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        checkCommPwdPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view -> {
            String communicationPwd = checkCommPwdPop.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int code = Y2ScreenWrapper.getNewY2Screen().login(communicationPwd);
                ThreadPoolUtil.excuteMain(() -> {
                    if (code == 0) {
                        // Caching under pid lets a later click use this password directly when the
                        // "isCommPwdCheck" preference is set.
                        CommHelper.sCommPwds.put(pid, communicationPwd);
                        loadingPopup.dismiss();
                        executeCmd();
                        checkCommPwdPop.dismiss();
                    } else {
                        loadingPopup.dismiss();
                        checkCommPwdPop.setPwdHintVisible(true);
                    }
                });
            });
        });
        checkCommPwdPop.showPopupWindow();
    }
}
