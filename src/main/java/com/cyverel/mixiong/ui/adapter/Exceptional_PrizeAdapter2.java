/*
 * Backs a ListView where each row stands for one order that may hold several items. getView shows
 * the order number, the first item's image, title and time, and the count of items. When there is
 * more than one item it reveals a "more" control that opens a dialog listing every item through
 * Exceptionalinfo_PrizeAdapter. Tapping a row passes the order's share image source and the
 * Handler given to the constructor to ImageUtils.setImageBitmap. Data loads as in
 * Exceptional_PrizeAdapter: replace the list by reference, replace its contents, or append to it.
 */
package com.cyverel.mixiong.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean2;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBeanInfo;
import com.cyverel.mixiong.utils.DateUtil;
import com.cyverel.mixiong.utils.DialogUtils;
import com.cyverel.mixiong.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class Exceptional_PrizeAdapter2 extends BaseAdapter {
    private static final String TAG = "StarPrizeAdapter";
    private LayoutInflater mLayoutInflater;
    public ArrayList<OrderBean2> mOrderBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Supplied by the caller, and only passed on to ImageUtils when a row is tapped.
     */
    Handler mHandler;
    /**
     * At most one "more" dialog is kept, and a new one replaces any that is already showing.
     */
    private Dialog moreDialog;

    public Exceptional_PrizeAdapter2(Context mContext,Handler mHandler) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mHandler=mHandler;
    }

    /**
     * A null response or null data is ignored. Otherwise the list becomes the response's own list
     * object, so later clear or addAll calls change it too.
     */
    public void notifyDataSetChanged(Response<ArrayList<OrderBean2>> orderBeans) {
        if (orderBeans != null && orderBeans.getData() != null) {
            this.mOrderBeans = orderBeans.getData();
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the current list in place. A null argument throws at the log line.
     */
    public void notifyDataSetChanged(ArrayList<OrderBean2> orderBeans) {
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + orderBeans.size());
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(orderBeans);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<OrderBean2> orderBeans) {
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(orderBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of orders after those already shown.
     */
    public void loadmore(ArrayList<OrderBean2> orderBeans) {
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
            convertView = mLayoutInflater.inflate(R.layout.item_my_prize_exchange2, null);

            holder.rootView = (LinearLayout) convertView.findViewById(R.id.root_layout);

            holder.mMyPrizeExchangeCount = (TextView) convertView.findViewById(R.id.my_prize_exchange_count);
            holder.mMyPrizeExchangeId = (TextView) convertView.findViewById(R.id.my_prize_exchange_id);
            holder.mMyPrizeExchangeImg = (ImageView) convertView.findViewById(R.id.my_prize_exchange_img);
            holder.mMoreTv = (TextView) convertView.findViewById(R.id.more_tv);
            holder.mMyPrizeExchangeTime = (TextView) convertView.findViewById(R.id.my_prize_exchange_time);
            holder.mMyPrizeExchangeTitle = (TextView) convertView.findViewById(R.id.my_prize_exchange_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below can capture the order this row shows.
        final OrderBean2 orderBean2 = mOrderBeans.get(position);
        // With a null order or an empty item list, the recycled row is shown blank.
        holder.mMyPrizeExchangeId.setText("");
        holder.mMoreTv.setVisibility(View.GONE);
        Glide.with(mContext).load((String) null).into(holder.mMyPrizeExchangeImg);
        holder.mMyPrizeExchangeTitle.setText("");
        holder.mMyPrizeExchangeTime.setText("");
        holder.mMyPrizeExchangeCount.setText("");
        if (orderBean2 != null) {
            final List<OrderBeanInfo> infos = orderBean2.getOrder_list();
            if (infos != null && infos.size() > 0) {
                OrderBeanInfo info = infos.get(0);

                holder.mMyPrizeExchangeId.setText(String.valueOf(orderBean2.getOrder_no()));
                if (infos.size() > 1) {//说明有更多
                    holder.mMoreTv.setVisibility(View.VISIBLE);
                    // A new listener is set on each bind and captures this row's item list. A
                    // recycled row therefore opens the items of the order it now shows.
                    holder.mMoreTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showMoreDialog(infos);

                        }
                    });
                } else {
                    holder.mMoreTv.setVisibility(View.GONE);
                }
                Glide.with(mContext)
                        .load(info.getProduct_image())
                        .into(holder.mMyPrizeExchangeImg);
                // A zero quantity is saved back into the first item as 1. The count shown below is
                // the number of items in the order, not this quantity.
                if (info.getNum() == 0) {
                    info.setNum(1);
                }

                holder.mMyPrizeExchangeTitle.setText(info.getShort_name());
                String time = DateUtil.getDateEndSecond(String.valueOf(info.getAdd_time()));
                holder.mMyPrizeExchangeTime.setText(time);
                // For example, an order holding 3 items shows "×3".
                holder.mMyPrizeExchangeCount.setText("×" + String.valueOf(infos.size()));
            }
        }

        // The listener is set on every bind, so a recycled row always acts on the order it
        // currently shows. A null order makes the tap do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean2 != null) {
                    ImageUtils.setImageBitmap(orderBean2.getShare_src(), mHandler);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        LinearLayout rootView;
        TextView mMyPrizeExchangeId;
        TextView mMoreTv;
        TextView mMyPrizeExchangeTitle;
        TextView mMyPrizeExchangeTime;
        TextView mMyPrizeExchangeCount;
        ImageView mMyPrizeExchangeImg;
    }

    ;

    /**
     * Builds a fresh dialog on each call, with a list adapter over the given items.
     */
    private void showMoreDialog(List<OrderBeanInfo> infos) {
        // Dismissing the old dialog first keeps two dialogs from stacking when the control is
        // tapped again.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
            moreDialog = null;
        }
        moreDialog = new Dialog(mContext, DialogUtils.getStyle());
        moreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除默认了的dialog标题
        moreDialog.setContentView(R.layout.dialog_my_prize_more);
        ListView listView = (ListView) moreDialog.findViewById(R.id.lv_pri_more);
        listView.setAdapter(new Exceptionalinfo_PrizeAdapter(mContext, infos));
        Window dialogWindow = moreDialog.getWindow();
        //初始化属性
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = new DisplayMetrics();
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);


        int width = m.getDefaultDisplay().getWidth();
        int height = m.getDefaultDisplay().getHeight();

        // The height is set to the full screen width and the width to 90% of it. For example, a
        // 1080-pixel-wide screen gives a window 972 pixels wide and 1080 pixels high.
        lp.height = width;
        lp.width = (int) (width * 0.9);

        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (moreDialog != null && !moreDialog.isShowing()) {
            moreDialog.show();
        }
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
