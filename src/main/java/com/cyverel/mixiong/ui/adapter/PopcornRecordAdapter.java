/*
 * Adapts a list of popcorn bet records to RecyclerView rows, each showing a period line and up to
 * two highlighted remark lines built with SpanUtils. Callers either replace the whole list through
 * notifyDataSetChanged(ArrayList) or append a page through notifyItemRangeInserted(List). Both
 * edit the one backing list that getItemCount and onBindViewHolder read, then fire the matching
 * RecyclerView notification. Row views come from item_popcornrecord, and RvHolder caches their
 * TextViews.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopcornRecordBean;
import com.cyverel.mixiong.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class PopcornRecordAdapter extends RecyclerView.Adapter {

    private final static String TAG = "PopcornRecordAdapter";

    /**
     * Used for string and colour resources while binding; inflation uses the parent's context
     * instead.
     */
    private Context mContext;

    /**
     * The adapter owns this list: incoming elements are added into it and the caller's list is
     * never kept, so callers may reuse theirs.
     */
    private ArrayList<PopcornRecordBean> mPopcornRecordBeans = new ArrayList<PopcornRecordBean>();

    public PopcornRecordAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataSetChanged(ArrayList<PopcornRecordBean> popcornRecordBeanList) {
        // A null list is ignored and the old rows stay; an empty list clears all rows.
        if (null == popcornRecordBeanList) return;

        mPopcornRecordBeans.clear();
        mPopcornRecordBeans.addAll(popcornRecordBeanList);
        notifyDataSetChanged();
    }

    public void notifyItemRangeInserted(List<PopcornRecordBean> popcornRecordBeanList) {
        // Rejecting empty input also keeps the log line's get(size - 1) from running on a list
        // that might be empty.
        if (null == popcornRecordBeanList || popcornRecordBeanList.size() <= 0)
            return;

        // The old size is the adapter position of the first new row; for example, 20 rows plus 10
        // new ones announce positions 20 to 29.
        int pos = mPopcornRecordBeans.size();
        mPopcornRecordBeans.addAll(popcornRecordBeanList);
        Log.i(TAG, "notifyItemRangeChanged: " + mPopcornRecordBeans.get(mPopcornRecordBeans.size() - 1).toString());
        notifyItemRangeInserted(pos, popcornRecordBeanList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popcornrecord, parent, false);
        RvHolder holder = new RvHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        if (null == viewholder) return;
        RvHolder holder = (RvHolder) viewholder;
        // A position past the list end is skipped, and the recycled row keeps whatever it showed
        // before.
        if (null == mPopcornRecordBeans || mPopcornRecordBeans.size() <= position) return;
        PopcornRecordBean popcornRecordBean = mPopcornRecordBeans.get(position);
        // The popcorn_periods format string is filled with the record's popcorn id, then its
        // periods value.
        holder.mTvPeriods.setText(String.format(mContext.getString(R.string.popcorn_periods)
                , popcornRecordBean.getPopcorn_id(), popcornRecordBean.getPeriods()));
        // The single stake is the 酸 pick and wins only when result is 1. For single 50 and result
        // 1, the line reads 选择酸, 结果酸, 投入50米豆, 获得, then win_coins, then 米豆. Any other result shows
        // 甜, then 损失 with lose_coins. Highlighted parts take colour mb_f04637.
        if (popcornRecordBean.getSingle() > 0) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("选择");
            spanUtils.append("酸").setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            spanUtils.append(", 结果");
            spanUtils.append(popcornRecordBean.getResult() == 1 ? "酸" : "甜").setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            spanUtils.append(", 投入");
            spanUtils.append(String.valueOf(popcornRecordBean.getSingle())).setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            if (popcornRecordBean.getResult() == 1) {
                spanUtils.append("米豆, 获得");
            } else {
                spanUtils.append("米豆, 损失");
            }
            spanUtils.append(String.valueOf(popcornRecordBean.getResult() == 1 ? popcornRecordBean.getWin_coins() : popcornRecordBean.getLose_coins())).setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            spanUtils.append("米豆");
            holder.mTvRemarksS.setText(spanUtils.create());
            holder.mTvRemarksS.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed because holders are recycled; otherwise a row without this stake
            // would still show the previous record's line.
            holder.mTvRemarksS.setVisibility(View.GONE);
        }

        // The doubleX stake is the 甜 pick and wins only when result is 2; any other result shows
        // 损失 with lose_coins.
        if (popcornRecordBean.getDoubleX() > 0) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("选择");
            spanUtils.append("甜").setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            spanUtils.append(", 结果");
            spanUtils.append(popcornRecordBean.getResult() == 1 ? "酸" : "甜").setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            spanUtils.append(", 投入");
            spanUtils.append(String.valueOf(popcornRecordBean.getDoubleX())).setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            if (popcornRecordBean.getResult() == 2) {
                spanUtils.append("米豆, 获得");
            } else {
                spanUtils.append("米豆, 损失");
            }
            spanUtils.append(String.valueOf(popcornRecordBean.getResult() == 2 ? popcornRecordBean.getWin_coins() : popcornRecordBean.getLose_coins())).setForegroundColor(mContext.getResources().getColor(R.color.mb_f04637));
            spanUtils.append("米豆");
            holder.mTvRemarksD.setText(spanUtils.create());
            holder.mTvRemarksD.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRemarksD.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mPopcornRecordBeans.size();
    }

    public class RvHolder extends RecyclerView.ViewHolder {

        private TextView mTvPeriods;
        private TextView mTvRemarksS;
        private TextView mTvRemarksD;

        /**
         * Looks up the period line and both remark lines once per inflated row.
         */
        public RvHolder(View itemView) {
            super(itemView);
            mTvPeriods = (TextView) itemView.findViewById(R.id.tv_periods);
            mTvRemarksS = (TextView) itemView.findViewById(R.id.tv_remarks_s);
            mTvRemarksD = (TextView) itemView.findViewById(R.id.tv_remarks_d);
        }
    }
}
