/*
 * Shows a ListView of daily ranking results in which each day is a header row followed by one row
 * per ranked player. The adapter keeps a list of days, each holding its own rank_list, and works
 * out the flat row count and each row's kind from that nested list. getCount, getItem and
 * getItemViewType all walk the days in the same order, so a flat position leads to the same day,
 * and the same header or player row, in all three. getView picks a header or a player layout by
 * getItemViewType, then reads the row's data through getItem.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.Dailyportranking;
import com.cyverel.mixiong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryRecordAdapter extends BaseAdapter {


    private static final String TAG = MatchHistoryRecordAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Depending on the refresh method, this list is either replaced by a copy or refilled in
     * place.
     */
    public ArrayList<Dailyportranking> mDailyportrankings = new ArrayList<>();//奖池历史战绩对战记录

    /**
     * The two view types; getViewTypeCount returns 2, so ListView keeps one pool of recycled rows
     * for each type.
     */
    private final static int TYPE_HEADER=0;
    private final static int TYPE_ITEM=1;


    public MatchHistoryRecordAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * 普通刷新数据
     *
     * @param response
     */
    public void notifyDataSetChanged(Response<ArrayList<Dailyportranking>> response) {
        // A null response, or a response with no data, empties the list rather than keeping the
        // old rows.
        if (response == null || response.getData() == null) {
            mDailyportrankings = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            // Keeps a copy of the response's list, so a later refresh or
            // notifyDataSetChanged(list) never clears the response's own list object.
            mDailyportrankings = new ArrayList<>(response.getData());
            notifyDataSetChanged();

        }
    }


    /**
     * 初始化刷新数据
     *
     * @param
     */
    public void notifyDataSetChanged( ArrayList<Dailyportranking> mDailyportrankingsA) {
        mDailyportrankings.clear();
        mDailyportrankings.addAll(mDailyportrankingsA);
        notifyDataSetChanged();
    }




    /**
     * Does exactly the same as notifyDataSetChanged(ArrayList).
     */
    public void refresh(ArrayList<Dailyportranking> mDailyportrankingsA) {
        mDailyportrankings.clear();
        mDailyportrankings.addAll(mDailyportrankingsA);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Each day adds one row for its header plus one per ranked player; days with 3 and 2
        // players give 1+3+1+2 = 7. A day whose rank_list is null throws here.
        int count = 0;
        if (mDailyportrankings != null) {
            for (Dailyportranking data : mDailyportrankings) {
                // 日期为标题，占一条记录
                count += 1;
                count += data.getRank_list().size();
            }
        }
        Log.i(TAG, "getCount: count = " + count);
        return count;
    }

    /**
     * Maps a flat position back into the nested data. index is the first flat position of the
     * current day, and itemSize is the day's header plus its players. With days of 3 and 2
     * players, position 4 gives itemPosition 4, which is not below 4, so index becomes 4; on the
     * second day itemPosition is 0, so the result is that day's header. Position 6 gives
     * itemPosition 2, which is rank_list.get(1). A position past the end returns null.
     */
    @Override
    public Object getItem(int position) {
        int index = 0;
        int headerCount = 1;
        Object result = null;
        for (Dailyportranking data : mDailyportrankings) {
            int size = data.getRank_list().size();
            int itemSize = size + headerCount;
            int itemPosition = position - index;
            if (itemPosition < itemSize) {
                boolean isHeader = (itemPosition == 0);
                if (isHeader) {
                    result = data;
                } else {
                    List<Dailyportranking.RankListBean> rankList = data.getRank_list();
                    result = rankList.get(itemPosition - 1);
                }
                break;
            }
            index = index + itemSize;
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        int type = getItemViewType(position);
        // The row type decides which layout is inflated. A recycled convertView always comes from
        // the same type's pool, so its tag holds a holder with matching fields.
        switch (type) {

            case TYPE_HEADER:
                //header
                ListViewHolder headerHolder = null;
                if (convertView==null){
                    headerHolder = new ListViewHolder();

                    row  = mLayoutInflater.inflate(R.layout.item_history_list_header, parent, false);
                    headerHolder.pool_header_num = (TextView) row.findViewById(R.id.pool_header_num);
                    headerHolder.pool_header_date = (TextView) row.findViewById(R.id.pool_header_date);
                    headerHolder.pool_header_count = (TextView) row.findViewById(R.id.pool_header_count);
                    row.setTag(headerHolder);
                }else {
                    headerHolder = (ListViewHolder)  row.getTag();
                }

                // getItem is called again for each field; each call walks the days from the start.
                headerHolder.pool_header_num.setText(((Dailyportranking) getItem(position)).getPort_id());
                headerHolder.pool_header_date.setText(((Dailyportranking) getItem(position)).getPort_date());
                headerHolder.pool_header_count.setText(((Dailyportranking) getItem(position)).getCoin_num());
                break;
            case TYPE_ITEM:
                //item
                ListViewHolder holder = null;
                if (convertView==null){
                    holder = new ListViewHolder();

                    row  = mLayoutInflater.inflate(R.layout.item_history_list, parent, false);
                    holder.pool_list_ranking = (TextView) row.findViewById(R.id.pool_list_ranking);
                    holder.pool_list_img = (CircleImageView) row.findViewById(R.id.pool_list_img);
                    holder.pool_list_name = (TextView) row.findViewById(R.id.pool_list_name);
                    holder.pool_list_id = (TextView) row.findViewById(R.id.pool_list_id);
                    holder.pool_list_time = (TextView) row.findViewById(R.id.pool_list_time);
                    holder.pool_list_coin = (TextView) row.findViewById(R.id.pool_list_coin);
                    row.setTag(holder);
                }else {
                    holder = (ListViewHolder)  row.getTag();
                }

                holder.pool_list_ranking.setText(((Dailyportranking.RankListBean) getItem(position)).getRank());
                // If the avatar fails to load, Glide shows the my_icon_head drawable instead.
                Glide.with(context).load(((Dailyportranking.RankListBean) getItem(position)).getPhoto_url()).error(context.getResources().getDrawable(R.mipmap.my_icon_head))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pool_list_img);
                holder.pool_list_name.setText(((Dailyportranking.RankListBean) getItem(position)).getNickname());
                // The customer id gets an "ID:" prefix.
                holder.pool_list_id.setText("ID:"+((Dailyportranking.RankListBean) getItem(position)).getCustomer_id());
                holder.pool_list_time.setText(((Dailyportranking.RankListBean) getItem(position)).getCatch_num());
                holder.pool_list_coin.setText(((Dailyportranking.RankListBean) getItem(position)).getCoin_num());
                break;
        }

        return row;
    }



    @Override
    public int getViewTypeCount() {
        int result = 2;
        return result;
    }


    /**
     * Uses the same walk as getItem: the first row of each day's group is TYPE_HEADER and the rest
     * are TYPE_ITEM. A position past the end falls through and stays TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        int result = TYPE_ITEM;
        int index = 0;
        int count = 1;
        for (Dailyportranking data : mDailyportrankings) {
            int size = data.getRank_list().size();
            int itemSize = size + count;
            int itemPosition = position - index;
            if (itemPosition < itemSize) {
                boolean isHeader = (itemPosition == 0);
                if (isHeader) {
                    result = TYPE_HEADER;
                } else {
                    result = TYPE_ITEM;
                }
                break;
            }
            index = index + itemSize;
        }
        return result;
    }



    /**
     * Shared by both row types; a header row fills only the pool_header fields and a player row
     * fills only the pool_list fields.
     */
    public class ListViewHolder {
        private TextView pool_header_num, pool_header_date, pool_header_count;
        private TextView pool_list_ranking, pool_list_name,pool_list_id, pool_list_time, pool_list_coin;
        private CircleImageView pool_list_img;//头像
    }
}
