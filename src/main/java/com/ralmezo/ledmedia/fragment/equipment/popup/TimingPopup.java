/*
 * Popup for setting a device's power-on and power-off times, each chosen on an hour, minute and
 * second wheel embedded in the popup. The ip given to the constructor is appended to the
 * shared-cache keys "boottime" and "offtime". init() copies any stored times into the two labels.
 * data() builds both pickers, presets them from the same keys and shows them inside their frames,
 * after which the labels and checkOpenData or checkCloseData follow the wheels as they turn.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.utils.DataUtil;

import java.util.Date;

/**
 * 开关机定时设置
 */
public class TimingPopup extends MyBasePopupWindow {

    /**
     * Last picked times as formatted by DataUtil.dataToStr2; they start empty, but returnData()
     * fills each one as soon as its picker is shown.
     */
    String checkOpenData = "", checkCloseData = "";
    /**
     * Assigned by seOpenTime and seCloseTime, which data() calls; null before that.
     */
    TimePickerView pvOpenTime, pvCloseTime;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.fragmen_open)
    FrameLayout fragmen_open;
    @BindView(R.id.fragmen_close)
    FrameLayout fragmen_close;
    /**
     * Appended to the cache keys so each ip keeps its own times: ip "A" reads "boottimeA" and
     * "offtimeA".
     */
    String ip;

    public TimingPopup(Context context, String popupTitle, String ip) {
        super(context);
        this.ip = ip;
        initClick();
        setPopupTitle(popupTitle);
        setPopup(this);
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.timing_popup_window);
        return view;
    }

    @Override
    protected void init() {
        // An empty stored value leaves the label's current text unchanged.
        if (!TextUtils.isEmpty(spCache.get("boottime" + ip, ""))) {//已设置开机时间
            tv_open_time.setText(spCache.get("boottime" + ip, ""));
        }
        if (!TextUtils.isEmpty(spCache.get("offtime" + ip, ""))) {
            tv_close_time.setText(spCache.get("offtime" + ip, ""));
        }
    }

    @Override
    protected void data() {
        seOpenTime();
        seCloseTime();
    }

    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancel})
    @Override
    protected void click(View view) {

    }


    private void seOpenTime() {//时间选择器
        // setType keeps only the hour, minute and second wheels, and setDecorView puts the picker
        // inside fragmen_open instead of over the screen; the transparent outside color and
        // disabled outside-cancel make it a fixed part of the popup.
        pvOpenTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                checkOpenData = DataUtil.dataToStr2(date);
            }
        }).setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .isCenterLabel(false)//是否只显示中间选中项的Label文字，false则每项item全部都带有label。
                .setType(new boolean[]{false, false, false, true, true, true})
                .setItemVisibleCount(3)
                .setContentTextSize(18)
                .setDecorView(fragmen_open)
                .setOutSideColor(0x00000000).
                setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Runs on every wheel change, not only on confirm, so the label updates
                        // live.
                        checkOpenData = DataUtil.dataToStr2(date);
                        tv_open_time.setText(checkOpenData);

                    }
                }).setLayoutRes(R.layout.pickerview_timing_boot_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .build();
        // Presets the wheels from the stored string via strToCal2; with nothing stored they start
        // at "00:00:00".
        if (!TextUtils.isEmpty(spCache.get("boottime" + ip, ""))) {//已设置开机时间
            pvOpenTime.setDate(DataUtil.strToCal2(spCache.get("boottime" + ip, "")));
        } else {

            pvOpenTime.setDate(DataUtil.strToCal2("00:00:00"));
        }
        // Back-key and outside taps both leave the embedded picker in place, and show(false) skips
        // the entry animation.
        pvOpenTime.setKeyBackCancelable(false);
        pvOpenTime.show(false);
        // Pushes the preset date through onTimeSelect, so checkOpenData holds a value before any
        // wheel moves.
        pvOpenTime.returnData();
    }

    /**
     * Same setup as seOpenTime for the power-off time, using fragmen_close, tv_close_time and the
     * "offtime" key.
     */
    private void seCloseTime() {//时间选择器
        pvCloseTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                checkCloseData = DataUtil.dataToStr2(date);
            }
        }).setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .isCenterLabel(false)//是否只显示中间选中项的Label文字，false则每项item全部都带有label。
                .setType(new boolean[]{false, false, false, true, true, true})
                .setItemVisibleCount(3)
                .setContentTextSize(18)
                .setDecorView(fragmen_close)
                .setOutSideColor(0x00000000).
                setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        checkCloseData = DataUtil.dataToStr2(date);
                        tv_close_time.setText(checkCloseData);
                    }
                }).setLayoutRes(R.layout.pickerview_timing_boot_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })

                .build();
        if (!TextUtils.isEmpty(spCache.get("offtime" + ip, ""))) {//已设置关机时间

            pvCloseTime.setDate(DataUtil.strToCal2(spCache.get("offtime" + ip, "")));


        } else {

            pvCloseTime.setDate(DataUtil.strToCal2("00:00:00"));
        }
        pvCloseTime.setKeyBackCancelable(false);
        pvCloseTime.show(false);
        pvCloseTime.returnData();
    }
}
