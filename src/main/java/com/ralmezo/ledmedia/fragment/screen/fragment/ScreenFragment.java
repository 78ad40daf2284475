/*
 * Lists the saved LED screens, lets the user expand one to manage its programs, and sends the
 * checked programs to the controllers ticked in a send popup. loadData() fills the screen list;
 * tapping a row expands it and calls loadData(Context, int), which sets the static screen and
 * mProgramList that the move, delete, select-all and send code then read. Sending runs
 * checkScreenListPwd(), then executeCheck() once per screen to log in, then sendPro(). sendPro()
 * starts one thread per ticked screen running the synchronized send(), which transcodes each video
 * unit before Y2Engine builds the nodes. isConvertFinish and convertDest are the handshake between
 * send() and the transcoding methods.
 */
package com.ralmezo.ledmedia.fragment.screen.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.EventSubscribe;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.github.fastshape.MyEditText;
import com.github.fastshape.MyTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmezo.ffmpeg.FFmpegCmd;
import com.ralmezo.ffmpeg.VideoInfo;
import com.ralmezo.ffmpeg.util.MediaTool;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.engine.Y2Engine;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxProgramDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxScreenDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.utils.ActivityUtils;
import com.ralmezo.ledmedia.fragment.equipment.utils.CommonUtils;
import com.ralmezo.ledmedia.fragment.equipment.utils.SDCardUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.activity.NewScreenActivity;
import com.ralmezo.ledmedia.fragment.screen.event.NewScreenEvent;
import com.ralmezo.ledmedia.fragment.screen.event.RefreshPictureEvent;
import com.ralmezo.ledmedia.fragment.screen.popup.NewProgramsPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.ReadbackScreenReferencePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.SendPopup;
import com.ralmezo.ledmedia.utils.FileUtils;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.view.MyLinearLayout;
import com.ralmezo.ledmedia.view.MyRecyclerView;
import com.ralmezo.util.VideoPlayer;

import java.io.File;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import milato.y2.Y2ScreenFactory;

public class ScreenFragment extends MyBaseFragment {

    /**
     * The screen whose row was expanded last, set by loadData(Context, int). It is static, so its
     * program list, size, card type and address stay readable by sendScreen(), the move handlers,
     * addProgram() and deleteProgram() after the row changes. It is still null before any row
     * expands.
     */
    public static BxScreen screen;
    @BindView(R.id.mrv_screen_fragment_screen_list)
    MyRecyclerView mrv_screen_fragment_screen_list;
    @BindView(R.id.mll_screen_fragment)
    MyLinearLayout mll_screen_fragment;
    @BindView(R.id.rl_screen_fragment_display_data)
    RelativeLayout rl_screen_fragment_display_data;
    @BindView(R.id.rl_screen_fragment_no_data)
    RelativeLayout rl_screen_fragment_no_data;
    private Drawable screen_fragment_group_view_move_down1;
    private Drawable screen_fragment_group_view_move_down2;
    private Drawable screen_fragment_group_view_move_upward1;
    private Drawable screen_fragment_group_view_move_upward2;
    /**
     * The list returned by BxScreenList after loadData() reloads it; the row adapter is given this
     * list, and the event handlers read its first entry.
     */
    List<BxScreen> mScreens;
    /**
     * Layout position of the row tapped last; loadData(Context, int) and addProgram() use it to
     * pick the screen, and it is passed to the program editor as "screenPosition".
     */
    private int screenPosition;
    private String screenPath;
    private String programsPath;
    /**
     * Programs of the expanded screen, sorted by index in loadData(Context, int) and re-read after
     * each move. selectedAll(), delSelectedProgram() and send() all work on this list, so after
     * another row expands they act on that row's programs.
     */
    private List<BxProgram> mProgramList = new ArrayList<>();
    /**
     * send() runs on one thread per target screen and each call clears and refills this list;
     * send() is synchronized, so the calls take turns.
     */
    private CopyOnWriteArrayList<BxProgram> mProgramSelected = new CopyOnWriteArrayList<>();
    /**
     * Adapter of the program list inside the expanded row; each expansion replaces it, so the
     * move, delete and select-all handlers refresh only the rows expanded last.
     */
    private BaseItemDraggableAdapter<BxProgram, BaseViewHolder> mAdapter;
    /**
     * Bound to the main looper, so runnables posted by transcodingCompress1() set the conversion
     * flag on the UI thread, even though transcoding is started from a send thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One single-entry map per screen, from controller id to the address chosen by checkIp(), in
     * the same order as the screens list, so executeCheck() can use the same index for both lists.
     */
    private final List<HashMap<String, String>> ipStrings = new LinkedList<>();
    /**
     * Used only by transcodingCompress(), which runs its ffmpeg command through this player on a
     * worker thread.
     */
    private VideoPlayer player = new VideoPlayer();
    /**
     * Video info of the file being transcoded; send() reads the source size from it, and
     * transcodingCompress1() overwrites its fields with the target settings before calling
     * FFmpegCmd.transcode.
     */
    private VideoInfo mInfo;
    /**
     * send() clears this before each unit and then polls it once a second; the transcoding methods
     * set it when the converted file exists or after conversion returns.
     */
    private boolean isConvertFinish = false;
    /**
     * Path of the converted file for the current unit; send() resets it to "" and only writes it
     * into the unit when it is no longer empty.
     */
    private String convertDest = "";

    /**
     * sCommPwds must exist before loadData() puts default passwords into it and executeCheck()
     * reads it, so the constructor creates an empty table when none exists yet.
     */
    public ScreenFragment() {
        if (CommHelper.sCommPwds == null) {
            CommHelper.sCommPwds = new Hashtable<>();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.screen_fragment;
    }

    @Override
    protected void init() {
        setAppTitle(getString(R.string.screen_fragment_app_title));
        setAppRightDrawable(R.drawable.add);
        // The "1" drawables are shown when a move button is clickable and the "2" drawables when
        // it is not, as setUporDown() pairs them with setClickable(true/false).
        screen_fragment_group_view_move_down1 = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_move_down1);
        screen_fragment_group_view_move_down2 = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_move_down2);
        screen_fragment_group_view_move_upward1 = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_move_upward1);
        screen_fragment_group_view_move_upward2 = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_move_upward2);
        mll_screen_fragment.setOnDragViewClickListener(new MyLinearLayout.onDragViewClickListener() {
            @Override
            public void onClick(int ButtonIndex) {
                // Taps that come within 1000 ms after Constant.lastDismissTime are ignored. Button
                // 1 opens the screen read-back popup and button 2 opens the send popup.
                if (System.currentTimeMillis() - Constant.lastDismissTime > 1000) {
                    if (ButtonIndex == 1) {
                        // 寻址
                        seek();
                    }

                    if (ButtonIndex == 2) {
                        // 发送节目
                        sendScreen();
                    }
                }
            }
        });
    }

    @Override
    protected void data() {
        loadData();
    }

    @OnClick({R.id.iv_app_title_right, R.id.tv_screen_fragment_new_screen})
    @Override
    protected void click(View v) {
        // The title bar's add icon opens NewScreenActivity with no extras, unlike the row's edit
        // icon, which passes an edit-mode flag and the row position.
        switch (v.getId()) {
            case R.id.iv_app_title_right:
                // 右侧添加屏幕
                startActivity(NewScreenActivity.class);
                break;

            case R.id.tv_screen_fragment_new_screen:
                // Uses the same one-second guard after Constant.lastDismissTime as the drag view,
                // so the empty-list button does not open the read-back popup right after a popup
                // was dismissed.
                if (System.currentTimeMillis() - Constant.lastDismissTime > 1000) {
                    // 寻址
                    seek();
                }
                break;
        }
    }

    private void sendScreen() {
        // Wi-Fi must be on; otherwise the user is sent to the system Wi-Fi settings. The popup is
        // built from the static screen, so a row must have been expanded once before sending,
        // because that is what sets the static screen.
        if (isWifiOpen()) {
            SendPopup sendPopup = new SendPopup(mContext, getString(R.string.screen_fragment_send), screen.getScreenWidth(), screen.getScreenHeight(), screen.getIpAddr());
            sendPopup.setPopupGravity(Gravity.CENTER)
                    .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                    .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
            sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a null program list blocks sending here; an empty or unchecked list
                    // still goes through the password checks and is rejected by send(), which
                    // returns -1.
                    if (mProgramList != null) {
                        List<BxScreen> screenList = sendPopup.getScreenList();
                        checkScreenListPwd(screenList, sendPopup);
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.choose_no_program));
                    }
                }
            });
            sendPopup.showPopupWindow();
        } else {
            ToastUtils.showToast(mContext, getString(R.string.wifi_disable));
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    /**
     * Runs once per send, after executeCheck() has logged in to every ticked screen. It collects
     * the ticked screens and starts one thread for each. Every thread calls send(), which is
     * synchronized, so the transfers run one after another, and then reports back on the UI
     * thread.
     */
    private void sendPro(List<BxScreen> screens, SendPopup sendPopup) {
        List<BxScreen> sendConfirmScreens = new ArrayList<>();

        if (screens.size() > 0) {
            for (BxScreen screen : screens) {
                if (screen.isChecked()) {
                    sendConfirmScreens.add(screen);
                }
                // Every screen from the popup is added to LOCAL_SCREENS, ticked or not, on each
                // send.
                CommHelper.LOCAL_SCREENS.add(screen);
            }
        }

        if (sendConfirmScreens.size() > 0) {
            loadingPopup.showPopupWindow();
            AtomicBoolean ab = new AtomicBoolean(true);
            // Counts the threads still to report in the multi-screen case; each UI callback
            // decrements it, and only the one that reaches zero shows the final toast.
            AtomicInteger remaining = new AtomicInteger(sendConfirmScreens.size());
            for (int i = 0; i < sendConfirmScreens.size(); i++) {
                int finalI = i;
                new Thread(() -> {
                    int send1 = send(sendConfirmScreens.get(finalI).getIpAddr(), sendConfirmScreens.get(finalI).getControllerId(), sendConfirmScreens.get(finalI).getBarcodeID(), sendConfirmScreens.get(finalI));
                    mActivity.runOnUiThread(() -> {
                        if (loadingPopup.isShowing()) {
                            loadingPopup.dismiss();
                        }
                        // With one target, the toast follows send()'s code: 0 shows success and
                        // closes the popup, -1 means no program was checked, and -2 means the
                        // transfer failed. Other codes show no toast.
                        if (sendConfirmScreens.size() == 1) {
                            if (send1 == 0) {
                                ToastUtils.showToast(mContext, getString(R.string.screen_fragment_send_successfully));
                                sendPopup.dismiss();
                            } else if (send1 == -1) {
                                ab.set(false);
                                ToastUtils.showToast(mContext, getString(R.string.choose_no_program));
                            } else if (send1 == -2) {
                                ab.set(false);
                                ToastUtils.showToast(mContext, getString(R.string.screen_fragment_fail_in_send));
                            }
                        } else {
                            // With several targets, any non-zero result clears ab. For example,
                            // with three screens returning 0, -2, 0, the third callback to arrive
                            // brings remaining to 0 and shows the failure toast, because ab is
                            // false.
                            if (send1 != 0) {
                                ab.set(false);
                            }
                            if (remaining.decrementAndGet() > 0) {
                                return;
                            }
                            if (ab.get()) {
                                ToastUtils.showToast(mContext, getString(R.string.screen_fragment_send_successfully));
                                sendPopup.dismiss();
                            } else {
                                ToastUtils.showToast(mContext, getString(R.string.screen_fragment_fail_in_send));
                            }
                        }
                    });
                }).start();
            }
        } else {
            // No screen was ticked in the popup, so nothing is sent and the user is told to choose
            // a screen.
            loadingPopup.dismiss();
            ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_no_choice));
        }
    }

    /**
     * Prepares the password-check chain. It records for each popup screen the address to use
     * (checkIp() may move it into the local subnet) and then starts executeCheck() at index 0. The
     * same list and popup array are passed down the whole chain.
     */
    private void checkScreenListPwd(List<BxScreen> screens, MyBasePopupWindow... basePopupWindow) {
        ipStrings.clear();
        for (int i = 0; i < screens.size(); i++) {
            HashMap<String, String> ip = new HashMap<>();
            Log.i(TAG, "checkScreenListPwd: screens.get(i).getControllerId() = " + screens.get(i).getControllerId());
            // Keyed by controller id, so executeCheck() can look up the saved password for the
            // same screen it logs in to.
            ip.put(screens.get(i).getControllerId(), checkIp(screens.get(i)));
            ipStrings.add(ip);
        }

        executeCheck(screens, 0, basePopupWindow);
    }

    /**
     * Returns the address to reach a controller at. If the third dot-separated part of its address
     * differs from the local one, the controller is moved into the local subnet through the shadow
     * network and the new address is returned. Both addresses must have at least three
     * dot-separated parts, or the [2] access throws ArrayIndexOutOfBoundsException.
     */
    private String checkIp(BxScreen screen) {
        if (CommHelper.LOCAL_IP == null) {
            CommHelper.LOCAL_IP = CommHelper.getIPAddress(mContext);
        }

        String ipAddr = screen.getIpAddr();
        String pid = screen.getControllerId();
        String bid = screen.getBarcodeID();
        String[] remoteIp = ipAddr.split("\\.");
        final String localIp = CommHelper.LOCAL_IP;
        String[] localIpSplit = localIp.split("\\.");
        // Controller sits in another subnet: move it into the local one through the shadow network
        if (!remoteIp[2].equals(localIpSplit[2])) {
            // Keeps the first three parts of the local address and uses the fixed host part 144.
            // For example, if the third parts are "5" and "1", the result takes the local third
            // part "1" with host 144.
            ipAddr = localIpSplit[0] + "." + localIpSplit[1] + "." + localIpSplit[2] + ".144";
            String finalIpAddr = ipAddr;
            // The shadow-network update runs on the pool, so the address returned below can come
            // back before the controller has been moved.
            ThreadPoolUtil.excute(() -> {
                Y2ScreenFactory factory = new Y2ScreenFactory(localIp);
                factory.start();
                factory.listenShadowNet((a, b, c) -> {
                    System.out.println("done");
                });
                try {
                    factory.updateShadowNet(finalIpAddr, "255.255.255.0", "wifi_sta", pid, bid);
                } catch (SocketException e) {
                    e.printStackTrace();
                }

                factory.stop();

            });
            // Pauses the calling thread for 100 ms after queuing the update and before returning.
            // It is only reached on the subnet-change path.
            try {
                Thread.currentThread();
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return ipAddr;
    }

    private void executeCheck(List<BxScreen> screens, int i, MyBasePopupWindow[] basePopupWindow) {
        // Unchecked screens are not sent to, so they are not logged in to either.
        if (!screens.get(i).isChecked()) {
            // An unchecked screen is skipped. If it is the last index, the chain ends and
            // sendPro() starts with the full list, which then sends only to the checked screens.
            if (i == ipStrings.size() - 1) {
                sendPro(screens, (SendPopup) basePopupWindow[0]);
            } else {
                executeCheck(screens, i + 1, basePopupWindow);
            }
            return;
        }
        // Each map in ipStrings has exactly one entry, so one next() call gives this screen's
        // controller id and the address from checkIp().
        Set<Map.Entry<String, String>> entries = ipStrings.get(i).entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        Map.Entry<String, String> next = iterator.next();
        String controllerId = next.getKey();
        String ip = next.getValue();
        // Prepares the screen connection for this address through Y2ScreenWrapper before the login
        // call on the pool thread below.
        Y2ScreenWrapper.getNewY2Screen().createY2Screen(ip);

        // A saved password is tried first only when the "isCommPwdCheck" setting is on. Otherwise
        // the default password resource is tried, and a -2 from that login leads to the password
        // prompt.
        if (CommHelper.sCommPwds.get(controllerId) != null && spCache.get("isCommPwdCheck", false)) {

            ThreadPoolUtil.excute(() -> {

                ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());

                String p = CommHelper.sCommPwds.get(controllerId);
                int login = Y2ScreenWrapper.getNewY2Screen().login(p);

                ThreadPoolUtil.excuteMain(() -> {
                    if (login == 0) {
                        loadingPopup.dismiss();
                        if (i == ipStrings.size() - 1) {
                            sendPro(screens, (SendPopup) basePopupWindow[0]);
                        } else {
                            executeCheck(screens, i + 1, basePopupWindow);
                        }
                    } else {
                        loadingPopup.dismiss();
                        createCheckPwdWindow(screens, controllerId, i, basePopupWindow);
                    }
                });
            });
        } else {

            ThreadPoolUtil.excute(() -> {

                ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());

                // Login runs on the pool thread and the result goes back to the main thread. On
                // success the chain moves to the next index, or to sendPro() at the last one.
                int login = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));

                ThreadPoolUtil.excuteMain(() -> {
                    if (login == 0) {
                        if (i == ipStrings.size() - 1) {
                            sendPro(screens, (SendPopup) basePopupWindow[0]);
                        } else {
                            loadingPopup.dismiss();
                            executeCheck(screens, i + 1, basePopupWindow);
                        }
                    } else if (login == -2) {
                        loadingPopup.dismiss();
                        createCheckPwdWindow(screens, controllerId, i, basePopupWindow);
                    } else {
                        loadingPopup.dismiss();
                        ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                    }
                });
            });
        }
    }

    /**
     * Asks for a screen's password and retries login on the pool thread. On success the password
     * is saved for this controller and the chain continues from the next index. On failure the
     * dialog stays open with its hint shown, so the user can try again.
     */
    private void createCheckPwdWindow(List<BxScreen> screens, String pid, int position, MyBasePopupWindow[] basePopupWindow) {
        CheckCommPwdPop checkCommPwdPop = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        checkCommPwdPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String communicationPwd = checkCommPwdPop.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int i = Y2ScreenWrapper.getNewY2Screen().login(communicationPwd);
                ThreadPoolUtil.excuteMain(() -> {
                    if (i == 0) {
                        // Saving the password under the controller id lets executeCheck() log in
                        // with it on later sends without asking, as long as the "isCommPwdCheck"
                        // setting is on.
                        CommHelper.sCommPwds.put(pid, communicationPwd);

                        if (position == ipStrings.size() - 1) {
                            sendPro(screens, (SendPopup) basePopupWindow[0]);
                        } else {
                            loadingPopup.dismiss();
                            executeCheck(screens, position + 1, basePopupWindow);
                        }

                        checkCommPwdPop.dismiss();
                    } else {
                        loadingPopup.dismiss();
                        checkCommPwdPop.setPwdHintVisible(true);
                    }
                });
            });


        });
        checkCommPwdPop.setPopupGravity(Gravity.CENTER);
        checkCommPwdPop.showPopupWindow();
    }

    // 寻址
    private void seek() {
        // Like sendScreen(), this needs Wi-Fi on before showing the popup that reads screen
        // settings back; otherwise it opens the system Wi-Fi settings.
        if (isWifiOpen()) {
            ReadbackScreenReferencePopup popup = new ReadbackScreenReferencePopup(getActivity(), R.drawable.popup_window_wifi, getString(R.string.screen_fragment_readback_screen_reference), R.drawable.popup_window_refresh);
            popup.setPopupGravity(Gravity.CENTER)
                    .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                    .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
            popup.showPopupWindow();
        } else {
            ToastUtils.showToast(mContext, getString(R.string.wifi_disable));
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    /**
     * Reloads the screen list and builds the row adapter. With no screens, the empty-state layout
     * is shown and the data views and drag view are hidden. Each screen's controller id without a
     * saved password gets the password "guest", so the later login checks always find an entry for
     * it.
     */
    public void loadData() {
        BxScreenList.getInstance().loadData();
        mScreens = BxScreenList.getInstance().getScreenList();
        if (mScreens.size() <= 0) {
            rl_screen_fragment_no_data.setVisibility(View.VISIBLE);
            rl_screen_fragment_display_data.setVisibility(View.GONE);
            mll_screen_fragment.setVisibility(View.GONE);
        } else {
            for (BxScreen screen : mScreens) {
                CommHelper.LOCAL_SCREENS.add(screen);
                // The empty branch leaves an existing password unchanged; only controllers with no
                // entry get the default. A null controller id gets nothing.
                if (screen.getControllerId() != null && (!CommHelper.sCommPwds.isEmpty() && CommHelper.sCommPwds.get(screen.getControllerId()) != null)) {

                } else {
                    if (screen.getControllerId() != null) {
                        CommHelper.sCommPwds.put(screen.getControllerId(), "guest");
                    }
                }
            }

            // Row adapter for screens. Only one row is expanded at a time: the fields below keep
            // the views of the last expanded row, so expanding another row can collapse it and
            // reset its colours.
            baseQuickAdapter = new BaseQuickAdapter<BxScreen, BaseViewHolder>(R.layout.screen_fragment_group_view) {

                // clickPosition and the view fields describe the row expanded last;
                // itemTouchHelper is the drag helper for its program list and is detached before a
                // new one is made.
                private int clickPosition = 0;
                private BxScreen screenEntity;
                private ImageView arrow, circular, edit, delete;
                private TextView name, model, size;
                private LinearLayout linearLayout, groupView;
                private ItemTouchHelper itemTouchHelper;

                // Binds one screen row and wires its buttons. The move, delete and select-all
                // buttons act on the fragment's mProgramList, which is the expanded screen's
                // programs, not necessarily this row's.
                @Override
                protected void convert(BaseViewHolder helper, BxScreen item) {
                    View view = helper.itemView;
                    ImageView iv_screen_fragment_group_view_arrow = view.findViewById(R.id.iv_screen_fragment_group_view_arrow);
                    ImageView iv_screen_fragment_group_view_circular = view.findViewById(R.id.iv_screen_fragment_group_view_circular);
                    TextView tv_screen_fragment_group_view_screen_name = view.findViewById(R.id.tv_screen_fragment_group_view_screen_name);
                    helper.setText(R.id.tv_screen_fragment_group_view_screen_name, item.getScreenName());
                    TextView tv_screen_fragment_group_view_screen_model = view.findViewById(R.id.tv_screen_fragment_group_view_screen_model);
                    helper.setText(R.id.tv_screen_fragment_group_view_screen_model, item.getCardType());
                    TextView tv_screen_fragment_group_view_screen_size = view.findViewById(R.id.tv_screen_fragment_group_view_screen_size);
                    helper.setText(R.id.tv_screen_fragment_group_view_screen_size, item.getScreenWidth() + "*" + item.getScreenHeight());
                    helper.setText(R.id.tv_screen_fragment_group_view_screen_ip, item.getIpAddr());
                    ImageView iv_screen_fragment_group_view_screen_delete = view.findViewById(R.id.iv_screen_fragment_group_view_screen_delete);
                    iv_screen_fragment_group_view_screen_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getLayoutPosition() is read at tap time, so the position is correct
                            // even if rows moved after binding.
                            deleteScreen(helper.getLayoutPosition());
                        }
                    });
                    ImageView iv_screen_fragment_group_view_screen_edit = view.findViewById(R.id.iv_screen_fragment_group_view_screen_edit);
                    iv_screen_fragment_group_view_screen_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // flag 1 and editMode open NewScreenActivity to edit the screen at
                            // this position rather than create one.
                            Intent intent = new Intent(mContext, NewScreenActivity.class);
                            intent.putExtra("flag", 1);
                            intent.putExtra("editMode", true);
                            intent.putExtra("position", helper.getLayoutPosition());
                            startActivity(intent);
                        }
                    });
                    ImageView iv_screen_fragment_group_view_select = view.findViewById(R.id.iv_screen_fragment_group_view_select);

                    CheckBox cb_screen_fragment_group_view_select = view.findViewById(R.id.cb_screen_fragment_group_view_select);
                    // The screen-level checkbox ticks or clears every program in mProgramList and
                    // saves them, then redraws the program list.
                    cb_screen_fragment_group_view_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            selectedAll(isChecked);
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    ImageView iv_screen_fragment_group_view_move_upward = view.findViewById(R.id.iv_screen_fragment_group_view_move_upward);
                    ImageView iv_screen_fragment_group_view_move_down = view.findViewById(R.id.iv_screen_fragment_group_view_move_down);
                    // After the indexes are swapped, the buttons are recomputed, because the
                    // ticked program may now be first or last.
                    iv_screen_fragment_group_view_move_upward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            upList();
                            setUporDown(iv_screen_fragment_group_view_move_upward, iv_screen_fragment_group_view_move_down, mProgramList);
                        }
                    });
                    iv_screen_fragment_group_view_move_down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downList();
                            setUporDown(iv_screen_fragment_group_view_move_upward, iv_screen_fragment_group_view_move_down, mProgramList);
                        }
                    });
                    ImageView iv_screen_fragment_group_view_delete_program = view.findViewById(R.id.iv_screen_fragment_group_view_delete_program);
                    iv_screen_fragment_group_view_delete_program.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delSelectedProgram();
                        }
                    });
                    MyTextView mtv_screen_fragment_group_view_new_programs = view.findViewById(R.id.mtv_screen_fragment_group_view_new_programs);
                    mtv_screen_fragment_group_view_new_programs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NewProgramsPopup newProgramsPopup = new NewProgramsPopup(mContext, 0, mContext.getString(R.string.screen_fragment_new_program), 0);
                            newProgramsPopup.setPopupGravity(Gravity.CENTER)
                                    .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                                    .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
                            newProgramsPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyEditText met_new_programs_popup_window_program_name = (MyEditText) newProgramsPopup.findViewById(R.id.met_new_programs_popup_window_program_name);
                                    String programName = met_new_programs_popup_window_program_name.getText().toString();
                                    // An empty name makes addProgram() build one; addProgram()
                                    // also refuses when the screen already has 32 programs.
                                    addProgram(mContext, screenPosition, programName);
                                    newProgramsPopup.dismiss();
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                            newProgramsPopup.showPopupWindow();
                        }
                    });
                    final LinearLayout ll_screen_fragment_group_view_program = view.findViewById(R.id.ll_screen_fragment_group_view_program);
                    final LinearLayout ll_screen_fragment_group_view = view.findViewById(R.id.ll_screen_fragment_group_view);
                    ll_screen_fragment_group_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // screenPosition is set before the expand or collapse, so
                            // loadData(Context, int) and the program editor get this row.
                            screenPosition = helper.getLayoutPosition();
                            // A tap on an expanded row only collapses it and restores the plain
                            // colours; nothing is reloaded.
                            if (item.isExpansionState()) {
                                item.setExpansionState(false);
                                ll_screen_fragment_group_view_program.setVisibility(View.GONE);
                                ll_screen_fragment_group_view.setBackgroundColor(Color.parseColor("#ffffff"));
                                iv_screen_fragment_group_view_arrow.setBackgroundResource(R.drawable.screen_fragment_group_view_exhibition_arrow);
                                iv_screen_fragment_group_view_circular.setBackgroundResource(R.drawable.screen_fragment_group_view_exhibition_circular);
                                iv_screen_fragment_group_view_screen_edit.setBackgroundResource(R.drawable.screen_fragment_group_view_edit_close);
                                tv_screen_fragment_group_view_screen_name.setTextColor(Color.parseColor("#333333"));
                                tv_screen_fragment_group_view_screen_model.setTextColor(Color.parseColor("#999999"));
                                tv_screen_fragment_group_view_screen_size.setTextColor(Color.parseColor("#999999"));
                                iv_screen_fragment_group_view_screen_delete.setBackgroundResource(R.drawable.screen_fragment_group_view_delete);
                            } else {
                                ll_screen_fragment_group_view_program.setVisibility(View.VISIBLE);
                                ll_screen_fragment_group_view.setBackgroundColor(Color.parseColor("#207CC5"));
                                iv_screen_fragment_group_view_arrow.setBackgroundResource(R.drawable.screen_fragment_group_view_collect_arrow);
                                iv_screen_fragment_group_view_circular.setBackgroundResource(R.drawable.screen_fragment_group_view_collect_circular);
                                iv_screen_fragment_group_view_screen_edit.setBackgroundResource(R.drawable.screen_fragment_group_view_edit_spead);
                                tv_screen_fragment_group_view_screen_name.setTextColor(Color.parseColor("#ffffff"));
                                tv_screen_fragment_group_view_screen_model.setTextColor(Color.parseColor("#ffffff"));
                                tv_screen_fragment_group_view_screen_size.setTextColor(Color.parseColor("#ffffff"));
                                iv_screen_fragment_group_view_screen_delete.setBackgroundResource(R.drawable.screen_fragment_group_view_delete_spead);
                                // Collapses the row expanded last, if any, and clears its
                                // expansion state. This keeps at most one program list open.
                                if (linearLayout != null) {
                                    screenEntity.setExpansionState(false);
                                    linearLayout.setVisibility(View.GONE);
                                }
                                // The previous row's colours are reset only when it is a different
                                // row; a second tap on the same row has already been handled by
                                // the collapse branch.
                                if (clickPosition != screenPosition) {
                                    if (groupView != null) {
                                        groupView.setBackgroundColor(Color.parseColor("#ffffff"));
                                    }
                                    if (arrow != null) {
                                        arrow.setBackgroundResource(R.drawable.screen_fragment_group_view_exhibition_arrow);
                                    }
                                    if (circular != null) {
                                        circular.setBackgroundResource(R.drawable.screen_fragment_group_view_exhibition_circular);
                                    }
                                    if (edit != null) {
                                        edit.setBackgroundResource(R.drawable.screen_fragment_group_view_edit_close);
                                    }
                                    if (delete != null) {
                                        delete.setBackgroundResource(R.drawable.screen_fragment_group_view_delete);
                                    }
                                    if (name != null) {
                                        name.setTextColor(Color.parseColor("#333333"));
                                    }
                                    if (model != null) {
                                        model.setTextColor(Color.parseColor("#999999"));
                                    }
                                    if (size != null) {
                                        size.setTextColor(Color.parseColor("#999999"));
                                    }
                                }
                                MyRecyclerView mrv_screen_fragment_program_list = helper.itemView.findViewById(R.id.mrv_screen_fragment_program_list);

                                OnItemDragListener onItemDragListener = new OnItemDragListener() {
                                    @Override
                                    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                                    }

                                    @Override
                                    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                                    }

                                    // After a drag, each program's index is set to its list
                                    // position and saved. For example, dragging the third of three
                                    // programs to the top gives it index 0 and the others 1 and 2.
                                    @Override
                                    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                                        for (int i = 0; i < screen.getmProgramList().getProgramList().size(); i++) {
                                            BxProgram bxProgram = screen.getmProgramList().getProgramList().get(i);
                                            bxProgram.setIndex(i);
                                            BxProgramDB.getInstance(mContext).updateEntity(bxProgram);
                                        }

                                        setUporDown(iv_screen_fragment_group_view_move_upward, iv_screen_fragment_group_view_move_down, mProgramList);

                                    }
                                };

                                // Loads this screen's programs sorted by index and also sets the
                                // static screen and mProgramList, so everything below works on
                                // this row's screen.
                                List<BxProgram> bxPrograms = loadData(mContext, screenPosition);
                                // Draggable adapter for the programs. mList keeps the list it was
                                // built with, so setUporDown() in convert() counts ticks in this
                                // list.
                                mAdapter = new BaseItemDraggableAdapter<BxProgram, BaseViewHolder>(R.layout.screen_fragment_child_view, bxPrograms) {
                                    private List<BxProgram> mList;

                                    {
                                        mList = bxPrograms;
                                    }

                                    @Override
                                    protected void convert(BaseViewHolder helper, final BxProgram item) {
                                        helper.setText(R.id.tv_screen_fragment_child_view_program_name, item.getName());
                                        helper.addOnClickListener(R.id.ll_screen_fragment_child_view);
                                        ImageView iv_screen_fragment_child_view_program_icon = helper.itemView.findViewById(R.id.iv_screen_fragment_child_view_program_icon);
                                        CheckBox cb_screen_fragment_child_view_select = helper.itemView.findViewById(R.id.cb_screen_fragment_child_view_select);
                                        if (!TextUtils.isEmpty(item.getProgramSnap())) {
                                            ImageLoader.getInstance().displayImage("file://" + item.getProgramSnap(), iv_screen_fragment_child_view_program_icon);
                                        }
                                        if (item.getIsChecked()) {
                                            cb_screen_fragment_child_view_select.setChecked(true);
                                        } else {
                                            cb_screen_fragment_child_view_select.setChecked(false);
                                        }
                                        // The move buttons are recomputed on every bind, so they
                                        // stay right after ticks, moves or deletions redraw the
                                        // list.
                                        setUporDown(iv_screen_fragment_group_view_move_upward, iv_screen_fragment_group_view_move_down, mList);
                                        cb_screen_fragment_child_view_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                // isPressed() is true only for a user touch. The
                                                // setChecked() calls above, which run when a
                                                // recycled view is bound, therefore do not save a
                                                // program's tick onto another program.
                                                if (!buttonView.isPressed()) {
                                                    return;
                                                }
                                                item.setIsChecked(isChecked);
                                                BxProgramDB.getInstance(mContext).updateEntity(item);
                                                setUporDown(iv_screen_fragment_group_view_move_upward, iv_screen_fragment_group_view_move_down, mList);
                                            }
                                        });
                                    }
                                };

                                ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
                                // The old helper is detached first; otherwise the old and new
                                // helpers would both handle drags, since a new adapter is made on
                                // each expansion.
                                if (itemTouchHelper != null) {
                                    itemTouchHelper.attachToRecyclerView(null);
                                }
                                itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                                itemTouchHelper.attachToRecyclerView(mrv_screen_fragment_program_list);
                                mAdapter.enableDragItem(itemTouchHelper, R.id.ll_screen_fragment_child_view, true);
                                mAdapter.setOnItemDragListener(onItemDragListener);
                                mrv_screen_fragment_program_list.setAdapter(mAdapter);
                                // Tapping a program opens the editor with the expanded screen's
                                // size, type, colour mode, address, controller id, firmware and
                                // angle, and the program's id and position.
                                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                        final Intent intent = new Intent(mContext, EditingProgramsActivity.class);
                                        intent.putExtra("width", screen.getScreenWidth());
                                        intent.putExtra("screenType", screen.getCardType());
                                        intent.putExtra("colorMode", screen.getColorMode());
                                        intent.putExtra("height", screen.getScreenHeight());
                                        intent.putExtra("programId", screen.getmProgramList().getProgramList().get(position).getId());
                                        intent.putExtra("programId", screen.getmProgramList().getProgramList().get(position).getId());
                                        intent.putExtra("programPosition", position);
                                        intent.putExtra("screenPosition", screenPosition);
                                        intent.putExtra("programType", screen.getCardType());
                                        intent.putExtra("screenIp", screen.getIpAddr());
                                        intent.putExtra("pid", screen.getControllerId());
                                        intent.putExtra("firmwareVersion", screen.getFirmwareVersion());
                                        intent.putExtra("angle", screen.getAngle());
                                        mContext.startActivity(intent);
                                        view.getId();
                                    }
                                });
                                // Records this row as the expanded one and publishes the screen as
                                // the selected local screen through CommHelper.
                                screenEntity = item;
                                CommHelper.sSelectLocalScreen = screenEntity;
                                item.setExpansionState(true);
                                linearLayout = ll_screen_fragment_group_view_program;
                                ll_screen_fragment_group_view_program.setVisibility(View.VISIBLE);
                                groupView = ll_screen_fragment_group_view;
                                arrow = iv_screen_fragment_group_view_arrow;
                                circular = iv_screen_fragment_group_view_circular;
                                edit = iv_screen_fragment_group_view_screen_edit;
                                delete = iv_screen_fragment_group_view_screen_delete;
                                name = tv_screen_fragment_group_view_screen_name;
                                model = tv_screen_fragment_group_view_screen_model;
                                size = tv_screen_fragment_group_view_screen_size;
                                clickPosition = screenPosition;
                            }
                        }
                    });

                    // Binding restores the visibility from the stored expansion state, because
                    // recycled views may still show another row's program list.
                    if (item.isExpansionState()) {
                        ll_screen_fragment_group_view_program.setVisibility(View.VISIBLE);
                    } else {
                        ll_screen_fragment_group_view_program.setVisibility(View.GONE);
                    }

                    // Each time the row at position 0 is bound it performs a tap, which toggles
                    // it. On the first bind this expands the first screen and loads its programs.
                    if (helper.getLayoutPosition() == 0) {
                        ll_screen_fragment_group_view.performClick();
                    }
                }
            };
            baseQuickAdapter.setNewData(mScreens);
            rl_screen_fragment_display_data.setVisibility(View.VISIBLE);
            rl_screen_fragment_no_data.setVisibility(View.GONE);
            mll_screen_fragment.setVisibility(View.VISIBLE);
            mrv_screen_fragment_screen_list.setAdapter(baseQuickAdapter);
        }
    }

    /**
     * Moves the ticked program one place up by swapping its index with the program whose index is
     * one lower, saves both, then re-sorts. With several ticked, the last ticked one in list order
     * is used. setUporDown() keeps the button clickable only when exactly one is ticked.
     */
    private void upList() {
        BxProgram bxProgram;
        int index = 0;
        int i;
        BxProgram move = null;
        // For example, with indexes 0, 1, 2 and index 2 ticked, the next loop finds index 1. That
        // program becomes 2 and the ticked one becomes 1.
        for (i = 0; i < screen.getmProgramList().getProgramList().size(); i++) {
            if (screen.getmProgramList().getProgramList().get(i).getIsChecked()) {
                move = screen.getmProgramList().getProgramList().get(i);
                index = screen.getmProgramList().getProgramList().get(i).getIndex();
            }
        }
        for (i = 0; i < screen.getmProgramList().getProgramList().size(); i++) {
            bxProgram = screen.getmProgramList().getProgramList().get(i);
            int temp = bxProgram.getIndex();
            if (temp < index && temp == index - 1) {
                bxProgram.setIndex(index);
                BxProgramDB.getInstance(mContext).updateEntity(bxProgram);
                move.setIndex(temp);
                BxProgramDB.getInstance(mContext).updateEntity(move);
                break;
            }
        }
        // Re-sorting by the new indexes puts the swapped programs in their new places before the
        // adapter is refreshed.
        sortByOrder(screen.getmProgramList().getProgramList());
        mProgramList = screen.getmProgramList().getProgramList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the ticked program one place down. It swaps indexes with the first program, in list
     * order, whose index is greater. On a list sorted by index this is the program just below.
     */
    private void downList() {
        BxProgram bxProgram;
        int index = 0;
        int i;
        int j;
        BxProgram move = null;
        for (i = 0; i < screen.getmProgramList().getProgramList().size(); i++) {
            if (screen.getmProgramList().getProgramList().get(i).getIsChecked()) {
                move = screen.getmProgramList().getProgramList().get(i);
                index = screen.getmProgramList().getProgramList().get(i).getIndex();
                continue;
            }
        }
        for (j = 0; j < screen.getmProgramList().getProgramList().size(); j++) {
            bxProgram = screen.getmProgramList().getProgramList().get(j);
            int temp = bxProgram.getIndex();
            // For example, with indexes 0, 1, 2 sorted and index 0 ticked, the first greater index
            // is 1. The two programs swap, so the ticked one becomes 1.
            if (temp > index) {
                bxProgram.setIndex(index);
                BxProgramDB.getInstance(mContext).updateEntity(bxProgram);
                move.setIndex(temp);
                BxProgramDB.getInstance(mContext).updateEntity(move);
                break;
            }
        }
        sortByOrder(screen.getmProgramList().getProgramList());
        mProgramList = screen.getmProgramList().getProgramList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Enables the move buttons only for a single ticked program, and only in the directions it can
     * move. With three programs and only position 0 ticked, up is disabled and down is enabled.
     * With two ticked, or with fewer than two programs, both are disabled.
     */
    private void setUporDown(ImageView iv_screen_fragment_group_view_move_upward, ImageView iv_screen_fragment_group_view_move_down, List<BxProgram> bxPrograms) {
        int number = 0;
        int position = -1;
        for (int i = 0; i < bxPrograms.size(); i++) {
            if (bxPrograms.get(i).getIsChecked()) {
                number++;
                position = i;
            }
        }
        if (bxPrograms.size() > 1) {
            if (number == 1) {
                if (position == 0) {
                    iv_screen_fragment_group_view_move_upward.setImageDrawable(screen_fragment_group_view_move_upward2);
                    iv_screen_fragment_group_view_move_upward.setClickable(false);
                    iv_screen_fragment_group_view_move_down.setImageDrawable(screen_fragment_group_view_move_down1);
                    iv_screen_fragment_group_view_move_down.setClickable(true);
                } else if (position == bxPrograms.size() - 1) {
                    iv_screen_fragment_group_view_move_upward.setImageDrawable(screen_fragment_group_view_move_upward1);
                    iv_screen_fragment_group_view_move_upward.setClickable(true);
                    iv_screen_fragment_group_view_move_down.setImageDrawable(screen_fragment_group_view_move_down2);
                    iv_screen_fragment_group_view_move_down.setClickable(false);
                } else {
                    iv_screen_fragment_group_view_move_upward.setImageDrawable(screen_fragment_group_view_move_upward1);
                    iv_screen_fragment_group_view_move_upward.setClickable(true);
                    iv_screen_fragment_group_view_move_down.setImageDrawable(screen_fragment_group_view_move_down1);
                    iv_screen_fragment_group_view_move_down.setClickable(true);
                }
            } else {
                iv_screen_fragment_group_view_move_upward.setImageDrawable(screen_fragment_group_view_move_upward2);
                iv_screen_fragment_group_view_move_upward.setClickable(false);
                iv_screen_fragment_group_view_move_down.setImageDrawable(screen_fragment_group_view_move_down2);
                iv_screen_fragment_group_view_move_down.setClickable(false);
            }
        } else {
            iv_screen_fragment_group_view_move_upward.setImageDrawable(screen_fragment_group_view_move_upward2);
            iv_screen_fragment_group_view_move_upward.setClickable(false);
            iv_screen_fragment_group_view_move_down.setImageDrawable(screen_fragment_group_view_move_down2);
            iv_screen_fragment_group_view_move_down.setClickable(false);
        }
    }

    /**
     * Selects the screen at the given position, reloads its programs from the database sorted by
     * index, and returns the list it puts in mProgramList. If the position is out of range the
     * earlier static screen is kept. It returns null only when there is no screen list or no
     * screen at all.
     */
    private List<BxProgram> loadData(Context context, int screenPosition) {
        BxScreenList.getInstance().setSelectedPosition(screenPosition);
        if (BxScreenList.getInstance().getScreenList() != null) {
            if (screenPosition < BxScreenList.getInstance().getScreenList().size()) {
                screen = BxScreenList.getInstance().getScreenList().get(screenPosition);
            }
            if (screen != null) {
                screenPath = SDCardUtils.getAvailableFileDir(context) + "/screens/" + screen.getId();
                programsPath = screenPath + "/programs";
                // The screen's list is cleared before refilling, so programs loaded on an earlier
                // expansion are not added twice.
                screen.getmProgramList().getProgramList().clear();
                List<BxProgram> bxPrograms = BxProgramDB.getInstance(context).getByScreenId(screen.getId());
                if (bxPrograms.size() > 0) {
                    // Bubble sort by index on a copied array; for example, indexes 2, 0, 1 come
                    // out as 0, 1, 2. Programs with equal indexes keep their database order.
                    BxProgram[] bigarrayx = new BxProgram[bxPrograms.size()];
                    for (int i = 0; i < bxPrograms.size(); i++) {
                        bigarrayx[i] = bxPrograms.get(i);
                    }
                    for (int j = 0; j < bigarrayx.length; j++) {
                        for (int t = 0; t < bigarrayx.length - j - 1; t++) {
                            if (bigarrayx[t].getIndex() > bigarrayx[t + 1].getIndex()) {
                                BxProgram temp = bigarrayx[t + 1];
                                bigarrayx[t + 1] = bigarrayx[t];
                                bigarrayx[t] = temp;
                            }
                        }
                    }
                    List<BxProgram> bxPrograms1 = new ArrayList<>();
                    bxPrograms1.addAll(Arrays.asList(bigarrayx));
                    screen.getmProgramList().addPrograms(bxPrograms1);
                }

                mProgramList = screen.getmProgramList().getProgramList();
                // Only the first program's size is compared with the screen's. If it differs, for
                // example 128x32 against a 256x64 screen, every program is given the screen size
                // and saved.
                if (mProgramList.size() != 0 && (screen.getScreenWidth() != mProgramList.get(0).getProgramWidth() || screen.getScreenHeight() != mProgramList.get(0).getProgramHeight())) {
                    for (BxProgram bxProgram : mProgramList) {
                        bxProgram.setProgramWidth(screen.getScreenWidth());
                        bxProgram.setProgramHeight(screen.getScreenHeight());
                        BxProgramDB.getInstance(context).updateEntity(bxProgram);
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        return mProgramList;
    }

    /**
     * Creates a program for the static screen, saves it, reloads the screen's programs from the
     * database, and opens the editor on the last one in that list. It returns false only when the
     * screen already has 32 programs; otherwise it returns true.
     */
    public boolean addProgram(Context context, int screenPosition, String programName) {

        int destSize = screen.getmProgramList().getProgramList().size();
        boolean isAdd = true;
        if (destSize >= 32) {
            ToastUtils.showToast(context, context.getString(R.string.program_over_max));
            return false;
        }

        BxProgram bxProgram = new BxProgram();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date date = new Date();
        String currentTime = formatter.format(date);
        // An empty name gets the base program string plus the lowest free number from 1 up. For
        // example, with "P1" and "P3" present and P as the base, j=1 is taken and j=2 is free, so
        // the name is "P2".
        if (programName.equals("")) {
            String proName = "";
            boolean t = true;
            for (int j = 1; j < destSize + 1; j++) {
                t = true;
                for (int i = 0; i < destSize; i++) {
                    // The test is contains(), so a name such as "P12" also makes 1 count as taken.
                    if (screen.getmProgramList().getProgramList().get(i).getName().contains(context.getString(R.string.program) + j)) {
                        t = false;
                        break;
                    }
                }
                if (t) {
                    proName = context.getString(R.string.program) + j;
                    break;
                }
            }
            // If every number from 1 to the program count is taken, the name uses count + 1.
            if ("".equals(proName))
                proName = context.getString(R.string.program) + (screen.getmProgramList().getProgramList().size() + 1);

            programName = proName;
        }
        bxProgram.setName(programName);
        bxProgram.setProgramHeight(screen.getScreenHeight());
        bxProgram.setProgramWidth(screen.getScreenWidth());
        bxProgram.setProgramDate(currentTime);
        bxProgram.setScreenIndex(screen.getId());
        // The new program's index is the current count, so it goes after the existing programs,
        // whose indexes run from 0 to count - 1.
        bxProgram.setIndex(screen.getmProgramList().getProgramList().size());
        // addEntity() returns the id, which is written back and saved again so the stored entity
        // carries its own id.
        bxProgram.setId(BxProgramDB.getInstance(context).addEntity(bxProgram));
        BxProgramDB.getInstance(context).updateEntity(bxProgram);
        // The list is rebuilt from the database after the insert, and position below is taken as
        // its last element.
        screen.getmProgramList().getProgramList().clear();
        List<BxProgram> bxPrograms = BxProgramDB.getInstance(context).getByScreenId(screen.getId());
        screen.getmProgramList().addPrograms(bxPrograms);
        int position = screen.getmProgramList().getProgramList().size() - 1;
        final Intent intent = new Intent(context, EditingProgramsActivity.class);
        intent.putExtra("width", screen.getScreenWidth());
        intent.putExtra("screenType", screen.getCardType());
        intent.putExtra("colorMode", screen.getColorMode());
        intent.putExtra("height", screen.getScreenHeight());
        intent.putExtra("programId", screen.getmProgramList().getProgramList().get(position).getId());
        intent.putExtra("programPosition", position);
        intent.putExtra("screenPosition", screenPosition);
        intent.putExtra("programType", screen.getCardType());
        intent.putExtra("screenIp", screen.getIpAddr());
        intent.putExtra("angle", screen.getAngle());
        RichEditConfig richEditConfig = initTextViewContent();
        intent.putExtra("RichEditConfig", richEditConfig);
        // The editor is not opened when the name equals the bare program string.
        if (!programName.equals(getString(R.string.program))) {
            context.startActivity(intent);
        }

        return isAdd;
    }

    /**
     * Default text settings passed to the editor for a new program: "HELLO,LED!" in red, size 16,
     * on a fully transparent background, with no bold, italic, underline or strikethrough.
     */
    private RichEditConfig initTextViewContent() {
        RichEditConfig config = new RichEditConfig();
        config.setFontName(getString(R.string.default_font));
        config.setIsBold(false);
        config.setIsItalic(false);
        config.setIsUnderline(false);
        config.setStrikethrough(false);
        config.setContentText("HELLO,LED!");
        config.setSingleLine(false);
        config.setFontColor(Color.RED);
        config.setBackColor(0x00000000);
        config.setFontSize(16);
        config.setWordSpacing(0);
        config.setRowSpacing(1);
        config.setFontSize(16);
        return config;
    }

    /**
     * Asks for confirmation, then deletes the screen at the position. The per-program cache keys
     * are removed first, while the screen's program list can still be read; then the screen is
     * removed from the list, its files and its database row. The empty-state layout is shown when
     * no screens remain.
     */
    public void deleteScreen(final int position) {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.confirm_delete_screen))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BxScreen deleScreen = BxScreenList.getInstance().getScreenList().get(position);
                        List<BxProgram> bxPrograms = deleScreen.getmProgramList().getProgramList();
                        // Each program has three cache keys built from its id ("screenAreaEntity",
                        // "scaleEntity", "isLock"), and all three are removed for each program.
                        for (BxProgram bxProgram : bxPrograms) {
                            spCache.remove("screenAreaEntity" + bxProgram.getId());
                            spCache.remove("scaleEntity" + bxProgram.getId());
                            spCache.remove("isLock" + bxProgram.getId());
                        }
                        BxScreenList.getInstance().removeScreen(position);
                        deleteScreenFiles(deleScreen);
                        BxScreenDB.getInstance(mContext).deleteEntity(deleScreen.getId());
                        if (BxScreenList.getInstance().getScreenList().size() <= 0) {
                            rl_screen_fragment_no_data.setVisibility(View.VISIBLE);
                            rl_screen_fragment_display_data.setVisibility(View.GONE);
                            mll_screen_fragment.setVisibility(View.GONE);
                        } else {
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .show();
    }

    /**
     * Removes the static screen's program at the index from the list and the database, and deletes
     * its preview image and the weather images kept for it on external storage. Callers must pass
     * positions from the highest down, because each removal shifts the later ones.
     */
    public void deleteProgram(int index) {
        BxProgram bxProgram = screen.getmProgramList().getProgramList().get(index);
        screen.getmProgramList().removeProgram(index);
        BxProgramDB.getInstance(mContext).deleteEntity(bxProgram.getId());
        String previewPath = SDCardUtils.getAvailableFileDir(mContext) + "/preview/" + bxProgram.getId() + ".jpg";
        File previewFile = new File(previewPath);
        if (previewFile.exists()) {
            previewFile.delete();
        }
        // Weather images are stored as /ledmedia/weather/<weather id>.jpg under external storage
        // and are looked up through the program's weather rows.
        List<BxWeather> bxWeathers = BxWeatherDB.getInstance(getContext()).getByProgramId(bxProgram.getId());
        if (bxWeathers != null) {
            for (BxWeather bxWeather : bxWeathers) {
                String f = "/ledmedia/weather/" + bxWeather.getId() + ".jpg";
                File file = new File(Environment.getExternalStorageDirectory(), f);
                file.delete();
            }
        }
    }

    /**
     * Deletes the screen's directory under the app files dir, then each program's weather images.
     * The program list is read from the passed screen object, so it still works after the screen
     * has left BxScreenList.
     */
    private void deleteScreenFiles(final BxScreen screen) {
        String screenPath = SDCardUtils.getAvailableFileDir(mContext) + "/screens/" + screen.getId();
        File file = new File(screenPath);
        if (file.exists()) {
            FileUtils.deleteDirectory(file);
        }

        for (int i = 0; i < screen.getmProgramList().getProgramList().size(); i++) {
            List<BxWeather> bxWeathers = BxWeatherDB.getInstance(getContext()).getByProgramId(screen.getmProgramList().getProgramList().get(i).getId());
            if (bxWeathers != null) {
                for (BxWeather bxWeather : bxWeathers) {
                    String f = "/ledmedia/weather/" + bxWeather.getId() + ".jpg";
                    File file1 = new File(Environment.getExternalStorageDirectory(), f);
                    file1.delete();
                }
            }
        }

    }

    /**
     * Sends the ticked programs of mProgramList to one controller and returns Y2Engine's result,
     * or -1 when there is no list or nothing is ticked. It blocks while each video unit is
     * transcoded, so sendPro() calls it from a worker thread. Being synchronized, it also protects
     * mProgramSelected, isConvertFinish and convertDest from the other send threads.
     */
    public synchronized int send(String ip, String pid, String bid, BxScreen screen) {
        if (mProgramList == null) {
            return -1;
        }
        // The ticked programs are copied into mProgramSelected before any network or transcoding
        // work, so createNode() receives the same set that was transcoded.
        mProgramSelected.clear();
        for (BxProgram program : mProgramList) {
            if (program.getIsChecked()) {
                mProgramSelected.add(program);
            }
        }
        // sendPro shows choose_no_program for -1 on the UI thread (a toast here, on the send
        // thread, would throw).
        if (mProgramSelected.size() == 0) {
            return -1;
        }

        if (CommHelper.LOCAL_IP == null) {
            CommHelper.LOCAL_IP = CommHelper.getIPAddress(mContext);
        }

        // Same subnet test as checkIp(): if the third dot-separated parts differ, the controller
        // is moved into the local subnet. Here the host part is 44 and the work runs on this
        // thread.
        String[] remoteIp = ip.split("\\.");
        final String localIp = CommHelper.LOCAL_IP;
        String[] localIpSplit = localIp.split("\\.");
        // Controller sits in another subnet: move it into the local one through the shadow network
        if (!remoteIp[2].equals(localIpSplit[2])) {
            // For example, if the third parts are "5" and "1", the new address keeps the local
            // first three parts with host 44. Y2Engine below then connects to this address.
            ip = localIpSplit[0] + "." + localIpSplit[1] + "." + localIpSplit[2] + ".44";
            Y2ScreenFactory factory = new Y2ScreenFactory(localIp);
            factory.start();
            factory.listenShadowNet((a, b, c) -> {
                System.out.println("done");
            });
            try {
                factory.updateShadowNet(ip, "255.255.255.0", "wifi_sta", pid, bid);
            } catch (SocketException e) {
                e.printStackTrace();
            }

            // Waits two seconds with the factory still running, between the shadow-network update
            // and factory.stop().
            try {
                Thread.sleep(1000 * 2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            factory.stop();
            System.out.println("client closed");
        }

        // The engine is created before transcoding and is used only after every unit has been
        // handled, in createNode().
        Y2Engine y2Engine = new Y2Engine(ip, mContext, screen);
        for (BxProgram program : mProgramSelected) {
            ArrayList<BxVideo> bxVideos = (ArrayList<BxVideo>) BxVideoDB.getInstance(mContext).getByProgramId(program.getId());
            for (BxVideo video : bxVideos) {
                BxVideo select = BxVideoDB.getInstance(mContext).getEntity(video.getId());

                ArrayList<BxVideoUnit> bxVideoUnits = (ArrayList<BxVideoUnit>) BxVideoUnitDB.getInstance(mContext).getByVideoId(select.getId());

                // Videos with no units are skipped; each unit is converted and then waited for in
                // turn.
                if (bxVideoUnits.size() == 0) {
                    continue;
                }

                for (int j = 0; j < bxVideoUnits.size(); j++) {
                    BxVideoUnit unit = bxVideoUnits.get(j);
                    String localPath = unit.getLocalPath();


                    Log.d("calltranscodingCompress", "  begin ");
                    isConvertFinish = false;
                    convertDest = "";
                    // The area of the video element on the program, not the source file's
                    // resolution, decides the target size unless code_mode is on.
                    int area = select.getWidth() * select.getHeight();

                    mInfo = FFmpegCmd.getVideoInfo(localPath);
                    boolean codeMode = spCache.getSp().getBoolean("code_mode", false);
                    int bitrate;
                    int videoCodeW, videoCodeH;
                    // With code_mode on, the source size is capped at 1280x720 with bitrate 4000;
                    // for example, a 1920x1080 source becomes 1280x720 and a 640x360 source keeps
                    // its size.
                    if (codeMode) {
                        videoCodeW = Math.min(mInfo.width, 1280);
                        videoCodeH = Math.min(mInfo.height, 720);
                        bitrate = 4000;
                    } else {
                        // Area thresholds, from largest down: 2073600 or more gives 1920x1080 at
                        // 2000, 1638400 or more gives 1280x1280 at 1800, 307200 or more gives
                        // 640x480 at 592, and anything smaller gives 320x176 at 251. For example,
                        // an 800x600 element (480000) gets 640x480.
                        if (area >= 1920 * 1080) {
                            videoCodeW = 1920;
                            videoCodeH = 1080;
                            bitrate = 2000;
                        } else if (area >= 1280 * 1280) {
                            videoCodeW = 1280;
                            videoCodeH = 1280;
                            bitrate = 1800;
                        } else if (area >= 640 * 480) {
                            videoCodeW = 640;
                            videoCodeH = 480;
                            bitrate = 592;
                        } else {
                            videoCodeW = 320;
                            videoCodeH = 176;
                            bitrate = 251;
                        }
                    }

                    // These card types need sizes aligned to 8, the others to 16
                    int mode = 0;
                    if (screen.getCardType().equals("C1") || screen.getCardType().equals("C1A") || screen.getCardType().equals("C01") || screen.getCardType().equals("C001") || screen.getCardType().equals("C04") || screen.getCardType().equals("C08") || screen.getCardType().equals("C08A") || screen.getCardType().equals("C2")) {
                        mode = 1;
                        // Sizes are rounded down to a multiple of the step; for example, 1000x562
                        // becomes 1000x560 with step 8 and 992x560 with step 16.
                        if (videoCodeW % 8 != 0) {
                            videoCodeW -= (videoCodeW % 8);
                        }
                        if (videoCodeH % 8 != 0) {
                            videoCodeH -= (videoCodeH % 8);
                        }
                    } else {
                        if (videoCodeW % 16 != 0) {
                            videoCodeW -= (videoCodeW % 16);
                        }
                        if (videoCodeH % 16 != 0) {
                            videoCodeH -= (videoCodeH % 16);
                        }
                    }
                    // mode is passed on so that mode 1 gets a separate file name with a "C_"
                    // suffix and the "h264" codec setting.
                    transcodingCompress1(localPath, videoCodeW, videoCodeH, bitrate, mode);

                    // Polls once a second until the transcoder sets the flag, either directly when
                    // a cached file is reused or from a runnable on the main looper. There is no
                    // timeout.
                    while (!isConvertFinish) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // An empty convertDest leaves the unit's file path unchanged.
                    if (!(convertDest.isEmpty())) {
                        unit.setFilePath(convertDest);
                        // Y2Engine reads the unit back from the database
                        BxVideoUnitDB.getInstance(mContext).updateEntity(unit);
                    }
                }
            }
        }
        // All selected programs go to Y2Engine in one call, and its result is this method's return
        // value, which sendPro() reads as 0 for success, -1 for no program and -2 for failure.
        int result = y2Engine.createNode(mProgramSelected);
        return result;
    }

    /**
     * Converts a video to the given size into /ledmedia on external storage, or reuses an earlier
     * converted file there. In either case it sets isConvertFinish and convertDest, on the calling
     * thread for a reused file and on the UI thread after a fresh conversion.
     */
    public void transcodingCompress(String src, int areaW, int areaH) {
        File tmpFile;
        File exStorage = Environment.getExternalStorageDirectory();

        Log.d("Convert Video", "transcodingCompress src: " + src);

        tmpFile = new File(src);
        String fileName = ActivityUtils.getFileNameWithoutSuffix(tmpFile);

        File lmfmeia = new File(exStorage + "/ledmedia");
        if (!lmfmeia.exists()) {
            lmfmeia.mkdir();
        }
        // The ffmpeg command below is a single string split on spaces, so a source name with
        // spaces is first copied to a fixed name, and the spaces are removed from the output name.
        if (fileName.contains(" ")) {
            String fileType = ActivityUtils.getFileSuffix(tmpFile);
            String newPath = exStorage + "/ledmedia/transcodingCompress." + fileType;
            //remove old file
            File oldFile = new File(newPath);
            if (oldFile.exists()) {
                oldFile.delete();
            }
            //copy new file
            if (ActivityUtils.copySdcardFile(src, newPath)) {
                src = newPath;
            }
            //update name without suffix
            fileName = fileName.replace(" ", "");
        }

        // The output name holds the size; for example, "clip.mov" at 640x480 becomes
        // clip_640x480_convert.mp4, so each size is converted once and reused afterwards.
        File desfile = new File(exStorage + "/ledmedia/", fileName + "_" + areaW + "x" + areaH + "_convert" + ".mp4");

        Log.d("Convert Video", "transcodingCompress dest: " + desfile.getAbsolutePath());

        // A non-empty, readable output whose duration metadata can be read counts as finished, and
        // no conversion runs.
        if (desfile.exists() && desfile.canRead() && desfile.length() > 0) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象

                if (desfile.exists()) {
                    try {
                        mmr.setDataSource(desfile.getAbsolutePath());//设置数据源
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "IllegalArgumentException > setDataSource > " + e.getMessage());
                    } catch (Exception e) {
                        Log.e("setDataSource > ", e.getMessage());
                    }
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//播放时长单位为毫秒

                    if (duration != null && !duration.isEmpty()) {
                        int s = Integer.valueOf(duration);
                        int temptime = s / 1000;
                        Log.d("视频时长>> ", "" + temptime);
                        isConvertFinish = true;
                        convertDest = desfile.getAbsolutePath();
                        Log.d("convert finish ok", "pre");
                        return;
                    } else {
                        Log.e("get video play time > ", "null");
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "get video play time error > " + e.getMessage());
            }
        }

        final File src_file = new File(src);
        final File dest_file = desfile;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fixed encoding settings: 25 fps, stereo audio at 44100 Hz and 128k, video at
                // 640k, scaled to the target size, with -y to overwrite the output.
                String str2 = src_file.getAbsolutePath() + " ";
                final String str3 = "-r 25 -y -s " + areaW + "x" + areaH + " ";
                String transformationCode = "ffmpeg -i " + str2 + "-ac 2 -b:a 128k " + str3
                        + "-ar 44100 -b:v 640k " + dest_file.getAbsolutePath();

                // Splitting on spaces gives the argument array, and its length is passed as the
                // count for ffmpegCmdUtil.
                final String[] commands = transformationCode.split(" ");
                int vardic_size = commands.length;
                player.ffmpegCmdUtil(vardic_size, commands);
                Log.i(TAG, "run: ffmpegCmdUtil finished");
                // The result fields are set only after ffmpegCmdUtil returns, and they are set on
                // the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isConvertFinish = true;
                        convertDest = dest_file.getAbsolutePath();
                        Log.d("Convert Video", "finish : " + dest_file.getAbsolutePath());
                    }
                });
            }
        }).start();
    }

    /**
     * Converts a video for send(), writing into the ledmedia folder of the app's external cache
     * dir. The output is named by size and mode, a readable earlier result is reused, and
     * otherwise FFmpegCmd.transcode is called with the target size, bitrate and 25 fps. It then
     * posts the finish flag and output path to the main looper, where send() polls for them.
     */
    public void transcodingCompress1(String src, int areaW, int areaH, int bitrate, int mode) {
        File tmpFile;
        // getExternalCacheDir() can return null, in which case the concatenated paths below start
        // with "null".
        final File exStorage = mContext.getExternalCacheDir();
        String source = src;

        tmpFile = new File(src);
        String fileName = ActivityUtils.getFileNameWithoutSuffix(tmpFile);
        File lmfmeia = new File(exStorage + "/ledmedia");
        if (!lmfmeia.exists()) {
            lmfmeia.mkdir();
        }
        // A source name with spaces is copied to transcodingCompress.<ext> in the same folder and
        // converted from there; the output name is the original name with the spaces removed.
        if (fileName.contains(" ")) {
            String fileType = ActivityUtils.getFileSuffix(tmpFile);
            String newPath = exStorage + "/ledmedia/transcodingCompress." + fileType;
            //remove old file
            File oldFile = new File(newPath);
            if (oldFile.exists()) {
                oldFile.delete();
            }
            //copy new file
            if (ActivityUtils.copySdcardFile(src, newPath)) {
                source = newPath;
            }
            //update name without suffix
            fileName = fileName.replace(" ", "");
        }
        Log.i(TAG, "transcodingCompress: fileName = " + fileName);
        File desfile;
        // Mode 1 adds "C" before the size, so the two alignment rules never reuse each other's
        // output; for example, "clip" at 640x480 gives clipC_640x480_convert.mp4 or
        // clip_640x480_convert.mp4.
        if (mode == 1) {
            desfile = new File(exStorage + "/ledmedia/", fileName + "C_" + areaW + "x" + areaH + "_convert" + ".mp4");
        } else {
            desfile = new File(exStorage + "/ledmedia/", fileName + "_" + areaW + "x" + areaH + "_convert" + ".mp4");
        }

        Log.d("Convert Video", "transcodingCompress dest: " + desfile.getAbsolutePath());

        // The same reuse test as in transcodingCompress(): a readable output with a readable
        // duration counts as finished and is returned at once.
        if (desfile.exists() && desfile.canRead() && desfile.length() > 0) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象

                if (desfile.exists()) {
                    try {
                        mmr.setDataSource(desfile.getAbsolutePath());//设置数据源
                    } catch (IllegalArgumentException e) {
                        Log.e("IllegalArgumentException > setDataSource > ", e.getMessage());
                    } catch (Exception e) {
                        Log.e("setDataSource > ", e.getMessage());
                    }

                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//播放时长单位为毫秒
                    // The retriever is released once the duration has been read; the reuse
                    // decision depends only on the duration string.
                    mmr.release();

                    if (duration != null && !duration.isEmpty()) {
                        int s = Integer.parseInt(duration);
                        int temptime = s / 1000;
                        Log.d("视频时长>> ", "" + temptime);
                        isConvertFinish = true;
                        convertDest = desfile.getAbsolutePath();
                        Log.d("convert finish ok", "pre");
                        return;
                    } else {
                        Log.e("get video play time > ", "null");
                    }
                }
            } catch (Exception e) {
                Log.e("get video play time error > ", e.getMessage());
            }
        }

        // The source's info is read, and its rotation, frame rate, bitrate, size and codec are
        // overwritten with the target values that the transcode call uses.
        mInfo = FFmpegCmd.getVideoInfo(source);
        mInfo.rotation = 0;
        mInfo.fps = 25;
        mInfo.bitrate = bitrate;
        mInfo.width = areaW;
        mInfo.height = areaH;
        mInfo.videoCodec = mode == 1 ? "h264" : "mp4";

        // The progress callback posts an empty runnable, so progress is not shown.
        FFmpegCmd.transcode(source, desfile.getAbsolutePath(), mInfo.fps, mInfo.bitrate, areaW, areaH, mInfo.duration, "ultrafast", mInfo, (progress, progressOfSecond) -> mHandler.post(() -> {

        }));

        // The output is registered with the media store before the finish flag is posted.
        MediaTool.insertMedia(mActivity.getApplicationContext(), desfile.getAbsolutePath());

        File finalDesfile = desfile;
        // The flag is set through the main-looper handler, so send() on its worker thread sees it
        // only after the main thread runs this runnable.
        mHandler.post(() -> {
            isConvertFinish = true;
            convertDest = finalDesfile.getAbsolutePath();
            Log.i(TAG, "transcodingCompress1: convertDest = " + convertDest);
        });
    }

    /**
     * Ticks or clears every program of the expanded screen and saves them in one batch call.
     */
    public void selectedAll(boolean isChecked) {
        for (BxProgram program : mProgramList) {
            program.setIsChecked(isChecked);
        }
        BxProgramDB.getInstance(mContext).updateEntities(mProgramList);
    }

    /**
     * Asks for confirmation, then deletes every ticked program of the expanded screen and
     * renumbers the rest. It shows a toast when the list is empty or nothing is ticked.
     */
    public void delSelectedProgram() {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.confirm_delete_program))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int i = mProgramList.size();
                        if (i == 0) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.choose_no_program));
                        } else {
                            List<Integer> selectedProgram = new ArrayList<>();
                            // Ticked positions are gathered from the end so deleteProgram()
                            // removes higher positions first; for example, ticks at 1 and 3 give
                            // [3, 1], and removing 3 does not shift 1.
                            for (int j = i - 1; j >= 0; j--) {
                                if (mProgramList.get(j).getIsChecked()) {
                                    selectedProgram.add(j);
                                }
                            }
                            if (selectedProgram.size() == 0) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.choose_no_program));
                            } else {
                                for (Integer j : selectedProgram) {
                                    deleteProgram(j);
                                }
                                // Deletions leave gaps in the indexes, so they are renumbered
                                // before the list is redrawn.
                                resetZorder();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Sorts the static screen's programs by index and saves each one's position as its index; for
     * example, after deleting index 1 from 0, 1, 2, the remaining 0 and 2 become 0 and 1.
     */
    private void resetZorder() {
        sortByOrder(screen.getmProgramList().getProgramList());
        for (int i = screen.getmProgramList().getProgramList().size() - 1; i >= 0; i--) {
            BxProgram bxProgram = screen.getmProgramList().getProgramList().get(i);
            bxProgram.setIndex(i);
            BxProgramDB.getInstance(mContext).updateEntity(bxProgram);
        }
    }

    /**
     * Sorts in place in ascending index order; upList(), downList() and resetZorder() rely on this
     * order for their next steps.
     */
    private void sortByOrder(List<BxProgram> list) {
        Collections.sort(list, new SortByOrder());
    }

    /**
     * Raw Comparator that orders programs by ascending index: it returns 1 when the first index is
     * greater and -1 otherwise.
     */
    class SortByOrder implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            if (((BxProgram) o1).getIndex() > ((BxProgram) o2).getIndex()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Reloads the screen list, calls the Wi-Fi broadcast helper, and marks every loaded screen as
     * offline and unrelated.
     */
    private void getData() {
        BxScreenList.getInstance().loadData();

        CommonUtils.getWifiBroadcastIp(mContext);


        for (int i = 0, size = BxScreenList.getInstance().getScreenList().size(); i < size; i++) {
            BxScreen r = BxScreenList.getInstance().getScreenList().get(i);
            r.setIsOnline(false);
            r.setIsRelated(false);
        }
    }

    /**
     * 修正Screen尺寸
     *
     * @param screen 需要修正的屏
     * @param width  更新后尺寸
     * @param height 更新后高度
     */
    private void correctScreen(BxScreen screen, int width, int height) {
        if (width != screen.getScreenWidth() || height != screen.getScreenHeight()) { //屏尺寸发生改变

            // The scale is the new size over the old; for example, a width change from 128 to 64
            // gives 0.5, so an element at x 40 with width 20 becomes x 20 with width 10 (casts
            // truncate).
            screen.setScaleWidth((width * 1.0f) / (screen.getScreenWidth()));
            screen.setScaleHeight((height * 1.0f) / (screen.getScreenHeight()));

            screen.setScreenWidth(width);
            screen.setScreenHeight(height);
            BxScreenDB.getInstance(mContext).updateEntity(screen);

            ArrayList<BxProgram> programs = (ArrayList<BxProgram>) BxProgramDB.getInstance(mContext).getByScreenId(screen.getId());
            for (BxProgram program : programs) {
                program.setProgramWidth(width);
                program.setProgramHeight(height);
                BxProgramDB.getInstance(mContext).updateEntity(program);
                // Element positions and sizes are rescaled only when either dimension shrinks;
                // when the screen only grows, elements keep their coordinates.
                if (screen.getScaleHeight() < 1 || screen.getScaleWidth() < 1) {
                    List<BxPicture> pictureList = BxPictureDB.getInstance(mContext).getByProgramId(program.getId());
                    List<BxVideo> bxVideoList = BxVideoDB.getInstance(mContext).getByProgramId(program.getId());
                    List<BxText> bxTextList = BxTextDB.getInstance(mContext).getByProgramId(program.getId());
                    List<BxClock> bxClockList = BxClockDB.getInstance(mContext).getByProgramId(program.getId());

                    for (BxPicture picture : pictureList) {
                        picture.setX((int) (picture.getX() * (screen.getScaleWidth())));
                        picture.setWidth((int) (picture.getWidth() * screen.getScaleWidth()));
                        picture.setY((int) (picture.getY() * (screen.getScaleHeight())));
                        picture.setHeight((int) (picture.getHeight() * screen.getScaleHeight()));
                    }

                    for (BxVideo bxVideo : bxVideoList) {
                        bxVideo.setX((int) (bxVideo.getX() * (screen.getScaleWidth())));
                        bxVideo.setWidth((int) (bxVideo.getWidth() * screen.getScaleWidth()));
                        bxVideo.setY((int) (bxVideo.getY() * (screen.getScaleHeight())));
                        bxVideo.setHeight((int) (bxVideo.getHeight() * screen.getScaleHeight()));
                    }

                    for (BxText text : bxTextList) {
                        text.setX((int) (text.getX() * (screen.getScaleWidth())));
                        text.setWidth((int) (text.getWidth() * screen.getScaleWidth()));
                        text.setY((int) (text.getY() * (screen.getScaleHeight())));
                        text.setHeight((int) (text.getHeight() * screen.getScaleHeight()));
                    }

                    for (BxClock bxClock : bxClockList) {
                        bxClock.setX((int) (bxClock.getX() * (screen.getScaleWidth())));
                        bxClock.setWidth((int) (bxClock.getWidth() * screen.getScaleWidth()));
                        bxClock.setY((int) (bxClock.getY() * (screen.getScaleHeight())));
                        bxClock.setHeight((int) (bxClock.getHeight() * screen.getScaleHeight()));
                    }
                }
            }

            // The screen list is reloaded after the screen and program rows were saved, so
            // BxScreenList holds the new sizes.
            BxScreenList.getInstance().loadData();
        }
    }

    /**
     * When a screen has been added and the adapter exists, the data views are shown and the rows
     * redrawn; otherwise the full loadData() builds the adapter.
     */
    @EventSubscribe
    public void event(NewScreenEvent newScreenEvent) {
        if (baseQuickAdapter != null) {
            rl_screen_fragment_display_data.setVisibility(View.VISIBLE);
            rl_screen_fragment_no_data.setVisibility(View.GONE);
            mll_screen_fragment.setVisibility(View.VISIBLE);
            baseQuickAdapter.notifyDataSetChanged();
        } else {
            loadData();
        }
    }

    /**
     * Collapses the first screen and redraws its row. Because binding row 0 performs a tap, the
     * redraw expands it again and reloads its programs and snapshots.
     */
    @EventSubscribe
    public void event(RefreshPictureEvent refreshPictureEvent) {
        if (baseQuickAdapter != null && refreshPictureEvent != null) {
            if (mScreens != null && mScreens.size() > 0)
                mScreens.get(0).setExpansionState(false);
        }
        // The list is scrolled to the top and row 0 refreshed even when the event or screen list
        // is null; this requires baseQuickAdapter to have been created by loadData().
        mrv_screen_fragment_screen_list.smoothScrollToPosition(0);
        baseQuickAdapter.notifyItemChanged(0);
    }

}
