/*
 * Throttles clicks app-wide with one shared timestamp: a click within 1000 ms of the last accepted
 * one is rejected and doesn't move the timestamp, so the window isn't extended.
 */
package com.ralmezo.ledmedia.utils;

import android.os.SystemClock;

/**
 * @function 防止快速重复点击
 */
public class FastEventUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足 1 秒返回 true
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
