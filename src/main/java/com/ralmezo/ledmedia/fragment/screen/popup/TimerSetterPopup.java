/*
 * Shows an hour picker and a minute picker that start from the time written on a Button. On
 * confirm, it passes the chosen keys and that Button to an OnTimePopupConfirmListener. init builds
 * each NumberDataBean from a display array resource, copies its values into the picker, and
 * selects the entry derived from the button text. Picker positions double as indices into those
 * beans, so click reads the matching keys from the same lists before dismissing. The button text
 * must begin with a two-digit hour and hold the minute at offsets 3 and 4, as in 08:30.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.bean.KeyValueString;
import com.bigkoo.pickerview.bean.NumberDataBean;
import com.bigkoo.pickerview.utils.SwitchStringToKeyValueStringUtils;
import com.bigkoo.pickerview.view.NumberPickerView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.screen.listener.OnTimePopupConfirmListener;

/**
 * 定时切换设置弹窗
 */
public class TimerSetterPopup extends MyBasePopupWindow {

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.picker_hour)
    NumberPickerView mPickerHour;
    @BindView(R.id.picker_minute)
    NumberPickerView mPickerMinute;
    /**
     * Provides the starting time and is also handed back to the listener, so the caller knows
     * which button the chosen time belongs to.
     */
    private final Button mButton;
    private final String mType;
    private final OnTimePopupConfirmListener mConfirmListener;
    private NumberDataBean mHourList;
    private NumberDataBean mMinuteList;

    public TimerSetterPopup(Context tanChuangCon, String title, String type, Button button, OnTimePopupConfirmListener confirmListener) {
        super(tanChuangCon);
        mContext = tanChuangCon;
        mType = type;
        mButton = button;
        mConfirmListener = confirmListener;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        //加载小时列表
        mHourList = new NumberDataBean();
        mHourList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.hour_display));
        //加载小时初始值
        String[] mHourRead = new String[mHourList.getDisplay().size()];
        // Picker rows are filled from each entry's getValue, while click later returns getKey of
        // the entry at the same index, so the displayed rows and the keys stay aligned.
        for (int i = 0; i < mHourRead.length; i++) {
            mHourRead[i] = mHourList.getDisplay().get(i).getValue();
        }
        mPickerHour.refreshByNewDisplayedValues(mHourRead);
        // For example, button text 08:30 gives hour position 8, which selects the ninth row of the
        // hour list.
        mPickerHour.setValue(getHourPos(mButton.getText().toString()));
        //加载分钟列表
        mMinuteList = new NumberDataBean();
        mMinuteList.setDisplay(SwitchStringToKeyValueStringUtils.switchArrayResourcesToDefaultKey(mContext, R.array.minute_display));
        // getMinutePos yields only 0 or 1, so the starting minute is always one of the first two
        // rows.
        mMinuteList.setInitialData(getMinutePos(mButton.getText().toString()));
        //加载分钟初始值
        String[] mMinuteRead = new String[mMinuteList.getDisplay().size()];
        for (int i = 0; i < mMinuteRead.length; i++) {
            mMinuteRead[i] = mMinuteList.getDisplay().get(i).getValue();
        }
        mPickerMinute.refreshByNewDisplayedValues(mMinuteRead);
        mPickerMinute.setValue(getMinutePos(mButton.getText().toString()));
    }

    //获取定时分钟的下标
    private int getMinutePos(String time) {
        // Checks the two characters starting at index 3: 08:00 gives 0 and 08:30 gives 1. Any text
        // without 00 at that spot also gives 1.
        if (time.startsWith("00", 3))
            return 0;
        return 1;
    }

    //获取定时时钟的下标
    private int getHourPos(String time) {
        // Parses the first two characters, so 08:30 gives 8. Text shorter than two characters, or
        // with a non-digit there, throws.
        return Integer.parseInt(time.substring(0, 2));
    }

    @Override
    protected void data() {
        // The type changemodel shows the setting label on the confirm button; any other type,
        // including null, shows the determine label.
        if ("changemodel".equals(mType))
            mtv_popup_window_determine.setText(mContext.getString(R.string.home_activity_setting));
        else
            mtv_popup_window_determine.setText(mContext.getString(R.string.new_screen_activity_screen_determine));
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine})
    protected void click(View view) {
        if (view.getId() == R.id.mtv_popup_window_determine) {
            // Looks up the hour and minute keys at the current picker positions, and the popup
            // closes only after the listener returns.
            mConfirmListener.onTimeConfirm(mHourList.getDisplay().get(mPickerHour.getValue()).getKey(),
                    mMinuteList.getDisplay().get(mPickerMinute.getValue()).getKey(), mButton);
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_time_setter);
    }
}
