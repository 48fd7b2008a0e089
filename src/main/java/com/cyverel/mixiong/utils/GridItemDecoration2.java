/*
 * Spaces the items of an HVCompRecommRvAdapter list by view type. Type 1 items get a top gap plus
 * left2 or right2 on the outer columns of three, and types 2 to 4 get a top gap plus left or right
 * in two columns. The adapter's itemTypePos for the item decides whether the column pattern is
 * used as is or mirrored. Any other adapter or view type gets no offsets.
 */
package com.cyverel.mixiong.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyverel.mixiong.ui.adapter.HVCompRecommRvAdapter;

/**
 * HVCompRecommRvAdapter 列表的间距：类型 1 按三列，类型 2、3、4 按两列
 */

public class GridItemDecoration2 extends RecyclerView.ItemDecoration {

    private static final String TAG = "GridItemDecoration2";

    private int top;
    private int left;
    private int right;

    private int left2;
    private int right2;

    private int sum;

    public GridItemDecoration2(int top, int left, int right, int left2, int right2, int sum) {
        this.top = top;
        this.left = left;
        this.right = right;

        this.left2 = left2;
        this.right2 = right2;

        this.sum = sum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof HVCompRecommRvAdapter) {
            switch (parent.getAdapter().getItemViewType(parent.getChildLayoutPosition(view))) {
                case 1:
                    outRect.top = top;
                    // When itemTypePos is a multiple of 3, position 0 of each triple gets left2
                    // and position 2 gets right2; otherwise the sides swap, so position 3 with
                    // itemTypePos 1 gets right2.
                    if (((HVCompRecommRvAdapter)parent.getAdapter()).itemTypePos(parent.getChildLayoutPosition(view)) % 3 == 0) {
                        if (parent.getChildLayoutPosition(view) % 3 == 0) {
                            outRect.left = left2;
                        } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
                            outRect.right = right2;
                        }
                    } else {
                        if (parent.getChildLayoutPosition(view) % 3 == 0) {
                            outRect.right = right2;
                        } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
                            outRect.left = left2;
                        }
                    }

                    break;

                case 2:
                case 3:
                case 4:
                    outRect.top = top;
                    // The same flip applies in two columns: with itemTypePos 4, an item at
                    // position 5 gets the right gap, while with itemTypePos 3 it gets the left
                    // gap.
                    if (((HVCompRecommRvAdapter)parent.getAdapter()).itemTypePos(parent.getChildLayoutPosition(view)) % 2 == 0) {
                        if (parent.getChildLayoutPosition(view) % 2 == 0) {
                            outRect.left = left;
                        } else {
                            outRect.right = right;
                        }
                    } else {
                        if (parent.getChildLayoutPosition(view) % 2 == 0) {
                            outRect.right = right;
                        } else {
                            outRect.left = left;
                        }
                    }

                    break;
            }

        }
    }
}
