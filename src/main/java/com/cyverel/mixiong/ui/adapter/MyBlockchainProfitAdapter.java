/*
 * Shows a ListView of profit log entries, each with a time, type, bonus, ratio and RMB amount. The
 * adapter's list is replaced from a Response, or cleared and refilled, or extended for paging, and
 * each change calls notifyDataSetChanged. getView reuses rows through a holder stored in the
 * view's tag and formats the numbers as it binds each row.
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
import com.cyverel.mixiong.sdk.element.ElementProfitLog;
import com.cyverel.mixiong.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyBlockchainProfitAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<ElementProfitLog> mElementProfitLogs = new ArrayList();
    private static final String TAG = MyBlockchainProfitAdapter.class.getSimpleName();

    public MyBlockchainProfitAdapter(Context context) {
        this.context = context;
    }

    /**
     * 普通刷新数据
     *
     * @param elementProfitLogResponse
     */
    public void notifyDataSetChanged(Response<ArrayList<ElementProfitLog>> elementProfitLogResponse) {
        // A null response or null data leaves the current rows as they are. Otherwise the field
        // becomes the response's own list object, and the clear and addAll calls below then change
        // that object.
        if (elementProfitLogResponse != null && elementProfitLogResponse.getData() != null) {
            mElementProfitLogs = elementProfitLogResponse.getData();
            notifyDataSetChanged();
        }
    }

    /**
     * 初始化刷新数据
     *
     * @param
     */
    public void notifyDataSetChanged(ArrayList<ElementProfitLog> elementProfitLogs) {
        // elementProfitLogs must not be null, because its size is logged first.
        Log.i(TAG,"notifyDataSetChanged: elementProfitLogs.size() = "+elementProfitLogs.size());
        mElementProfitLogs.clear();
        mElementProfitLogs.addAll(elementProfitLogs);
        notifyDataSetChanged();
    }


    public void refresh(ArrayList<ElementProfitLog> elementProfitLogs) {
        mElementProfitLogs.clear();
        mElementProfitLogs.addAll(elementProfitLogs);
        notifyDataSetChanged();
    }


    /**
     * Appends a page of entries after the current ones.
     */
    public void loadmore(ArrayList<ElementProfitLog> elementProfitLogs) {
        mElementProfitLogs.addAll(elementProfitLogs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mElementProfitLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return mElementProfitLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = null;

        if (convertView == null) {
            holder = new ListViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_element_profit, parent, false);

            holder.profit_time = (TextView) convertView.findViewById(R.id.profit_time);
            holder.profit_type_str = (TextView) convertView.findViewById(R.id.profit_type_str);
            holder.profit_bouns = (TextView) convertView.findViewById(R.id.profit_bouns);
            holder.profit_radio = (TextView) convertView.findViewById(R.id.profit_radio);
            holder.profit_rmb = (TextView) convertView.findViewById(R.id.profit_rmb);

            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }

        holder.profit_type_str.setText(mElementProfitLogs.get(position).getType_str());
        holder.profit_bouns.setText(mElementProfitLogs.get(position).getBonus());

        // The percent pattern multiplies by 100 and keeps four decimals: a ratio of 0.0123456
        // shows as "1.2346%", rounded by DecimalFormat's default HALF_EVEN mode.
        DecimalFormat decimalFormat=new DecimalFormat("0.0000%");
        holder.profit_radio.setText(decimalFormat.format(Double.valueOf(mElementProfitLogs.get(position).getRatio())));
        //保留4位小数
        holder.profit_rmb.setText(String.format("%.4f", Double.valueOf(mElementProfitLogs.get(position).getRmb())));
        // add_time is turned into a string and passed to DateUtil.getDate, and its result is shown
        // as is.
        String date = DateUtil.getDate(String.valueOf(mElementProfitLogs.get(position).getAdd_time()));
        holder.profit_time.setText(date);
        return convertView;
    }

    public class ListViewHolder {
        private TextView profit_time, profit_type_str, profit_bouns, profit_radio, profit_rmb;
    }
}
