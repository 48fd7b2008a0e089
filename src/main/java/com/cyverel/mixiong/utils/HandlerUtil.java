/*
 * Runs Runnables on the main thread through one shared Handler bound to the main Looper, either at
 * once or after a delay in milliseconds, and can cancel them.
 */
package com.cyverel.mixiong.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 功能：通过主线程 Handler 在 UI 线程执行任务
 */

public class HandlerUtil {

    public static final Handler gUIHandler = new Handler(Looper.getMainLooper());

    public static void runOnUI(Runnable runnable) {
        gUIHandler.post(runnable);
    }

    public static void runOnUIDelay(Runnable runnable, long time) {
        gUIHandler.postDelayed(runnable, time);
    }

    /**
     * Removes every pending post of this same Runnable instance but does not stop one already
     * running.
     */
    public static void removeRunnable(Runnable runnable) {
        gUIHandler.removeCallbacks(runnable);
    }
}
