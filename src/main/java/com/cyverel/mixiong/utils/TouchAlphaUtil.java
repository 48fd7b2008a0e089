/*
 * Fades an ImageView to half opacity while it is pressed, by installing a touch listener.
 */
package com.cyverel.mixiong.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 让 image 有触摸效果：按下时半透明，抬起或取消时恢复
 */
public class TouchAlphaUtil {

    public static void setTouchAlpha(ImageView imageView) {
        // This replaces any touch listener already set on the view.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves and other actions are ignored, so the view stays at 0.5 until the touch
                // ends with up or cancel.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                }
                // 不消费事件，点击仍然生效
                return false;
            }
        });
    }
}
