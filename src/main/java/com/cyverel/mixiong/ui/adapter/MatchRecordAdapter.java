/*
 * Shows a ListView with one row per PortRank, giving the round title with its date, the catch
 * count, the rank and the coins. It fills the list from a Response, or by clearing and refilling
 * it, or by appending for paging. getView reuses rows through a holder stored in the view's tag.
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
import com.cyverel.mixiong.sdk.base.bean.ucenter.PortRank;

import java.util.ArrayList;

public class MatchRecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    public ArrayList<PortRank> mPortRanks = new ArrayList();
    private static final String TAG = "MyCashAdapter";

    public MatchRecordAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 普通刷新数据
     *
     * @param portRankResponse
     */
    public void notifyDataSetChanged(Response<ArrayList<PortRank>> portRankResponse) {
        // If the response or its data is null, nothing changes and no refresh is sent. Otherwise
        // mPortRanks becomes the response's own list object, so later clear or addAll calls change
        // that object.
        if (portRankResponse != null && portRankResponse.getData() != null) {
            mPortRanks = portRankResponse.getData();
            notifyDataSetChanged();
        }
    }

    /**
     * 初始化刷新数据
     *
     * @param
     */
    public void notifyDataSetChanged(ArrayList<PortRank> ranks) {
        // ranks must not be null, because its size is logged first.
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + ranks.size());
        mPortRanks.clear();
        mPortRanks.addAll(ranks);
        notifyDataSetChanged();
    }


    public void refresh(ArrayList<PortRank> ranks) {
        mPortRanks.clear();
        mPortRanks.addAll(ranks);
        notifyDataSetChanged();
    }


    /**
     * Adds the next page to the end of the current rows without removing any.
     */
    public void loadmore(ArrayList<PortRank> ranks) {
        mPortRanks.addAll(ranks);
        notifyDataSetChanged();
    }


    public class ListViewHolder {
        private TextView tv_title;
        private TextView tv_catch_num;
        private TextView tv_rank, tv_coin_num;
    }


    @Override
    public int getCount() {
        return mPortRanks.size();
    }

    @Override
    public Object getItem(int position) {
        return mPortRanks.get(position);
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

            // Inflated without a parent ViewGroup.
            convertView = mLayoutInflater.inflate(R.layout.item_match_record, null);

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_catch_num = (TextView) convertView.findViewById(R.id.tv_catch_num);
            holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.tv_coin_num = (TextView) convertView.findViewById(R.id.tv_coin_num);

            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }


        // The title is the round title, then the round date, then the character 期, joined with no
        // separators.
        holder.tv_title.setText(mPortRanks.get(position).getPort_title() + mPortRanks.get(position).getPort_date() + "期");
        holder.tv_catch_num.setText(String.valueOf(mPortRanks.get(position).getCatch_num()));
        holder.tv_rank.setText(String.valueOf(mPortRanks.get(position).getRank()));
        holder.tv_coin_num.setText(String.valueOf(mPortRanks.get(position).getCoin_num()));
        return convertView;
    }

}
