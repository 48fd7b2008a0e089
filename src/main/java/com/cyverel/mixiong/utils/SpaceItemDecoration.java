/*
 * Sets the spacing around each item of a RecyclerView grid so that gaps are equal across columns,
 * with optional outer margins.
 */
package com.cyverel.mixiong.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分割线
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "SpaceItemDecoration";

    /**
     * 上下间距
     */
    private int top;

    /**
     * 左右间距
     */
    private int left;

    /**
     * 列数
     */
    private int spanCount;

    /**
     * 是否需要边距
     */
    private boolean includeEdge;

    public SpaceItemDecoration(int top, int left, int spanCount, boolean includeEdge) {
        this.top = top;
        this.left = left;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes each item takes one column, so its column is just the position modulo spanCount.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Each item's left and right spacing add up to left, e.g. with spanCount 3 and left 30
            // the columns get 30/10, 20/20 and 10/30, which makes both outer edges and the inner
            // gaps 30.
            outRect.left = left - column * left / spanCount;
            outRect.right = (column + 1) * left / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = top;
            }
            outRect.bottom = top; // item bottom
        } else {
            // Without edges the same 30 is split as 0/20, 10/10 and 20/0, which keeps inner gaps
            // at 30 and outer edges at 0; only rows after the first get top spacing.
            outRect.left = (column) * left / spanCount;
            outRect.right = left - (column + 1) * left / spanCount;
            if (position >= spanCount) {
                outRect.top = top; // item top
            }
        }
    }
}
