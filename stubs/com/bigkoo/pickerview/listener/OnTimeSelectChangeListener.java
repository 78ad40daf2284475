// Replacement for the PickerView fork's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener),
// written from the project's callers: gets the time shown each time the user turns a wheel.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
