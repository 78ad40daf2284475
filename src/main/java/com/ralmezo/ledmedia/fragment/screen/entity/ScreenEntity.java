package com.ralmezo.ledmedia.fragment.screen.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of ScreenAdapter: whether its program list is shown, and the program names.
 */
public class ScreenEntity {
    private boolean expansionState;
    private List<String> strings = new ArrayList<>();

    public boolean isExpansionState() {
        return expansionState;
    }

    public void setExpansionState(boolean expansionState) {
        this.expansionState = expansionState;
    }

    public List<String> getStrings() {
        return strings;
    }
}
