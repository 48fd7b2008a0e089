/*
 * Converts design sizes to device pixels, either by display density or by scaling against a
 * 480x800 portrait reference. The constructor reads the display metrics once, makes width the
 * shorter side, and stores the two reference ratios that the getPx methods use.
 */
package com.cyverel.mixiong.utils;

import android.content.Context;

public class ScreenCalculator {

    private static final String TAG = "ScreenCalculator.java";
    private final static boolean TAG_SHOW = false;

    private int screenWidth;
    private int screenHeight;
    private float dipScale;
    private double[] widthHeightScale = new double[2];

    public ScreenCalculator(Context context) {
        dipScale = context.getResources().getDisplayMetrics().density;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // The swap keeps the ratios tied to portrait sides even when the object is built in
        // landscape, e.g. 1920x1080 becomes 1080x1920.
        if (screenWidth > screenHeight) {
            int h = screenHeight;
            screenHeight = screenWidth;
            screenWidth = h;
        }

        widthHeightScale = widthHeightScaleGet(screenWidth, screenHeight);

    }

    public int pxGetFromDip(float value) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (value * dipScale + 0.5f);
    }

    /**
     * 得到 屏幕的宽和高各自和 480*800的比例
     *
     * @param screen_width
     * @param screen_height
     */
    public double[] widthHeightScaleGet(int screen_width, int screen_height) {
        double[] wh = new double[2];
        wh[0] = (double) screen_width / 480f;
        wh[1] = (double) screen_height / 800f;
        return wh;
    }

    /**
     * 更具屏幕比例及px 得到自适应不同手机的像素大小
     *
     * @param perWidth
     *            像素比例
     * @param value 需要转为手机大小的原像素
     * @return 在自己手机上应该的像素
     */
    public int getPxFromScale(double perWidth, float value) {

        return (int) (value * perWidth + 0.5);
    }

    /**
     * On a 1080x1920 screen the ratios are 2.25 and 2.4, so getPxWidthX(100) returns 225 and
     * getPxWidthXTurnedBack(225) returns 100.
     */
    public int getPxWidthX(float value) {
        return getPxFromScale(widthHeightScale[0], value);
    }

    public int getPxHeightY(float value) {
        return getPxFromScale(widthHeightScale[1], value);
    }

    public int getPxWidthXTurnedBack(float value) {
        return getPxFromScale(1 / widthHeightScale[0], value);
    }

    public int getPxHeightYTurnedBack(float value) {
        return getPxFromScale(1 / widthHeightScale[1], value);
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }
}
