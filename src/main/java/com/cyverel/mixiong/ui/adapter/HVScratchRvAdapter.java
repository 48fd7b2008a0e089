/*
 * Feeds a RecyclerView with one fixed title row at position 0 followed by one image row per
 * ScratchBean, so adapter position p shows list index p - 1. Data comes in through
 * notifyDataSetChanged(list, actor), which replaces the rows and the actor info, or through
 * notifyItemRangeInserted(list), which appends rows. Binding loads the room image with Glide,
 * fills the text views and stores the bean and actor on the clickable views as tags under
 * R.id.data and R.id.actor. Clicks go to the registered OnItemClickListener with the list index,
 * so the listener must be set before any row is clicked.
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
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.ui.adapter.viewholder.HVRvHolder;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;

public class HVScratchRvAdapter extends RecyclerView.Adapter {

    private static final String TAG = HVScratchRvAdapter.class.getSimpleName();

    private Context mContext;
    /**
     * The adapter's own list, filled by copying elements in, so later changes to the caller's list
     * show only after one of the notify methods runs.
     */
    private ArrayList<ScratchBean> mScratchBeans = new ArrayList<>();
    private ActorInfoBean mActorInfoBean;

    public HVScratchRvAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces every row and the actor info. scratchBeans must be non-null because it is logged
     * before use; actorInfoBean may be null. The title row stays in either case.
     */
    public void notifyDataSetChanged(ArrayList<ScratchBean> scratchBeans, ActorInfoBean actorInfoBean) {
        LogUtil.i(TAG, "notifyDataSetChanged: ScratchBean.toString() = " + scratchBeans.toString());
        mScratchBeans.clear();
        mScratchBeans.addAll(scratchBeans);
        mActorInfoBean = actorInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Appends rows without rebinding the rows already shown. A null or empty list is ignored and
     * nothing is notified. Example: with 3 beans already held and 2 appended, strat is 3 and
     * adapter positions 4 and 5 are reported as inserted.
     */
    public void notifyItemRangeInserted(ArrayList<ScratchBean> starList) {
        if (starList != null && starList.size() > 0) {
            LogUtil.i(TAG, "notifyItemRangeChanged: starList.size() = " + starList.size());
            if (!mScratchBeans.isEmpty()) {
                LogUtil.i(TAG, "notifyItemRangeChanged: " + mScratchBeans.get(mScratchBeans.size() - 1).toString());
            }

            int strat = mScratchBeans.size();
            mScratchBeans.addAll(starList);
            LogUtil.i(TAG, "notifyItemRangeChanged: " + mScratchBeans.get(mScratchBeans.size() - 1).toString());

            // 位置 0 是标题, 所以新数据从 strat + 1 开始
            notifyItemRangeInserted(strat + 1, starList.size());

        }
    }

    // 视图类型: 4 为图片项, 5 为标题项
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 5 (the title at position 0) inflates the title layout. Every other type gets the
        // item layout and is passed to the holder as 4.
        if (viewType == 5) {
            return new HVRvHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.item_home_rv_title, parent, false), 5);
        } else {
            return new HVRvHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.item_home_rv, parent, false), 4);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.i(TAG, "onBindViewHolder: position-1 = " + (position - 1) + ", getItemViewType(position) = " + getItemViewType(position));
        HVRvHolder hvRvHolder = (HVRvHolder) holder;
        if (hvRvHolder != null) {
            if (getItemViewType(position) == 4) {
                // Turns the adapter position into a list index past the title row, so position 1
                // reads index 0. It is final so the click listeners below can capture it.
                final int finalPos = position - 1;

                TouchAlphaUtil.setTouchAlpha(hvRvHolder.mIcon); // 让image有触摸效果
                Glide.with(mContext)
                        .load(mScratchBeans.get(finalPos).getRoom_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(hvRvHolder.mIcon);
                hvRvHolder.mTvName.setText(mScratchBeans.get(finalPos).getTitle());
                hvRvHolder.mTvEachMbNum.setText(String.valueOf(mScratchBeans.get(finalPos).getPlay_price()));
                hvRvHolder.mTvEachMb.setText(mContext.getString(R.string.each_mb_num_cha));
                // The device id is joined directly with the localized devices suffix.
                hvRvHolder.mTvDeviceNum.setText(mScratchBeans.get(finalPos).getDevice_id() + mContext.getString(R.string.devices));

                // mActorInfoBean 可能为空, 需要判空
                if (mActorInfoBean != null) {
                    hvRvHolder.mIcon.setTag(R.id.actor, mActorInfoBean);
                }

                // Click handlers can read the bean back from the view's R.id.data tag without
                // knowing the list.
                hvRvHolder.mIcon.setTag(R.id.data, mScratchBeans.get(finalPos));
                hvRvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener receives the list index, not the adapter position.
                        mOnItemClickListener.onItemClickScratch(view, finalPos);
                    }
                });

                // Unlike the image, the details view gets the actor tag even when it is null.
                hvRvHolder.mTvGoodsDetails.setTag(R.id.actor, mActorInfoBean);
                hvRvHolder.mTvGoodsDetails.setTag(R.id.data, mScratchBeans.get(finalPos));
                hvRvHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemDetailClickScratch(view, finalPos);
                    }
                });

                // 红点数显示, 小于等于0不显示, 大于0显示, 大于99显示 99+
                if (mScratchBeans.get(finalPos).getNew_spec() > 0) {
                    // For example, 150 shows "99+", 42 shows "42", and 0 or a negative count hides
                    // the badge.
                    if (mScratchBeans.get(finalPos).getNew_spec() > 99) {
                        hvRvHolder.mTvRedDot.showTextBadge("99+");
                    } else {
                        hvRvHolder.mTvRedDot.showTextBadge(String.valueOf(mScratchBeans.get(finalPos).getNew_spec()));
                    }
                } else {
                    // Recycled holders can still carry a badge from an earlier row, so the badge
                    // is hidden here only when it is currently shown.
                    if (hvRvHolder.mTvRedDot.isShowBadge()) {
                        hvRvHolder.mTvRedDot.hiddenBadge();
                    }
                }

            } else if (getItemViewType(position) == 5) {
                // The title row takes its text from a string resource and hides the details link.
                hvRvHolder.mTvName.setText(mContext.getString(R.string.mo_cha));
                hvRvHolder.mTvGoodsDetails.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the title row, so an empty list still shows one row.
        return mScratchBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        /**
         * 标题一格是这里加的, 所以下面依照图片个数的
         */
        if (position == 0) {
            return 5;
        } else {
            return 4;
        }
    }

    /*
     * item点击事件, 点击图片, 长按, 长按事件暂时没用
     */
    public interface OnItemClickListener {
        /**
         * Both click positions are indexes into the adapter's list, already offset past the title
         * row.
         */
        void onItemClickScratch(View view, int position);

        void onItemDetailClickScratch(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;


}
