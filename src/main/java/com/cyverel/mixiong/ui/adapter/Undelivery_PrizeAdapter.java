/*
 * Feeds a list widget with prize order rows that show each order's id, image, spec name, time,
 * quantity and a shipping state chosen from its is_send value. Callers load rows through either
 * notifyDataSetChanged overload, refresh or loadmore, and each of these ends with BaseAdapter's
 * notifyDataSetChanged so the list redraws from mOrderBeans. getView reuses row views through a
 * ViewHolder kept as the view tag. A row's button opens MyPrizeSpecificationSelectionActivity with
 * that row's OrderBean.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cyverel.mixiong.ui.activity.MyPrizeSpecificationSelectionActivity;
import com.cyverel.mixiong.utils.DateUtil;

import java.util.ArrayList;

public class Undelivery_PrizeAdapter extends BaseAdapter {
    private static final String TAG = "StarPrizeAdapter";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Public, and changed in place by refresh and loadmore; getCount and getView read it directly,
     * so outside edits appear only after a notifyDataSetChanged call.
     */
    public ArrayList<OrderBean> mOrderBeans;

    public Undelivery_PrizeAdapter(Context context) {
        this.mOrderBeans = new ArrayList<>();
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list returned by getData itself instead of copying it into mOrderBeans, so later
     * refresh or loadmore calls clear or extend that same list. A null response or null data
     * leaves the rows untouched and triggers no redraw.
     */
    public void notifyDataSetChanged(Response<ArrayList<OrderBean>> response) {
        if (response != null && response.getData() != null) {
            this.mOrderBeans = response.getData();
            notifyDataSetChanged();
        }
    }

    /**
     * Behaves like refresh apart from the log line; a null argument throws at size() before
     * anything is cleared.
     */
    public void notifyDataSetChanged(ArrayList<OrderBean> arrayList) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + arrayList.size());
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<OrderBean> arrayList) {
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so a page of 10 added to 20 rows makes getCount return 30.
     */
    public void loadmore(ArrayList<OrderBean> arrayList) {
        this.mOrderBeans.addAll(arrayList);
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.mOrderBeans.size();
    }

    public Object getItem(int i) {
        return this.mOrderBeans.get(i);
    }

    public long getItemId(int i) {
        // The id is the position, so it shifts whenever rows are inserted or removed.
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        ViewHolder viewHolder;
        // With no recycled view, inflate a new row and cache its children in a ViewHolder tag so
        // later reuse skips the findViewById lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view2 = this.mLayoutInflater.inflate(R.layout.item_my_prize_deliver, (ViewGroup) null);
            viewHolder.mUntreatedPrizeBtnAdress = (TextView) view2.findViewById(R.id.my_fragments_compose);
            viewHolder.mUntreated_prize_tv_address = (TextView) view2.findViewById(R.id.untreated_prize_tv_address);
            viewHolder.mUntreatedPrizeId = (TextView) view2.findViewById(R.id.untreated_prize_id);
            viewHolder.mUntreatedPrizeImg = (ImageView) view2.findViewById(R.id.untreated_prize_img);
            viewHolder.mUntreatedPrizeNum = (TextView) view2.findViewById(R.id.untreated_prize_num);
            viewHolder.mUntreatedPrizeState = (TextView) view2.findViewById(R.id.untreated_prize_state);
            viewHolder.mUntreatedPrizeTile = (TextView) view2.findViewById(R.id.my_prize_exchange_title);
            viewHolder.mUntreatedPrizeTime = (TextView) view2.findViewById(R.id.untreated_prize_time);
            view2.setTag(viewHolder);
        } else {
            view2 = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mUntreatedPrizeId.setText(String.valueOf(this.mOrderBeans.get(i).getId()));
        Log.i(TAG, "getView: mElemenTrankArrayList.get(position).getIs_send() = " + this.mOrderBeans.get(i).getIs_send());
        Log.i(TAG, "getView: mElemenTrankArrayList.get(position).getAccepter() = " + this.mOrderBeans.get(i).getAccepter() + ", mElemenTrankArrayList.get(position).getMobile() = " + this.mOrderBeans.get(i).getMobile());
        // Receiving-info line built from accepter, mobile and address joined by spaces; it is
        // shown only in the not-shipped case below.
        String str = "收货信息： " + this.mOrderBeans.get(i).getAccepter() + " " + this.mOrderBeans.get(i).getMobile() + " " + this.mOrderBeans.get(i).getAddress();
        // Only 0 (show address, hide button) and 2 (out of stock: hide address, show button) are
        // handled; any other is_send leaves the state text and visibilities as the reused view
        // last had them.
        switch (this.mOrderBeans.get(i).getIs_send()) {
            case 0:
                viewHolder.mUntreatedPrizeState.setText("未发货");
                viewHolder.mUntreated_prize_tv_address.setText(str);
                viewHolder.mUntreated_prize_tv_address.setVisibility(View.VISIBLE);
                viewHolder.mUntreatedPrizeBtnAdress.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.mUntreatedPrizeState.setText("缺货");
                viewHolder.mUntreated_prize_tv_address.setVisibility(View.GONE);
                viewHolder.mUntreatedPrizeBtnAdress.setVisibility(View.VISIBLE);
                break;
        }
        Glide.with(this.mContext).load(this.mOrderBeans.get(i).getSpec_product_image()).into(viewHolder.mUntreatedPrizeImg);
        // A quantity of 0 is written back into the bean as 1, so the row shows ×1 and the
        // OrderBean handed to the next screen also carries 1.
        if (this.mOrderBeans.get(i).getNum() == 0) {
            this.mOrderBeans.get(i).setNum(1);
        }
        viewHolder.mUntreatedPrizeTile.setText(this.mOrderBeans.get(i).getSpec_name());
        viewHolder.mUntreatedPrizeTime.setText(DateUtil.getDateEndSecond(String.valueOf(this.mOrderBeans.get(i).getAdd_time())));
        viewHolder.mUntreatedPrizeNum.setText("×" + String.valueOf(this.mOrderBeans.get(i).getNum()));
        // A new listener is set on every bind so a recycled button acts on the current position;
        // order_type 2 sends Type 1, any other value Type 0, along with the bean.
        viewHolder.mUntreatedPrizeBtnAdress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Undelivery_PrizeAdapter.this.mContext, MyPrizeSpecificationSelectionActivity.class);
                if (Undelivery_PrizeAdapter.this.mOrderBeans.get(i).getOrder_type() == 2) {
                    intent.putExtra("Type", 1);
                } else {
                    intent.putExtra("Type", 0);
                }
                intent.putExtra("OrderBean", Undelivery_PrizeAdapter.this.mOrderBeans.get(i));
                Undelivery_PrizeAdapter.this.mContext.startActivity(intent);
            }
        });
        return view2;
    }

    static class ViewHolder {
        TextView mUntreatedPrizeBtnAdress;
        TextView mUntreatedPrizeId;
        ImageView mUntreatedPrizeImg;
        TextView mUntreatedPrizeNum;
        TextView mUntreatedPrizeState;
        TextView mUntreatedPrizeTile;
        TextView mUntreatedPrizeTime;
        TextView mUntreated_prize_tv_address;
    }
}
