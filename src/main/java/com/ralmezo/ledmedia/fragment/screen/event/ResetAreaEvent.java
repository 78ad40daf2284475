/*
 * Immutable carrier of an area's new position and size as four ints, set only in the constructor
 * and read through getters; x and y give the position, width and height the size.
 */
package com.ralmezo.ledmedia.fragment.screen.event;

import cn.wwah.common.event.IEvent;

/**
 * 区域的新位置和大小
 */
public class ResetAreaEvent implements IEvent {
    private int x;
    private int y;
    private int width;
    private int height;

    public ResetAreaEvent(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
