/*
 * Lists the individual items of one order inside the "more" dialog. The list given to the
 * constructor is kept by reference and read directly by getCount and getView. Each row reuses the
 * single-item prize layout with its top section and status hidden. It shows the item id, image,
 * title, time and quantity.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBeanInfo;
import com.cyverel.mixiong.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class Exceptionalinfo_PrizeAdapter extends BaseAdapter {
    private static final String TAG = "StarPrizeAdapter";
    private LayoutInflater mLayoutInflater;
    public List<OrderBeanInfo> mOrderBeans = new ArrayList<>();
    private Context mContext;

    public Exceptionalinfo_PrizeAdapter(Context mContext, List<OrderBeanInfo> orderBeanInfos) {
        this.mContext = mContext;
        // The list is not copied. The adapter reads the caller's list object and, through
        // notifyDataSetChanged(ArrayList), modifies it.
        this.mOrderBeans = orderBeanInfos;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null response or null data keeps the current list. Otherwise the response's list replaces
     * the held reference.
     */
    public void notifyDataSetChanged(Response<ArrayList<OrderBeanInfo>> orderBeans) {
        if (orderBeans != null && orderBeans.getData() != null) {
            this.mOrderBeans = orderBeans.getData();
            notifyDataSetChanged();
        }
    }


    /**
     * Clears and refills the held list in place, which changes the list passed in at construction.
     * A null argument throws at the log line.
     */
    public void notifyDataSetChanged(ArrayList<OrderBeanInfo> orderBeans) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + orderBeans.size());
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(orderBeans);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mOrderBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_my_prize_exchange, null);
            holder.topLayout= (RelativeLayout)convertView.findViewById(R.id.top_layout);
            holder.mMyPrizeExchangeCount = (TextView) convertView.findViewById(R.id.my_prize_exchange_count);
            holder.mMyPrizeExchangeId = (TextView) convertView.findViewById(R.id.my_prize_exchange_id);
            holder.mMyPrizeExchangeImg = (ImageView) convertView.findViewById(R.id.my_prize_exchange_img);
            holder.mMyPrizeExchangeState = (TextView) convertView.findViewById(R.id.my_prize_exchange_state);
            holder.mMyPrizeExchangeTime = (TextView) convertView.findViewById(R.id.my_prize_exchange_time);
            holder.mMyPrizeExchangeTitle = (TextView) convertView.findViewById(R.id.my_prize_exchange_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The top section is hidden on every bind, so recycled rows never show it.
        holder.topLayout.setVisibility(View.GONE);
        OrderBeanInfo info = mOrderBeans.get(position);
        holder.mMyPrizeExchangeId.setText(String.valueOf(info.getId()));
        holder.mMyPrizeExchangeState.setVisibility(View.GONE);
        Glide.with(mContext)
                .load(info.getProduct_image())
                .into(holder.mMyPrizeExchangeImg);
        // A quantity of 0 is written back into the item as 1, so the row shows "×1" and the shared
        // item object now holds 1.
        if (info.getNum() == 0) {
            info.setNum(1);
        }

        holder.mMyPrizeExchangeTitle.setText(info.getShort_name());
        // The add time is passed to DateUtil.getDateEndSecond as a string, and the returned text
        // is shown.
        String time = DateUtil.getDateEndSecond(String.valueOf(info.getAdd_time()));
        holder.mMyPrizeExchangeTime.setText(time);
        holder.mMyPrizeExchangeCount.setText("×" + String.valueOf(info.getNum()));
        return convertView;
    }

    static class ViewHolder {
        RelativeLayout topLayout;
        TextView mMyPrizeExchangeId;
        TextView mMyPrizeExchangeState;
        TextView mMyPrizeExchangeTitle;
        TextView mMyPrizeExchangeTime;
        TextView mMyPrizeExchangeCount;
        ImageView mMyPrizeExchangeImg;
    }

    ;

}
