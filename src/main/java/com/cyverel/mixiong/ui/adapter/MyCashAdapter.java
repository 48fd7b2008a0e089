/*
 * Feeds a ListView with CashLogBean entries, each drawn into an item_my row with a type label, a
 * time, a remark and a signed amount. The list can be replaced from a Response, replaced by
 * copying a given list, or extended by appending. Every one of these paths ends in
 * notifyDataSetChanged so the ListView redraws. Rows are recycled through a ListViewHolder kept as
 * the row view's tag.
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
import com.cyverel.mixiong.sdk.base.bean.ucenter.CashLogBean;
import com.cyverel.mixiong.utils.DateUtil;

import java.util.ArrayList;

public class MyCashAdapter extends BaseAdapter {

    private static final String TAG = MyCashAdapter.class.getSimpleName();

    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * Backing list for getCount, getItem and getView. It is public, so direct edits need a
     * notifyDataSetChanged call afterwards.
     */
    public ArrayList<CashLogBean> mCashLogBeans = new ArrayList<>();

    public MyCashAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(this.context);
    }

    /**
     * Skips null responses and null data. Otherwise the response's own list becomes the backing
     * list, so later clear and addAll calls here change that list object.
     */
    public void notifyDataSetChanged(Response<ArrayList<CashLogBean>> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        mCashLogBeans = response.getData();
        notifyDataSetChanged();
    }


    /**
     * Copies the entries into the current list rather than keeping the caller's list. The argument
     * must not be null, since its size is logged and addAll is called on it.
     */
    public void notifyDataSetChanged(ArrayList<CashLogBean> cashLogLists) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + cashLogLists.size());
        mCashLogBeans.clear();
        this.mCashLogBeans.addAll(cashLogLists);
        notifyDataSetChanged();
    }


    /**
     * Same clear-then-copy as the list overload of notifyDataSetChanged, without the log line. The
     * argument must not be null.
     */
    public void refresh(ArrayList<CashLogBean> data) {
        mCashLogBeans.clear();
        this.mCashLogBeans.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Appends a page after the existing entries, and the whole list is then redrawn.
     */
    public void loadmore(ArrayList<CashLogBean> data) {
        this.mCashLogBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCashLogBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mCashLogBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder = null;
        // A newly inflated row gets its four TextViews looked up once and cached in a
        // ListViewHolder tag. A recycled view reuses that holder, so every field below is
        // overwritten on each call.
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

        // Type 0 is the 支出 case, with label 支出, colour mb_7ac75d and a "-" sign. Every other type
        // shows 收入, colour mb_eb4435 and "+".
        viewHolder.item_my_cash_type.setTextColor((mCashLogBeans.get(position).getType() == 0) ? context.getResources().getColor(R.color.mb_7ac75d) : context.getResources().getColor(R.color.mb_eb4435));
        viewHolder.item_my_cash_type.setText((mCashLogBeans.get(position).getType() == 0) ? "支出" : "收入");

        String time = DateUtil.getDateEndMinute(String.valueOf(mCashLogBeans.get(position).getAdd_time()));
        viewHolder.item_my_cash_time.setText(time);

        viewHolder.item_my_cash_note.setText(mCashLogBeans.get(position).getRemark());
        // The amount is printed with String.valueOf after the sign, so a type 0 entry whose amount
        // prints as 12.5 shows "-12.5", with no fixed decimal count.
        viewHolder.item_my_cash_money.setText(((mCashLogBeans.get(position).getType() == 0) ? "-" : "+") + String.valueOf(mCashLogBeans.get(position).getAmount()));
        viewHolder.item_my_cash_money.setTextColor((mCashLogBeans.get(position).getType() == 0) ? context.getResources().getColor(R.color.mb_7ac75d) : context.getResources().getColor(R.color.mb_eb4435));
        return convertView;
    }

    public class ListViewHolder {
        private TextView item_my_cash_type, item_my_cash_time, item_my_cash_note, item_my_cash_money;
    }


}
