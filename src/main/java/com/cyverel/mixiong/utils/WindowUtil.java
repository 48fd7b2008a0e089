/*
 * Gives screen width and height in pixels from the default display's metrics, and the status bar
 * height from the platform dimension resource.
 */
package com.cyverel.mixiong.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class WindowUtil {

    public static int getWindowWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    /**
     * 状态栏高度（px），系统未定义时为 0
     */
    public static int getStatusHeight(Activity activity) {
        // Looks the dimension up by name in the android package, where an id of 0 means it is not
        // defined.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics on every call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
