// Stand-in for the not-served SwipeMenuListView library: the items of one row's swipe menu, in the
// order they were added (that order is the index given to the menu item click listener).
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }
}
