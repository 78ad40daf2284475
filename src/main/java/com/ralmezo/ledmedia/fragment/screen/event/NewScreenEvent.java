/*
 * The isNew flag has no getter, so receivers can react only to the event itself.
 */
package com.ralmezo.ledmedia.fragment.screen.event;

import cn.wwah.common.event.IEvent;

/**
 * 新建或修改了屏幕
 */
public class NewScreenEvent implements IEvent {
    private boolean isNew;

    public NewScreenEvent(boolean isNew) {
        this.isNew = isNew;
    }
}
