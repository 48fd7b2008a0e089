/*
 * Feeds a RecyclerView with a title row at position 0 and one room card after it for each entry,
 * so the list index is the adapter position minus one. Data arrives by full replacement through
 * notifyDataSetChanged(list, actor), or by appending pages through notifyItemRangeInserted(list),
 * offset by one for the title. Header and cards are told apart by view type 5 at position 0 and 10
 * elsewhere, and onBindViewHolder branches on those same values. Taps on a card's icon or price
 * both reach onItemClickPopCorn with the list index, and are ignored while no listener is set.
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
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.ui.adapter.viewholder.HVRvHolder;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;

public class HVPushCoinRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private static final String TAG = HVPushCoinRvAdapter.class.getSimpleName();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds only the room entries. The title row is added by getItemCount, not stored here.
     */
    private ArrayList<PushCoinBean> mPushCoinBeans = new ArrayList<>();
    /**
     * Shared by all cards and written into their view tags; may be null.
     */
    private ActorInfoBean mActorInfoBean;

    public HVPushCoinRvAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces all entries and the actor, then redraws every row. beanList must not be null
     * because it is logged first.
     */
    public void notifyDataSetChanged(ArrayList<PushCoinBean> beanList, ActorInfoBean actorInfoBean) {
        LogUtil.i(TAG, "notifyDataSetChanged: PopCornBean.toString() = " + beanList.toString());
        mPushCoinBeans.clear();
        mPushCoinBeans.addAll(beanList);
        mActorInfoBean = actorInfoBean;
        this.notifyDataSetChanged();
    }

    /**
     * Adds a page of rooms at the end. Null or empty input does nothing.
     */
    public void notifyItemRangeInserted(ArrayList<PushCoinBean> starBeanList) {
        if (starBeanList != null && starBeanList.size() > 0) {
            LogUtil.i(TAG, "notifyItemRangeChanged: starList.size() = " + starBeanList.size());
            if (!mPushCoinBeans.isEmpty()) {
                LogUtil.i(TAG, "notifyItemRangeChanged: " + mPushCoinBeans.get(mPushCoinBeans.size() - 1).toString());
            }
            // The old size plus one for the title gives the first new position. With 5 rooms at
            // positions 1 to 5, a page of 3 is announced at positions 6 to 8.
            int startIndex = mPushCoinBeans.size();
            mPushCoinBeans.addAll(starBeanList);
            LogUtil.i(TAG, "notifyItemRangeChanged: " + mPushCoinBeans.get(mPushCoinBeans.size() - 1).toString());
            this.notifyItemRangeInserted(startIndex + 1, starBeanList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the title and every other position is a card.
        if (position == 0) {
            return 5;
        } else {
            return 10;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 5, including the 10 used for cards, inflates the card layout.
        switch (viewType) {
            case 5:
                return new HVRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv_title, parent, false), 5);
            default:
                return new HVRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv3, parent, false), 4);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.i(TAG, "onBindViewHolder: position-1 = " + (position - 1) + ", getItemViewType(position) = " + getItemViewType(position));
        final HVRvHolder holder = (HVRvHolder) viewHolder;
        if (holder != null) {
            // Cards index the list at position - 1 to skip the title row.
            if (getItemViewType(position) == 10) {
                TouchAlphaUtil.setTouchAlpha(holder.mIcon);
                Glide.with(mContext)
                        .load(mPushCoinBeans.get(position - 1).getCover_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.mIcon);
                holder.mTvName.setText(mPushCoinBeans.get(position - 1).getRoom_title());
                // Shows the device_id value followed by the devices string resource.
                holder.mTvDeviceNum.setText(mPushCoinBeans.get(position - 1).getDevice_id() + mContext.getString(R.string.devices));
                holder.mTvEachMbNum.setText(mPushCoinBeans.get(position - 1).getPlay_price());
                // is_work is compared as text here. Only exactly "1" hides the maintenance marker,
                // and any other string shows it. Setting visibility on both paths resets a
                // recycled holder.
                if (mPushCoinBeans.get(position - 1).getIs_work().equals("1"))
                    holder.mMaintain.setVisibility(View.GONE);
                else
                    holder.mMaintain.setVisibility(View.VISIBLE);

                // The tags let a listener read the actor and the room bean back from the view it
                // receives.
                if (mActorInfoBean != null) {
                    holder.mIcon.setTag(R.id.actor, mActorInfoBean);
                }
                holder.mIcon.setTag(R.id.data, mPushCoinBeans.get(position - 1));
                // The icon and the price label report the same callback with the list index, so
                // only the view passed in tells them apart.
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
                holder.mTvEachMbNum.setTag(R.id.data, mPushCoinBeans.get(position - 1));
                holder.mTvEachMbNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClickPopCorn(v, position - 1);
                        }
                    }
                });
            } else if (getItemViewType(position) == 5) {
                // The title row sets only the pushcoin heading and hides the details view of the
                // shared holder class.
                holder.mTvName.setText(mContext.getString(R.string.pushcoin));
                holder.mTvGoodsDetails.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, so an empty list still shows the heading.
        return mPushCoinBeans.size() + 1;
    }

    /**
     * pos is the list index. onItemLongClick is never called from this adapter.
     */
    public interface OnItemClickListener {

        void onItemClickPopCorn(View childView, int pos);

        void onItemLongClick(View view, int layoutPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
