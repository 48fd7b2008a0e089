/*
 * Shows a list of rooms, with an optional header view before them and an optional footer view
 * after them. notifyDataSetChanged(Response) keeps the IndexBean for its actor info and then
 * replaces the room list; the List overload replaces the rooms alone. getItemCount and
 * getItemViewType both depend on which of mHeaderView and mFooterView are set, and
 * onBindViewHolder subtracts one from the position when a header is present to reach the list
 * index. Header and footer are supplied as ready-made views: RvHolder recognizes them by identity
 * and skips the field lookups, and bind leaves them untouched.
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
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.RoomListBean;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRvAdapter extends RecyclerView.Adapter {

    private static final String TAG = HomeRvAdapter.class.getSimpleName();

    /**
     * View types returned by getItemViewType: header is position 0, footer is the last position,
     * and normal is every room row in between.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    private Context mContext;
    private View mHeaderView;   //头部布局
    private View mFooterView;   //尾布局

    // 直播间展示列表
    private List<RoomListBean> mRoomLists = new ArrayList<>();
    /**
     * Kept from the last non-null response and read during bind to tag clickable views with the
     * actor info.
     */
    private IndexBean mIndexBean;   // 首页数据, 用于取 actor_info

    public HomeRvAdapter(Context context) {
        mContext = context;
    }

    // 刷新列表数据
    public void notifyDataSetChanged(Response<IndexBean> indexBeanResponse) {
        // A null response or null data returns early, keeping the previous rows and IndexBean.
        if (indexBeanResponse == null || indexBeanResponse.getData() == null) {
            return;
        }
        // Stored before the room list is replaced, so the full rebind triggered next reads the new
        // actor info.
        mIndexBean = indexBeanResponse.getData();
        notifyDataSetChanged(indexBeanResponse.getData().getRoom_list());
    }

    public void notifyDataSetChanged(List<RoomListBean> roomLists) {
        // roomLists must be non-null. The whole list is refreshed, since the number of rows may
        // change.
        Log.i(TAG, "notifyDataSetChanged: roomLists.size() = " + roomLists.size());
        mRoomLists.clear();
        mRoomLists.addAll(roomLists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer types are honored only while the matching view is set; otherwise
        // the room item layout is inflated.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // The same header View instance is wrapped each time, since the adapter holds only
            // one.
            return new RvHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new RvHolder(mFooterView);
        }
        return new RvHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_home_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RvHolder rvHolder = (RvHolder) holder;
        if (rvHolder != null) {
            if (getItemViewType(position) == TYPE_NORMAL) {
                // With a header, position 1 reads index 0 and position 5 reads index 4. Without
                // one, the position is the index.
                final int finalPos = mHeaderView == null ? position : position - 1;

                TouchAlphaUtil.setTouchAlpha(rvHolder.mIcon); // 让image有触摸效果
                Glide.with(mContext)
                        .load(mRoomLists.get(finalPos).getProduct_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rvHolder.mIcon);
                rvHolder.mTvName.setText(mRoomLists.get(finalPos).getProduct_name());
                // The (int) cast drops any fractional part of the price.
                rvHolder.mTvEachMbNum.setText(String.valueOf((int) mRoomLists.get(finalPos).getPlay_price()));
                rvHolder.mTvDeviceNum.setText(mRoomLists.get(finalPos).getEquipment_id() + mContext.getString(R.string.devices));

                // mIndexBean 可能为空, 需要判空
                if (mIndexBean != null) {
                    // The actor tag is set only when index data has arrived through the Response
                    // overload.
                    rvHolder.mIcon.setTag(R.id.actor, mIndexBean.getActor_info());
                }

                rvHolder.mIcon.setTag(R.id.data, mRoomLists.get(finalPos));
                rvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener gets the list index, with the header offset already
                        // removed.
                        mOnItemClickListener.onItemClick(view, finalPos);
                    }
                });

                if (mIndexBean != null) {
                    rvHolder.mTvGoodsDetails.setTag(R.id.actor, mIndexBean.getActor_info());
                }
                rvHolder.mTvGoodsDetails.setTag(R.id.data, mRoomLists.get(finalPos));
                rvHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemDetailClick(view, finalPos);
                    }
                });

                // 红点数显示, 小于等于0不显示, 大于0显示, 大于99显示 99+
                if (mRoomLists.get(finalPos).getNew_spec() > 0) {
                    if (mRoomLists.get(finalPos).getNew_spec() > 99) {
                        rvHolder.mTvRedDot.showTextBadge("99+");
                    } else {
                        rvHolder.mTvRedDot.showTextBadge(String.valueOf(mRoomLists.get(finalPos).getNew_spec()));
                    }
                } else {
                    if (rvHolder.mTvRedDot.isShowBadge()) {
                        rvHolder.mTvRedDot.hiddenBadge();
                    }
                }

            } else if (getItemViewType(position) == TYPE_HEADER) {
                // Header and footer views come ready-made, so there is nothing to bind.
                return;
            } else if (getItemViewType(position) == TYPE_FOOTER) {
                return;
            }
        }
    }

    @Override
    public int getItemCount() {

        // One extra row for each view that is set. For example, 10 rooms with only a header gives
        // 11, and with both a header and a footer gives 12.
        if (mHeaderView == null && mFooterView == null) {
            return mRoomLists.size();
        } else if (mHeaderView != null && mFooterView != null) {
            return mRoomLists.size() + 2;
        } else if (mHeaderView == null && mFooterView != null || mHeaderView != null && mFooterView == null) {
            return mRoomLists.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The header is checked first, so it wins position 0.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // 有尾布局时, 最后一项为尾布局
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    /**
     * An inner class so it can compare its view against the adapter's current header and footer
     * views.
     */
    public class RvHolder extends RecyclerView.ViewHolder {

        private View mLayout;
        private ImageView mIcon;
        private TextView mTvName;
        private TextView mTvGoodsDetails;
        private TextView mTvEachMbNum;
        private TextView mTvDeviceNum;
        private BGABadgeTextView mTvRedDot; // 红点

        public RvHolder(View itemView) {
            super(itemView);

            // Header and footer views are used as they are, so the room fields stay null for them.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }

            // Looks up every field of the room item layout once per holder, so bind does not
            // repeat findViewById.
            mLayout = itemView.findViewById(R.id.layout_item);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_item);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvGoodsDetails = (TextView) itemView.findViewById(R.id.tv_goods_details);
            mTvEachMbNum = (TextView) itemView.findViewById(R.id.tv_each_mb_num);
            mTvDeviceNum = (TextView) itemView.findViewById(R.id.tv_device_num);
            mTvRedDot = (BGABadgeTextView) itemView.findViewById(R.id.tv_red_dot);
        }

    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The header takes position 0 and moves every room down by one, which is why insertion is
     * reported at position 0.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        // The field is set before the count is read, so getItemCount() - 1 is the footer's new
        // position. For example, 10 rooms and no header report an insertion at 10.
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /*
     * item点击事件, 点击图片, 长按, 长按事件暂时没用
     */
    public interface OnItemClickListener {
        /**
         * Positions are list indexes with the header offset already removed.
         */
        void onItemClick(View view, int position);

        void onItemDetailClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

}
