/*
 * Gives each item of a grid RecyclerView a top gap and a side gap on its outer edge. It can leave
 * a header at position 0 and a footer at the last position without spacing. getItemOffsets derives
 * the column from the layout position and shifts the two-column parity when a header is present.
 */
package com.cyverel.mixiong.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距，可跳过头部和尾部；type 为 0 时按两列，否则按三列
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int left;
    private int right;

    private boolean hasFoot;
    private boolean hasHead;

    private int type;
    private int sum;

    /**
     * Leaves type at 0, so this form always uses the two-column layout.
     */
    public GridItemDecoration(int top, int left, int right, boolean hasHead, boolean hasFoot, int sum) {
        this.top = top;
        this.left = left;
        this.right = right;

        this.hasHead = hasHead;
        this.hasFoot = hasFoot;
        this.sum = sum;
    }

    public GridItemDecoration(int top, int left, int right, boolean hasHead, boolean hasFoot, int sum, int type) {
        this.top = top;
        this.left = left;
        this.right = right;

        this.hasHead = hasHead;
        this.hasFoot = hasFoot;
        this.sum = sum;

        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasHead && hasFoot) {
            // Header and footer return before any offset is set, so they get no spacing, and the
            // footer check needs an attached adapter.
            if (parent.getChildLayoutPosition(view) == 0)
                return;
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1)
                return;
        } else if (hasHead) {
            if (parent.getChildLayoutPosition(view) == 0)
                return;
        } else if (hasFoot) {
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1)
                return;
        }

        outRect.top = top;
        if (type == 0) {
            if (hasHead) {
                // With a header at 0, items start at position 1, so odd positions form the left
                // column: 1 gets the left gap and 2 the right gap.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.right = right;
                } else {
                    outRect.left = left;
                }
            } else {
                if (parent.getChildLayoutPosition(view) % 2 == 0) {   // 0] 2] 4]...
                    outRect.left = left;
                } else {
                    outRect.right = right;
                }
            }
        } else {
            // In three columns, positions 0, 3 and 6 get the left gap, 2, 5 and 8 the right gap,
            // and the middle column only the top gap.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = left;
            } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
                outRect.right = right;
            }
        }
    }
}
