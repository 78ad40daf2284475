// Replacement for the PickerView fork's TimePickerView (com.bigkoo.pickerview.view), written from
// the project's callers: wheels for year (1900-2100), month, day, hour, minute and second, of
// which setType chooses the shown ones (year, month and day by default); the day wheel follows
// the month's length. setDate sets the wheels; returnData() hands the time on the wheels to the
// OnTimeSelectListener, and every turn of a wheel goes to the OnTimeSelectChangeListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, "timepicker");
        if (pickerOptions.date != null) {
            calendar.setTime(pickerOptions.date.getTime());
        }
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < pickers.length; i++) {
            final int index = i;
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (index == 0 || index == 1) {
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                    }
                    calendar.set(FIELDS[index], index == 0 ? START_YEAR + newVal : index == 2 ? newVal + 1 : newVal);
                    if (index == 0 || index == 1) {
                        calendar.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        fillDays();
                    }
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
                    }
                }
            });
            pickers[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        fill(pickers[0], labels(START_YEAR, END_YEAR, "%d"), false);
        fill(pickers[1], labels(1, 12, "%02d"), pickerOptions.cyclic);
        fill(pickers[3], labels(0, 23, "%02d"), pickerOptions.cyclic);
        fill(pickers[4], labels(0, 59, "%02d"), pickerOptions.cyclic);
        fill(pickers[5], labels(0, 59, "%02d"), pickerOptions.cyclic);
        showDate();
    }

    public void setDate(Calendar date) {
        calendar.setTime(date.getTime());
        calendar.set(Calendar.MILLISECOND, 0);
        showDate();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // As in the options picker, this stub passes the content column; the library passes
            // the view given to show(View).
            mPickerOptions.timeSelectListener.onTimeSelect(new Date(calendar.getTimeInMillis()), contentContainer);
        }
    }

    private void showDate() {
        int year = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));
        calendar.set(Calendar.YEAR, year);
        pickers[0].setValue(year - START_YEAR);
        pickers[1].setValue(calendar.get(Calendar.MONTH));
        fillDays();
        pickers[3].setValue(calendar.get(Calendar.HOUR_OF_DAY));
        pickers[4].setValue(calendar.get(Calendar.MINUTE));
        pickers[5].setValue(calendar.get(Calendar.SECOND));
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
    }

    private void fillDays() {
        fill(pickers[2], labels(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"), mPickerOptions.cyclic);
        pickers[2].setValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        pickers[2].setVisibility(mPickerOptions.type[2] ? View.VISIBLE : View.GONE);
    }

    private static String[] labels(int from, int to, String format) {
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format(Locale.US, format, from + i);
        }
        return labels;
    }
}
