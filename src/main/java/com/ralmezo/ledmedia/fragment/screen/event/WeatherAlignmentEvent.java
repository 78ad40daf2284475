package com.ralmezo.ledmedia.fragment.screen.event;

/**
 * 天气对齐方式改变（greenrobot 粘性事件）
 */
public class WeatherAlignmentEvent {
}
