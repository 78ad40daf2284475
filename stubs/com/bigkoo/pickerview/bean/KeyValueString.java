// Replacement for the PickerView fork's KeyValueString (com.bigkoo.pickerview.bean), written from
// the project's callers (SwitchStringToKeyValueStringUtils and the time popups): an int key with
// the text shown for it.
package com.bigkoo.pickerview.bean;

public class KeyValueString {

    private final int key;
    private final String value;

    public KeyValueString(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
