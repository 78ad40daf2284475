/*
 * Edits and sends up to three daily on/off time ranges for a screen, and keeps a local copy in the
 * BxOnOffTimeDB store. data() loads the saved row, creating an all-disabled one at 00:00 if none
 * exists, into the fields and the three rows of views. The row listeners then keep the enable
 * flags and HH:mm strings in step with the user's edits. A button click turns the row texts into
 * six ScreenOnOffPlan objects and logs in on a worker thread; on success executeCmd saves the row,
 * checks for overlaps and sends the schedule from another worker thread. Results come back as
 * message codes to mHandler, and a wrong password opens a prompt that retries the login.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.db.BxOnOffTimeDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxOnOffTime;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.listener.OnOnOffTimePopupListener;
import com.ralmezo.ledmedia.fragment.screen.popup.OnOffTimePopup;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.view.ItemSetView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import java.text.DecimalFormat;

import milato.y2.common.ScreenOnOffPlan;

/***
 * 设备仓——定时开关机
 */
public class ScheduledActivity extends MyBaseActivity {
    @BindView(R.id.btn_schedule_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_schedule_confirm)
    Button mBtnConfirm;

    /**
     * Begin time, end time and enable switch of row 1; the same trio repeats for rows 2 and 3, and
     * initView() looks each one up inside its own row layout.
     */
    private ItemSetView mStartLayout1;
    private ItemSetView mEndLayout1;
    private ProgramItemSwitchView mSwitchLayout1;

    private ItemSetView mStartLayout2;
    private ItemSetView mEndLayout2;
    private ProgramItemSwitchView mSwitchLayout2;

    private ItemSetView mStartLayout3;
    private ItemSetView mEndLayout3;
    private ProgramItemSwitchView mSwitchLayout3;

    /**
     * Enable flags and HH:mm begin/end strings mirrored from the views; setBxOnOffTime() writes
     * them to the database row, so the row listeners must keep them current.
     */
    private boolean mIsFirstClockEnable;
    private String mFirstClockBeginTime;
    private String mFirstClockEndTime;
    private boolean mIsSecondClockEnable;
    private String mSecondClockBeginTime;
    private String mSecondClockEndTime;
    private boolean mIsThirdClockEnable;
    private String mThirdClockBeginTime;
    private String mThirdClockEndTime;

    /**
     * Database row loaded or created in data(); it is updated in place and written back by
     * setBxOnOffTime().
     */
    private BxOnOffTime mBxOnOffTime;

    /**
     * Pads hour and minute to two digits, so 7 becomes "07" and popup results have the HH:mm shape
     * that click() slices with substring.
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Message codes for mHandler; SUCCESS, FAIL and PASSWORD_ERR match the 0, -1 and -2 results
     * compared against login() and setPowerSchedule().
     */
    private static final int SUCCESS = 0;
    private static final int FAIL = -1;
    private static final int PASSWORD_ERR = -2;
    private static final int SECTION_CONFLICT = -3;
    /**
     * Intent extra used as the key for the cached communication password in CommHelper.sCommPwds.
     */
    private String pid;

    /**
     * Bound to the main looper, so worker threads report by posting a code. Every message first
     * closes the loading popup, then shows the toast for that code; an unknown code shows nothing.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        loadingPopup.dismiss();
        if(msg.what == SUCCESS){
            ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.equipment_fragment_setup_successfully));
        }else if(msg.what == FAIL){
            ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.equipment_fragment_setup_failed));
        }else if(msg.what == PASSWORD_ERR){
            ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.password_error));
        }else if(msg.what == SECTION_CONFLICT){
            ToastUtils.showToast(mContext,getString(R.string.section_conflict));
        }
        return false;
    });

    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);
        setAppTitle(getString(R.string.equipment_fragment_control_timing_switch));
        initView();
    }

    @Override
    protected void data() {
        // 从数据库读取定时开关机设置值，如果数据库中没有保存过设置值，则自动新增
        mBxOnOffTime = BxOnOffTimeDB.getInstance(this).readDataFromDb();
        // A first visit has no saved row, so an all-disabled row with every time at 00:00 is
        // inserted and then displayed like a saved one.
        if (mBxOnOffTime == null) {
            mBxOnOffTime = new BxOnOffTime(Long.valueOf(0),
                    false, "00:00", "00:00",
                    false, "00:00", "00:00",
                    false, "00:00", "00:00"
            );
            BxOnOffTimeDB.getInstance(this).addEntity(mBxOnOffTime);
        }
        // Copied into fields so that later writes in setBxOnOffTime() keep the times that were not
        // edited this session.
        mIsFirstClockEnable = mBxOnOffTime.getFirstClockEnable();
        mFirstClockBeginTime = mBxOnOffTime.getFirstClockBeginTime();
        mFirstClockEndTime = mBxOnOffTime.getFirstClockEndTime();
        mIsSecondClockEnable = mBxOnOffTime.getSecondClockEnable();
        mSecondClockBeginTime = mBxOnOffTime.getSecondClockBeginTime();
        mSecondClockEndTime = mBxOnOffTime.getSecondClockEndTime();
        mIsThirdClockEnable = mBxOnOffTime.getThirdClockEnable();
        mThirdClockBeginTime = mBxOnOffTime.getThirdClockBeginTime();
        mThirdClockEndTime = mBxOnOffTime.getThirdClockEndTime();

        // These views are assigned by initView(), so they must exist before this point.
        mSwitchLayout1.setCheckable(mIsFirstClockEnable);
        mStartLayout1.setContent(mFirstClockBeginTime);
        mEndLayout1.setContent(mFirstClockEndTime);

        mSwitchLayout2.setCheckable(mIsSecondClockEnable);
        mStartLayout2.setContent(mSecondClockBeginTime);
        mEndLayout2.setContent(mSecondClockEndTime);

        mSwitchLayout3.setCheckable(mIsThirdClockEnable);
        mStartLayout3.setContent(mThirdClockBeginTime);
        mEndLayout3.setContent(mThirdClockEndTime);

        // pid decides which cached password click() tries.
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_schedule_on_off;
    }

    @Override
    @OnClick({R.id.btn_schedule_confirm, R.id.btn_schedule_cancel})
    protected void click(View view) {
        // Each time text is read as HH:mm: characters 0-1 are the hour and 3-4 the minute, so
        // "08:30" gives hour 8 and minute 30, and a text of any other shape makes substring or
        // parseInt throw. The six plans are built for both buttons, although cancel does not send
        // them.
        ScreenOnOffPlan firstOnPlan = new ScreenOnOffPlan();
        firstOnPlan.setOn(true);
        firstOnPlan.setHour(Integer.parseInt(mStartLayout1.getContent().substring(0, 2)));
        firstOnPlan.setMinute(Integer.parseInt(mStartLayout1.getContent().substring(3,5)));
        firstOnPlan.setSec(0);
        ScreenOnOffPlan firstOffPlan = new ScreenOnOffPlan();
        firstOffPlan.setOn(false);
        firstOffPlan.setHour(Integer.parseInt(mEndLayout1.getContent().substring(0, 2)));
        firstOffPlan.setMinute(Integer.parseInt(mEndLayout1.getContent().substring(3,5)));
        firstOffPlan.setSec(0);

        ScreenOnOffPlan secondOnPlan = new ScreenOnOffPlan();
        secondOnPlan.setOn(true);
        secondOnPlan.setHour(Integer.parseInt(mStartLayout2.getContent().substring(0, 2)));
        secondOnPlan.setMinute(Integer.parseInt(mStartLayout2.getContent().substring(3,5)));
        secondOnPlan.setSec(0);
        ScreenOnOffPlan secondOffPlan = new ScreenOnOffPlan();
        secondOffPlan.setOn(false);
        secondOffPlan.setHour(Integer.parseInt(mEndLayout2.getContent().substring(0, 2)));
        secondOffPlan.setMinute(Integer.parseInt(mEndLayout2.getContent().substring(3,5)));
        secondOffPlan.setSec(0);

        ScreenOnOffPlan thirdOnPlan = new ScreenOnOffPlan();
        thirdOnPlan.setOn(true);
        thirdOnPlan.setHour(Integer.parseInt(mStartLayout3.getContent().substring(0, 2)));
        thirdOnPlan.setMinute(Integer.parseInt(mStartLayout3.getContent().substring(3,5)));
        thirdOnPlan.setSec(0);
        ScreenOnOffPlan thirdOffPlan = new ScreenOnOffPlan();
        thirdOffPlan.setOn(false);
        thirdOffPlan.setHour(Integer.parseInt(mEndLayout3.getContent().substring(0, 2)));
        thirdOffPlan.setMinute(Integer.parseInt(mEndLayout3.getContent().substring(3,5)));
        thirdOffPlan.setSec(0);

        // 判断是否需要密码验证
        if(CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck",false)){
            // login() runs on a worker thread while the loading popup shows, and its result is
            // handled back on the main thread. Success runs the command, a password error closes
            // the popup and asks for the password, and anything else ends with a failure toast.
            ThreadPoolUtil.excute(() -> {
                ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                int result = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                ThreadPoolUtil.excuteMain(() -> {
                    if(result == SUCCESS){
                        // The loading popup stays open here; the mHandler message that executeCmd
                        // posts closes it.
                        executeCmd(view,firstOnPlan, firstOffPlan, secondOnPlan, secondOffPlan, thirdOnPlan, thirdOffPlan);
                    }else if(result == PASSWORD_ERR){
                        loadingPopup.dismiss();
                        createTimingCheckPwdWindow(view,firstOnPlan, firstOffPlan, secondOnPlan, secondOffPlan, thirdOnPlan, thirdOffPlan);
                    }else{
                        loadingPopup.dismiss();
                        ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                    }
                });
            });
        }else{
            // Same flow as above, but with the default password.
            ThreadPoolUtil.excute(() -> {
                ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                int result = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                ThreadPoolUtil.excuteMain(() -> {
                    if(result == SUCCESS){
                        executeCmd(view,firstOnPlan, firstOffPlan, secondOnPlan, secondOffPlan, thirdOnPlan, thirdOffPlan);
                    }else if(result == PASSWORD_ERR){
                        loadingPopup.dismiss();
                        createTimingCheckPwdWindow(view,firstOnPlan, firstOffPlan, secondOnPlan, secondOffPlan, thirdOnPlan, thirdOffPlan);
                    }else{
                        loadingPopup.dismiss();
                        ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                    }
                });
            });
        }
    }

    /**
     * Runs on the main thread after a successful login. Confirm saves the current edits, checks
     * the enabled ranges for overlap and sends the matching schedule. Cancel unchecks all three
     * rows, saves them as disabled and turns the schedule off. Either way the send happens on a
     * worker thread and its result reaches mHandler.
     */
    private void executeCmd(View view,ScreenOnOffPlan firstOnPlan, ScreenOnOffPlan firstOffPlan,
                             ScreenOnOffPlan secondOnPlan, ScreenOnOffPlan secondOffPlan,
                             ScreenOnOffPlan thirdOnPlan, ScreenOnOffPlan thirdOffPlan){
        if (view.getId() == R.id.btn_schedule_confirm) {
            // 检测时间分段是否冲突
            setBxOnOffTime(mIsFirstClockEnable, mIsSecondClockEnable, mIsThirdClockEnable);
            // Times become minutes since midnight, e.g. 08:30 is 8 * 60 + 30 = 510, so ranges
            // compare as plain integers.
            int firstBeginTime = firstOnPlan.getHour() * 60 + firstOnPlan.getMinute();
            int firstEndTime = firstOffPlan.getHour() * 60 + firstOffPlan.getMinute();
            int secondBeginTime = secondOnPlan.getHour() * 60 + secondOnPlan.getMinute();
            int secondEndTime = secondOffPlan.getHour() * 60 + secondOffPlan.getMinute();
            int thirdBeginTime = thirdOnPlan.getHour() * 60 + thirdOnPlan.getMinute();
            int thirdEndTime = thirdOffPlan.getHour() * 60 + thirdOffPlan.getMinute();

            // 分段定时开关功能
            if (mSwitchLayout1.getStw_on().isChecked()) {
                // sendType picks which on/off pairs are sent. 0 turns the schedule off, 1, 2 and 3
                // send a single pair, 4 sends first and second, 5 sends first and third, 6 sends
                // all three and 7 sends second and third. Any overlap returns before anything is sent.
                if (mSwitchLayout2.getStw_on().isChecked()) {
                    // isConflict returns true when the ranges do not overlap, hence the negation.
                    // For 480-600 and 540-660 it returns false and SECTION_CONFLICT is posted,
                    // which also closes the loading popup.
                    if (!isConflict(firstBeginTime, firstEndTime, secondBeginTime, secondEndTime)) {
                        mHandler.sendEmptyMessage(SECTION_CONFLICT);
                        return;
                    }
                    if (mSwitchLayout3.getStw_on().isChecked()) {
                        sendType = 6;
                        // With all three enabled every pair is checked: first and second above,
                        // then second-third and first-third here.
                        if (!isConflict(secondBeginTime, secondEndTime, thirdBeginTime, thirdEndTime)
                                || !isConflict(firstBeginTime, firstEndTime, thirdBeginTime, thirdEndTime)) {
                            mHandler.sendEmptyMessage(SECTION_CONFLICT);
                            return;
                        }
                    } else {
                        sendType = 4;
                    }
                } else {
                    if (mSwitchLayout3.getStw_on().isChecked()) {
                        sendType = 5;
                        if (!isConflict(firstBeginTime, firstEndTime, thirdBeginTime, thirdEndTime)) {
                            mHandler.sendEmptyMessage(SECTION_CONFLICT);
                            return;
                        }
                    } else {
                        sendType = 1;
                    }
                }
            } else {
                if (mSwitchLayout2.getStw_on().isChecked()) {
                    if (mSwitchLayout3.getStw_on().isChecked()) {
                        sendType = 7;
                        if (!isConflict(secondBeginTime, secondEndTime, thirdBeginTime, thirdEndTime)) {
                            mHandler.sendEmptyMessage(SECTION_CONFLICT);
                            return;
                        }
                    } else {
                        sendType = 2;
                    }
                } else {
                    if (mSwitchLayout3.getStw_on().isChecked()) {
                        // A single enabled range has nothing to clash with, so no check is made.
                        sendType = 3;
                    } else {
                        sendType = 0;
                    }
                }
            }
            // The task reads the sendType field set above; case 0 disables the schedule and the
            // other cases pass their on/off pairs in row order.
            ThreadPoolUtil.excute(() -> {
                int result;
                switch (sendType) {
                    case 0:
                        result = Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(false);
                        break;
                    case 1:
                        result =  Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(true,
                                firstOnPlan, firstOffPlan);
                        break;
                    case 2:
                        result =  Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(true,
                                secondOnPlan, secondOffPlan);
                        break;
                    case 3:
                        result =  Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(true,
                                thirdOnPlan, thirdOffPlan);
                        break;
                    case 4:
                        result =  Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(true,
                                firstOnPlan, firstOffPlan, secondOnPlan, secondOffPlan);
                        break;
                    case 5:
                        result =  Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(true,
                                firstOnPlan, firstOffPlan, thirdOnPlan, thirdOffPlan);
                        break;
                    case 6:
                        result =  Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(true,
                                firstOnPlan, firstOffPlan, secondOnPlan, secondOffPlan, thirdOnPlan, thirdOffPlan);
                        break;
                    case 7:
                        result =  Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(true,
                                secondOnPlan, secondOffPlan, thirdOnPlan, thirdOffPlan);
                        break;
                    default:
                        // An unexpected sendType counts as failure.
                        result = -1;
                        break;
                }
                // Only the codes 0, -1 and -2 are forwarded to mHandler; any other result posts no
                // message.
                if (result == 0) {
                    mHandler.sendEmptyMessage(SUCCESS);
                } else if (result == -1) {
                    mHandler.sendEmptyMessage(FAIL);
                } else if (result == -2) {
                    mHandler.sendEmptyMessage(PASSWORD_ERR);
                }
            });
        } else if (view.getId() == R.id.btn_schedule_cancel) {
            // Clearing switches, flags and the saved row together leaves the view, the fields and
            // the database all showing the schedule as off.
            mSwitchLayout1.getStw_on().setChecked(false);
            mSwitchLayout2.getStw_on().setChecked(false);
            mSwitchLayout3.getStw_on().setChecked(false);
            mIsFirstClockEnable = false;
            mIsSecondClockEnable = false;
            mIsThirdClockEnable = false;
            setBxOnOffTime(false, false, false);
            ThreadPoolUtil.excute(() -> {
                int result = Y2ScreenWrapper.getNewY2Screen().setPowerSchedule(false);
                if (result == 0) {
                    mHandler.sendEmptyMessage(SUCCESS);
                } else if (result == -1) {
                    mHandler.sendEmptyMessage(FAIL);
                } else if (result == -2) {
                    mHandler.sendEmptyMessage(PASSWORD_ERR);
                }
            });
        }
    }

    /**
     * Copies the given enable flags and the current begin/end fields into mBxOnOffTime and updates
     * the database row. Times come from the fields rather than the views, and the popup listener
     * keeps both in step.
     */
    private void setBxOnOffTime(boolean isFirstClockEnable, boolean isSecondClockEnable, boolean isThirdClockEnable) {
        mBxOnOffTime.setFirstClockEnable(isFirstClockEnable);
        mBxOnOffTime.setFirstClockBeginTime(mFirstClockBeginTime);
        mBxOnOffTime.setFirstClockEndTime(mFirstClockEndTime);

        mBxOnOffTime.setSecondClockEnable(isSecondClockEnable);
        mBxOnOffTime.setSecondClockBeginTime(mSecondClockBeginTime);
        mBxOnOffTime.setSecondClockEndTime(mSecondClockEndTime);

        mBxOnOffTime.setThirdClockEnable(isThirdClockEnable);
        mBxOnOffTime.setThirdClockBeginTime(mThirdClockBeginTime);
        mBxOnOffTime.setThirdClockEndTime(mThirdClockEndTime);

        BxOnOffTimeDB.getInstance(this).updateEntity(mBxOnOffTime);
    }

    /**
     * Each row layout contains the same child ids, so every view is looked up inside its own row;
     * the listeners later use the parent id to tell rows apart.
     */
    private void initView() {
        LinearLayout layout1 = findViewById(R.id.timing1_layout);
        LinearLayout layout2 = findViewById(R.id.timing2_layout);
        LinearLayout layout3 = findViewById(R.id.timing3_layout);

        mStartLayout1 = layout1.findViewById(R.id.timing_begin_time);
        mStartLayout2 = layout2.findViewById(R.id.timing_begin_time);
        mStartLayout3 = layout3.findViewById(R.id.timing_begin_time);

        mEndLayout1 = layout1.findViewById(R.id.timing_end_time);
        mEndLayout2 = layout2.findViewById(R.id.timing_end_time);
        mEndLayout3 = layout3.findViewById(R.id.timing_end_time);

        mSwitchLayout1 = layout1.findViewById(R.id.timing_switch);
        mSwitchLayout2 = layout2.findViewById(R.id.timing_switch);
        mSwitchLayout3 = layout3.findViewById(R.id.timing_switch);

        // Switch 本身不响应点击，开关状态由外层布局的点击事件切换
        mSwitchLayout1.getStw_on().setClickable(false);
        mSwitchLayout2.getStw_on().setClickable(false);
        mSwitchLayout3.getStw_on().setClickable(false);

        // Row labels are the timing string followed by the row number.
        mSwitchLayout1.setContent(getResources().getString(R.string.timing) + "1");
        mSwitchLayout2.setContent(getResources().getString(R.string.timing) + "2");
        mSwitchLayout3.setContent(getResources().getString(R.string.timing) + "3");

        // A new listener per view; the listeners keep no state and find their row from the clicked
        // view's parent id.
        mStartLayout1.setOnClickListener(new StartEndLayoutClickListener());
        mStartLayout2.setOnClickListener(new StartEndLayoutClickListener());
        mStartLayout3.setOnClickListener(new StartEndLayoutClickListener());
        mEndLayout1.setOnClickListener(new StartEndLayoutClickListener());
        mEndLayout2.setOnClickListener(new StartEndLayoutClickListener());
        mEndLayout3.setOnClickListener(new StartEndLayoutClickListener());
        mSwitchLayout1.setOnClickListener(new SwitchLayoutClickListener());
        mSwitchLayout2.setOnClickListener(new SwitchLayoutClickListener());
        mSwitchLayout3.setOnClickListener(new SwitchLayoutClickListener());
    }

    /**
     * Chosen by executeCmd on the main thread and read by its send task; it stays -1 until the
     * first confirm.
     */
    int sendType = -1;

    /**
     * Shows a password dialog whose confirm button logs in with the entered text on a worker
     * thread. On success the password is cached under pid, executeCmd runs with the plans from the
     * original click, and the dialog closes. On failure the dialog stays open with its hint shown,
     * so the user can retry.
     */
    private void createTimingCheckPwdWindow(View view,ScreenOnOffPlan firstOnPlan, ScreenOnOffPlan firstOffPlan,
                                            ScreenOnOffPlan secondOnPlan, ScreenOnOffPlan secondOffPlan,
                                            ScreenOnOffPlan thirdOnPlan, ScreenOnOffPlan thirdOffPlan) {
        CheckCommPwdPop pop = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String pwd = pop.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int result = Y2ScreenWrapper.getNewY2Screen().login(pwd);
                ThreadPoolUtil.excuteMain(() -> {
                    if(result == SUCCESS){
                        // Caching before executeCmd lets a later click, with isCommPwdCheck on,
                        // log in with this password directly.
                        CommHelper.sCommPwds.put(pid,pwd);
                        loadingPopup.dismiss();
                        executeCmd(view,firstOnPlan, firstOffPlan, secondOnPlan, secondOffPlan, thirdOnPlan, thirdOffPlan);
                        pop.dismiss();
                    }else{
                        loadingPopup.dismiss();
                        pop.setPwdHintVisible(true);
                    }
                });
            });
        });
        pop.showPopupWindow();
    }

    /***
     * 判断两个时间段是否有交叉包含
     * @param firstBeginTime 分段一 开始时间
     * @param firstEndTime 分段一 结束时间
     * @param secondBeginTime 分段二 开始时间
     * @param secondEndTime 分段二 结束时间
     * @return true 表示无冲突，false 表示有冲突
     */
    private boolean isConflict(int firstBeginTime, int firstEndTime, int secondBeginTime, int secondEndTime) {
        // Both ranges are in minutes since midnight. If the second starts inside the first they
        // overlap; otherwise they are clear when the second starts at or after the first's start,
        // or ends at or before it. E.g. first 480-600 and second 300-400: 300 is outside and 480
        // >= 400, so true. Second 420-500: 480 > 420 and 480 < 500, so false.
        if(secondBeginTime >= firstBeginTime && secondBeginTime < firstEndTime) {
            return false;
        } else {
            return firstBeginTime <= secondBeginTime || firstBeginTime >= secondEndTime;
        }
    }

    /**
     * Opens the time popup for the row whose layout is the parent of the clicked begin or end
     * view, filled with that row's current times. On confirm it formats the chosen hour and minute
     * as HH:mm and writes them to both views and both fields of that row, so begin and end are
     * always set together.
     */
    class StartEndLayoutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String beginTime;
            String endTime;
            switch (((View) view.getParent()).getId()) {
                case R.id.timing1_layout:
                    beginTime = mStartLayout1.getContent();
                    endTime = mEndLayout1.getContent();
                    break;
                case R.id.timing2_layout:
                    beginTime = mStartLayout2.getContent();
                    endTime = mEndLayout2.getContent();
                    break;
                case R.id.timing3_layout:
                    beginTime = mStartLayout3.getContent();
                    endTime = mEndLayout3.getContent();
                    break;
                // A parent outside the three rows opens the popup with null times.
                default:
                    beginTime = null;
                    endTime = null;
                    break;
            }
            OnOffTimePopup onOffTimePopup = new OnOffTimePopup(view.getContext(), "开关机计划",
                    beginTime, endTime, new OnOnOffTimePopupListener() {
                @Override
                public void onConfirm(int beginHour, int beginMinute, int endHour, int endMinute) {
                    String beginTimeResult = mDecimalFormat.format(beginHour) + ":" + mDecimalFormat.format(beginMinute);
                    String endTimeResult = mDecimalFormat.format(endHour) + ":" + mDecimalFormat.format(endMinute);
                    if (((View) view.getParent()).getId() == R.id.timing1_layout) {
                        mStartLayout1.setContent(beginTimeResult);
                        mEndLayout1.setContent(endTimeResult);
                        mFirstClockBeginTime = beginTimeResult;
                        mFirstClockEndTime = endTimeResult;
                    } else if (((View) view.getParent()).getId() == R.id.timing2_layout) {
                        mStartLayout2.setContent(beginTimeResult);
                        mEndLayout2.setContent(endTimeResult);
                        mSecondClockBeginTime = beginTimeResult;
                        mSecondClockEndTime = endTimeResult;
                    } else {
                        // Any parent other than rows 1 and 2 lands on row 3.
                        mStartLayout3.setContent(beginTimeResult);
                        mEndLayout3.setContent(endTimeResult);
                        mThirdClockBeginTime = beginTimeResult;
                        mThirdClockEndTime = endTimeResult;
                    }
                }
            });
            // Centered, with scale animations, and outside taps are set not to dismiss it.
            onOffTimePopup.setPopupGravity(Gravity.CENTER)
                    .setOutSideDismiss(false)
                    .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                    .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
            onOffTimePopup.showPopupWindow();
        }
    }

    /**
     * Toggles the row's switch through switchBtn(), since the switch itself is not clickable. It
     * then copies the resulting checked state into that row's enable flag, which setBxOnOffTime()
     * later saves.
     */
    class SwitchLayoutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ProgramItemSwitchView switchView = (ProgramItemSwitchView) view;
            switchView.switchBtn();
            if (((View) view.getParent()).getId() == R.id.timing1_layout) {
                mIsFirstClockEnable = switchView.getStw_on().isChecked();
            } else if (((View) view.getParent()).getId() == R.id.timing2_layout) {
                mIsSecondClockEnable = switchView.getStw_on().isChecked();
            } else if (((View) view.getParent()).getId() == R.id.timing3_layout) {
                mIsThirdClockEnable = switchView.getStw_on().isChecked();
            }
        }
    }
}
