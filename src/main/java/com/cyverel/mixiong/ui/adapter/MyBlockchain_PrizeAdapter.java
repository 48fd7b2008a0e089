/*
 * Shows a ListView ranking of users, each with a rank, avatar, nickname, ID and today's element
 * amount. notifyDataSetChanged(Response) takes the data_array from the response and stores it as
 * the adapter's list. getView reuses rows through a static ViewHolder kept in the view's tag, and
 * loads each avatar with Glide.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElemenTrank;
import com.cyverel.mixiong.view.CircleImageView;

import java.util.ArrayList;

/**
 * 元素榜
 */
public class MyBlockchain_PrizeAdapter extends BaseAdapter {

    private static final String TAG = MyBlockchain_PrizeAdapter.class.getSimpleName();

    private Context mContext;

    public MyBlockchain_PrizeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private LayoutInflater mLayoutInflater;

    /**
     * Starts empty, so getCount returns 0 until a response with data is set.
     */
    public ArrayList<ElemenTrank.DataArrayBean> mDataArrayBeanArrayList = new ArrayList();

    /**
     * 普通刷新数据
     *
     * @param elemenTrankResponse
     */
    public void notifyDataSetChanged(Response<ElemenTrank> elemenTrankResponse) {
        // All three levels must be present (the response, its data and data_array); if any is
        // null, the previous rows stay and no refresh is sent.
        if (elemenTrankResponse != null && elemenTrankResponse.getData() != null && elemenTrankResponse.getData().getData_array() != null) {
            // The adapter now holds the response's own data_array list object, without copying it.
            mDataArrayBeanArrayList = elemenTrankResponse.getData().getData_array();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDataArrayBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataArrayBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflates with the list as parent but does not attach the view, so the row keeps its
            // layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_element_rank, parent, false);

            holder.mTv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.mIv_rank = (CircleImageView) convertView.findViewById(R.id.iv_rank);
            holder.mTv_rank_name = (TextView) convertView.findViewById(R.id.tv_rank_name);
            holder.mTv_rank_id = (TextView) convertView.findViewById(R.id.tv_rank_id);
            holder.mTv_get_element_today = (TextView) convertView.findViewById(R.id.tv_get_element_today);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTv_rank.setText(String.valueOf(mDataArrayBeanArrayList.get(position).getRank()));
        Glide.with(mContext).load(mDataArrayBeanArrayList.get(position).getPhoto_url())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.my_icon_head)
                .into(holder.mIv_rank);
        holder.mTv_rank_name.setText(mDataArrayBeanArrayList.get(position).getNick_name());
        holder.mTv_rank_id.setText("ID:" + String.valueOf(mDataArrayBeanArrayList.get(position).getCustomer_id()));
        // Formats the element amount with two decimals: 3.14159 shows as "3.14". The decimal mark
        // follows the default locale.
        holder.mTv_get_element_today.setText(String.format("%.2f", Double.valueOf(mDataArrayBeanArrayList.get(position).getElement())));
        return convertView;
    }

    static class ViewHolder {
        TextView mTv_rank;
        CircleImageView mIv_rank;
        TextView mTv_rank_name;
        TextView mTv_rank_id;
        TextView mTv_get_element_today;
    }
}
