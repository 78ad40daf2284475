package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

/**
 * 发送节目
 */
public class SendEvent implements IEvent {
}
