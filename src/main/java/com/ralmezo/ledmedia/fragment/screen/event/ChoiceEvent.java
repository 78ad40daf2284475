/*
 * Immutable pair posted after a device choice: the chosen controller pid and the whole result
 * table of that search, passed by reference, so a receiver gets both without searching again.
 */
package com.ralmezo.ledmedia.fragment.screen.event;

import java.util.Dictionary;

import cn.wwah.common.event.IEvent;

import milato.y2.message.net.SearchControllerOutput;

/**
 * 设备选择页选中的控制器 pid，连同那次搜索的结果
 */
public class ChoiceEvent implements IEvent {
    private String choice;
    private Dictionary<String, SearchControllerOutput> searchCards;

    public ChoiceEvent(String choice, Dictionary<String, SearchControllerOutput> searchCards) {
        this.choice = choice;
        this.searchCards = searchCards;
    }

    public String getChoice() {
        return choice;
    }

    public Dictionary<String, SearchControllerOutput> getSearchCards() {
        return searchCards;
    }
}
