/*
 * Callback that the on/off time popup runs on confirm, passing the begin and end hours and
 * minutes.
 */
package com.ralmezo.ledmedia.fragment.screen.listener;

/**
 * 开关机时间弹窗确定
 */
public interface OnOnOffTimePopupListener {
    void onConfirm(int beginHour, int beginMinute, int endHour, int endMinute);
}
