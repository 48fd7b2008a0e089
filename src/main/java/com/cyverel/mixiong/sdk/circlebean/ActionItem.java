/*
 * Holds a title and an optional drawable for one action entry; constructors take them directly or
 * load them from resource ids through the given Context.
 */
package com.cyverel.mixiong.sdk.circlebean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Context context, int titleId, int drawableId) {
        this.mTitle = context.getResources().getText(titleId);
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Drawable image, CharSequence title) {
        this.mDrawable = image;
        this.mTitle = title;
    }

    /**
     * Title-only item; mDrawable stays null for this form.
     */
    public ActionItem(CharSequence title) {
        this.mDrawable = null;
        this.mTitle = title;
    }

    /**
     * Replaces only the title; the drawable is left as it was.
     */
    public void setItemTv(CharSequence mTitle) {
        this.mTitle = mTitle;
    }
}
