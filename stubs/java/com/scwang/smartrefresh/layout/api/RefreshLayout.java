// Stand-in for the not-served SmartRefreshLayout library: what a refresh / load-more listener may
// call back on the layout that fired it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    /** Ends the running load-more after the given delay in milliseconds. */
    void finishLoadMore(int delayed);
}
