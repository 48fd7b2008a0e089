/*
 * Supplies drop-down menu rows from a list of strings, using each inflated item layout directly as
 * a TextView. setCheckItem records one checked index and refreshes the list. getView then colours
 * that row with the highlight colour and every other row grey.
 */
package com.cyverel.mixiong.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyverel.mixiong.R;

import java.util.List;

/**
 * Rows of the drop-down sort menu; the checked row is drawn in the highlight colour.
 */
public class GirdDropDownAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<String> mList;
    /**
     * Starts at 0, so the first row is highlighted until setCheckItem is called.
     */
    private int mCheckItemPosition = 0;

    public GirdDropDownAdapter(Activity activity, List<String> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    public void setCheckItem(int position) {
        mCheckItemPosition = position;
        // Redraws the visible rows so the old and the new checked row swap colours.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_gird_drop_down, parent, false);
        }
        // The item layout's root must itself be a TextView, or this cast fails.
        TextView text = (TextView) convertView;
        text.setText(mList.get(position));
        text.setTextColor(mActivity.getResources().getColor(position == mCheckItemPosition ? R.color.mb_f04637 : R.color.mb_666666));
        return convertView;
    }
}
