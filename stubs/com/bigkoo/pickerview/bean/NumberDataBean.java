// Replacement for the PickerView fork's NumberDataBean (com.bigkoo.pickerview.bean), written from
// the project's callers (the time popups): the key/value list a NumberPickerView shows, and its
// initial index.
package com.bigkoo.pickerview.bean;

import java.util.List;

public class NumberDataBean {

    private List<KeyValueString> display;
    private int initialData;

    public List<KeyValueString> getDisplay() {
        return display;
    }

    public void setDisplay(List<KeyValueString> display) {
        this.display = display;
    }

    public void setInitialData(int initialData) {
        this.initialData = initialData;
    }
}
