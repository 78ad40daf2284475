/*
 * Pairs two ints, type and spacing, in one IEvent; neither the constructor nor the setters check
 * their range, so any int values, including negatives, pass through unchanged.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class SpacingEvent implements IEvent {
    private int type;
    private int spacing;

    public SpacingEvent(int type, int spacing) {
        this.type = type;
        this.spacing = spacing;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
