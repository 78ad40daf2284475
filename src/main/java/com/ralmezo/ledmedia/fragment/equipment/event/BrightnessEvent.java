/*
 * Event carrying one brightness value, fixed in the constructor and read back through
 * getBrightness; it has no setter.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

/**
 * 选中的亮度
 */
public class BrightnessEvent implements IEvent {
    private int brightness;

    public BrightnessEvent(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }
}
