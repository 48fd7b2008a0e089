/*
 * Feeds a RecyclerView with one card per doll machine and no header row, so adapter position and
 * list index are the same. A caller fills the list with notifyDataSetChanged(list, actor), which
 * replaces the contents and stores one actor record shared by every card. Further pages are
 * appended with notifyItemRangeInserted(list). Each bind loads the product image, fills in the
 * name, price and device text, and attaches the actor and the bean to views as tags. It then wires
 * taps straight to the listener given to setOnItemClickListener, so that listener has to be set
 * before the list is shown.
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
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.ui.adapter.viewholder.HVRvHolder;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;

public class HVDollMachineRvAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private static final String TAG = HVDollMachineRvAdapter.class.getSimpleName();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Backing list owned by the adapter. The caller's entries are copied into it, so later changes
     * to the caller's list reach the view only when passed in again.
     */
    private ArrayList<DollMachineBean> mDollMachineBeans = new ArrayList<>();
    /**
     * Shared by all cards and written into their view tags; may be null.
     */
    private ActorInfoBean mActorInfoBean;

    public HVDollMachineRvAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces every entry and the actor, then redraws all rows. beanList must not be null,
     * because the log line calls toString on it first.
     */
    public void notifyDataSetChanged(ArrayList<DollMachineBean> beanList, ActorInfoBean actorInfoBean) {
        LogUtil.i(TAG, "notifyDataSetChanged: DollMachineBean.toString() = " + beanList.toString());
        mDollMachineBeans.clear();
        mDollMachineBeans.addAll(beanList);
        mActorInfoBean = actorInfoBean;
        this.notifyDataSetChanged();
    }

    /**
     * Adds a page of entries at the end. Null or empty input does nothing.
     */
    public void notifyItemRangeInserted(ArrayList<DollMachineBean> starBeanList) {
        // Null or empty input returns early, so no empty insert range is ever announced.
        if (starBeanList != null && starBeanList.size() > 0) {
            LogUtil.i(TAG, "notifyItemRangeChanged: starList.size() = " + starBeanList.size());
            if (!mDollMachineBeans.isEmpty()) {
                LogUtil.i(TAG, "notifyItemRangeChanged: " + mDollMachineBeans.get(mDollMachineBeans.size() - 1).toString());
            }
            // With no header, the old size is the position of the first new row. With 6 rows and a
            // page of 4, rows 6 to 9 are announced.
            int startIndex = mDollMachineBeans.size();
            mDollMachineBeans.addAll(starBeanList);
            LogUtil.i(TAG, "notifyItemRangeChanged: " + mDollMachineBeans.get(mDollMachineBeans.size() - 1).toString());
            this.notifyItemRangeInserted(startIndex, starBeanList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so the type check in onBindViewHolder always passes.
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HVRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv, parent, false), 4);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.i(TAG, "onBindViewHolder: pos = " + position + ", getItemViewType(pos) = " + getItemViewType(position));
        final HVRvHolder holder = (HVRvHolder) viewHolder;
        if (holder != null) {
            if (getItemViewType(position) == 4) {
                TouchAlphaUtil.setTouchAlpha(holder.mIcon);
                // DiskCacheStrategy.SOURCE keeps the original downloaded image data in Glide's
                // disk cache rather than resized copies.
                Glide.with(mContext)
                        .load(mDollMachineBeans.get(position).getProduct_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.mIcon);
                holder.mTvName.setText(mDollMachineBeans.get(position).getProduct_name());
                holder.mTvEachMbNum.setText(String.valueOf(mDollMachineBeans.get(position).getPlay_price()));
                // Shows the device_id value followed by the devices string resource.
                holder.mTvDeviceNum.setText(mDollMachineBeans.get(position).getDevice_id() + mContext.getString(R.string.devices));
                if (mActorInfoBean != null) {
                    // The tags let a listener read the actor and the bean back from the view it
                    // receives along with the position.
                    holder.mIcon.setTag(R.id.actor, mActorInfoBean);
                }
                holder.mIcon.setTag(R.id.data, mDollMachineBeans.get(position));
                // The handler keeps the position from this bind. Appending at the end never shifts
                // earlier rows, so the value stays valid for them.
                holder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClickTopDollmachine(v, position);
                    }
                });
                // Unlike the icon, the details view always gets an actor tag, which is null when
                // no actor was passed.
                holder.mTvGoodsDetails.setTag(R.id.actor, mActorInfoBean);
                holder.mTvGoodsDetails.setTag(R.id.data, mDollMachineBeans.get(position));
                holder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemDetailClickTopDollmachine(v, position);
                    }
                });

                //1正在使用，0维修中
                if (mDollMachineBeans.get(position).getIs_work() == 1)
                    holder.mMaintain.setVisibility(View.GONE);
                else
                    holder.mMaintain.setVisibility(View.VISIBLE);

                // The badge is capped at 99. A new_spec of 42 shows 42 and 150 shows 99+. Zero or
                // less hides any badge left over from a recycled row.
                if (mDollMachineBeans.get(position).getNew_spec() > 0) {//有最新战果
                    if (mDollMachineBeans.get(position).getNew_spec() > 99)
                        holder.mTvRedDot.showTextBadge("99+");
                    else
                        holder.mTvRedDot.showTextBadge(String.valueOf(mDollMachineBeans.get(position).getNew_spec()));
                } else {//无最新战果
                    if (holder.mTvRedDot.isShowBadge())
                        holder.mTvRedDot.hiddenBadge();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no header, the count is just the list size, and an empty list shows no rows.
        return mDollMachineBeans.size();
    }

    /**
     * Callbacks receive the clicked view, whose tags carry the actor and the bean, and the list
     * index. onItemLongClick is never called from this adapter.
     */
    public interface OnItemClickListener {

        void onItemClickTopDollmachine(View childView, int pos);

        void onItemDetailClickTopDollmachine(View childView, int pos);

        void onItemLongClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
