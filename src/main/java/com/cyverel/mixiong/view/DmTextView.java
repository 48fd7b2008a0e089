package com.cyverel.mixiong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 房间提示条
 * <p>
 * setTextO keeps its text until something else replaces it (a player is playing); setTextDismiss
 * shows its text for DISMISS_DELAY and then clears and hides the bar.
 */
public class DmTextView extends TextView {
    private static final long DISMISS_DELAY = 3000L;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            setText("");
            setVisibility(INVISIBLE);
        }
    };

    public DmTextView(Context context) {
        super(context);
    }

    public DmTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DmTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示并保留
     */
    public void setTextO(CharSequence text) {
        removeCallbacks(mDismissRunnable);
        setText(text);
        setVisibility(VISIBLE);
    }

    /**
     * 显示后自动消失; a later call restarts the delay.
     */
    public void setTextDismiss(CharSequence text) {
        setTextO(text);
        postDelayed(mDismissRunnable, DISMISS_DELAY);
    }
}
