/*
 * Immutable: the flag is set only in the constructor and read through isReload.
 */
package com.ralmezo.ledmedia.fragment.screen.event;

import cn.wwah.common.event.IEvent;

/**
 * 设备页回到前台时是否重新读取
 */
public class ReloadEvent implements IEvent {
    private boolean reload;

    public ReloadEvent(boolean reload) {
        this.reload = reload;
    }

    public boolean isReload() {
        return reload;
    }
}
