/*
 * Immutable carrier: the colour int and the type string are set in the constructor and only read
 * through getters.
 */
package com.ralmezo.ledmedia.fragment.screen.event;

import cn.wwah.common.event.IEvent;

/**
 * 选中的颜色和调用方的颜色类型（colortype）；greenrobot 粘性事件，也可走 BusFactory
 */
public class ColorBackEvent implements IEvent {
    private int color;
    private String type;

    public ColorBackEvent(int color, String type) {
        this.color = color;
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public String getType() {
        return type;
    }
}
