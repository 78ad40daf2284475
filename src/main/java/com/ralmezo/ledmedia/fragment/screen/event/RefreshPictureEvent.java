package com.ralmezo.ledmedia.fragment.screen.event;

import cn.wwah.common.event.IEvent;

/**
 * 节目预览图已更新
 */
public class RefreshPictureEvent implements IEvent {
}
