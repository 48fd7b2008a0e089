/*
 * Shows a platform toast from any thread. On the main looper it shows at once using the
 * application context; on any other thread it passes the same call to HandlerUtil.runOnUI to run
 * again.
 */
package com.cyverel.mixiong.view;

import android.os.Looper;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.utils.HandlerUtil;

/**
 * 可在任意线程调用的 Toast：不在主线程时切到主线程显示
 */
public class Toast {

    /**
     * Toast 调用接口，由 ToastUtil.getToast() 提供实现
     */
    public interface IToast {
        void toast(String msg);

        /**
         * @param isLong true 长时间显示，false 短时间显示
         */
        void toast(String msg, boolean isLong);

        void toast(String msg, int duration);

        void toast(int resId, int duration);

        /**
         * A static interface method, so it is called as IToast.showLong and needs no instance.
         */
        static void showLong(String msg) {
            show(msg, android.widget.Toast.LENGTH_LONG);
        }
    }

    public static void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            android.widget.Toast.makeText(MXApplication.getContext(), text, duration).show();
        } else {
            HandlerUtil.runOnUI(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
        }
    }
}
