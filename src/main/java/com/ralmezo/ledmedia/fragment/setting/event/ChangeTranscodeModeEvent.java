/*
 * Immutable event carrying the chosen transcoding mode, set in the constructor and read with isHd.
 */
package com.ralmezo.ledmedia.fragment.setting.event;

import cn.wwah.common.event.IEvent;

/**
 * 转码模式改变：true 为高清，false 为流畅
 */
public class ChangeTranscodeModeEvent implements IEvent {
    private boolean hd;

    public ChangeTranscodeModeEvent(boolean hd) {
        this.hd = hd;
    }

    public boolean isHd() {
        return hd;
    }
}
