/*
 * Backs a ListView of prize-exchange orders, with one OrderBean per row. The list is filled in one
 * of three ways: the Response overload swaps in the response's own list, while
 * notifyDataSetChanged(ArrayList) and refresh replace the contents of the current list. loadmore
 * appends to the current list, and each of these paths then redraws. getView recycles rows through
 * a tag-held ViewHolder and writes the order id, image, title, time and quantity.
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

public class Exceptional_PrizeAdapter extends BaseAdapter {
    private static final String TAG = "StarPrizeAdapter";
    private LayoutInflater mLayoutInflater;
    /**
     * This list is public and mutable. After the Response overload it is the same object the
     * response returned, so later clear or addAll calls change that list too.
     */
    public ArrayList<OrderBean> mOrderBeans = new ArrayList<>();
    private Context mContext;

    public Exceptional_PrizeAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null response or null data is ignored, and the current rows stay.
     */
    public void notifyDataSetChanged(Response<ArrayList<OrderBean>> orderBeans) {
        if (orderBeans != null && orderBeans.getData() != null) {
            this.mOrderBeans = orderBeans.getData();
            notifyDataSetChanged();
        }
    }

    /**
     * This has the same effect as refresh, plus a log of the incoming size. A null argument throws
     * at the log line.
     */
    public void notifyDataSetChanged(ArrayList<OrderBean> orderBeans) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + orderBeans.size());
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(orderBeans);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<OrderBean> orderBeans) {
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(orderBeans);
        notifyDataSetChanged();
    }

    /**
     * For paging, new rows go after the existing ones, so rows already shown keep their positions.
     */
    public void loadmore(ArrayList<OrderBean> orderBeans) {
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
        // Each row is inflated once and its views are cached in the tag, so a recycled row skips
        // the findViewById lookups.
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
        // The status view is hidden on every bind in this list.
        holder.mMyPrizeExchangeState.setVisibility(View.GONE);
        Glide.with(mContext)
                .load(mOrderBeans.get(position).getProduct_image())
                .into(holder.mMyPrizeExchangeImg);
        // A quantity of 0 is written back into the bean as 1, so the row shows "×1" and the stored
        // order now holds 1.
        if (mOrderBeans.get(position).getNum() == 0) {
            mOrderBeans.get(position).setNum(1);
        }

        holder.mMyPrizeExchangeTitle.setText(mOrderBeans.get(position).getShort_name());
        // The add time is passed to DateUtil.getDateEndSecond as a string, and the returned text
        // is shown.
        String time = DateUtil.getDateEndSecond(String.valueOf(mOrderBeans.get(position).getAdd_time()));
        holder.mMyPrizeExchangeTime.setText(time);
        holder.mMyPrizeExchangeCount.setText("×" + String.valueOf(mOrderBeans.get(position).getNum()));
        return convertView;
    }

    static class ViewHolder {
        TextView mMyPrizeExchangeId;
        TextView mMyPrizeExchangeState;
        TextView mMyPrizeExchangeTitle;
        TextView mMyPrizeExchangeTime;
        TextView mMyPrizeExchangeCount;
        ImageView mMyPrizeExchangeImg;
    }

    ;

    /**
     * 数据是否存在
     *
     * @return true数据存在；false数据不存在
     */
    public boolean dataExist() {
        // Returns false for a null or empty list and true otherwise.
        return mOrderBeans == null || mOrderBeans.size() == 0 ? false : true;
    }

}
