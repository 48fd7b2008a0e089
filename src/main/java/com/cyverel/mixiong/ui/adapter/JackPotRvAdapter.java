/*
 * Shows a list of prize machines as cards in a RecyclerView. notifyDataSetChanged(list, actor)
 * copies the machines into the adapter's own list and stores one actor bean for every row. Each
 * row is bound from one DollMachineBean in onBindViewHolder. Two buttons on each card report
 * clicks through the OnItemClickListener set with setOnItemClickListener, which has to be set
 * before the user taps a card. Every position reports TYPE_NORMAL, so the product-card branch is
 * the only one that fills in a row.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.ui.adapter.viewholder.HVRvHolder;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;

/**
 * describe:参与对战--最大利润--机器 recyclerview 适配器
 */
public class JackPotRvAdapter extends RecyclerView.Adapter {

    private static final String TAG = JackPotRvAdapter.class.getSimpleName();

    private android.content.Context mContext;
    /**
     * The adapter owns this list; it is cleared and refilled in place, never replaced, so later
     * changes to the caller's list don't show until the next refresh.
     */
    private ArrayList<DollMachineBean> mDollMachineBeans = new ArrayList();

    /**
     * Shared by every row; stored as a tag on each clickable view so a click handler can read it
     * back.
     */
    private ActorInfoBean mActorInfoBean;//全局传递演员信息bean

    public static final int TYPE_JACKPOT = 0; //奖池
    public static final int TYPE_SCRATCH = 1; //刮刮乐
    public static final int TYPE_DOLLMACHINE = 2; //娃娃机
    public static final int TYPE_NORMAL = 3;
    public static final int TYPE_TITLE = 4; //title
    public static final int TYPE_TITLE_M = 5; //头像失效的 title 最多可显示三行
    public static final int TYPE_IMG = 6;//广告图
    public static final int TYPE_IMG_L = 7;//广告图(大图)

    public JackPotRvAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * dollMachineBeans must not be null, because the log line calls toString on it before anything
     * else. The actor is replaced even when it is null.
     */
    public void notifyDataSetChanged(ArrayList<DollMachineBean> dollMachineBeans, ActorInfoBean actorInfoBean) {
        Log.i(TAG, "notifyDataSetChanged: DollMachineBean.toString() = " + dollMachineBeans.toString());
        mDollMachineBeans.clear();
        mDollMachineBeans.addAll(dollMachineBeans);
        mActorInfoBean = actorInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Stays null until setOnItemClickListener is called; both click handlers call it without a
     * check.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder = null;
        // Every row inflates the same item_home_rv layout, whatever the view type.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv, parent, false);
        holder = new HVRvHolder(convertView,3);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HVRvHolder viewHolder = (HVRvHolder) holder;
        // getItemViewType returns TYPE_NORMAL for every position, so all the cases above
        // TYPE_NORMAL are reached by no row and leave the holder untouched.
        Log.i(TAG, "onBindViewHolder: position = " + position + ", getItemViewType(position) = " + getItemViewType(position));
        if (viewHolder != null) {
            switch (getItemViewType(position)) {
                case TYPE_JACKPOT:
                    break;
                case TYPE_SCRATCH:
                    break;
                case TYPE_DOLLMACHINE:
                    break;
                case TYPE_TITLE:
                    break;
                case TYPE_TITLE_M:
                    break;
                case TYPE_IMG:
                    break;
                case TYPE_IMG_L:
                    break;
                case TYPE_NORMAL://普通商品显示
                    if (position > 0) {
                        position = position;
                    } else {
                        position = 0;
                    }
                    //设置 recyclerview item 点击背景提醒
                    TouchAlphaUtil.setTouchAlpha(viewHolder.mIcon);
                    // DiskCacheStrategy.SOURCE makes Glide cache the downloaded original image on
                    // disk rather than the resized result.
                    Glide.with(mContext).load(mDollMachineBeans.get(position).getProduct_image())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(viewHolder.mIcon);
                    viewHolder.mTvName.setText(mDollMachineBeans.get(position).getProduct_name());
                    viewHolder.mTvEachMbNum.setText(String.valueOf(mDollMachineBeans.get(position).getPlay_price()));//每局币数
                    // The device id is joined with the R.string.devices text to label the
                    // machine's number.
                    viewHolder.mTvDeviceNum.setText(mDollMachineBeans.get(position).getDevice_id() + mContext.getString(R.string.devices));//几号机
                    //商品详情、参加游戏点击事件
                    viewHolder.mIcon.setTag(R.id.actor, mActorInfoBean);
                    viewHolder.mIcon.setTag(R.id.data, mDollMachineBeans.get(position));
                    // A final copy is needed because the anonymous listeners capture the position;
                    // the listener reports the position as it was at bind time.
                    final int finalPos = position;
                    viewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClickJackPotDollmachine(v, finalPos);
                        }
                    });
                    viewHolder.mTvGoodsDetails.setTag(R.id.actor, mActorInfoBean);
                    viewHolder.mTvGoodsDetails.setTag(R.id.data, mDollMachineBeans.get(position));
                    viewHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemDetailClickJackPotDollmachine(v, finalPos);
                        }
                    });
                    //根据is_work判断机器是否在维修中
                    if (mDollMachineBeans.get(position).getIs_work() == 1) {
                        viewHolder.mMaintain.setVisibility(View.GONE);
                    } else {
                        viewHolder.mMaintain.setVisibility(View.VISIBLE);
                    }
                    //获取娃娃机新增蓝色点
                    if (mDollMachineBeans.get(position).getNew_spec() > 0) {
                        if (mDollMachineBeans.get(position).getNew_spec() > 99) {
                            viewHolder.mTvRedDot.showTextBadge("99+");
                        } else {
                            viewHolder.mTvRedDot.showTextBadge(String.valueOf(mDollMachineBeans.get(position).getNew_spec()));
                        }
                    } else {
                        if (viewHolder.mTvRedDot.isShowBadge()) {
                            viewHolder.mTvRedDot.hiddenBadge();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 实际item数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return mDollMachineBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    /**
     * Looks up views by layout type: title rows get a title and a "more" view, image rows get only
     * an image, and every other type gets the full set of product card views.
     */
    public class RvHolder extends RecyclerView.ViewHolder {
        public View mLayout;
        public ImageView mIcon;
        public TextView mTvName;
        public TextView mTvGoodsDetails;
        public TextView mTvEachMbNum;
        public TextView mTvDeviceNum;
        public BGABadgeTextView mTvRedDot;
        public int mType;

        /**
         * find ids
         *
         * @param itemView
         * @param type
         */
        public RvHolder(View itemView, int type) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.layout_item);
            mType = type;
            switch (mType) {
                case TYPE_TITLE:
                    mTvName = (TextView) itemView.findViewById(R.id.tv_title);
                    mTvGoodsDetails = (TextView) itemView.findViewById(R.id.tv_more);
                    // TYPE_TITLE hides the "more" view, while TYPE_TITLE_M below shows it; the two
                    // types are otherwise the same.
                    mTvGoodsDetails.setVisibility(View.GONE);
                    break;
                case TYPE_TITLE_M:
                    mTvName = (TextView) itemView.findViewById(R.id.tv_title);
                    mTvGoodsDetails = (TextView) itemView.findViewById(R.id.tv_more);
                    mTvGoodsDetails.setVisibility(View.VISIBLE);
                    break;
                case TYPE_IMG:
                case TYPE_IMG_L:
                    mIcon = (ImageView) itemView.findViewById(R.id.iv);
                    break;
                // Includes TYPE_NORMAL and the jackpot, scratch and doll machine types, which all
                // use the product card ids.
                default:
                    mIcon = (ImageView) itemView.findViewById(R.id.iv_item);
                    mTvName = (TextView) itemView.findViewById(R.id.tv_name);
                    mTvGoodsDetails = (TextView) itemView.findViewById(R.id.tv_goods_details);
                    mTvEachMbNum = (TextView) itemView.findViewById(R.id.tv_each_mb_num);
                    mTvDeviceNum = (TextView) itemView.findViewById(R.id.tv_device_num);
                    mTvRedDot = (BGABadgeTextView) itemView.findViewById(R.id.tv_red_dot);
                    break;
            }
        }
    }

    /**
     * recyclerview item 事件回调
     */
    public interface OnItemClickListener {
        //我参与的对战--最大利润--参加游戏按钮
        void onItemClickJackPotDollmachine(View view, int position);

        //我参与的对战--最大利润--商品详情按钮
        void onItemDetailClickJackPotDollmachine(View view, int position);

        /**
         * Neither click listener in this adapter calls this method; it exists only in the
         * interface.
         */
        void onItemLongClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
