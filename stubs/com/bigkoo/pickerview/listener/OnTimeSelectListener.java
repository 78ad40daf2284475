// Replacement for the PickerView fork's OnTimeSelectListener (com.bigkoo.pickerview.listener),
// written from the project's callers: gets the chosen time when the picker returns its data.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
