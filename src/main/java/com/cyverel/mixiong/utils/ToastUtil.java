/*
 * Implements IToast as a lazily created single instance. Each of its methods forwards to
 * view.Toast.show, mapping the boolean to long or short and turning resource ids into strings.
 */
package com.cyverel.mixiong.utils;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.view.Toast;
import com.cyverel.mixiong.view.Toast.IToast;

/**
 * 全局 Toast，任意线程可调用
 */
public class ToastUtil implements IToast {

    private static ToastUtil sToast;

    public static IToast getToast() {
        if (sToast == null) {
            sToast = new ToastUtil();
        }
        return sToast;
    }

    @Override
    public void toast(String msg) {
        Toast.show(msg, android.widget.Toast.LENGTH_SHORT);
    }

    @Override
    public void toast(String msg, boolean isLong) {
        Toast.show(msg, isLong ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
    }

    @Override
    public void toast(String msg, int duration) {
        Toast.show(msg, duration);
    }

    @Override
    public void toast(int resId, int duration) {
        // The id is resolved through the application context, so callers need no context of their
        // own.
        Toast.show(MXApplication.getContext().getString(resId), duration);
    }
}
