/*
 * Feeds a ListView with CoinLogBean entries in item_my rows, each showing a type label, a time, a
 * remark and a signed coin count. The list can be replaced from a Response, replaced by copying a
 * given list, or extended by appending. Each path ends in notifyDataSetChanged. Rows are recycled
 * through a ListViewHolder stored as the view tag, so every bind must set all four fields.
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
import com.cyverel.mixiong.sdk.base.bean.ucenter.CoinLogBean;
import com.cyverel.mixiong.utils.DateUtil;

import java.util.ArrayList;

public class MyMixMonenyAdapter extends BaseAdapter {

    private static final String TAG = MyMixMonenyAdapter.class.getSimpleName();


    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * Backing list for getCount, getItem and getView. It is public, so direct edits need a
     * notifyDataSetChanged call afterwards.
     */
    public ArrayList<CoinLogBean> mCoinLogBeans = new ArrayList<>();

    public MyMixMonenyAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(this.context);
    }

    /**
     * Null responses and null data are ignored. Otherwise the response's own list is kept as the
     * backing list, so later refresh or loadmore calls change that same object.
     */
    public void notifyDataSetChanged(Response<ArrayList<CoinLogBean>> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        mCoinLogBeans = response.getData();
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the current list, replacing what was there. The argument must
     * be non-null because its size is logged and addAll reads it.
     */
    public void notifyDataSetChanged(ArrayList<CoinLogBean> CoinLogBeans) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + CoinLogBeans.size());

        mCoinLogBeans.clear();
        this.mCoinLogBeans.addAll(CoinLogBeans);
        notifyDataSetChanged();
    }

    /**
     * Clear-then-copy like the list overload of notifyDataSetChanged, but without logging. The
     * data must not be null.
     */
    public void refresh(ArrayList<CoinLogBean> data) {
        mCoinLogBeans.clear();
        this.mCoinLogBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Adds a further page after the current entries, then redraws every row.
     */
    public void loadmore(ArrayList<CoinLogBean> data) {
        this.mCoinLogBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCoinLogBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mCoinLogBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are inserted earlier
        // in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder = null;
        // Only a fresh row pays for the four findViewById lookups; a recycled row takes its cached
        // ListViewHolder from the tag.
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

        // A type of 0 selects the 支出 label, colour mb_7ac75d and a "-" sign. Every other type
        // value selects 收入, colour mb_eb4435 and "+".
        viewHolder.item_my_cash_type.setTextColor((mCoinLogBeans.get(position).getType() == 0) ? context.getResources().getColor(R.color.mb_7ac75d) : context.getResources().getColor(R.color.mb_eb4435));
        viewHolder.item_my_cash_type.setText((mCoinLogBeans.get(position).getType() == 0) ? "支出" : "收入");

        String time = DateUtil.getDateEndMinute(String.valueOf(mCoinLogBeans.get(position).getAdd_time()));
        viewHolder.item_my_cash_time.setText(time);
        viewHolder.item_my_cash_note.setText(mCoinLogBeans.get(position).getRemark());
        // The coin count follows the sign as String.valueOf prints it, e.g. type 0 with a count
        // that prints as 50 shows "-50", and type 1 shows "+50".
        viewHolder.item_my_cash_money.setText(((mCoinLogBeans.get(position).getType() == 0) ? "-" : "+") + String.valueOf(mCoinLogBeans.get(position).getCoin_num()));
        viewHolder.item_my_cash_money.setTextColor((mCoinLogBeans.get(position).getType() == 0) ? context.getResources().getColor(R.color.mb_7ac75d) : context.getResources().getColor(R.color.mb_eb4435));

        return convertView;
    }

    public class ListViewHolder {
        private TextView item_my_cash_type, item_my_cash_time, item_my_cash_note, item_my_cash_money;
    }

}
