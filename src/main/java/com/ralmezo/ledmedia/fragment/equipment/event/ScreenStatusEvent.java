package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

/**
 * 发送节目后的屏幕返回信息
 */
public class ScreenStatusEvent implements IEvent {
    private String status;

    public ScreenStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
