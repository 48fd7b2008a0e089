/*
 * Callback contract for item clicks and long clicks, keyed by position.
 */
package com.cyverel.mixiong.ui.adapter;

/**
 * RecyclerView的条目监听事件的接口
 * RecyclerView的条目点击监听和长按监听
 */

public interface RecycleViewItemListener {

    void onItemClick(int position);
    boolean onItemLongClick(int position);
}
