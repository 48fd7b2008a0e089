// Stand-in for the not-served SwipeMenuListView library: fills the swipe menu of a new row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
