/*
 * Holds one process-wide dialog style resource, EasyDialogStyle by default, until initStyle
 * replaces it.
 */
package com.cyverel.mixiong.utils;

import android.support.annotation.StyleRes;

import com.cyverel.mixiong.R;

public class DialogUtils {
    private static
    @StyleRes
    int mStyle;

    static {
        mStyle = R.style.EasyDialogStyle;
    }

    public static void initStyle(@StyleRes int style) {
        mStyle = style;
    }

    public static int getStyle() {
        return mStyle;
    }
}
