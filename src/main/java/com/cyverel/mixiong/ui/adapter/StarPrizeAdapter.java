/*
 * Backs a ListView of star prize orders. Each row shows the order id, a delivery state, the
 * product image, name, time and quantity, and either a shipping address or an out-of-stock notice.
 * Data enters through two notifyDataSetChanged overloads, refresh (replace) and loadmore (append).
 * All of them act on mStarOrderBeans, which getView reads by position. Rows are recycled through a
 * StarListViewHolder stored as the convertView tag.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarOrderBean;

import java.util.ArrayList;

public class StarPrizeAdapter extends BaseAdapter {

    private final static String TAG = "StarPrizeAdapter";

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Public and mutable. After the Response overload runs, this is the very list returned by
     * response.getData(), so later clear or addAll calls change that list too.
     */
    public ArrayList<StarOrderBean> mStarOrderBeans = new ArrayList<StarOrderBean>();

    public StarPrizeAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void notifyDataSetChanged(Response<ArrayList<StarOrderBean>> response) {
        // A null response or null data leaves the current rows untouched.
        if (null == response || null == response.getData()) return;

        mStarOrderBeans = response.getData();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(ArrayList<StarOrderBean> starOrderBeans) {
        // Unlike the Response overload, this copies the elements into the existing list; a null
        // argument throws at size() before anything changes.
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + starOrderBeans.size());
        mStarOrderBeans.clear();
        mStarOrderBeans.addAll(starOrderBeans);
        notifyDataSetChanged();
    }

    /**
     * Same effect as the ArrayList notifyDataSetChanged overload, without the log line.
     */
    public void refresh(ArrayList<StarOrderBean> mStarOrderBeans) {
        this.mStarOrderBeans.clear();
        this.mStarOrderBeans.addAll(mStarOrderBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current rows and redraws the whole list; for example, 10 rows plus
     * 10 more give getCount 20.
     */
    public void loadmore(ArrayList<StarOrderBean> mStarOrderBeans) {
        this.mStarOrderBeans.addAll(mStarOrderBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mStarOrderBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mStarOrderBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across refresh or loadmore.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StarListViewHolder holder = null;
        // On first use, a row inflates the layout and caches its views in a holder on the tag;
        // reused rows fetch that holder back, so holder is set after either branch.
        if (convertView == null) {
            holder = new StarListViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_my_prize_waiting, null);
            holder.item_waiting_id = (TextView) convertView.findViewById(R.id.item_waiting_id);
            holder.item_waiting_state = (TextView) convertView.findViewById(R.id.item_waiting_state);
            holder.item_waiting_title = (TextView) convertView.findViewById(R.id.my_prize_exchange_title);
            holder.item_waiting_time = (TextView) convertView.findViewById(R.id.item_waiting_time);
            holder.item_waiting_count = (TextView) convertView.findViewById(R.id.item_waiting_count);
            holder.item_waiting_address = (TextView) convertView.findViewById(R.id.item_waiting_address);
            holder.item_waiting_img = (ImageView) convertView.findViewById(R.id.item_waiting_img);
            holder.item_trace = (LinearLayout) convertView.findViewById(R.id.item_trace);
            holder.item_trace_no = (TextView) convertView.findViewById(R.id.item_trace_no);
            convertView.setTag(holder);
        } else {
            holder = (StarListViewHolder) convertView.getTag();
        }
        holder.item_waiting_id.setText(String.valueOf(mStarOrderBeans.get(position).getId()));
        // is_send 0, 1 and 2 map to not shipped, shipped and out of stock; only shipped shows the
        // trace block. Any other value sets neither, so a recycled row keeps its earlier state
        // text and visibility.
        switch (mStarOrderBeans.get(position).getIs_send()) {
            case 0:
                holder.item_waiting_state.setText("未发货");
                holder.item_trace.setVisibility(View.GONE);
                break;
            case 1:
                holder.item_waiting_state.setText("已发货");
                holder.item_trace.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.item_waiting_state.setText("缺货");
                holder.item_trace.setVisibility(View.GONE);
                break;
        }
        // An empty or null trace number shows the 待更新 placeholder instead.
        holder.item_trace_no.setText(TextUtils.isEmpty(mStarOrderBeans.get(position).getTrace_no()) ? "待更新" : mStarOrderBeans.get(position).getTrace_no());
        Glide.with(mContext).load(mStarOrderBeans.get(position).getProduct_image()).into(holder.item_waiting_img);
        holder.item_waiting_title.setText(mStarOrderBeans.get(position).getProduct_name());
        holder.item_waiting_time.setText(String.valueOf(mStarOrderBeans.get(position).getAdd_time()));
        holder.item_waiting_count.setText("×" + String.valueOf(mStarOrderBeans.get(position).getNum()));
        // Out-of-stock orders (is_send 2) replace the address with a notice that the prize went
        // back as stardust; every other state shows the shipping address.
        if (mStarOrderBeans.get(position).getIs_send() == 2) {
            holder.item_waiting_address.setText("该奖品缺货，已变回星尘回到你的怀抱了！");
        } else {
            holder.item_waiting_address.setText("收货信息: " + mStarOrderBeans.get(position).getAddress());
        }
        return convertView;
    }

    public class StarListViewHolder {

        private TextView item_waiting_id;
        private TextView item_waiting_state;
        private TextView item_waiting_title;
        private LinearLayout item_trace;
        private TextView item_trace_no;
        private TextView item_waiting_time;
        private TextView item_waiting_count;
        private TextView item_waiting_address;
        private ImageView item_waiting_img;
    }
}
