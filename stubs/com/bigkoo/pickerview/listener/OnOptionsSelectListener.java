// Replacement for the PickerView fork's OnOptionsSelectListener (com.bigkoo.pickerview.listener),
// written from the project's callers: gets the four selected positions when the picker returns its data.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, int options4, View v);
}
