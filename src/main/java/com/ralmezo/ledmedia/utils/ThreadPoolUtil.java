/*
 * Shares one cached thread pool and one main-thread Handler, created lazily by the synchronized
 * init that each entry point calls first, so callers need no setup. excuteMain posts even when
 * already on the main thread, so the task runs later, not inline.
 */
package com.ralmezo.ledmedia.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @function 线程池：excute 在后台线程执行，excuteMain 投递到主线程
 */
public class ThreadPoolUtil {

    private static ExecutorService sExecutor;
    private static Handler sMainHandler;

    public static synchronized void init() {
        if (sExecutor == null) {
            sExecutor = Executors.newCachedThreadPool();
        }
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void excute(Runnable runnable) {
        init();
        sExecutor.execute(runnable);
    }

    public static void excuteMain(Runnable runnable) {
        init();
        sMainHandler.post(runnable);
    }
}
