// Stand-in for the not-served SwipeMenuListView library: one button of a swipe menu (background,
// width in px, title, title size in sp and title colour).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    private int mWidth, mTitleSize, mTitleColor;
    private String mTitle;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    /**
     * Builds a title-only TextView and the class has no icon setter, unlike the SwipeMenuListView
     * library, whose menu items can also show an icon.
     */
    View createView() {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setBackground(mBackground);
        view.setText(mTitle);
        if (mTitleSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
        view.setTextColor(mTitleColor);
        view.setLayoutParams(new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
