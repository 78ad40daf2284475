// Replacement for the PickerView fork's NumberPickerView (com.bigkoo.pickerview.view), written
// from the project's callers (the on/off and timer popups, inflated from XML): a wheel of
// strings (android.widget.NumberPicker) whose value is the index of the chosen string.
// refreshByNewDisplayedValues replaces the strings; setValue/getValue are NumberPicker's.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public void refreshByNewDisplayedValues(String[] display) {
        BasePickerView.fill(this, display, getWrapSelectorWheel());
    }
}
