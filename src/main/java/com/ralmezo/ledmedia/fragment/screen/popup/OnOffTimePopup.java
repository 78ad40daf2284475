/*
 * Shows a popup with on and off time pickers, fills them from two time strings, and on confirm
 * passes the chosen hours and minutes to a listener. The constructor stores the two strings and
 * the listener. init fills the hour and minute pickers from string-array resources and selects
 * positions parsed from those strings, so the strings must be set before init runs. click turns
 * both selections into minutes since midnight and rejects an off time earlier than the on time.
 * Otherwise it calls onConfirm with four keys and dismisses.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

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
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    /**
     * Each list pairs a picker position with a key. The picker shows the values, and click reads
     * the key at the selected index, so display order and keys must stay aligned.
     */
    private NumberDataBean mBeginHourList;
    private NumberDataBean mBeginMinuteList;
    private NumberDataBean mEndHourList;
    private NumberDataBean mEndMinuteList;
    private OnOnOffTimePopupListener mOnOnOffTimePopupListener;
    /**
     * Times where characters 0-1 are the hour and 3-4 are the minute, for example "08:30". Only
     * init reads them.
     */
    private String mBeginTime;
    private String mEndTime;

    public OnOffTimePopup(Context mContext, String popupTitle, String mOnTime, String mOffTime, OnOnOffTimePopupListener mOnOnOffTimePopupListener) {
        super(mContext);
        this.mContext = mContext;
        this.mOnOnOffTimePopupListener = mOnOnOffTimePopupListener;
        this.mBeginTime = mOnTime;
        this.mEndTime = mOffTime;

        initClick();
        setPopupTitle(popupTitle);
        setPopup(this);
    }

    @Override
    protected void init() {
        mBeginHourList = new NumberDataBean();
        mBeginHourList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.hour_display));
        // The picker takes a plain String array, so the display values are copied out of the
        // key/value list one by one.
        String[] data = new String[mBeginHourList.getDisplay().size()];
        for (int index = 0; index < data.length; index++) {
            data[index] = mBeginHourList.getDisplay().get(index).getValue();
        }
        onPickerHour.refreshByNewDisplayedValues(data);
        // The parsed hour is used directly as the picker index: with "08:30" the on-hour picker
        // selects index 8.
        onPickerHour.setValue(getHourPos(mBeginTime));

        mBeginMinuteList = new NumberDataBean();
        mBeginMinuteList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.minute_display_complete));
        // The minute lists also receive the parsed minute as initial data, and the same number
        // becomes the picker index a few lines below.
        mBeginMinuteList.setInitialData(getMinutePos(mBeginTime));
        data = new String[mBeginMinuteList.getDisplay().size()];
        for (int index = 0; index < data.length; index++) {
            data[index] = mBeginMinuteList.getDisplay().get(index).getValue();
        }
        onPickerMinute.refreshByNewDisplayedValues(data);
        onPickerMinute.setValue(getMinutePos(mBeginTime));

        mEndHourList = new NumberDataBean();
        mEndHourList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.hour_display));
        data = new String[mEndHourList.getDisplay().size()];
        for (int index = 0; index < data.length; index++) {
            data[index] = mEndHourList.getDisplay().get(index).getValue();
        }
        offPickerHour.refreshByNewDisplayedValues(data);
        offPickerHour.setValue(getHourPos(mEndTime));

        mEndMinuteList = new NumberDataBean();
        mEndMinuteList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.minute_display_complete));
        mEndMinuteList.setInitialData(getMinutePos(mEndTime));
        data = new String[mEndMinuteList.getDisplay().size()];
        for (int index = 0; index < data.length; index++) {
            data[index] = mEndMinuteList.getDisplay().get(index).getValue();
        }
        offPickerMinute.refreshByNewDisplayedValues(data);
        offPickerMinute.setValue(getMinutePos(mEndTime));
    }

    @Override
    protected void data() {
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine})
    protected void click(View v) {
        if (v.getId() == R.id.mtv_popup_window_determine) {
            // Both times as minutes since midnight
            int beginPos = mBeginHourList.getDisplay().get(onPickerHour.getValue()).getKey() * 60 + mBeginMinuteList.getDisplay().get(onPickerMinute.getValue()).getKey();
            int endPos = mEndHourList.getDisplay().get(offPickerHour.getValue()).getKey() * 60 + mEndMinuteList.getDisplay().get(offPickerMinute.getValue()).getKey();
            // Equal times pass, because only a strictly later begin is rejected. For example, on
            // 09:30 gives 570 and off 08:15 gives 495, so this branch runs.
            if (beginPos > endPos) {
                // The off pickers are reset to what the on pickers show now. The popup stays open.
                offPickerHour.setValue(onPickerHour.getValue());
                offPickerMinute.setValue(onPickerMinute.getValue());
                // Returning right after the toast means the listener is not called and the popup
                // stays up for another try.
                ToastUtils.showToast(mContext, "结束时间不得早于开始时间");
                return;
            }
            // The four arguments are keys, not picker indexes, in the order begin hour, begin
            // minute, end hour, end minute.
            mOnOnOffTimePopupListener.onConfirm(mBeginHourList.getDisplay().get(onPickerHour.getValue()).getKey(), mBeginMinuteList.getDisplay().get(onPickerMinute.getValue()).getKey(),
                    mEndHourList.getDisplay().get(offPickerHour.getValue()).getKey(), mEndMinuteList.getDisplay().get(offPickerMinute.getValue()).getKey());
            // Dismissal follows the listener call, so an exception thrown by the listener leaves
            // the popup open.
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_on_off_setter);
    }

    private int getHourPos(String mTime) {
        // Reads the first two characters as the hour. A string shorter than two characters throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        return Integer.parseInt(mTime.substring(0, 2));
    }

    private int getMinutePos(String mTime) {
        // Reads characters 3 and 4, skipping the separator at index 2, so "08:30" gives 30. Inputs
        // shorter than five characters throw.
        return Integer.parseInt(mTime.substring(3, 5));
    }
}
