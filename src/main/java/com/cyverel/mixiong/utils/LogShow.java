/*
 * Logs messages under one shared tag, each prefixed with the calling class and method read from
 * the current stack trace. Every level method except ae stays silent until reverse flips the
 * static DEBUG flag, which starts false; ae logs at error level whatever the flag says.
 */
package com.cyverel.mixiong.utils;

import android.util.Log;

public class LogShow {
    private static String Tag = "lwt";
    private static boolean DEBUG;

    public static void reverse() {
        LogShow.DEBUG = !DEBUG;
    }

    public static String build(String msg) {
        StackTraceElement[] stackTraceElements = new Throwable().fillInStackTrace().getStackTrace();
        StringBuilder builder = new StringBuilder();
        // Index 2 is the caller of the level method: 0 is build itself and 1 is i, d, v, e, ae or
        // w, so calling build directly would name the wrong frame.
        StackTraceElement stackTraceElement = stackTraceElements[2];
        builder.append(stackTraceElement.getClassName())
                .append("---->")
                .append(stackTraceElement.getMethodName())
                .append("()----\u003e")
                .append(msg);
        return builder.toString().replace("com.hc.hulakorea.", "");
    }

    public static void i(String msg) {
        if (!DEBUG) return;
        Log.i(Tag, build(msg));
    }

    public static void d(String msg) {
        if (!DEBUG) return;
        Log.d(Tag, build(msg));
    }

    public static void v(String msg) {
        if (!DEBUG) return;
        Log.v(Tag, build(msg));
    }

    public static void e(String msg) {
        if (!DEBUG) return;
        Log.e(Tag, build(msg));
    }

    public static void ae(String msg) {
        Log.e(Tag, build(msg));
    }

    public static void w(String msg) {
        if (!DEBUG) return;
        Log.w(Tag, build(msg));
    }
}
