/*
 * Builds the rows of a shipped-prize list by reusing the row the parent adapter draws. For orders
 * whose is_send is 1, it rewrites the state text, fills in and shows the address line, and hides
 * the address button. Rows with any other is_send value are returned exactly as the parent drew
 * them.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;

/**
 * 已发货: the rows of Undelivery_PrizeAdapter, plus the shipped state (is_send 1), which shows
 * "已发货" with the delivery address.
 */
public class Delivery_PrizeAdapter extends Undelivery_PrizeAdapter {

    public Delivery_PrizeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = super.getView(i, view, viewGroup);
        OrderBean bean = mOrderBeans.get(i);
        if (bean.getIs_send() == 1) {
            // The row's tag must be a ViewHolder, or this cast fails.
            ViewHolder viewHolder = (ViewHolder) row.getTag();
            viewHolder.mUntreatedPrizeState.setText("已发货");
            viewHolder.mUntreated_prize_tv_address.setText("收货信息： " + bean.getAccepter() + " " + bean.getMobile() + " " + bean.getAddress());
            viewHolder.mUntreated_prize_tv_address.setVisibility(View.VISIBLE);
            viewHolder.mUntreatedPrizeBtnAdress.setVisibility(View.GONE);
        }
        return row;
    }
}
