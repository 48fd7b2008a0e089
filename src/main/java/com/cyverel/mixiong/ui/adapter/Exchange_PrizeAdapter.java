/*
 * Feeds a list view with a user's prize-exchange order records. The notify, refresh and loadmore
 * methods replace or extend the shared mOrderBeans list, and each then calls
 * BaseAdapter.notifyDataSetChanged so the list redraws. getView fills a recycled row from the bean
 * at its position: the order id, a state label chosen by order type, the Glide-loaded image, the
 * short name, the add time and the quantity.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.utils.DateUtil;

import java.util.ArrayList;

public class Exchange_PrizeAdapter extends BaseAdapter {
    private static final String        TAG     = "StarPrizeAdapter";
    public               ArrayList<OrderBean> mOrderBeans = new ArrayList<>();
    private Context        mContext;
    private LayoutInflater mLayoutInflater;

    public Exchange_PrizeAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Ignores a null response or null data and leaves the current rows as they are. Otherwise the
     * adapter keeps the response's own list object rather than a copy, so later refresh or
     * loadmore calls change that list in place.
     */
    public void notifyDataSetChanged(Response<ArrayList<OrderBean>> data) {
        if (data != null && data.getData() != null) {
            mOrderBeans = data.getData();
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the list and then copies the given rows into it. The argument must be non-null,
     * because its size is logged and it is passed to addAll.
     */
    public void notifyDataSetChanged(ArrayList<OrderBean> cashLogLists) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + cashLogLists.size());
        mOrderBeans.clear();
        mOrderBeans.addAll(cashLogLists);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<OrderBean> data) {
        mOrderBeans.clear();
        mOrderBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page without clearing, so 10 rows shown plus 5 loaded gives a getCount of
     * 15.
     */
    public void loadmore(ArrayList<OrderBean> data) {
        mOrderBeans.addAll(data);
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
        // A null convertView means there is no row to reuse, so the layout is inflated and its six
        // child views are looked up only once. A recycled row gets the same holder back from its
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_my_prize_exchange, null);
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
        holder.mMyPrizeExchangeId.setText(String.valueOf(mOrderBeans.get(position).getId()));
        // Only types 2, 3 and 4 have a state label; other types clear it.
        switch (mOrderBeans.get(position).getType()) {
            case 2:
                holder.mMyPrizeExchangeState.setText("已兑换");
                break;
            case 3:
                holder.mMyPrizeExchangeState.setText("已换米豆");
                break;
            case 4:
                holder.mMyPrizeExchangeState.setText("已换星尘");
                break;
            default:
                holder.mMyPrizeExchangeState.setText("");
                break;
        }
        Glide.with(mContext).load(mOrderBeans.get(position).getProduct_image()).into(holder.mMyPrizeExchangeImg);
        // A quantity of 0 is written back into the bean as 1. The row then shows ×1, and the bean
        // keeps the value 1 afterwards.
        if (mOrderBeans.get(position).getNum() == 0) {
            mOrderBeans.get(position).setNum(1);
        }
        holder.mMyPrizeExchangeTitle.setText(mOrderBeans.get(position).getShort_name());
        // add_time is turned into a string and passed to DateUtil.getDateEndSecond, whose result
        // is shown unchanged.
        String time = DateUtil.getDateEndSecond(String.valueOf(mOrderBeans.get(position).getAdd_time()));
        holder.mMyPrizeExchangeTime.setText(time);
        holder.mMyPrizeExchangeCount.setText("×" + String.valueOf(mOrderBeans.get(position).getNum()));
        return convertView;
    }

    static class ViewHolder {
        TextView  mMyPrizeExchangeCount;
        TextView  mMyPrizeExchangeId;
        ImageView mMyPrizeExchangeImg;
        TextView  mMyPrizeExchangeState;
        TextView  mMyPrizeExchangeTime;
        TextView  mMyPrizeExchangeTitle;
    }
}
