/*
 * A bus event carrying one mutable flag, set at construction, that says whether the screen power
 * should be on.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class ScreenPowerEvent implements IEvent {
    private boolean isPowerOn;

    public ScreenPowerEvent(boolean on) {
        isPowerOn = on;
    }

    public boolean isPowerOn() {
        return isPowerOn;
    }

    public void setPowerOn(boolean powerOn) {
        isPowerOn = powerOn;
    }

}
