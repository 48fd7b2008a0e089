// Stand-in for the not-served FlowLayout library: supplies one tag view per item to a
// TagFlowLayout, and the positions that start out selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mDatas;
    final Set<Integer> mSelectedPositions = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions selected; a layout already showing this adapter is rebuilt with them. */
    public void setSelectedList(int... positions) {
        mSelectedPositions.clear();
        for (int position : positions) mSelectedPositions.add(position);
        if (mLayout != null) mLayout.setAdapter(this);
    }

    int getCount() {
        return mDatas.size();
    }

    T getItem(int position) {
        return mDatas.get(position);
    }
}
