/*
 * Lets the user set up to four daily brightness change points for a screen reached through
 * Y2ScreenWrapper, and sends them as a half-hour brightness plan. Each row has an enable checkbox,
 * a half-hour time shown on a Switch label and a SeekBar level. init restores the four rows from
 * the single BxAutoAdjustBrightness database row, or inserts a default one, and wires the seek
 * bars. Tapping a time Switch opens a TimerSetterPopup whose confirm callback writes that row's
 * hour and half-hour flag fields. The send button logs in on a worker thread with a cached,
 * default or typed password, and only after login returns 0 does executeCmd build and send the
 * plan and save the rows back to the database; getNoLinkData must fill the picker lists before any
 * picker confirm reads them, which init ensures.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.db.BxAutoAdjustBrightnessDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAutoAdjustBrightness;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.listener.OnTimePopupConfirmListener;
import com.ralmezo.ledmedia.fragment.screen.popup.TimerSetterPopup;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import milato.y2.common.BrightnessHalfHourPlan;

public class BrightnessAutomaticFragment extends MyBaseFragment {


    /**
     * Each row's Switch shows its time as text ("HH:00" or "HH:30") and acts as the button that
     * opens the time picker; its checked state follows the row's CheckBox.
     */
    @BindView(R.id.btn_brightness_automatic_fragment_1)
    Switch btn_brightness_automatic_fragment_1;
    @BindView(R.id.btn_brightness_automatic_fragment_2)
    Switch btn_brightness_automatic_fragment_2;
    @BindView(R.id.btn_brightness_automatic_fragment_3)
    Switch btn_brightness_automatic_fragment_3;
    @BindView(R.id.btn_brightness_automatic_fragment_4)
    Switch btn_brightness_automatic_fragment_4;

    @BindView(R.id.tv_brightness_automatic_fragment_1)
    TextView tv_brightness_automatic_fragment_1;
    @BindView(R.id.tv_brightness_automatic_fragment_2)
    TextView tv_brightness_automatic_fragment_2;
    @BindView(R.id.tv_brightness_automatic_fragment_3)
    TextView tv_brightness_automatic_fragment_3;
    @BindView(R.id.tv_brightness_automatic_fragment_4)
    TextView tv_brightness_automatic_fragment_4;

    /**
     * Seek bar progress is the row's level, shown in the matching TextView; executeCmd multiplies
     * it by 16 before sending.
     */
    @BindView(R.id.sb_brightness_automatic_fragment_1)
    SeekBar sb_brightness_automatic_fragment_1;
    @BindView(R.id.sb_brightness_automatic_fragment_2)
    SeekBar sb_brightness_automatic_fragment_2;
    @BindView(R.id.sb_brightness_automatic_fragment_3)
    SeekBar sb_brightness_automatic_fragment_3;
    @BindView(R.id.sb_brightness_automatic_fragment_4)
    SeekBar sb_brightness_automatic_fragment_4;
    /**
     * Enable boxes: only checked rows are written into the plan and considered when choosing the
     * brightness for the current time.
     */
    @BindView(R.id.cb_brightness_automatic_fragment_1)
    CheckBox cb_brightness_automatic_fragment_1;
    @BindView(R.id.cb_brightness_automatic_fragment_2)
    CheckBox cb_brightness_automatic_fragment_2;
    @BindView(R.id.cb_brightness_automatic_fragment_3)
    CheckBox cb_brightness_automatic_fragment_3;
    @BindView(R.id.cb_brightness_automatic_fragment_4)
    CheckBox cb_brightness_automatic_fragment_4;

    /**
     * Two-digit formatter for the picker's hour index, so 7 becomes "07"; it is created in init
     * before any picker can confirm.
     */
    private DecimalFormat mDecimalFormat;
    private TimerSetterPopup mTimerSetterPopup;

    /**
     * Hour of each row, 0 to 23, taken from the picker or parsed from the saved time text.
     */
    private int hour1, hour2, hour3, hour4;
    /**
     * True when the row's time is on the hour, false when it is half past; executeCmd turns a row
     * into the half-hour slot hour*2, plus 1 when false, so 09:30 is slot 19 and 09:00 is slot 18.
     */
    private boolean minute1, minute2, minute3, minute4;
    /**
     * Level of each row as set on its seek bar; it stays 1 until it is restored from the database
     * or the bar is moved.
     */
    private int num1 = 1,num2 = 1 ,num3 = 1,num4 = 1;
    /**
     * Row loaded from the database, or the default row inserted, in init.
     */
    private BxAutoAdjustBrightness mBrightnessInfo;
    /**
     * Picker option lists filled by getNoLinkData: hour holds "00" to "23" and minute holds "00"
     * and "30"; the confirm callback indexes them with the chosen options.
     */
    private final ArrayList<String> hour = new ArrayList<>();
    private final ArrayList<String> minute = new ArrayList<>();
    private final ArrayList<String> second = new ArrayList<>();
    /**
     * Not used by executeCmd, which builds a fresh plan for each send so that slots from an
     * earlier send do not carry over.
     */
    private final BrightnessHalfHourPlan brightnessHalfHourPlan = new BrightnessHalfHourPlan();

    /**
     * Screen id from the activity intent, used as the key for the cached communication password in
     * CommHelper.sCommPwds.
     */
    private String pid;

    @Override
    protected int getContentView() {
        return R.layout.brightness_automatic_fragment;
    }

    @Override
    protected void init() {
        // Each CheckBox drives its Switch, so restoring a checkbox below, or checking it from
        // click, also updates the Switch; these listeners are set before the restore so the saved
        // enable states reach the switches.
        cb_brightness_automatic_fragment_1.setOnCheckedChangeListener((buttonView, isChecked) -> btn_brightness_automatic_fragment_1.setChecked(isChecked));
        cb_brightness_automatic_fragment_2.setOnCheckedChangeListener((buttonView, isChecked) -> btn_brightness_automatic_fragment_2.setChecked(isChecked));
        cb_brightness_automatic_fragment_3.setOnCheckedChangeListener((buttonView, isChecked) -> btn_brightness_automatic_fragment_3.setChecked(isChecked));
        cb_brightness_automatic_fragment_4.setOnCheckedChangeListener((buttonView, isChecked) -> btn_brightness_automatic_fragment_4.setChecked(isChecked));

        mBrightnessInfo = BxAutoAdjustBrightnessDB.getInstance(getContext()).readDataFromDb();

        if (mBrightnessInfo != null) {
            // Saved times have the form "HH:00" or "HH:30"; the hour is the first two characters
            // with a leading zero dropped, so "09:30" gives 9.
            String substring = mBrightnessInfo.getFirstTime().substring(0, 2);
            hour1 = Integer.parseInt(substring.startsWith("0") ? substring.substring(1, 2) : substring);
            Log.i(TAG, "executeCmd: init hour1 = " + hour1 + " minute1 = " + minute1);
            String substring1 = mBrightnessInfo.getSecondTime().substring(0, 2);
            Log.i(TAG, "executeCmd: init mBrightnessInfo.getSecondTime() = "+ mBrightnessInfo.getSecondTime());
            hour2 = Integer.parseInt(substring1.startsWith("0") ? substring1.substring(1, 2) : substring1);
            String substring2 = mBrightnessInfo.getThirdTime().substring(0, 2);
            hour3 = Integer.parseInt(substring2.startsWith("0") ? substring2.substring(1, 2) : substring2);
            String substring3 = mBrightnessInfo.getFourthTime().substring(0, 2);
            hour4 = Integer.parseInt(substring3.startsWith("0") ? substring3.substring(1, 2) : substring3);

            // A time ending in "00" is on the hour; "09:30" gives false.
            minute1 = mBrightnessInfo.getFirstTime().endsWith("00");
            minute2 = mBrightnessInfo.getSecondTime().endsWith("00");
            minute3 = mBrightnessInfo.getThirdTime().endsWith("00");
            minute4 = mBrightnessInfo.getFourthTime().endsWith("00");


            cb_brightness_automatic_fragment_1.setChecked(mBrightnessInfo.getFirstIsEnable());
            cb_brightness_automatic_fragment_2.setChecked(mBrightnessInfo.getSecondIsEnable());
            cb_brightness_automatic_fragment_3.setChecked(mBrightnessInfo.getThirdIsEnable());
            cb_brightness_automatic_fragment_4.setChecked(mBrightnessInfo.getFourthIsEnable());

            btn_brightness_automatic_fragment_1.setText(mBrightnessInfo.getFirstTime());
            btn_brightness_automatic_fragment_2.setText(mBrightnessInfo.getSecondTime());
            btn_brightness_automatic_fragment_3.setText(mBrightnessInfo.getThirdTime());
            btn_brightness_automatic_fragment_4.setText(mBrightnessInfo.getFourthTime());


            num1 = mBrightnessInfo.getFirstValue();
            num2 = mBrightnessInfo.getSecondValue();
            num3 = mBrightnessInfo.getThirdValue();
            num4 = mBrightnessInfo.getFourthValue();
        } else {
            // No saved row: all four rows are disabled at "00:00" with level 1 and stored with id
            // 0L, the same id executeCmd uses when it updates the row; the hour and minute fields
            // keep their initial 0 and false.
            mBrightnessInfo = new BxAutoAdjustBrightness(0L,
                    false, "00:00", 1,
                    false, "00:00", 1,
                    false, "00:00", 1,
                    false, "00:00", 1);
            BxAutoAdjustBrightnessDB.getInstance(getContext()).insertEntity(mBrightnessInfo);
        }

        // Labels and seek bars show the restored or default levels; the seek bar listeners are
        // attached after this, so these setProgress calls do not reach them.
        tv_brightness_automatic_fragment_1.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num1);
        tv_brightness_automatic_fragment_2.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num2);
        tv_brightness_automatic_fragment_3.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num3);
        tv_brightness_automatic_fragment_4.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num4);
        sb_brightness_automatic_fragment_1.setProgress(num1);
        sb_brightness_automatic_fragment_2.setProgress(num2);
        sb_brightness_automatic_fragment_3.setProgress(num3);
        sb_brightness_automatic_fragment_4.setProgress(num4);


        mDecimalFormat = new DecimalFormat("00");
        // Fills the picker option lists; this must run before any time picker confirms, because
        // the confirm callback reads them.
        getNoLinkData();

        // Keeps num1 and its label in step with the bar for both user and programmatic changes;
        // the other three bars do the same for their own rows.
        sb_brightness_automatic_fragment_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                num1 = progress;
                tv_brightness_automatic_fragment_1.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_brightness_automatic_fragment_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                num2 = progress;
                tv_brightness_automatic_fragment_2.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_brightness_automatic_fragment_3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                num3 = progress;
                tv_brightness_automatic_fragment_3.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_brightness_automatic_fragment_4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                num4 = progress;
                tv_brightness_automatic_fragment_4.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + progress);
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
        // Read from the hosting activity's intent extra "pid".
        pid = requireActivity().getIntent().getStringExtra("pid");
    }


    @OnClick({R.id.btn_brightness_automatic_fragment_1,
            R.id.btn_brightness_automatic_fragment_2,
            R.id.btn_brightness_automatic_fragment_3,
            R.id.btn_brightness_automatic_fragment_4,
            R.id.mtv_brightness_automatic_fragment})
    @Override
    protected void click(View v) {
        // A Switch toggles itself before its click listener runs, so isChecked here is already the
        // new state.
        switch (v.getId()) {
            case R.id.btn_brightness_automatic_fragment_1:
                // Tapping a switch that was on flips it off, which opens the time picker; tapping
                // one that was off flips it on and checks its CheckBox to enable the row. Either
                // way the switch is set back on afterwards, so a tap never leaves it off; only
                // unchecking the CheckBox does that.
                if (!btn_brightness_automatic_fragment_1.isChecked()) {
                    mTimerSetterPopup = initTimeOptionsPicker(btn_brightness_automatic_fragment_1);
                    mTimerSetterPopup.showPopupWindow();
                } else {
                    cb_brightness_automatic_fragment_1.setChecked(true);
                }
                btn_brightness_automatic_fragment_1.setChecked(true);


                break;
            case R.id.btn_brightness_automatic_fragment_2:
                // Same toggle handling as the first row.
                if (!btn_brightness_automatic_fragment_2.isChecked()) {
                    mTimerSetterPopup = initTimeOptionsPicker(btn_brightness_automatic_fragment_2);
                    mTimerSetterPopup.showPopupWindow();
                } else {
                    cb_brightness_automatic_fragment_2.setChecked(true);
                }
                btn_brightness_automatic_fragment_2.setChecked(true);

                break;
            case R.id.btn_brightness_automatic_fragment_3:
                if (!btn_brightness_automatic_fragment_3.isChecked()) {
                    mTimerSetterPopup = initTimeOptionsPicker(btn_brightness_automatic_fragment_3);
                    mTimerSetterPopup.showPopupWindow();
                } else {
                    cb_brightness_automatic_fragment_3.setChecked(true);
                }
                btn_brightness_automatic_fragment_3.setChecked(true);
                break;
            case R.id.btn_brightness_automatic_fragment_4:
                if (!btn_brightness_automatic_fragment_4.isChecked()) {
                    mTimerSetterPopup = initTimeOptionsPicker(btn_brightness_automatic_fragment_4);
                    mTimerSetterPopup.showPopupWindow();
                } else {
                    cb_brightness_automatic_fragment_4.setChecked(true);
                }
                btn_brightness_automatic_fragment_4.setChecked(true);
                break;

            // Send button: it logs in on a worker thread before any command; the stored password
            // for pid is used only when one is cached and the "isCommPwdCheck" preference is true,
            // otherwise the default password string is used.
            case R.id.mtv_brightness_automatic_fragment:
                if (CommHelper.sCommPwds.get(pid) != null && spCache.get("isCommPwdCheck", false)) {
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                        // A result of 0 runs the command, -2 opens the password prompt, and any
                        // other value shows the failure toast.
                        int n2 = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                        ThreadPoolUtil.excuteMain(() -> {
                            if (n2 == 0) {
                                // executeCmd works on another worker thread, so this dismiss runs
                                // before the command finishes; executeCmd dismisses the loading
                                // popup again when it is done.
                                executeCmd();
                                loadingPopup.dismiss();
                                return;
                            }
                            switch (n2) {
                                case -2:
                                    loadingPopup.dismiss();
                                    createTimingCheckPwdWindow();
                                    break;
                                default:
                                    loadingPopup.dismiss();
                                    ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                            }
                        });
                    });
                } else {//使用默认密码做登陆
                    ThreadPoolUtil.excute(() -> {
                        ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                        int n = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                        ThreadPoolUtil.excuteMain(() -> {
                            if (n == 0) {
                                // In this branch the loading popup stays up until executeCmd
                                // dismisses it.
                                executeCmd();
                            } else {
                                switch (n) {
                                    case -2:
                                        loadingPopup.dismiss();
                                        createTimingCheckPwdWindow();
                                        break;
                                    default:
                                        loadingPopup.dismiss();
                                        ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                                }
                            }
                        });
                    });
                }
                break;
        }
    }

    /**
     * Runs on a worker thread: it builds a fresh half-hour plan from the enabled rows, adds the
     * current time's slots at the level of the latest schedule point already passed, and sends the
     * plan with setBrightNessSchedule, where 0 means success. It then shows a result toast on the
     * main thread and saves all four rows to the database whatever the result.
     */
    private void executeCmd() {

        ThreadPoolUtil.excute(() -> {
            boolean bl = false;
            BrightnessHalfHourPlan brightnessHalfHourPlan = new BrightnessHalfHourPlan();
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
            String time = sdf.format(date);
            // Half-hour slot index of the device's local time: hour*2, plus 1 when minutes are
            // 30 or more. For example, 14:45 and 14:30 give 29, while 14:00 gives 28.
            int n = Integer.parseInt(time.substring(0, 2)) * 2 + (Integer.parseInt(time.substring(2, 4)) >= 30 ? 1 : 0);
            // max holds the slot of the latest qualifying enabled row found so far, and brightness
            // holds that row's level times 16; both stay 0 when no row qualifies.
            int max = 0, brightness = 0;

            // A row qualifies when its slot is not after n and is greater than max, which starts
            // at 0. So a row at 00:00 (slot 0) never becomes the candidate, and when two rows
            // share a slot the earlier row wins.
            if (cb_brightness_automatic_fragment_1.isChecked()) {
                if (hour1 * 2 + (minute1 ? 0 : 1) <= n && hour1 * 2 + (minute1 ? 0 : 1) > max) { //最接近或者等当前时间的时刻 且在最大时刻之后
                    max = (hour1 * 2 + (minute1 ? 0 : 1)); // 找到最大时刻，便于后续需要设置过去的0刻度为此亮度
                    brightness = num1 * 16; // Y2 这个值是16的倍数
                }
                // Every enabled row is written to the plan whether or not it is before now; a
                // level of 10 is sent as 160.
                brightnessHalfHourPlan.setBrightness(hour1, minute1, num1 * 16);
                Log.i(TAG, "executeCmd: hour1 = " + hour1 + " minute1 = " + minute1);
            }
            if (cb_brightness_automatic_fragment_2.isChecked()) {
                if (hour2 * 2 + (minute2 ? 0 : 1) <= n && (hour2 * 2 + (minute2 ? 0 : 1)) > max) {
                    max = (hour2 * 2 + (minute2 ? 0 : 1));
                    brightness = num2 * 16;
                }
                brightnessHalfHourPlan.setBrightness(hour2, minute2, num2 * 16);
                Log.i(TAG, "executeCmd: hour2 = " + hour2 + " minute2 = " + minute2);
            }

            if (cb_brightness_automatic_fragment_3.isChecked()) {
                if (hour3 * 2 + (minute3 ? 0 : 1) <= n && hour3 * 2 + (minute3 ? 0 : 1) > max) {
                    max = (hour3 * 2 + (minute3 ? 0 : 1));
                    brightness = num3 * 16;
                }
                brightnessHalfHourPlan.setBrightness(hour3, minute3, num3 * 16);
                Log.i(TAG, "executeCmd: hour3 = " + hour3 + " minute3 = " + minute3);
            }

            if (cb_brightness_automatic_fragment_4.isChecked()) {
                if (hour4 * 2 + (minute4 ? 0 : 1) <= n && hour4 * 2 + (minute4 ? 0 : 1) > max) {
                    max = (hour4 * 2 + (minute4 ? 0 : 1));
                    brightness = num4 * 16;
                }
                brightnessHalfHourPlan.setBrightness(hour4, minute4, num4 * 16);
                Log.i(TAG, "executeCmd: hour4 = " + hour4 + " minute4 = " + minute4);
            }

            // When some row is enabled and a candidate with a nonzero level was found, the current
            // time also gets that level. For example, at 14:45 (n 29) with rows at 08:00 level 5
            // (slot 16) and 13:30 level 10 (slot 27), max is 27 and brightness 160; with hour 14
            // and minute 1, both 14:00 and 14:30 get 160.
            if ((cb_brightness_automatic_fragment_1.isChecked() || cb_brightness_automatic_fragment_2.isChecked()
                    || cb_brightness_automatic_fragment_3.isChecked() || cb_brightness_automatic_fragment_4.isChecked()) && brightness != 0) {
                int hour = n / 2;
                int minute = n % 2;
                // The three-int overload is called with 0 and the current hour; then the hour's
                // on-the-hour slot is set, and the half-past slot only when now is at or after
                // :30.
                brightnessHalfHourPlan.setBrightness(0, hour, brightness);
                brightnessHalfHourPlan.setBrightness(hour, true, brightness);
                if (minute!=0){
                    brightnessHalfHourPlan.setBrightness(hour, false, brightness);
                }
                if (Y2ScreenWrapper.getNewY2Screen().setBrightNessSchedule(brightnessHalfHourPlan) == 0)
                    bl = true;

            } else {
                if (Y2ScreenWrapper.getNewY2Screen().setBrightNessSchedule(brightnessHalfHourPlan) == 0) 
                    bl = true;
            }
            if (bl) {
                ThreadPoolUtil.excuteMain(() -> {
                    loadingPopup.dismiss();
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.equipment_fragment_setup_successfully));
                });
            } else {
                ThreadPoolUtil.excuteMain(() -> {
                    loadingPopup.dismiss();
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.equipment_fragment_setup_failed));
                });
            }
            // Saves the current checkbox states, time texts and levels with id 0L, the id used for
            // the default row in init, whether or not sending succeeded.
            BxAutoAdjustBrightness brightness2 = new BxAutoAdjustBrightness(0L,
                    cb_brightness_automatic_fragment_1.isChecked(), btn_brightness_automatic_fragment_1.getText().toString(), num1,
                    cb_brightness_automatic_fragment_2.isChecked(), btn_brightness_automatic_fragment_2.getText().toString(), num2,
                    cb_brightness_automatic_fragment_3.isChecked(), btn_brightness_automatic_fragment_3.getText().toString(), num3,
                    cb_brightness_automatic_fragment_4.isChecked(), btn_brightness_automatic_fragment_4.getText().toString(), num4);
            MyApp.getDaoSession(mContext).getBxAutoAdjustBrightnessDao().update(brightness2);
        });

    }

    /**
     * 时间选择器
     *
     * @return timeOptionsPicker
     */
    private TimerSetterPopup initTimeOptionsPicker(Button text) {//选项选择器

        // Half-past label used when the chosen minute is not "00".
        String str1 = "30";
        // The popup is built for one target Switch and passes it back as view in onTimeConfirm,
        // which compares it with each row's switch to choose which fields to update.
        TimerSetterPopup tsp = new TimerSetterPopup(requireContext(), "时间设置", "outputResolution", text, new OnTimePopupConfirmListener() {
            @Override
            public void onTimeConfirm(int opt1, int opt2, View view) {
                if (view == btn_brightness_automatic_fragment_1) {
                    // opt1 indexes hour and opt2 indexes minute; for example, opt1 7 and opt2 1
                    // give hour1 7, minute1 false and the text "07:30", which init can later parse
                    // back.
                    hour1 = Integer.parseInt(hour.get(opt1));
                    minute1 = minute.get(opt2).equals("00");
                    Switch btnText = (Switch) view;
                    btnText.setText(mDecimalFormat.format(opt1) + ":" + (minute1 ? "00" : str1));
                } else if (view==btn_brightness_automatic_fragment_2){
                    hour2 = Integer.parseInt(hour.get(opt1));
                    minute2 = minute.get(opt2).equals("00");
                    Switch btnText = (Switch) view;
                    btnText.setText(mDecimalFormat.format(opt1) + ":" + (minute2 ? "00" : str1));
                } else if (view==btn_brightness_automatic_fragment_3){
                    hour3 = Integer.parseInt(hour.get(opt1));
                    minute3 = minute.get(opt2).equals("00");
                    Switch btnText = (Switch) view;
                    btnText.setText(mDecimalFormat.format(opt1) + ":" + (minute3 ? "00" : str1));
                } else if (view==btn_brightness_automatic_fragment_4){
                    hour4 = Integer.parseInt(hour.get(opt1));
                    minute4 = minute.get(opt2).equals("00");
                    Switch btnText = (Switch) view;
                    btnText.setText(mDecimalFormat.format(opt1) + ":" + (minute4 ? "00" : str1));
                }


            }
        });
        // Centred on screen, not closed by an outside tap, with scale animations in and out; the
        // caller shows it.
        tsp.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));

        return tsp;
    }

    /**
     * 初始化三级联动数据
     */
    private void getNoLinkData() {

        //选项1
        for (int i = 0; i < 24; i++) {//循环添加24次
            // Pads to two digits, so 5 becomes "05"; the list runs "00" to "23", and each index
            // equals its hour.
            if (i < 10) {
                hour.add("0" + i);
            } else {
                hour.add(i + "");
            }
        }

        //选项2
        minute.add("00");
        minute.add("30");

        //选项3
        second.add("00");

    }

    /**
     * Prompts for the communication password after login with a cached or default password
     * returned -2.
     */
    private void createTimingCheckPwdWindow() {
        CheckCommPwdPop typeWindow = new CheckCommPwdPop(mContext,
                mContext.getResources().getString(R.string.password));
        /*输入框输入完成后点击确定发送*/
        typeWindow.findViewById(R.id.mtv_popup_window_determine).
                setOnClickListener(v -> {
                    String communicationPwd = typeWindow.getCommunicationPwd();
                    loadingPopup.showPopupWindow();
                    ThreadPoolUtil.excute(() -> {
                        // A wrong password keeps the window open and shows its hint so the user
                        // can retry; a correct one is cached under pid for later sends, then the
                        // command runs and the window closes.
                        int n = Y2ScreenWrapper.getNewY2Screen().login(communicationPwd);
                        ThreadPoolUtil.excuteMain(() -> {
                            if (n != 0) {//密码错误
                                loadingPopup.dismiss();
                                typeWindow.setPwdHintVisible(true);
                            } else {//密码正确
                                CommHelper.sCommPwds.put(pid, communicationPwd);
                                loadingPopup.dismiss();
                                executeCmd();
                                typeWindow.dismiss();//关闭窗口
                            }
                        });
                    });
                });

        typeWindow.showPopupWindow();
    }
}
