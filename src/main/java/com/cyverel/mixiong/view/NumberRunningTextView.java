package com.cyverel.mixiong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动TextView
 * <p>
 * setContent counts from the number shown last (0 at first) up or down to the new number, keeping
 * the new number's decimal places, and ends on the given string exactly ("5.0" stays "5.0").
 * A string that is not a number is shown as it is.
 */
public class NumberRunningTextView extends TextView {
    private static final long DURATION = 1000L;
    private float mLastNumber = 0f;
    private ValueAnimator mAnimator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(final String content) {
        if (mAnimator != null) {
            if (mAnimator.isRunning()) {
                mLastNumber = (Float) mAnimator.getAnimatedValue();
            }
            mAnimator.cancel();
        }
        final float number;
        try {
            number = Float.parseFloat(content);
        } catch (Exception e) {
            setText(content);
            return;
        }
        int dot = content.indexOf('.');
        final String format = "%." + (dot < 0 ? 0 : content.length() - dot - 1) + "f";
        mAnimator = ValueAnimator.ofFloat(mLastNumber, number);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The last frame shows the caller's string itself.
                setText(animation.getAnimatedFraction() < 1f
                        ? String.format(format, (Float) animation.getAnimatedValue()) : content);
            }
        });
        mLastNumber = number;
        mAnimator.start();
    }
}
