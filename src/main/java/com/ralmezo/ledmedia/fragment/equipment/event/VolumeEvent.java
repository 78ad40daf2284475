/*
 * Event carrying one volume value, set in the constructor and read only through getVolume.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

/**
 * 选中的音量
 */
public class VolumeEvent implements IEvent {
    private int volume;

    public VolumeEvent(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
