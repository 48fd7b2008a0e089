/*
 * Static logging helpers that pass a message to android.util.Log only when tag and message are
 * non-null and the debug flag is on; the flag is true until init changes it, and i also splits
 * long messages into numbered pieces.
 */
package com.cyverel.mixiong.utils;

import android.util.Log;

public class LogUtil {

    private static int LOG_MAXLENGTH = 2000;
    private static boolean sDebug = true;
    private static boolean isPrintLog = true;

    private LogUtil() {

    }

    public static void init(boolean debug) {
        sDebug = debug;
    }

    /**
     * 调试信息
     *
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
        if (tag != null && msg != null && sDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * 重要信息使用i来打印
     * <p>超过2000个字符长度的time会被截取</p>
     *
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        if (tag != null && msg != null && sDebug && isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // Logs 2000-character slices and adds the slice index to the tag, e.g. a
            // 4500-character message goes out as tag0 [0,2000), tag1 [2000,4000), tag2
            // [4000,4500). At most 100 slices print, so text past 200000 characters is dropped,
            // and an empty message logs one empty slice under tag0.
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于截取长度
                if (strLength > end) {
                    Log.i(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.i(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    /**
     * 错误信息
     *
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
        if (tag != null && msg != null && sDebug) {
            Log.e(tag, msg);
        }
    }

    /**
     * debug重要信息
     *
     * @param tag
     * @param msg
     */
    public static void w(String tag, String msg) {
        if (tag != null && msg != null && sDebug) {
            Log.w(tag, msg);
        }
    }

    /**
     * 开发信息
     *
     * @param tag
     * @param msg
     */
    public static void v(String tag, String msg) {
        if (tag != null && msg != null && sDebug) {
            Log.v(tag, msg);
        }
    }

}
