/*
 * Feeds a RecyclerView with a title row at position 0 followed by one card per popcorn entry, so
 * the list index is always the adapter position minus one. Callers replace the data and the shared
 * actor record with notifyDataSetChanged(list, actor), or append pages with
 * notifyItemRangeInserted(list), which shifts its notification by one to skip the title.
 * getItemViewType picks header or card from the position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder branches on the same type. Card taps pass the list index, not the
 * adapter position, to the listener, and are dropped while no listener is set.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.ui.adapter.viewholder.HVRvHolder;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;

public class HVPopCornRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private static final String TAG = HVPopCornRvAdapter.class.getSimpleName();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds only the entries. The title row is not stored here; getItemCount adds it.
     */
    private ArrayList<PopCornBean> mPopCornBeans = new ArrayList<>();
    /**
     * Shared by all cards and written into their view tags; may be null.
     */
    private ActorInfoBean mActorInfoBean;

    public HVPopCornRvAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces all entries and the actor and redraws every row, the title included. beanList must
     * not be null because it is logged first.
     */
    public void notifyDataSetChanged(ArrayList<PopCornBean> beanList, ActorInfoBean actorInfoBean) {
        LogUtil.i(TAG, "notifyDataSetChanged: PopCornBean.toString() = " + beanList.toString());
        mPopCornBeans.clear();
        mPopCornBeans.addAll(beanList);
        mActorInfoBean = actorInfoBean;
        this.notifyDataSetChanged();
    }

    /**
     * Adds a page of entries at the end. Null or empty input does nothing.
     */
    public void notifyItemRangeInserted(ArrayList<PopCornBean> starBeanList) {
        if (starBeanList != null && starBeanList.size() > 0) {
            LogUtil.i(TAG, "notifyItemRangeChanged: starList.size() = " + starBeanList.size());
            if (!mPopCornBeans.isEmpty()) {
                LogUtil.i(TAG, "notifyItemRangeChanged: " + mPopCornBeans.get(mPopCornBeans.size() - 1).toString());
            }
            // The first new card sits at the old size plus one for the title. With 3 entries at
            // positions 1 to 3, a page of 2 is announced at positions 4 and 5.
            int startIndex = mPopCornBeans.size();
            mPopCornBeans.addAll(starBeanList);
            LogUtil.i(TAG, "notifyItemRangeChanged: " + mPopCornBeans.get(mPopCornBeans.size() - 1).toString());
            this.notifyItemRangeInserted(startIndex + 1, starBeanList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the title, and every other position is a card.
        if (position == 0) {
            return 5;
        } else {
            return 4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 5:
                return new HVRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv_title, parent, false), 5);
            default:
                return new HVRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv2, parent, false), 4);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.i(TAG, "onBindViewHolder: position-1 = " + (position - 1) + ", getItemViewType(position) = " + getItemViewType(position));
        final HVRvHolder holder = (HVRvHolder) viewHolder;
        if (holder != null) {
            // Cards read their bean at position - 1. With 3 entries, positions 1 to 3 map to
            // indices 0 to 2.
            if (getItemViewType(position) == 4) {
                TouchAlphaUtil.setTouchAlpha(holder.mIcon);
                Glide.with(mContext)
                        .load(mPopCornBeans.get(position - 1).getCover_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.mIcon);
                holder.mTvName.setText(mPopCornBeans.get(position - 1).getPopcorn_title());
                // Shows the popcorn_id value followed by the devices string resource.
                holder.mTvDeviceNum.setText(mPopCornBeans.get(position - 1).getPopcorn_id() + mContext.getString(R.string.devices));
                // The price field shows the start_play label instead of a price. It is also made
                // clickable as a second way to open the entry.
                holder.mTvEachMbNum.setText(mContext.getString(R.string.start_play));
                if (mActorInfoBean != null) {
                    holder.mIcon.setTag(R.id.actor, mActorInfoBean);
                }
                holder.mIcon.setTag(R.id.data, mPopCornBeans.get(position - 1));
                // The icon and the price label fire the same callback with the list index, so only
                // the view passed in tells them apart.
                holder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClickPopCorn(v, position - 1);
                        }
                    }
                });

                if (mActorInfoBean != null) {
                    holder.mTvEachMbNum.setTag(R.id.actor, mActorInfoBean);
                }
                holder.mTvEachMbNum.setTag(R.id.data, mPopCornBeans.get(position - 1));
                holder.mTvEachMbNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClickPopCorn(v, position - 1);
                        }
                    }
                });

                // The details view always gets an actor tag, which is null when no actor was
                // passed.
                holder.mTvGoodsDetails.setTag(R.id.actor, mActorInfoBean);
                holder.mTvGoodsDetails.setTag(R.id.data, mPopCornBeans.get(position - 1));
                holder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemDetailClickPopCorn(v, position - 1);
                        }
                    }
                });

                // The badge is capped at 99. A new_spec of 42 shows 42 and 150 shows 99+. Zero or
                // less hides a badge left on a recycled holder.
                if (mPopCornBeans.get(position - 1).getNew_spec() > 0) {//有最新战果
                    if (mPopCornBeans.get(position - 1).getNew_spec() > 99)
                        holder.mTvRedDot.showTextBadge("99+");
                    else
                        holder.mTvRedDot.showTextBadge(String.valueOf(mPopCornBeans.get(position - 1).getNew_spec()));
                } else {//无最新战果
                    if (holder.mTvRedDot.isShowBadge())
                        holder.mTvRedDot.hiddenBadge();
                }
            } else if (getItemViewType(position) == 5) {
                // The title row reuses the same holder class, setting only the popcorn heading and
                // hiding the details view.
                holder.mTvName.setText(mContext.getString(R.string.popcorn));
                holder.mTvGoodsDetails.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, so even an empty list shows the heading.
        return mPopCornBeans.size() + 1;
    }

    /**
     * pos is the list index, not the adapter position. onItemLongClick is never called from this
     * adapter.
     */
    public interface OnItemClickListener {

        void onItemClickPopCorn(View childView, int pos);

        void onItemDetailClickPopCorn(View childView, int pos);

        void onItemLongClick(View view, int layoutPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
