/*
 * Event carrying a list of screen status strings. The constructor stores the list it is given and
 * the getter returns that same list, not a copy.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

import java.util.List;

/**
 * 屏幕状态：版本，分辨率，空间大小，亮度，音量，开关屏 (Y2Engine.screenStatus)
 */
public class ScreenStatusEvent implements IEvent {
    private List<String> status;

    public ScreenStatusEvent(List<String> status) {
        this.status = status;
    }

    public List<String> getStatus() {
        return status;
    }
}
