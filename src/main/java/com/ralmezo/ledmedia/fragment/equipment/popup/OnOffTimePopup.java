/*
 * Lets the user pick an on time and an off time, each as hour and minute, and reports them to a
 * listener. The constructor stores the starting times as strings with two-digit hours at positions
 * 0-1 and minutes at 3-4, along with the listener. init fills four pickers from string array
 * resources and moves each one to the position parsed from those strings. On confirm, click turns
 * the picker positions into keys and compares the times in minutes. If the end is earlier, it
 * resets the end pickers and shows a toast. Otherwise it passes all four keys to the listener and
 * dismisses.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.bigkoo.pickerview.bean.KeyValueString;
import com.bigkoo.pickerview.bean.NumberDataBean;
import com.bigkoo.pickerview.utils.SwitchStringToKeyValueStringUtils;
import com.bigkoo.pickerview.view.NumberPickerView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.screen.listener.OnOnOffTimePopupListener;

public class OnOffTimePopup extends MyBasePopupWindow {

    /**
     * Receives the confirmed begin and end hour and minute keys.
     */
    private OnOnOffTimePopupListener mOnOnOffTimePopupListener;
    @BindView(R.id.on_picker_hour)
    NumberPickerView onPickerHour;

    @BindView(R.id.on_picker_minute)
    NumberPickerView onPickerMinute;
    @BindView(R.id.on_picker_second)
    NumberPickerView onPickerSecond;
    @BindView(R.id.off_picker_hour)
    NumberPickerView offPickerHour;
    @BindView(R.id.off_picker_minute)
    NumberPickerView offPickerMinute;
    @BindView(R.id.off_picker_second)
    NumberPickerView offPickerSecond;

    /**
     * Each bean holds the key and value pairs behind one picker. A picker's value is used as an
     * index into that list, the value string is the label shown and the key is what gets reported.
     */
    private NumberDataBean mBeginHourList, mBeginMinuteList,
            mEndHourList, mEndMinuteList;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    /**
     * Starting times parsed by getHourPos and getMinutePos, for example "08:30".
     */
    private String mBeginTime, mEndTime;

    public OnOffTimePopup(Context mContext, String title, String beginTime, String endTime, OnOnOffTimePopupListener onOnOffTimePopupListener) {
        super(mContext);
        this.mContext = mContext;
        mOnOnOffTimePopupListener = onOnOffTimePopupListener;
        this.mBeginTime = beginTime;
        this.mEndTime = endTime;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        // 数字的数据
        // 时
        mBeginHourList = new NumberDataBean();
        // Turns the hour array resource into key and value pairs, whose values become the picker
        // labels.
        mBeginHourList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.hour_display));
        String[] hourList = new String[mBeginHourList.getDisplay().size()];
        for (int i = 0; i < hourList.length; i++) {
            hourList[i] = mBeginHourList.getDisplay().get(i).getValue();
        }
        onPickerHour.refreshByNewDisplayedValues(hourList);
        // The parsed hour is used directly as the picker position, so it lines up with the label
        // only if entry i of the array is hour i.
        onPickerHour.setValue(getHourPos(mBeginTime));

        // 分
        mBeginMinuteList = new NumberDataBean();
        mBeginMinuteList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.minute_display_complete));
        mBeginMinuteList.setInitialData(
                getMinutePos(mBeginTime));
        String[] minuteList = new String[mBeginMinuteList.getDisplay().size()];
        for (int i = 0; i < minuteList.length; i++) {
            minuteList[i] = mBeginMinuteList.getDisplay().get(i).getValue();
        }
        onPickerMinute.refreshByNewDisplayedValues(minuteList);
        // Uses the parsed minute as the picker position, in the same way as the hour.
        onPickerMinute.setValue(getMinutePos(mBeginTime));

        // 时
        mEndHourList = new NumberDataBean();
        mEndHourList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.hour_display));
        String[] hourList2 = new String[mEndHourList.getDisplay().size()];
        for (int i = 0; i < hourList2.length; i++) {
            hourList2[i] = mEndHourList.getDisplay().get(i).getValue();
        }
        offPickerHour.refreshByNewDisplayedValues(hourList2);
        // The end hour is parsed from mEndTime the same way as the begin hour.
        offPickerHour.setValue(getHourPos(mEndTime));
        // 分
        mEndMinuteList = new NumberDataBean();
        mEndMinuteList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.minute_display_complete));
        mEndMinuteList.setInitialData(
                getMinutePos(mEndTime));
        String[] minuteList2 = new String[mEndMinuteList.getDisplay().size()];
        for (int i = 0; i < minuteList2.length; i++) {
            minuteList2[i] = mEndMinuteList.getDisplay().get(i).getValue();
        }
        offPickerMinute.refreshByNewDisplayedValues(minuteList2);
        // The end minute picker starts at the minute parsed from mEndTime.
        offPickerMinute.setValue(getMinutePos(mEndTime));

    }

    @Override
    protected void data() {

    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine})
    protected void click(View view) {
        if (view.getId() == R.id.mtv_popup_window_determine) {
            // Picker values are list indices. The key at that index is the number used for
            // comparison and for reporting.
            int beginHour = mBeginHourList.getDisplay().get(onPickerHour.getValue()).getKey();
            int beginMinute = mBeginMinuteList.getDisplay().get(onPickerMinute.getValue()).getKey();
            int endHour = mEndHourList.getDisplay().get(offPickerHour.getValue()).getKey();
            int endMinute = mEndMinuteList.getDisplay().get(offPickerMinute.getValue()).getKey();

            // Compares total minutes from midnight. For 08:30 against 08:15, 510 > 495, so the
            // change is rejected. Equal times pass.
            if (beginHour * 60 + beginMinute > endHour * 60 + endMinute) {
                // The begin keys are used as positions for the end pickers. The listener is not
                // called, and the popup stays open.
                offPickerHour.setValue(beginHour);
                offPickerMinute.setValue(beginMinute);
                // The toast says the end time must not be earlier than the start time.
                ToastUtils.showToast(mContext, "结束时间不得早于开始时间");
                return;
            }

            // Reads the pickers again, so the listener gets the same keys that were just compared.
            mOnOnOffTimePopupListener.onConfirm(
                    mBeginHourList.getDisplay().get(onPickerHour.getValue()).getKey(),
                    mBeginMinuteList.getDisplay().get(onPickerMinute.getValue()).getKey(),
                    mEndHourList.getDisplay().get(offPickerHour.getValue()).getKey(),
                    mEndMinuteList.getDisplay().get(offPickerMinute.getValue()).getKey());
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_on_off_setter);
    }

    private int getHourPos(String time) {
        // Takes characters 0-1, so "08:30" gives 8. A string shorter than 2 characters throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        return Integer.parseInt(time.substring(0, 2));
    }

    private int getMinutePos(String time) {
        // Takes characters 3-4, so "08:30" gives 30. The string needs at least 5 characters.
        return Integer.parseInt(time.substring(3, 5));
    }

}
