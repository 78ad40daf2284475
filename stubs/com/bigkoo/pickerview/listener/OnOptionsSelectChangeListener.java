// Replacement for the PickerView fork's OnOptionsSelectChangeListener (com.bigkoo.pickerview.listener),
// written from the project's callers: gets the four positions each time the user turns a wheel.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3, int options4);
}
