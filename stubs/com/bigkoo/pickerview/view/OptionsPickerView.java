// Replacement for the PickerView fork's OptionsPickerView (com.bigkoo.pickerview.view), written
// from the project's callers: up to four wheels of options. With setPicker the wheels are linked:
// the second shows the list of the first's selection, and so on down to the fourth; turning a
// wheel refills the ones below it. With setNPicker three wheels are independent. A wheel shows
// getPickerViewText() for IPickerViewData elements and toString() for others. returnData() hands
// the four positions to the OnOptionsSelectListener; every turn of a wheel goes to the
// OnOptionsSelectChangeListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] pickers = new NumberPicker[4];
    private final int[] selected = new int[4];
    private boolean linked;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private List<List<List<List<T>>>> options4Items;
    private List<T> nOptions2Items;
    private List<T> nOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, "optionspicker");
        selected[0] = pickerOptions.option1;
        selected[1] = pickerOptions.option2;
        selected[2] = pickerOptions.option3;
        selected[3] = pickerOptions.option4;
        for (int i = 0; i < pickers.length; i++) {
            final int level = i;
            pickers[i] = addWheel();
            pickers[i].setVisibility(NumberPicker.GONE);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[level] = newVal;
                    if (linked) {
                        refresh(level + 1);
                    }
                    if (mPickerOptions.optionsSelectChangeListener != null) {
                        mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2], selected[3]);
                    }
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items,
                          List<List<List<List<T>>>> options4Items) {
        linked = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.options4Items = options4Items;
        refresh(0);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        this.options1Items = options1Items;
        this.nOptions2Items = options2Items;
        this.nOptions3Items = options3Items;
        this.options4Items = null;
        refresh(0);
    }

    public void setSelectOptions(int option1) {
        setSelect(option1, selected[1], selected[2]);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelect(option1, option2, selected[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setSelect(option1, option2, option3);
    }

    private void setSelect(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        if (options1Items != null) {
            refresh(0);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // This stub hands over the picker's content column as the view; the PickerView library
            // passes the view given to show(View), which is null after a plain show().
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], selected[3], contentContainer);
        }
    }

    /** Refills the wheels from level down, keeping each position when the new list has it. */
    private void refresh(int level) {
        for (int i = level; i < pickers.length; i++) {
            List<?> items = items(i);
            if (items == null) {
                pickers[i].setVisibility(NumberPicker.GONE);
                selected[i] = 0;
                continue;
            }
            String[] labels = new String[items.size()];
            for (int j = 0; j < labels.length; j++) {
                Object item = items.get(j);
                labels[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            fill(pickers[i], labels, mPickerOptions.cyclic);
            selected[i] = Math.max(0, Math.min(selected[i], labels.length - 1));
            if (labels.length > 0) {
                pickers[i].setValue(selected[i]);
            }
        }
    }

    /** The list the wheel of this level shows now, or null when that level is not used. */
    private List<?> items(int level) {
        if (!linked) {
            return level == 0 ? options1Items : level == 1 ? nOptions2Items : level == 2 ? nOptions3Items : null;
        }
        int s0 = selected[0], s1 = selected[1], s2 = selected[2];
        switch (level) {
            case 0:
                return options1Items;
            case 1:
                return options2Items == null ? null : s0 < options2Items.size() ? options2Items.get(s0) : Collections.emptyList();
            case 2:
                if (options3Items == null) {
                    return null;
                }
                return s0 < options3Items.size() && s1 < options3Items.get(s0).size() ? options3Items.get(s0).get(s1) : Collections.emptyList();
            default:
                if (options4Items == null) {
                    return null;
                }
                return s0 < options4Items.size() && s1 < options4Items.get(s0).size() && s2 < options4Items.get(s0).get(s1).size()
                        ? options4Items.get(s0).get(s1).get(s2) : Collections.emptyList();
        }
    }
}
