/*
 * Immutable wrapper of the reply list; the constructor keeps the caller's list itself, so later
 * changes to that list show through getStrings.
 */
package com.ralmezo.ledmedia.fragment.screen.event;

import cn.wwah.common.event.IEvent;
import java.util.List;

/**
 * UDP 搜索到的回复
 */
public class UdpUtilsEvent implements IEvent {
    private List<String> strings;

    public UdpUtilsEvent(List<String> strings) {
        this.strings = strings;
    }

    public List<String> getStrings() {
        return strings;
    }
}
