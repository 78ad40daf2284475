/*
 * Callback for a time popup's confirm, passing list indices instead of clock values, plus the view
 * that opened the popup.
 */
package com.ralmezo.ledmedia.fragment.screen.listener;

import android.view.View;

/**
 * 时间弹窗确定：小时下标、分钟下标（minute_display 中的位置）和触发弹窗的 View
 */
public interface OnTimePopupConfirmListener {
    void onTimeConfirm(int hourKey, int minuteKey, View view);
}
