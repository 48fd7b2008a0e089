/*
 * Feeds a ListView with StarLogBean entries in item_my rows, each showing a type label, a time, a
 * remark and a signed star count. Callers replace the list from a Response, replace it by copying,
 * or append a page. Each path calls notifyDataSetChanged. Unlike the cash and coin lists, the
 * minus case here is type 2, not type 0.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarLogBean;
import com.cyverel.mixiong.utils.DateUtil;

import java.util.ArrayList;

public class MyStarAdapter extends BaseAdapter {

    private static final String TAG = MyCashAdapter.class.getSimpleName();

    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * Backing list for getCount, getItem and getView. Because it is public, direct changes must be
     * followed by notifyDataSetChanged.
     */
    public ArrayList<StarLogBean> mStarLogBeans = new ArrayList<>();

    public MyStarAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(this.context);
    }

    /**
     * A null response or null data leaves everything as it was. Otherwise the response's list
     * object itself becomes the backing list, and later clear or addAll calls act on it.
     */
    public void notifyDataSetChanged(Response<ArrayList<StarLogBean>> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        mStarLogBeans = response.getData();
        notifyDataSetChanged();
    }


    /**
     * Replaces the contents by copying into the existing list. A null argument would fail at the
     * size log and at addAll.
     */
    public void notifyDataSetChanged(ArrayList<StarLogBean> starLogLists) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + starLogLists.size());
        mStarLogBeans.clear();
        this.mStarLogBeans.addAll(starLogLists);
        notifyDataSetChanged();
    }


    /**
     * Same replacement as the list overload of notifyDataSetChanged, minus the log; data must be
     * non-null.
     */
    public void refresh(ArrayList<StarLogBean> data) {
        mStarLogBeans.clear();
        this.mStarLogBeans.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Appends the next page behind the current entries and redraws all rows.
     */
    public void loadmore(ArrayList<StarLogBean> data) {
        this.mStarLogBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mStarLogBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mStarLogBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and shift whenever rows ahead of an entry change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder = null;
        // New rows cache their four TextViews in a ListViewHolder tag; recycled rows fetch it
        // back, so each field is reset on every bind.
        if (convertView == null) {

            viewHolder = new ListViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_my, null);
            viewHolder.item_my_cash_type = (TextView) convertView.findViewById(R.id.item_my_cash_type);
            viewHolder.item_my_cash_time = (TextView) convertView.findViewById(R.id.item_my_cash_time);
            viewHolder.item_my_cash_note = (TextView) convertView.findViewById(R.id.item_my_cash_note);
            viewHolder.item_my_cash_money = (TextView) convertView.findViewById(R.id.item_my_cash_money);
            convertView.setTag(viewHolder);//绑定ViewHolder对象
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();//获取ViewHolder对象
        }

        // Type 2 shows 支出, colour mb_7ac75d and a "-" sign. Any other type, including 0 and 1,
        // shows 收入, colour mb_eb4435 and "+".
        viewHolder.item_my_cash_type.setTextColor((mStarLogBeans.get(position).getType() == 2) ? context.getResources().getColor(R.color.mb_7ac75d) : context.getResources().getColor(R.color.mb_eb4435));
        viewHolder.item_my_cash_type.setText((mStarLogBeans.get(position).getType() == 2) ? "支出" : "收入");

        String time = DateUtil.getDateEndMinute(String.valueOf(mStarLogBeans.get(position).getAdd_time()));
        viewHolder.item_my_cash_time.setText(time);

        viewHolder.item_my_cash_note.setText(mStarLogBeans.get(position).getRemark());
        // The star count is appended as String.valueOf prints it, so type 2 with a count printing
        // as 8 shows "-8", and type 0 shows "+8".
        viewHolder.item_my_cash_money.setText(((mStarLogBeans.get(position).getType() == 2) ? "-" : "+") + String.valueOf(mStarLogBeans.get(position).getStar_num()));
        viewHolder.item_my_cash_money.setTextColor((mStarLogBeans.get(position).getType() == 2) ? context.getResources().getColor(R.color.mb_7ac75d) : context.getResources().getColor(R.color.mb_eb4435));
        return convertView;
    }

    public class ListViewHolder {
        private TextView item_my_cash_type, item_my_cash_time, item_my_cash_note, item_my_cash_money;
    }

}
