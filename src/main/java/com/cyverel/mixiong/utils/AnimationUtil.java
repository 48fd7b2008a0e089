/*
 * Static helpers that start view animations at once and hand no animator back to the caller. The
 * ValueAnimator helpers truncate each animated float to int and write it into the view's layout
 * params (height, width, or a FrameLayout margin), then reapply the params, so the view lays out
 * again on every frame. The AnimatorSet helpers instead drive the translation, scale and alpha
 * properties through ObjectAnimator. startTranslationX and startTranslationY cast the params to
 * FrameLayout.LayoutParams, so the view must sit in a FrameLayout or the cast throws
 * ClassCastException.
 */
package com.cyverel.mixiong.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

public class AnimationUtil {

    /**
     * Animates the view's height from startValue to endValue over a fixed 300 ms; each frame's
     * value is truncated by intValue, e.g. 149.8 becomes 149 pixels.
     */
    public static void startScale(
            final View view,
            float startValue,
            float endValue
    ) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams =
                        view.getLayoutParams();
                // Writes through a second getLayoutParams call, which returns the same params
                // object held in layoutParams, so setLayoutParams below applies the new height.
                view.getLayoutParams().height = value.intValue();
                // Reapplying the params requests a new layout; changing the field alone would not
                // be picked up until something else triggered one.
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Works like startScale but animates the width, over a duration in milliseconds chosen by the
     * caller.
     */
    public static void startScaleX(
            final View view,
            float startValue,
            float endValue,
            long time
    ) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams =
                        view.getLayoutParams();
                layoutParams.width = value.intValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(time);
        valueAnimator.start();
    }

    /**
     * Height animation like startScale, but with the caller's duration in place of the fixed 300
     * ms.
     */
    public static void startScaleY(
            final View view,
            float startValue,
            float endValue,
            long time
    ) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams =
                        view.getLayoutParams();
                layoutParams.height = value.intValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(time);
        valueAnimator.start();
    }

    /**
     * Slides the view sideways by animating its leftMargin rather than its translationX property,
     * so the view's laid-out position changes, not just where it is drawn.
     */
    public static void startTranslationX(
            final View view,
            float startValue,
            float endValue,
            long time
    ) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (float) animation.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                        view.getLayoutParams();
                layoutParams.leftMargin = value.intValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(time);
        valueAnimator.start();
    }

    /**
     * Animates topMargin on an accelerating curve and never stops on its own; no handle is
     * returned, so nothing here can end it.
     */
    public static void startTranslationY(
            final View view,
            float startValue,
            float endValue,
            long time
    ) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        // With INFINITE and REVERSE the animation plays start to end, then end to start, and so
        // on, each leg taking time ms.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (float) animation.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                        view.getLayoutParams();
                layoutParams.topMargin = value.intValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(time);
        valueAnimator.start();
    }

    /**
     * 移动消失动画
     */
    public static void scrollScaleAnimationSet(View view, float startX, float endX, float startY, float endY, long time) {
        // The view moves and shrinks to nothing over the same duration. The scale keyframes are
        // evenly spaced from 1 down to 0, so they trace the same path as a plain 1-to-0 ramp under
        // the set's interpolator.
        ObjectAnimator scale1 = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        ObjectAnimator scale2 = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        // Both scales end at 0, so the view ends up invisible while still VISIBLE and translated;
        // nothing here resets it afterward.
        ObjectAnimator scale3 = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f, 0f);
        ObjectAnimator scale4 = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f, 0);

        AnimatorSet animatorSet = new AnimatorSet();
//        动画插值器
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // playTogether starts all four at once, and setDuration on the set overrides each child's
        // duration, so all four finish together.
        animatorSet.playTogether(scale1, scale2, scale3, scale4);
        animatorSet.setDuration(time);
        animatorSet.start();
    }

    /**
     * Y轴移动并淡入淡出动画
     */
    public static void scrollFadeAnimationSet(View view, float startY, float endY, long time) {
        // Made visible first because the alpha keyframes start at 0; the view ends at alpha 0 but
        // stays VISIBLE.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scale1 = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        // Alpha rises from 0 to 1 over the first half of time and falls back to 0 over the second
        // half, e.g. with time 2000 the view is fully opaque at 1000 ms.
        ObjectAnimator scale2 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scale2, scale1);
        animatorSet.setDuration(time);
        animatorSet.start();
    }
}
