/*
 * Shows rooms like the header and footer list adapter, and adds view types for a plain section
 * title, a title with a more link, and small and wide images. Each type has its own layout and its
 * own set of holder fields. getItemCount and getItemViewType derive the rows from the room list
 * plus the optional header and footer views. onCreateViewHolder, onBindViewHolder and getSpanSize
 * each switch on the same view type constants, so a new type needs a branch in all three and in
 * the holder's lookup switch. getSpanSize gives each type a width in grid spans, where 6 is full
 * width.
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
import com.cyverel.mixiong.utils.ToastUtil;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRvAdapter2 extends RecyclerView.Adapter {

    private static final String TAG = HomeRvAdapter.class.getSimpleName();

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的
    /**
     * Extra view types, each with its own layout: section title, section title with a more link,
     * small image and wide image.
     */
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_TITLE_M = 4;
    public static final int TYPE_IMG = 5;
    public static final int TYPE_IMG_L = 6;

    private Context mContext;
    private View mHeaderView;   //头部布局
    private View mFooterView;   //尾布局

    // 直播间展示列表
    private List<RoomListBean> mRoomLists = new ArrayList<>();
    private IndexBean mIndexBean;   // 首页数据, 用于取 actor_info

    public HomeRvAdapter2(Context context) {
        mContext = context;
    }

    // 刷新列表数据
    public void notifyDataSetChanged(Response<IndexBean> indexBeanResponse) {
        if (indexBeanResponse == null || indexBeanResponse.getData() == null) {
            return;
        }
        mIndexBean = indexBeanResponse.getData();
        notifyDataSetChanged(indexBeanResponse.getData().getRoom_list());
    }

    public void notifyDataSetChanged(List<RoomListBean> roomLists) {
        Log.i(TAG, "notifyDataSetChanged: roomLists.size() = " + roomLists.size());
        mRoomLists.clear();
        mRoomLists.addAll(roomLists);
        // roomLists must be non-null. The whole list is refreshed, since the number of rooms may change.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // Passes -1 as the type. The holder recognizes header and footer views by identity
            // before it looks at the type.
            return new RvHolder(mHeaderView, -1);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new RvHolder(mFooterView, -1);
        }

        // Both title types share one layout. The holder decides, when it is created, whether the
        // more link is visible.
        if (viewType == TYPE_TITLE) {
            return new RvHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_title, parent, false), viewType);
        } else if (viewType == TYPE_TITLE_M) {
            return new RvHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_title, parent, false), viewType);
        } else if (viewType == TYPE_IMG) {
            return new RvHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_img, parent, false), viewType);
        } else if (viewType == TYPE_IMG_L) {
            return new RvHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_img_l, parent, false), viewType);
        }
        return new RvHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_home_rv, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RvHolder rvHolder = (RvHolder) holder;
        if (rvHolder != null) {
            if (getItemViewType(position) == TYPE_NORMAL) {
                // With a header, position 1 reads index 0 and position 3 reads index 2. A result
                // that would be 0 or below is held at 0.
                final int finalPos = mHeaderView == null ? position : (position - 1 <= 0 ? 0 : position - 1);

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
                    rvHolder.mIcon.setTag(R.id.actor, mIndexBean.getActor_info());
                }

                rvHolder.mIcon.setTag(R.id.data, mRoomLists.get(finalPos));
                rvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener gets the computed list index, not the adapter position.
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
                        // Counts over 99 are capped at the "99+" text; 0 or less hides the badge.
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
                return;
            } else if (getItemViewType(position) == TYPE_FOOTER) {
                return;
            } else if (getItemViewType(position) == TYPE_TITLE) {
                // Title rows show fixed text. The more link was hidden when the holder was
                // created.
                rvHolder.mTvName.setText("--疯狂大奖池--");

            } else if (getItemViewType(position) == TYPE_TITLE_M) {
                rvHolder.mTvName.setText("--刮刮乐--");
                // The more link only shows a toast.
                rvHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.getToast().toast("更多");
                    }
                });

            } else if (getItemViewType(position) == TYPE_IMG) {
                // Image rows index the room list with the raw adapter position, with no header
                // offset.
                Glide.with(mContext)
                        .load(mRoomLists.get(position).getProduct_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rvHolder.mIcon);

            } else if (getItemViewType(position) == TYPE_IMG_L) {
                Glide.with(mContext)
                        .load(mRoomLists.get(position).getProduct_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rvHolder.mIcon);
            }
        }
    }

    /**
     * Returns how many grid spans the row at position should fill. Header, footer, titles and wide
     * images get 6, normal rooms 3 and small images 2. In a grid of 6 spans, that places two rooms
     * or three small images side by side.
     */
    public int getSpanSize(int position) {
        // The initial 6 is always overwritten by the switch below.
        int spanSize = 6;

        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                spanSize = 6;
                break;
            case TYPE_FOOTER:
                spanSize = 6;
                break;
            case TYPE_NORMAL:
                spanSize = 3;
                break;
            case TYPE_TITLE:
                spanSize = 6;
                break;
            case TYPE_TITLE_M:
                spanSize = 6;
                break;
            case TYPE_IMG:
                spanSize = 2;
                break;
            case TYPE_IMG_L:
                spanSize = 6;
                break;
            default:
                // Any unknown type gets 3 spans, the same width as a room.
                spanSize = 3;
                break;
        }

        // Logs on every call, and calls getItemViewType a second time.
        Log.i(TAG, "getSpanSize: getItemViewType(position) = " + getItemViewType(position)
            + ", spanSize = " + spanSize);

        return spanSize;
    }

    @Override
    public int getItemCount() {

        // Counts only rooms plus the header and footer. Title and image types add no rows of their
        // own. For example, 4 rooms with a header gives 5.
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

        // The header wins position 0, and the footer takes the last position as computed by
        // getItemCount.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // 有尾布局时, 最后一项为尾布局
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        if (mRoomLists != null) {
            mRoomLists.size();
        }

        return TYPE_NORMAL;
    }

    public class RvHolder extends RecyclerView.ViewHolder {

        private View mLayout;
        private ImageView mIcon;
        private TextView mTvName;
        private TextView mTvGoodsDetails;
        private TextView mTvEachMbNum;
        private TextView mTvDeviceNum;
        private BGABadgeTextView mTvRedDot; // 红点

        /**
         * The view type this holder was created for. It decides which view ids are looked up.
         */
        private int mType;

        public RvHolder(View itemView, int viewType) {
            super(itemView);

            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }

            mLayout = itemView.findViewById(R.id.layout_item);

            mType = viewType;
            // Only the fields for this holder's type are looked up, and the rest stay null. Each
            // bind branch must therefore touch only its own type's fields; for example, an image
            // holder has no mTvName.
            switch (mType) {
                case HomeRvAdapter2.TYPE_TITLE:
                    mTvName = (TextView) itemView.findViewById(R.id.tv_title);
                    mTvGoodsDetails = (TextView) itemView.findViewById(R.id.tv_more);
                    // Visibility is fixed once here. Each holder serves only one view type, so it
                    // never has to be reset during bind.
                    mTvGoodsDetails.setVisibility(View.GONE);
                    break;
                case HomeRvAdapter2.TYPE_TITLE_M:
                    mTvName = (TextView) itemView.findViewById(R.id.tv_title);
                    mTvGoodsDetails = (TextView) itemView.findViewById(R.id.tv_more);
                    mTvGoodsDetails.setVisibility(View.VISIBLE);
                    break;
                case HomeRvAdapter2.TYPE_IMG:
                case HomeRvAdapter2.TYPE_IMG_L:
                    mIcon = (ImageView) itemView.findViewById(R.id.iv);
                    break;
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

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The header takes position 0 and moves every room down by one.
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
        // position.
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /*
     * item点击事件, 点击图片, 长按, 长按事件暂时没用
     */
    public interface OnItemClickListener {
        /**
         * Positions are list indexes, with the header offset already removed in the bind code.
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
