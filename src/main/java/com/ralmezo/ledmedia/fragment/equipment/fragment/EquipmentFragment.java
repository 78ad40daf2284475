/*
 * Shows and controls one controller card found on the local network. A UDP search fills
 * searchScreens, one entry becomes selectCard, and setData, setDataByPID or setDataForProperty
 * copy its values into fields that refreshUI then pushes to the views on the main thread. Items on
 * a two-page ViewPager map to command numbers that executeCommCmd runs. Before commands that
 * change the card, several paths log in through Y2ScreenWrapper with the password saved for pid or
 * a default one, and open a password popup when login fails. Blocking card calls run in
 * ThreadPoolUtil tasks and report through dealCommRet to mHandler, whose success path reloads the
 * card's properties and redraws.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.BusFactory;
import cn.wwah.common.event.EventSubscribe;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseLazyFragment;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.activity.BrightnessActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.EquipmentActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.PasswordActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.RemoteControlActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScheduledActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScreenParticipateActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.WifiConfigActivity;
import com.ralmezo.ledmedia.fragment.equipment.event.UpdateCommPwdBackEvent;
import com.ralmezo.ledmedia.fragment.equipment.event.UpdateCommPwdEvent;
import com.ralmezo.ledmedia.fragment.equipment.popup.AuthorityPopup;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.popup.CommunicationPwdPopup;
import com.ralmezo.ledmedia.fragment.equipment.popup.EditCommunicationPwdPopup;
import com.ralmezo.ledmedia.fragment.equipment.popup.EquipmentNamePopup;
import com.ralmezo.ledmedia.fragment.equipment.popup.HintPop;
import com.ralmezo.ledmedia.fragment.equipment.utils.CardUtils;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.event.ChoiceEvent;
import com.ralmezo.ledmedia.fragment.screen.event.ReloadEvent;
import com.ralmezo.ledmedia.fragment.screen.popup.RotationAnglePopup;
import com.ralmezo.ledmedia.fragment.setting.activity.FirmwareActivity;
import com.ralmezo.ledmedia.utils.FastEventUtil;
import com.ralmezo.ledmedia.utils.StringUtils;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.UdpUtils;
import com.ralmezo.ledmedia.view.EquipmentViewPager;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import milato.y2.Y2Exception;
import milato.y2.Y2Properties;
import milato.y2.Y2Screen;
import milato.y2.Y2ScreenFactory;
import milato.y2.message.net.SearchControllerOutput;

/**
 * Card state lives in plain fields that pooled tasks write (search, setData, property reload) and
 * the main thread reads. View changes made from pooled tasks are posted through runOnUiThread,
 * mHandler or ThreadPoolUtil.excuteMain.
 */
@SuppressWarnings("All")
public class EquipmentFragment extends MyBaseLazyFragment {


    @BindView(R.id.tv_equipment_fragment_type)
    TextView tv_equipment_fragment_type;//设备型号
    @BindView(R.id.tv_equipment_fragment_name)
    TextView tv_equipment_fragment_name;//设备名称
    @BindView(R.id.iv_equipment_fragment_edit)
    ImageView iv_equipment_fragment_edit;//编辑设备名称
    @BindView(R.id.tv_equipment_fragment_ip)
    TextView tv_equipment_fragment_ip;//设备ip
    @BindView(R.id.tv_equipment_fragment_status)
    TextView tv_equipment_fragment_status;//设备状态
    @BindView(R.id.tv_equipment_fragment_size)
    TextView tv_equipment_fragment_size;//设备尺寸
    @BindView(R.id.tv_equipment_fragment_storage)
    TextView tv_equipment_fragment_storage;//设备存储
    @BindView(R.id.tv_equipment_fragment_brightness)
    TextView tv_equipment_fragment_brightness;//设备亮度
    @BindView(R.id.tv_equipment_fragment_capacity)
    TextView tv_equipment_fragment_capacity;//设备容量
    @BindView(R.id.tv_equipment_fragment_firmware_version)
    TextView tv_equipment_fragment_firmware_version;//设备固件版本
    @BindView(R.id.tv_equipment_fragment_bar_code)
    TextView tv_equipment_fragment_bar_code;//设备条形码
    @BindView(R.id.tv_equipment_fragment_info)
    TextView tv_equipment_fragment_info;//设备信息
    @BindView(R.id.ll_equipment_fragment_success)
    LinearLayout ll_equipment_fragment_success;//显示区域
    @BindView(R.id.ll_equipment_fragment_error)
    LinearLayout ll_equipment_fragment_error;//失败区域
    @BindView(R.id.mtv_equipment_fragment_refresh)
    MyTextView mtv_equipment_fragment_refresh;//刷新
    @BindView(R.id.equipment_viewpager)
    EquipmentViewPager viewPager;
    @BindView(R.id.radio1)
    Button radioButton1;
    @BindView(R.id.radio2)
    Button radioButton2;

    /**
     * Created on the first search by whichever of click, titleRight or seekList runs first, then
     * reused by every later search.
     */
    private UdpUtils udpUtils;
    /**
     * Search result for the card on show, or null when the last lookup found nothing. setData
     * reads it, and so does the pooled task started by getCardByPID when it runs.
     */
    private SearchControllerOutput selectCard; //当前星空卡


    /**
     * Set by refreshProperty from reloadProperties. Null means the last reload returned nothing,
     * and the error area is shown.
     */
    private Y2Properties selectedProperty;  //当前星空卡的shadow属性


    /**
     * Cards from the last search, keyed by pid. Each search and each ChoiceEvent replaces the
     * whole map. It is volatile because pooled search tasks write it while the main thread reads
     * it.
     */
    private volatile Dictionary<String, SearchControllerOutput> searchScreens;  //当前连接的所有星空卡

    private List<View> viewList = new LinkedList<>();

    /**
     * pid identifies the selected card and is the key into CommHelper.sCommPwds. A null pid means
     * no card is chosen: the command paths then skip the login, and refreshUI shows the error
     * area.
     */
    private String pid, deviceType;
    private String deviceName; //设备型号
    private String controllerName; //设备名称
    private String ip;  //当前卡的IP
    private String apIp;
    private String size; //当前尺寸
    private String barcode;  //当前条形码
    private String firmwareversion; //当前固件
    private String storagemedia;  //当前存储
    /**
     * brightness and volume are static, so every instance shares them and other screens read them
     * through the static getters. brightness holds the scaled value (raw divided by 16), not the
     * raw reading.
     */
    private static String brightness = "1";  //当前亮度
    private String screenonoffstatus = "on";  //当前开关机状态
    private static String volume = "0"; //当前音量


    /**
     * updateFirmwareFix is built once at construction, for example "_upgrade_V21080900.bxf".
     * Assigning localFirmwaverVersion later does not change it.
     */
    public String localFirmwaverVersion = "21080900"; //本地固件版本号
    public String updateFirmwareFix = "_upgrade_V" + localFirmwaverVersion + ".bxf";

    private final String communicationPwd = "";  //交流密码

    /**
     * Last known screen size. A card that reports the text "null" leaves these unchanged, so a
     * first read of that kind shows 0.
     */
    private int width = 0, height = 0;
    /**
     * Rotation text as the card reports it. It is passed on unchanged to the screen-parameter
     * popup and to the activity.
     */
    private String angle = "0";  //屏幕旋转角度
    /**
     * Storage labels for the current model, filled by getStorageType. The popup index chosen in
     * setStorage indexes into this list.
     */
    private final List<String> storage_type = new ArrayList<>();
    String[] modelList;
    /**
     * Either "0" or "1" as text, written by setDataForProperty. setModel parses it as the popup's
     * starting index.
     */
    String playerMode = "0";
    /**
     * Key sent with command 6 ("emmc", "sd" or "usb1"), chosen in setStorage before the login.
     */
    String storageKey;
    /**
     * Turns result codes from dealCommRet and refreshProperty into UI on the main looper. 0 means
     * setup failed; 1 means success and reloads properties, whose completion closes the loading
     * popup; 4 means wrong password and also drops the saved password for pid, so the next attempt
     * takes the default-password branch; 5 means login failed; 6 only closes the popup. Case 8
     * asks for the password again, and case 7 shows the success toast and then runs case 8.
     * Returning false lets Handler.handleMessage run as well.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case 0:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_failed));
                break;
            case 1:
                refreshProperty();
                ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_successfully));
                break;
            case 4:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, getString(R.string.password_error));
                CommHelper.sCommPwds.remove(pid);
                break;
            case 5:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, "登录失败");
                break;
            case 6:
                loadingPopup.dismiss();
                break;
            case 7:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_successfully));
                // 继续执行 case 8
            case 8:
                loadingPopup.dismiss();
                // 弹出密码验证框
                createFreshCheckPwdWindow();
                break;
        }
        return false;
    });
    //事件区域
    private boolean selectEvent = false;
    /**
     * The ChoiceEvent handler sets selectEvent and onResume clears it, so the one resume that
     * follows a new card choice skips its reload. reloadEvent comes from ReloadEvent; while it is
     * false, onResume does not reload.
     */
    private boolean reloadEvent = true;

    /**
     * Static so that other screens can read the scaled brightness without holding this fragment.
     * For example, a raw 200 from the search becomes "13".
     */
    public static String getBrightness() {
        return brightness;
    }

    public static String getVolume() {
        return volume;
    }

    /**
     * Sets the three title texts. Clicks on R.id.tv_app_title_left and tv_app_title_right are
     * bound to titleLeft and titleRight further down.
     */
    @Override
    protected void init() {
        setAppTitle(getString(R.string.equipment_fragment_app_title));
        setAppLeftTitle(getString(R.string.equipment_fragment_app_left_title));
        setAppRightTitle(getString(R.string.equipment_fragment_app_right_title));
    }

    /**
     * Edit opens the rename popup. Refresh starts a UDP search only when Wi-Fi is on and UdpUtils
     * reports no search running. The search task replaces searchScreens, picks and shows a card
     * through refreshUdpUi (which also clears the running flag), and then closes the loading
     * popup.
     */
    @Override
    @OnClick({R.id.iv_equipment_fragment_edit, R.id.mtv_equipment_fragment_refresh})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.iv_equipment_fragment_edit:
                //打开修改名称弹窗
                setEquipmentName();
                break;
            case R.id.mtv_equipment_fragment_refresh:
                if (isWifiOpen()) {  //是否打开Wlan
                    if (!UdpUtils.isIsRunning()) {
                        loadingPopup.showPopupWindow();
                        ThreadPoolUtil.excute(() -> {
                            if (udpUtils == null) {
                                udpUtils = new UdpUtils(mContext);
                            }
                            searchScreens = udpUtils.startUDPForSDK();
                            refreshUdpUi();
                            // isShowing is read on the pooled task; only the dismiss is posted to
                            // the main thread.
                            if (loadingPopup.isShowing()) {
                                ThreadPoolUtil.excuteMain(() -> loadingPopup.dismiss()); // a popup is closed on the main thread
                            }
                        });
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.refreshing));
                    }
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.wifi_disable));
                }
                break;
        }
    }

    /**
     * Inflates both pager pages and binds each control. Power and time calibration go through
     * performPagerInstanceItemClickEvent, which logs in first. Schedule, screen parameters,
     * brightness, Wi-Fi, remote, model and password go through performPagerOtherItemClickEvent
     * with no login at that point. Reset has its own confirm-then-login path, storage opens
     * setStorage, and firmware starts its activity directly.
     */
    public List<View> getPagerViews() {

        List<View> list = new LinkedList<>();
        //view1
        View view1 = getLayoutInflater().
                inflate(R.layout.equipment_fragment_control_view1,
                        null);

        //开关机
        view1.findViewById(R.id.ll_equipment_fragment_control_switching_machine).setOnClickListener(v -> {
            // Commands 0 and 2 change the card at once, so they take the login path; the other
            // numbers open screens that do their own checks.
            performPagerInstanceItemClickEvent(0);
        });
        //定时开关机
        view1.findViewById(R.id.ll_equipment_fragment_control_timing_switch).setOnClickListener(v -> {
            performPagerOtherItemClickEvent(1);
        });
        //设置屏幕信息
        view1.findViewById(R.id.ll_equipment_fragment_control_set_screen_reference).setOnClickListener(v -> {
            performPagerOtherItemClickEvent(5);
        });
        //校对时间
        view1.findViewById(R.id.ll_equipment_fragment_control_calibration_time).setOnClickListener(v -> {
            performPagerInstanceItemClickEvent(2);
        });
        //调整亮度
        view1.findViewById(R.id.ll_equipment_fragment_control_adjust_brightness).setOnClickListener(v -> {
            performPagerOtherItemClickEvent(3);
        });
        //切换存储
        view1.findViewById(R.id.ll_equipment_fragment_control_switching_storage).setOnClickListener(v -> {
            setStorage();
        });
        //无线修改
        view1.findViewById(R.id.ll_equipment_fragment_control_wifi_modification).setOnClickListener(v -> {
            performPagerOtherItemClickEvent(7);
        });
        //固件升级
        view1.findViewById(R.id.ll_equipment_fragment_control_firmware_update).setOnClickListener(v -> {
            startActivity(FirmwareActivity.class);
        });
        //遥控
        view1.findViewById(R.id.ll_equipment_fragment_remote_control).setOnClickListener(v -> {
            performPagerOtherItemClickEvent(4);
        });
        //切换型号
        view1.findViewById(R.id.ll_equipment_fragment_change_model).setOnClickListener(v -> {
            performPagerOtherItemClickEvent(8);
        });

        //view2
        View view2 = getLayoutInflater().
                inflate(R.layout.equipment_fragment_control_view2,
                        null);

        //恢复初始化
        view2.findViewById(R.id.ll_equipment_fragment_control_resetscreen).setOnClickListener(v -> {
            // Command 10 goes through the confirmation popup before any login.
            performResetScreenParamEvent(10);
        });

        //设置密码
        view2.findViewById(R.id.ll_equipment_fragment_control_set_password).setOnClickListener(v -> {
            performPagerOtherItemClickEvent(11);
        });

        // Index 0 is the first page and index 1 the second, which is the order that onPageSelected
        // in lazyInit relies on for the dot indicator.
        list.add(view1);
        list.add(view2);


        return list;
    }

    /**
     * Runs a command that needs the card's password. With a pid set, the blocking login runs in a
     * pooled task. A result of 0 runs the command; -2 opens the password popup, which retries with
     * what the user types; any other code shows setup failed. With no pid, the command runs at
     * once with no login.
     */
    private void performPagerInstanceItemClickEvent(int commandType) {
        if (FastEventUtil.isFastClick()) {  // 快速点击将拦截
            return;
        }
        // 条件一：选中了星空卡
        if (pid != null) {
            // 条件二：对应 pid 下已经保存了密码, 且通过登录指令验证了该密码是正确的, 则执行该指令
            if (CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                // The login blocks on the network, so it runs off the main thread, and the popup
                // and result handling are posted back to it.
                ThreadPoolUtil.excute(() -> {
                    ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                    int loginRet = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                    ThreadPoolUtil.excuteMain(() -> {
                        if(loginRet == 0) {
                            executeCommCmd(commandType); // 执行控制指令
                            loadingPopup.dismiss();
                        } else if (loginRet == -2) { // 登录失败, 密码验证失败
                            loadingPopup.dismiss();
                            // 弹出密码验证框
                            createCheckPwdWindow(commandType);
                        } else { // 其他未知错误,弹框提示
                            loadingPopup.dismiss();
                            ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_failed));
                        }
                    });
                });
            }
            else {  // 条件三：该型号设备未设置密码, 且登录指令验证了该默认密码是正确密码
                ThreadPoolUtil.excute(() -> {
                    ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                    int loginRet = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                    Log.i(TAG, "performPagerInstanceItemClickEvent: ret = " + loginRet);
                    ThreadPoolUtil.excuteMain(() -> {
                        if(loginRet == 0) {
                            executeCommCmd(commandType); // 执行控制指令
                            loadingPopup.dismiss();
                        }  else if (loginRet == -2) { // 登录失败, 密码验证失败
                            loadingPopup.dismiss();
                            // 弹出密码验证框
                            createCheckPwdWindow(commandType);
                        } else { // 其他未知错误,弹框提示
                            loadingPopup.dismiss();
                            ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_failed));
                        }
                    });
                });
            }
        }
        else {  // 无需输入类似密码的情况类型
            executeCommCmd(commandType);
        }
    }

    /**
     * Asks for confirmation in a HintPop before reset command 10; the login happens only after
     * confirm. On a successful login the hint popup is closed. On -2 the popup is handed to
     * createCheckPwdWindow, which closes it once a correct password is typed.
     */
    private void performResetScreenParamEvent(int commandType) {
        if (FastEventUtil.isFastClick()) {  // 快速点击将拦截
            return;
        }
        // 条件一：选中了星空卡
        if (pid != null) {
            HintPop pop = new HintPop(mContext,
                    mContext.getResources().getString(R.string.hint),
                    getString(R.string.reset_hint));
            // Hides the single determine button and shows the determine/cancel pair with its
            // divider hidden, turning the hint into a two-choice dialog.
            pop.findViewById(R.id.btn_popup_window_determine).setVisibility(View.GONE);
            pop.findViewById(R.id.layout_determine_cancel).setVisibility(View.VISIBLE);
            pop.findViewById(R.id.v_cancel).setVisibility(View.GONE);
            pop.findViewById(R.id.mtv_determine).setOnClickListener(v -> {
                // 条件二：对应 pid 下已经保存了密码, 且通过登录指令验证了该密码是正确的, 则执行该指令
                if (CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                        int loginRet = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                        ThreadPoolUtil.excuteMain(() -> {
                            if(loginRet == 0) {  // 通过密码验证
                                executeCommCmd(commandType); // 执行控制指令
                                pop.dismiss();
                                loadingPopup.dismiss();
                            } else if (loginRet == -2) { // 登录失败, 密码验证失败
                                loadingPopup.dismiss();
                                // 弹出密码验证框
                                createCheckPwdWindow(commandType, pop);
                            } else { // 其他未知错误,弹框提示
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        });
                    });
                }
                else {  // 条件三：该型号设备未设置密码, 且登录指令验证了该默认密码是正确密码
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                        int loginRet = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                        ThreadPoolUtil.excuteMain(() -> {
                            // The loading popup stays up here; executeCommCmd(10) shows it again,
                            // and the mHandler path reached from dealCommRet closes it.
                            if(loginRet == 0) {  // 通过密码验证
                                pop.dismiss();
                                executeCommCmd(commandType); // 执行控制指令
                            }  else if (loginRet == -2) { // 登录失败, 密码验证失败
                                loadingPopup.dismiss();
                                // 弹出密码验证框
                                createCheckPwdWindow(commandType, pop);
                            } else { // 其他未知错误,弹框提示
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        });
                    });
                }

            });
            pop.findViewById(R.id.mtv_cancel).setOnClickListener(v -> pop.dismiss());
            pop.setPopupGravity(Gravity.CENTER);
            // Touches outside do not close it, so only the two buttons end the dialog.
            pop.setOutSideDismiss(false);
            pop.showPopupWindow();
        }
        else {  // 无需输入类似密码的情况类型
            executeCommCmd(commandType);
        }
    }

    /**
     * Runs the command with no login. FastEventUtil.isFastClick drops a tap that comes too soon
     * after the last one.
     */
    private void performPagerOtherItemClickEvent(int commandType) {
        if (FastEventUtil.isFastClick()) {  // 快速点击将拦截
            return;
        }
        executeCommCmd(commandType);
    }

    /**
     * Sends normal command 1 while the cached status is "on" and 0 otherwise, using the state last
     * read from the card. The code goes through dealCommRet, and that handler path closes the
     * loading popup.
     */
    private void switchPowerOnOff() {
        loadingPopup.showPopupWindow();
        ThreadPoolUtil.excute(() -> {
            int ret;
            if (screenonoffstatus.equals("on")) {
                ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(1);
            } else {
                ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(0);
            }
            dealCommRet(ret);
        });
    }

    /**
     * Single switch from command number to action. Cases 0, 2, 6 and 10 talk to the card in pooled
     * tasks and report through dealCommRet. Cases 1, 3, 4, 7 and 11 start activities, passing pid
     * and cached values as extras. Case 5 opens the screen-parameter popup and case 8 the
     * player-mode popup. Numbers that are not listed, such as 9, do nothing.
     */
    private void executeCommCmd(int cmdType) {
        switch (cmdType) {
            case 0:
                switchPowerOnOff();
                break;
            case 1:
                Intent intent = new Intent(getActivity(), ScheduledActivity.class);
                intent.putExtra("pid", pid);
                startActivity(intent);
                break;
            case 2:
                loadingPopup.showPopupWindow();
                ThreadPoolUtil.excute(() -> {
                    int ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(2);
                    dealCommRet(ret);
                });
                break;
            case 3:
                Intent intent1 = new Intent(getActivity(), BrightnessActivity.class);
                intent1.putExtra("pid", pid);
                startActivity(intent1);
                break;
            case 4: // 遥控
                Intent intent4 = new Intent(mContext, RemoteControlActivity.class);
                // Remote control gets the cached brightness, volume and power state; powerOnOff is
                // "1" when the status is "on" and "0" otherwise.
                intent4.putExtra("brightness", brightness);
                intent4.putExtra("volume", volume);
                intent4.putExtra("pid", pid);
                intent4.putExtra("powerOnOff", String.valueOf(screenonoffstatus.equals("on") ? 1 : 0));
                startActivity(intent4);
                break;
            case 5: // 屏幕参数
                // The popup gets the cached angle, size, IP, model name and pid as they stand.
                // Before any card has been read these are the field defaults, such as angle "0"
                // and size 0 by 0.
                new AuthorityPopup(mContext, mContext.getResources().getString(R.string.password))
                        .setScreenAngle(angle)
                        .setScreenHeight(height)
                        .setScreenWidth(width)
                        .setScreenIp(ip)
                        .setScreenControllerType(deviceName)
                        .setScreenPID(pid)
                        .showPopupWindow();
                break;
            case 6:
                ThreadPoolUtil.excute(() -> {
                    // storageKey holds the key ("emmc", "sd" or "usb1") setStorage picked; a
                    // property refresh in flight overwrites storagemedia with the card's current one.
                    int ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(3, storageKey);
                    dealCommRet(ret);
                });
                break;
            case 7:
                Intent intent7 = new Intent(getActivity(), WifiConfigActivity.class);
                // The Wi-Fi screen gets apIp, not ip; ip holds the station address unless the card
                // reports network device "wifi_ap".
                intent7.putExtra("ip", apIp);
                intent7.putExtra("barcode", barcode);
                intent7.putExtra("pid", pid);
                startActivity(intent7);
                break;
            case 8:
                setModel();
                break;
            case 10:
                loadingPopup.showPopupWindow();
                ThreadPoolUtil.excute(() -> {
                    int ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(5);
                    dealCommRet(ret);
                });
                break;

            case 11:
                startActivity(new Intent(getActivity(), PasswordActivity.class));
                break;
        }
    }

    /**
     * 创建密码验证的弹窗,
     * @param commandType   待执行的指令
     * @param poputWindows  要执行消失操作的弹窗
     */
    private void createCheckPwdWindow(int commandType, MyBasePopupWindow ... poputWindows) {
        // 弹出密码验证框
        CheckCommPwdPop popup = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        // Each confirm tap logs in with the typed password in a pooled task. On 0 the password is
        // remembered for pid, the pending command runs, and both the first vararg popup (if any)
        // and this popup close. On any other code this popup stays open with its error hint, so
        // the user can try again.
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String inputPwd = popup.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int loginRet = Y2ScreenWrapper.getNewY2Screen().login(inputPwd);
                ThreadPoolUtil.excuteMain(() -> {
                    if(loginRet == 0) {
                        CommHelper.sCommPwds.put(pid, inputPwd); // 保存输入的交流密码
                        loadingPopup.dismiss();
                        executeCommCmd(commandType); // 执行控制指令
                        if (poputWindows.length > 0) {
                            poputWindows[0].dismiss();
                        }
                        popup.dismiss();
                    } else {
                        loadingPopup.dismiss();
                        popup.setPwdHintVisible(true);
                    }
                });
            });
        });
        popup.showPopupWindow();
    }

    /**
     * Opened by mHandler cases 7 and 8, which refreshProperty triggers when login returns -2. A
     * correct password is stored for pid and the success area is shown with the cached values,
     * without a new reload. Cancel shows the error area instead.
     */
    private void createFreshCheckPwdWindow() {
        // 弹出密码验证框
        CheckCommPwdPop popup = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String inputPwd = popup.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int loginRet = Y2ScreenWrapper.getNewY2Screen().login(inputPwd);
                ThreadPoolUtil.excuteMain(() -> {
                    if(loginRet == 0) {
                        CommHelper.sCommPwds.put(pid, inputPwd); // 保存输入的交流密码
                        loadingPopup.dismiss();
                        popup.dismiss();
                        ll_equipment_fragment_error.setVisibility(View.GONE);
                        ll_equipment_fragment_success.setVisibility(View.VISIBLE);
                    }  else {
                        loadingPopup.dismiss();
                        popup.setPwdHintVisible(true);
                    }
                });
            });
        });
        popup.findViewById(R.id.mtv_popup_window_cancel).setOnClickListener(v -> {
            ll_equipment_fragment_error.setVisibility(View.VISIBLE);
            ll_equipment_fragment_success.setVisibility(View.GONE);
            popup.dismiss();
        });
        popup.showPopupWindow();
    }

    /**
     * Unlike createCheckPwdWindow, the login and changePlayMode run in the same pooled task, so
     * the mode is sent before either popup closes. The loading popup then closes through the
     * mHandler path reached from dealCommRet.
     */
    private void createPlayModePwdWindow(MyBasePopupWindow basePopupWindow, int value) {
        // 弹出密码验证框
        CheckCommPwdPop popup = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String inputPwd = popup.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int loginRet = Y2ScreenWrapper.getNewY2Screen().login(inputPwd);
                if(loginRet == 0) {
                    CommHelper.sCommPwds.put(pid, inputPwd); // 保存输入的交流密码
                    changePlayMode(value);
                    ThreadPoolUtil.excuteMain(() -> {
                        basePopupWindow.dismiss();
                        popup.dismiss();
                    });
                }  else {
                    ThreadPoolUtil.excuteMain(() -> {
                        loadingPopup.dismiss();
                        popup.setPwdHintVisible(true);
                    });
                }
            });
        });
        popup.showPopupWindow();
    }

    /**
     * Same pattern as the play-mode popup: a correct password is stored for pid, and the rename
     * starts before the two popups close. A wrong one leaves the popup open with its hint.
     */
    private void createRenamePwdWindow(MyBasePopupWindow basePopupWindow, String value) {
        // 弹出密码验证框
        CheckCommPwdPop popup = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String inputPwd = popup.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int loginRet = Y2ScreenWrapper.getNewY2Screen().login(inputPwd);
                if(loginRet == 0) {
                    CommHelper.sCommPwds.put(pid, inputPwd); // 保存输入的交流密码
                    executeRename(value);
                    ThreadPoolUtil.excuteMain(() -> {
                        basePopupWindow.dismiss();
                        popup.dismiss();
                    });
                }
                else {
                    ThreadPoolUtil.excuteMain(() -> {
                        loadingPopup.dismiss();
                        popup.setPwdHintVisible(true);
                    });
                }
            });
        });
        popup.showPopupWindow();
    }

    /**
     * Maps a command return code to an mHandler message: -1 to 5 (login failed), -2 to 4 (wrong
     * password), -3 to 0 (setup failed). Every other value, 0 included, goes to 1 and counts as
     * success, which reloads the properties. It only posts messages, so pooled tasks call it
     * directly.
     */
    private void dealCommRet(int ret) {
        if (ret == -1) {
            mHandler.sendEmptyMessage(5);
        } else if (ret == -2) {
            mHandler.sendEmptyMessage(4);
        } else if (ret == -3) {
            mHandler.sendEmptyMessage(0);
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }


    /**
     * Rename popup pre-filled with controllerName. It is centred, scales in and out, and only its
     * buttons close it.
     */
    private void setEquipmentName() {
        // 弹出修改名称的对框
        EquipmentNamePopup popup = new EquipmentNamePopup(controllerName, mContext, getString(R.string.equipment_name));
        popup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true)) //设置默认缩放动画
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            // 条件二：对应 pid 下已经保存了密码, 且通过登录指令验证了该密码是正确的
            if (CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                ThreadPoolUtil.excute(() -> {
                    ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                    int loginRet = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                    ThreadPoolUtil.excuteMain(() -> {
                        if(loginRet == 0) {
                            executeRename(popup.getName());
                            popup.dismiss();
                            loadingPopup.dismiss();
                        } else {
                            loadingPopup.dismiss();
                            createRenamePwdWindow(popup, popup.getName());
                        }
                    });
                });
            }
            else {  // 条件三：该型号设备未设置密码, 且登录指令验证了该默认密码是正确密码
                ThreadPoolUtil.excute(() -> {
                    ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                    int loginRet = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                    ThreadPoolUtil.excuteMain(() -> {
                        try {
                            // In this branch, a name that StringUtils.isChinese flags is refused
                            // with a toast before the login result is looked at. An
                            // UnsupportedEncodingException from the check is only logged, and the
                            // rename goes ahead.
                            if (StringUtils.isChinese(popup.getName())) {
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, getString(R.string.not_support_hint));
                                return;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if(loginRet == 0) {
                            executeRename(popup.getName());
                            popup.dismiss();
                            loadingPopup.dismiss();
                        }  else {
                            loadingPopup.dismiss();
                            createRenamePwdWindow(popup, popup.getName());
                        }
                    });
                });
            }

        });
        popup.showPopupWindow();
    }

    /**
     * Sends normal command 7 with the new name in a pooled task. The name on screen changes only
     * once the success message reloads the properties and setDataForProperty reads the name back.
     */
    private void executeRename(String name) {
        ThreadPoolUtil.excute(() -> {
            int ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(7, name);
            dealCommRet(ret);
        });
    }

    /**
     * Builds the password-entry popup. On confirm, the typed password is stored for pid and as
     * CommHelper.sCommunicationPassword only when the checkbox is ticked; the popup then shows the
     * loading popup and closes itself.
     */
    private CommunicationPwdPopup getCommunicationPwdPop() {
        CommunicationPwdPopup communicationPwdPopup = new CommunicationPwdPopup(mContext);
        communicationPwdPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true)) //设置默认缩放动画
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        communicationPwdPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String pwd = communicationPwdPopup.getCommunicationPwd(); // 获取用户输入的密码
            if(communicationPwdPopup.isPasswordChecked()) { // 如果复选框勾选
                CommHelper.sCommPwds.put(pid, pwd); // 保存输入的交流密码
                CommHelper.sCommunicationPassword = pwd; // 默认设置为输入的交流密码
            }
            loadingPopup.showPopupWindow();
            communicationPwdPopup.dismiss();
        });
        return communicationPwdPopup;
    }


    @OnClick({R.id.tv_app_title_left})
    void titleLeft() {
        startActivity(EquipmentActivity.class);
    }

    /**
     * With a card on show (success area visible) this only reloads that card's properties.
     * Otherwise it runs a full UDP search like the refresh button, guarded by the same running
     * flag. With Wi-Fi off it only shows a toast.
     */
    @OnClick({R.id.tv_app_title_right})
    void titleRight() {
        if (isWifiOpen()) {
            if (ll_equipment_fragment_success.getVisibility() == View.VISIBLE) {
                reloadData();
            } else {
                if (!UdpUtils.isIsRunning()) {
                    loadingPopup.showPopupWindow();
                    ThreadPoolUtil.excute(() -> {
                        if (udpUtils == null) {
                            udpUtils = new UdpUtils(mContext);
                        }
                        searchScreens = udpUtils.startUDPForSDK();
                        refreshUdpUi();
                        if (loadingPopup.isShowing()) {
                            ThreadPoolUtil.excuteMain(() -> loadingPopup.dismiss()); // a popup is closed on the main thread
                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.refreshing));
                }
            }
        } else {
            ToastUtils.showToast(mContext, getString(R.string.wifi_disable));
        }
    }

    //搜索星空卡
    private void seekList() {
        // First shows the locally selected screen from whatever searchScreens already holds, which
        // is nothing before the first search. Then, when Wi-Fi is on and no search is running, it
        // starts a fresh one. The loading popup appears only while the fragment's view is visible,
        // so a search started off-screen runs without it.
        if (CommHelper.sSelectLocalScreen != null) {
            setDataByPID(CommHelper.sSelectLocalScreen.getControllerId());
        }
        if (isWifiOpen()) {
            if (!UdpUtils.isIsRunning()) {
                if (getView().getVisibility() == View.VISIBLE) {
                    loadingPopup.showPopupWindow();
                }
                ThreadPoolUtil.excute(() -> {
                    if (udpUtils == null) {
                        udpUtils = new UdpUtils(mContext);
                    }
                    searchScreens = udpUtils.startUDPForSDK();
                    refreshUdpUi();
                    if (loadingPopup.isShowing()) {
                        ThreadPoolUtil.excuteMain(() -> loadingPopup.dismiss()); // a popup is closed on the main thread
                    }
                });
            }
        }
    }

    /**
     * Runs on the search task. A non-empty result picks the card in this order: the locally
     * selected screen if its controller id is among the results; otherwise, with a local screen
     * selected, the first entry the Dictionary enumeration yields; with no local selection, the
     * pid of the card already shown, and only if no card is shown, that first entry. When that
     * earlier pid is gone, getCardByPID leaves selectCard null and setData changes nothing.
     */
    private void refreshUdpUi() {
        if (searchScreens != null && searchScreens.size() > 0) {
            if (CommHelper.sSelectLocalScreen != null) {
                if (CommHelper.sSelectLocalScreen.getControllerId() != null && searchScreens.get(CommHelper.sSelectLocalScreen.getControllerId()) != null) {
                    getCardByPID(CommHelper.sSelectLocalScreen.getControllerId());
                } else {
                    getCardByPID(searchScreens.elements().nextElement().getPid());
                }
            } else {
                if (selectCard != null) {
                    getCardByPID(selectCard.getPid());
                } else {
                    getCardByPID(searchScreens.elements().nextElement().getPid());
                }
            }
            setData();
        } else {
            // Clearing pid turns off the login paths and makes the next refreshUI show the error
            // area.
            selectCard = null;
            pid = null;
            // 由搜索线程调用, 界面需在主线程更新
            mActivity.runOnUiThread(() -> {
                ll_equipment_fragment_error.setVisibility(View.VISIBLE);
                ll_equipment_fragment_success.setVisibility(View.GONE);
            });
        }
        // Reset on both branches; until then, refresh, titleRight and seekList refuse to start
        // another search.
        UdpUtils.setIsRunning(false);
    }

    /**
     * Posts to the UI thread, so pooled tasks call it directly. With a pid it fills every view and
     * shows the success area; without one it shows only the error area. The status counts as on
     * for both "on" and "1".
     */
    private void refreshUI() {
        mActivity.runOnUiThread(() -> {
            if (pid != null) {
                tv_equipment_fragment_type.setText(deviceName);  //设备型号
                tv_equipment_fragment_name.setText(controllerName);  //设备名称
                tv_equipment_fragment_ip.setText(ip);  //设备IP
                tv_equipment_fragment_size.setText(size);  //设备屏幕宽高
                boolean isOn = screenonoffstatus.equals("on") || screenonoffstatus.equals("1");
                tv_equipment_fragment_status.setText(isOn ? getString(R.string.equipment_fragment_boot_up) : getString(R.string.equipment_fragment_shutdown));  //设备开关机状态
                tv_equipment_fragment_status.setTextColor(isOn ? getResources().getColor(R.color.black) : getResources().getColor(R.color.red));


                // An empty or missing firmware version is replaced by a fixed version string and
                // written back to the field, so it stays until the next card read.
                if (firmwareversion == null || firmwareversion.equals("")) {
                    firmwareversion = "21050800";
                }
                tv_equipment_fragment_firmware_version.setText(firmwareversion);  //固件版本号
                tv_equipment_fragment_bar_code.setText(barcode);  //条码
                // Maps the storage key to its label. Any unknown or missing key is shown as internal
                // storage.
                switch (storagemedia == null ? "" : storagemedia) {
                    case "emmc":
                        tv_equipment_fragment_storage.setText(getString(R.string.storage));  //设备存储
                        break;
                    case "sd":
                        tv_equipment_fragment_storage.setText(getString(R.string.sd_card));//SD卡
                        break;
                    case "usb1":
                        tv_equipment_fragment_storage.setText(getString(R.string.usb_disk));//U盘
                        break;
                    default:
                        tv_equipment_fragment_storage.setText(getString(R.string.storage));  //设备存储
                }
                tv_equipment_fragment_brightness.setText(brightness);  //设备亮度

                ll_equipment_fragment_error.setVisibility(View.GONE);
                ll_equipment_fragment_success.setVisibility(View.VISIBLE);
            } else {
                ll_equipment_fragment_error.setVisibility(View.VISIBLE);
                ll_equipment_fragment_success.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies the search result in selectCard into the cached fields and redraws. It does nothing
     * while selectCard is null. It is called from the search task, so these fields are written off
     * the main thread.
     */
    private void setData() {
        if (selectCard != null) {
            pid = selectCard.getPid();
            // The shown address is the AP address when the card reports network device "wifi_ap",
            // else its network IP. apIp always keeps the AP address for the Wi-Fi screen.
            ip = selectCard.getNetworkDevice().equals("wifi_ap") ? selectCard.getApIPAddress() : selectCard.getIp();
            apIp = selectCard.getApIPAddress();
            firmwareversion = selectCard.getFirmwareVersion();
            barcode = selectCard.getBarcode();
            storagemedia = selectCard.getStorageMedia();
            // Raw brightness is divided by 16 and rounded, with a missing value taken as 0. For
            // example, 200 gives 12.5 and then "13", and 8 gives 0.5 and then "1".
            int b = Integer.parseInt(selectCard.getBrightness() == null ? "0" : selectCard.getBrightness());
            brightness = Math.round(b / 16.0f) + "";
            volume = selectCard.getVolume();
            angle = selectCard.getScreenRotation();
            controllerName = selectCard.getControllerName();
            Log.i(TAG, "setData: controllerName = " + controllerName);
            deviceType = selectCard.getControllerType();
            // The barcode test needs a non-null barcode whenever the controller type is 10584;
            // other types go to CardUtils.getNameByType.
            if (deviceType.equals("10584") && barcode.startsWith("CPY5E")) {
                deviceName = "OVP-Y5E";
            } else {
                deviceName = CardUtils.getNameByType(deviceType);
            }
            // For example, width "null" and height "64" on a first read give size "0*64".
            width = "null".equals(selectCard.getWidth()) ? width : Integer.parseInt(selectCard.getWidth());
            height = "null".equals(selectCard.getHeight()) ? height : Integer.parseInt(selectCard.getHeight());
            size = width + "*" + height;
            // 未设置名称时默认设置名称
            if (controllerName == null || controllerName.isEmpty()) {
                // For example, a model name "AB-12" gives the default name "BX-AB12".
                controllerName = "BX-" + deviceName.replace("-", "");
            }
            Log.i(TAG, "setData: getScreenOnOffStatus = " + selectCard.getScreenOnOffStatus());
            // A card that reports no status is shown as on.
            if (selectCard.getScreenOnOffStatus() == null || selectCard.getScreenOnOffStatus().equals("on") || selectCard.getScreenOnOffStatus().equals("1")) {
                screenonoffstatus = "on";
            } else {
                screenonoffstatus = "off";
            }
            refreshUI(); // 刷新界面
        }

    }

    /**
     * Same mapping as setData, but the source is the property set reloaded over the card
     * connection, which also carries the player mode. IP, apIp and barcode are not in this set, so
     * the values from the last search stay, and the barcode check below uses them.
     */
    private void setDataForProperty() {
        if (selectedProperty != null) {
            firmwareversion = selectedProperty.getFirmwareVersion();
            storagemedia = selectedProperty.getStorageMedia();
            // The same divide-by-16 rounding as setData; for example, 40 gives 2.5 and then "3".
            int b = Integer.parseInt(selectedProperty.getBrightness());
            brightness = Math.round(b / 16.0f) + "";
            volume = selectedProperty.getVolume();
            angle = selectedProperty.getscreenRotation();
            controllerName = selectedProperty.getName();
            deviceType = selectedProperty.getControllerType() + "";
            // "normal" maps to "0", and any other mode text maps to "1"; setModel uses the result
            // as the popup's starting index.
            playerMode = selectedProperty.getPlayerMode();
            if (playerMode.equals("normal")) {
                playerMode = "0";
            } else {
                playerMode = "1";
            }
            if (deviceType.equals("10584") && barcode.startsWith("CPY5E")) {
                deviceName = "OVP-Y5E";
            } else {
                deviceName = CardUtils.getNameByType(selectedProperty.getControllerType() + "");
            }
            width = selectedProperty.getWidth();
            height = selectedProperty.getHeight();
            size = width + "*" + height;
            //未设置名称时默认设置名称
            if (controllerName == null || controllerName.isEmpty()) {
                controllerName = "BX-" + deviceName.replace("-", "");
            }
            if (selectedProperty.getScreenOnOffStatus().equals("on") || selectedProperty.getScreenOnOffStatus().equals("1")) {
                screenonoffstatus = "on";
            } else {
                screenonoffstatus = "off";
            }
            refreshUI(); // 刷新界面
        }

    }

    /**
     * Selects a card by pid from the current searchScreens and fills the fields. It returns early
     * only when selectCard ends up null. If searchScreens is null, getCardByPID changes nothing,
     * so the card selected before is read under the new pid.
     */
    private void setDataByPID(String pid) {
        getCardByPID(pid);
        if(selectCard == null) {
            return;
        }

        this.pid = pid;
        // An exception while reading the card is caught and ignored, leaving the fields set before
        // it. The UI is still refreshed and the loading popup closed.
        try {
            ip = selectCard.getNetworkDevice().equals("wifi_ap") ? selectCard.getApIPAddress() : selectCard.getIp();
            apIp = selectCard.getApIPAddress();
            firmwareversion = selectCard.getFirmwareVersion();
            barcode = selectCard.getBarcode();
            storagemedia = selectCard.getStorageMedia();
            int b = Integer.parseInt(selectCard.getBrightness());
            // This path uses integer division and keeps small values as they are: 10 gives "10"
            // and 200 gives "12".
            brightness = b < 16 ? b + "" : (b / 16) + "";
            volume = selectCard.getVolume();
            angle = selectCard.getScreenRotation();
            deviceType = selectCard.getControllerType();
            controllerName = selectCard.getControllerName();
            // A null status first becomes "on". The equals calls below then throw on the same
            // null, the catch absorbs it, and "on" stays.
            screenonoffstatus = selectCard.getScreenOnOffStatus() == null ? "on" : selectCard.getScreenOnOffStatus();
            if ((selectCard.getControllerType() + "").equals("10584") && barcode.startsWith("CPY5E")) {
                deviceName = "OVP-Y5E";
            } else {
                deviceName = CardUtils.getNameByType(selectCard.getControllerType() + "");
            }
            width = "null".equals(selectCard.getWidth()) ? width : Integer.parseInt(selectCard.getWidth());
            height = "null".equals(selectCard.getHeight()) ? height : Integer.parseInt(selectCard.getHeight());
            size = width + "*" + height;
            //未设置名称时默认设置名称
            if (controllerName == null || controllerName.isEmpty()) {
                controllerName = "BX-" + deviceName.replace("-", "");
            }
            if (selectCard.getScreenOnOffStatus().equals("on") || selectCard.getScreenOnOffStatus().equals("1")) {
                screenonoffstatus = "on";
            } else {
                screenonoffstatus = "off";
            }
        } catch (Exception e) {
        }

        refreshUI(); // 刷新界面

        if (loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }

    }

    /**
     * Looks up pid in searchScreens and stores the result in selectCard, which becomes null when
     * pid is absent. Nothing changes when pid is null or empty or no search has run yet. On a hit
     * it starts a pooled task that resolves the card's address, possibly moving the card onto the
     * phone's subnet through checkIp. It then creates the Y2 screen for that address and sets the
     * password saved for pid, or "guest" when none is saved.
     */
    private void getCardByPID(String pid) {
        if (pid != null && !pid.isEmpty() && searchScreens != null) {
            SearchControllerOutput cardOutput = searchScreens.get(pid);
            selectCard = cardOutput;
            if (cardOutput != null) {
                this.pid = pid;
                //获取IP地址
                ThreadPoolUtil.excute(() -> {
                    // The task reads the selectCard field when it runs, not the cardOutput found
                    // here, so a later lookup that finishes first changes which card it uses.
                    String ip = selectCard.getNetworkDevice().equals("wifi_ap") ? selectCard.getApIPAddress() : selectCard.getIp();
                    ip = checkIp(ip);
                    String userName = "guest";
                    String pwd = userName;
                    if (CommHelper.sCommPwds.get(pid) != null) {
                        pwd = CommHelper.sCommPwds.get(pid);
                    }
                    Y2ScreenWrapper y2Screen = Y2ScreenWrapper.getNewY2Screen().createY2Screen(ip);
                    y2Screen.setUserNamePwd(pwd);
                });
            }
        }

    }


    private String checkIp(String ip) {
        // The phone's address is looked up once and cached in CommHelper.LOCAL_IP for every later
        // call.
        if(CommHelper.LOCAL_IP == null) {
            CommHelper.LOCAL_IP = CommHelper.getIPAddress(mContext);
        }
        String networkIp2 = ip;
        String[] ipTemp = ip.split("\\.");
        String localIP2 = CommHelper.LOCAL_IP;

        Log.i(TAG, "checkIp: localIP = " + localIP2);
        // Both addresses must be dotted strings with at least three parts, or the index reads
        // below throw.
        String[] localIPTemp = localIP2.split("\\.");

        // 网络号不匹配时设置星空卡的为手机的网络号
        if (!ipTemp[2].equals(localIPTemp[2])) {
            try {
                AtomicBoolean hasCommandResp = new AtomicBoolean(false);
                long timeStart = System.currentTimeMillis();
                networkIp2 = localIPTemp[0] + "." + localIPTemp[1] + "." + localIPTemp[2] + ".144";
                Y2ScreenFactory factory = new Y2ScreenFactory(localIP2);
                factory.start();
                // The listener only sets hasCommandResp; the reply's content is not checked.
                factory.listenShadowNet((event, device, shadow) -> hasCommandResp.set(true));
                factory.updateShadowNet(networkIp2, "255.255.255.0", "wifi_sta", pid, barcode);
                // Polls once a second and stops after 8000 ms, so this blocks its thread for about
                // 8 s at most. It is called only from the pooled task in getCardByPID.
                while (true) {
                    if (hasCommandResp.get() || (System.currentTimeMillis() - timeStart) >= 8000) {
                        break;
                    }
                    Thread.sleep(1000);
                }
                factory.stop();
            } catch (SocketException | InterruptedException e) {
                e.printStackTrace();
            }

        }
        return networkIp2;
    }


    /**
     * Reloads properties only when Wi-Fi is on and a card is selected; otherwise it does nothing,
     * with no toast. The loading popup is shown here once, and the result path of refreshProperty
     * closes it.
     */
    private void reloadData() {
        if (isWifiOpen()) {
            if (selectCard != null) {
                if (!loadingPopup.isShowing()) {
                    loadingPopup.showPopupWindow();
                }
                refreshProperty();
            }
        }
    }

    /**
     * Logs in with the credentials already set on the connection. A result of -2 sends message 8,
     * which closes the loading popup and asks for the password. Any other code, failures included,
     * goes on to reloadProperties. On the main looper it then either shows the error area with a
     * retry toast when nothing came back, or redraws through setDataForProperty.
     */
    private void refreshProperty() {
        ThreadPoolUtil.excute(() -> {
            int ret = Y2ScreenWrapper.getNewY2Screen().login();
            Log.i(TAG, "refreshProperty: ret = " + ret);
            if(ret == -2) {
                mHandler.sendEmptyMessage(8);
            }
            else {
                selectedProperty = Y2ScreenWrapper.getNewY2Screen().reloadProperties();
                Log.i(TAG, "refreshProperty: selecteProperty = " + selectedProperty);

                mHandler.post(() -> {
                    if (selectedProperty == null) {
                        ToastUtils.showToast(mContext, getString(R.string.retry_hint));
                        ll_equipment_fragment_error.setVisibility(View.VISIBLE);
                        ll_equipment_fragment_success.setVisibility(View.GONE);
                    } else {
                        setDataForProperty();
                    }
                    loadingPopup.dismiss();
                });
            }
        });

    }

    /**
     * Appends to storage_type; setStorage clears the list before calling this. Models that
     * CardUtils.isCCardType accepts by name use the second label list.
     */
    private void getStorageType() {
        if (CardUtils.isCCardType(deviceName)) {
            Collections.addAll(storage_type, getResources().getStringArray(R.array.storageList2));
        } else {
            Collections.addAll(storage_type, getResources().getStringArray(R.array.storageList));
        }
    }

    /**
     * Player-mode popup preselected with the cached mode (0 for normal, 1 for any other). On
     * confirm, the chosen index goes to changePlayMode after a login with the saved or default
     * password. Any failed login opens the play-mode password popup with the chosen index.
     */
    private void setModel() {
        int type = Integer.parseInt(playerMode);
        RotationAnglePopup rotationAnglePopup = new RotationAnglePopup(type, mContext, mContext.getResources().getString(R.string.equipment_fragment_change_model), "changemodel");
        rotationAnglePopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true)) //设置默认缩放动画
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));

        rotationAnglePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = rotationAnglePopup.getClickPoition();

                // 条件二：对应 pid 下已经保存了密码, 且通过登录指令验证了该密码是正确的
                if(CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> {
                            loadingPopup.showPopupWindow();
                        });
                        int ret = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                        ThreadPoolUtil.excuteMain(() -> {
                            if(ret == 0) {
                                // changePlayMode blocks on the card, so it is moved to another
                                // pooled task while the popups close at once.
                                ThreadPoolUtil.excute(() -> {
                                    changePlayMode(value);
                                });
                                rotationAnglePopup.dismiss();
                                loadingPopup.dismiss();
                            } else {
                                loadingPopup.dismiss();
                                createPlayModePwdWindow(rotationAnglePopup, value);
                            }
                        });
                    });
                }
                else {  // 条件三：该型号设备未设置密码, 且登录指令验证了该默认密码是正确密码
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> {
                            loadingPopup.showPopupWindow();
                        });
                        int ret = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                        ThreadPoolUtil.excuteMain(() -> {
                            if(ret == 0) {
                                ThreadPoolUtil.excute(() -> {
                                    changePlayMode(value);
                                });
                                rotationAnglePopup.dismiss();
                                loadingPopup.dismiss();
                            } else {
                                loadingPopup.dismiss();
                                createPlayModePwdWindow(rotationAnglePopup, value);
                            }
                        });
                    });
                }
            }
        });

        rotationAnglePopup.showPopupWindow();
    }

    /**
     * Sends normal command 16 with the chosen index as text and reports through dealCommRet. It
     * blocks, and every caller here runs it on a pooled task.
     */
    private void changePlayMode(int value) {
        int ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(16,String.valueOf(value));
        dealCommRet(ret);
    }

    /**
     * Finds the index of the storage label now on screen in the list for this model and opens the
     * storage popup there; the last match wins, and 0 is used when none match. On confirm the
     * picked label becomes a key: internal storage gives "emmc", SD card "sd", USB disk "usb1".
     * The key goes out as command 6 after a login, with the same result handling as the other
     * login paths.
     */
    private void setStorage() {
        Log.i(TAG, "setStorage: tv_equipment_fragment_storage.getText() = " + tv_equipment_fragment_storage.getText());
        // The list the popup shows depends on the card, known only now.
        storage_type.clear();
        // Rebuilt on each open because the label list depends on deviceName, which changes with
        // the selected card.
        getStorageType();
        int type = 0;
        for (int i = 0; i < storage_type.size(); i++) {
            if (tv_equipment_fragment_storage.getText().toString().equals(storage_type.get(i))) {
                type = i;
            }
        }
        Log.i(TAG, "setStorage: type = " + type);

        RotationAnglePopup rotationAnglePopup = new RotationAnglePopup(type, mContext,
                mContext.getResources().getString(R.string.switch_store), "switchStore", CardUtils.isCCardType(deviceName));
        rotationAnglePopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true)) //设置默认缩放动画
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        rotationAnglePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingPopup.showPopupWindow();
                int value = rotationAnglePopup.getClickPoition();
                storagemedia = storage_type.get(value);
                // Defaults to "emmc", so a label that matches none of the three strings still
                // sends a key.
                storageKey = "emmc";
                if (getString(R.string.storage).equals(storagemedia)) {
                    storageKey = "emmc";
                } else if (getString(R.string.sd_card).equals(storagemedia)) {
                    storageKey = "sd";
                } else if (getString(R.string.usb_disk).equals(storagemedia)) {
                    storageKey = "usb1";
                }
                // executeCommCmd(6) sends storageKey; storagemedia is refreshed from the card.
                storagemedia = storageKey;

                // 条件二：对应 pid 下已经保存了密码, 且通过登录指令验证了该密码是正确的
                if(CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> {
                            loadingPopup.showPopupWindow();
                        });
                        int ret = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                        ThreadPoolUtil.excuteMain(() -> {
                            if(ret == 0) {
                                executeCommCmd(6);
                                rotationAnglePopup.dismiss();
                                loadingPopup.dismiss();
                            } else if (ret == -2) { // 登录失败, 密码验证失败
                                loadingPopup.dismiss();
                                // 弹出密码验证框
                                createCheckPwdWindow(6, rotationAnglePopup);
                            } else { // 其他未知错误,弹框提示
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        });
                    });
                }
                else {  // 条件三：该型号设备未设置密码, 且登录指令验证了该默认密码是正确密码
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> {
                            loadingPopup.showPopupWindow();
                        });
                        int ret = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                        ThreadPoolUtil.excuteMain(() -> {
                            if(ret == 0) {
                                executeCommCmd(6);
                                rotationAnglePopup.dismiss();
                                loadingPopup.dismiss();
                            }  else if (ret == -2) { // 登录失败, 密码验证失败
                                loadingPopup.dismiss();
                                // 弹出密码验证框
                                createCheckPwdWindow(6, rotationAnglePopup);
                            } else { // 其他未知错误,弹框提示
                                loadingPopup.dismiss();
                                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        });
                    });
                }
            }
        });
        rotationAnglePopup.showPopupWindow();
    }


    public void setCommunicationPwd() {
        //设置自己密码
        EditCommunicationPwdPopup editCommunicationPwdPopup = new EditCommunicationPwdPopup(mContext);
        editCommunicationPwdPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true)) //设置默认缩放动画
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        editCommunicationPwdPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editCommunicationPwdPopup.getCommunicationPwd();
                editCommunicationPwdPopup.getNewCommunicationPwd();
                loadingPopup.showPopupWindow();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).start();
                editCommunicationPwdPopup.dismiss();
            }

        });
        editCommunicationPwdPopup.showPopupWindow();
    }

    public boolean changeModel(int type) {
        return false;
    }

    public boolean resize(int width1, int height1) {
        return false;
    }

    /**
     * Opens the screen-parameter activity with the cached size, model name, IP, pid and angle;
     * width and height go as ints and the rest as strings.
     */
    private void setScreen() {
        Intent intent1 = new Intent(getContext(), ScreenParticipateActivity.class);
        intent1.putExtra("width", width);
        intent1.putExtra("height", height);
        intent1.putExtra("screenTypeValue", deviceName);
        intent1.putExtra("ip", ip);
        intent1.putExtra("pid", pid);
        intent1.putExtra("angle", angle);
        getContext().startActivity(intent1);
    }

    //接收更新星卡密码的事件
    @EventSubscribe
    public void event(UpdateCommPwdEvent e) {
        // Handles a password change: it logs in as "guest" with the old password on the selected
        // card's AP address, whatever the card's network mode, and then changes the password. It
        // posts an UpdateCommPwdBackEvent with true only when both the login and the change
        // succeed. Every path, a Y2Exception included, posts a result and logs out. selectCard
        // must be set before this runs.
        String originPwd = e.getOriginlPassword();
        String newPwd = e.getNewPassword();
        Y2Screen y2Screen = new Y2Screen(selectCard.getApIPAddress());
        try {
            if(y2Screen.login("guest", originPwd)) {
                if(y2Screen.changePassword(originPwd, newPwd)) {
                    BusFactory.getBus().postSticky(new UpdateCommPwdBackEvent(true));
                }
                else {
                    BusFactory.getBus().postSticky(new UpdateCommPwdBackEvent(false));
                }
            }
            else {
                BusFactory.getBus().postSticky(new UpdateCommPwdBackEvent(false));
            }
            y2Screen.logout();
        } catch (Y2Exception ex) {
            ex.printStackTrace();
            BusFactory.getBus().postSticky(new UpdateCommPwdBackEvent(false));
            y2Screen.logout();
        }

    }

    /**
     * Switches to a card chosen elsewhere. The event's choice is written to pid and then at once
     * replaced by EquipmentActivity.selectPID, so the static field decides; the event supplies the
     * card list. selectEvent is set so the next onResume does not reload over the new selection.
     */
    @EventSubscribe
    public void event(ChoiceEvent event) {
        loadingPopup.showPopupWindow();
        pid = event.getChoice();
        ip = EquipmentActivity.selectIp;
        pid = EquipmentActivity.selectPID;
        searchScreens = event.getSearchCards();
        setDataByPID(pid);
        selectEvent = true;
    }

    /**
     * While the latest ReloadEvent says false, onResume skips its property reload.
     */
    @EventSubscribe
    public void event(ReloadEvent event) {
        reloadEvent = event.isReload();
    }


    /**
     * Reloads the shown card's properties only when a card was read before (ip set), no card was
     * just chosen, reloads are on, Wi-Fi is on and the success area is visible. selectEvent is
     * cleared on every resume, so the skip lasts for one resume only.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ip != null) {
            if (!selectEvent) {
                if (reloadEvent) {
                    if (isWifiOpen()) {
                        if (ll_equipment_fragment_success.getVisibility() == View.VISIBLE) {
                            reloadData();
                        }
                    }
                }
            }

        }
        selectEvent = false;

    }

    /**
     * First-show setup, in order: load the model list, show the selected screen and start a
     * search, load the storage labels, then build the two pager pages and the dot indicator.
     */
    @Override
    public void lazyInit() {
        modelList = getActivity().getResources().getStringArray(R.array.modelList);
        // 搜索区域数据初始化
        seekList();
        getStorageType();
        viewList = getPagerViews();
        // Pages are built once in viewList and added to the container when the pager asks for
        // them. isViewFromObject compares by identity because instantiateItem returns the page
        // view itself.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The two buttons act as the page indicator; positions other than 0 and 1 leave
                // them unchanged.
                if (position == 0) {
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.point_select));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.point_unselect));
                } else if (position == 1) {
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.point_unselect));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.point_select));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void data() {
    }

    @Override
    protected int getContentView() {
        return R.layout.equipment_fragment;
    }
}
