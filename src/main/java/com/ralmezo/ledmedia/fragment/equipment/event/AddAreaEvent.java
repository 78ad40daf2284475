/*
 * Wraps a single mutable int, addArea, in an IEvent; the constructor sets it and the setter may
 * overwrite it afterward.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class AddAreaEvent  implements IEvent {
    private int addArea ;

    public AddAreaEvent(int addArea) {
        this.addArea = addArea;
    }

    public int getAddArea() {
        return addArea;
    }

    public void setAddArea(int addArea) {
        this.addArea = addArea;
    }
}
