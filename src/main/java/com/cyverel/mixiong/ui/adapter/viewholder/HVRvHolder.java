/*
 * Holds the child views of one list row, choosing which ones to look up from the view type passed
 * to the constructor. The constructor always looks up layout_item and stores the type, then fills
 * only the fields that type's layout needs. Fields a type does not look up stay null, so binding
 * code must check mType before using them. The two title types also fix the visibility of the
 * "more" label at creation time.
 */
package com.cyverel.mixiong.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.cyverel.mixiong.R;

public class HVRvHolder extends RecyclerView.ViewHolder {

    //轮询活动Holder类型
    public static final int TYPE_SCRATCH = 1; //刮刮乐
    /**
     * Type values are not in declaration order (jackpot is 0, push coin polling is 11); each must
     * stay distinct so the constructor's switch picks exactly one branch.
     */
    public static final int TYPE_JACKPOT = 0; //jackpot
    public static final int TYPE_DOLLMACHINE = 2; //娃娃机
    public static final int TYPE_POPCORN = 3; //爆米花
    public static final int TYPE_PUSHCOIN = 11; //推币机轮询

    //平铺无轮询Holder类型
    public static final int TYPE_NORMAL = 4; //普通无状态机台（csg,ts娃娃等）
    public static final int TYPE_NORMAL_POPCORN = 9; //普通无状态机台
    public static final int TYPE_NORMAL_PUSHCOIN = 10; //普通无状态机台

    public static final int TYPE_TITLE = 5;//正常的标题
    public static final int TYPE_TITLE_M = 6;//大标题可折叠
    public static final int TYPE_IMG = 7;//直播间图片
    public static final int TYPE_IMG_L = 8;//启动页、活动图

    public ImageView mIcon;
    public TextView mTvName; //名称
    public TextView mTvGoodsDetails; //商品信息
    public TextView mTvEachMbNum; //单抽分数
    public TextView mTvEachMb; //单抽币种 单位
    public TextView mTvDeviceNum; //机台编号
    public BGABadgeTextView mTvRedDot; //通知消息数目
    public ImageView mMaintain; //机台状态图标

    public int mType;
    public View mLayout;

    /**
     * viewType decides the lookups below; any value not named in a case falls to the default
     * branch.
     */
    public HVRvHolder(View view, int viewType) {
        super(view);
        mLayout = view.findViewById(R.id.layout_item);
        mType = viewType;
        switch (mType) {
            case TYPE_TITLE:
                mTvName = (TextView) view.findViewById(R.id.tv_title);
                mTvGoodsDetails = (TextView) view.findViewById(R.id.tv_more);
                // Plain titles hide the "more" label once here; because the visibility is set at
                // creation, binding code does not need to reset it.
                mTvGoodsDetails.setVisibility(View.GONE);
                break;
            case TYPE_TITLE_M:
                mTvName = (TextView) view.findViewById(R.id.tv_title);
                mTvGoodsDetails = (TextView) view.findViewById(R.id.tv_more);
                // Set explicitly so the collapsible title always shows its "more" label, whatever
                // the layout's default is.
                mTvGoodsDetails.setVisibility(View.VISIBLE);
                break;
            case TYPE_IMG:
            // Both image types share one lookup of iv; every text field and mMaintain stay null
            // for them.
            case TYPE_IMG_L:
                mIcon = (ImageView) view.findViewById(R.id.iv);
                break;
            // Same lookups as the default branch except mMaintain, which stays null for this type.
            case TYPE_NORMAL_POPCORN:
                mIcon = (ImageView) view.findViewById(R.id.iv_item);
                mTvName = (TextView) view.findViewById(R.id.tv_name);
                mTvGoodsDetails = (TextView) view.findViewById(R.id.tv_goods_details);
                mTvEachMbNum = (TextView) view.findViewById(R.id.tv_each_mb_num);
                mTvEachMb = (TextView) view.findViewById(R.id.tv_each_mb);
                mTvDeviceNum = (TextView) view.findViewById(R.id.tv_device_num);
                mTvRedDot = (BGABadgeTextView) view.findViewById(R.id.tv_red_dot);
                break;
            // Skips tv_goods_details, so mTvGoodsDetails stays null for this type, but it does
            // look up the maintenance icon.
            case TYPE_NORMAL_PUSHCOIN:
                mIcon = (ImageView) view.findViewById(R.id.iv_item);
                mTvName = (TextView) view.findViewById(R.id.tv_name);
                mTvEachMbNum = (TextView) view.findViewById(R.id.tv_each_mb_num);
                mTvEachMb = (TextView) view.findViewById(R.id.tv_each_mb);
                mTvDeviceNum = (TextView) view.findViewById(R.id.tv_device_num);
                mTvRedDot = (BGABadgeTextView) view.findViewById(R.id.tv_red_dot);
                mMaintain = (ImageView) view.findViewById(R.id.iv_maintain);
                break;
            // Covers every polled type, TYPE_NORMAL and any unlisted value, looking up all eight
            // row views.
            default:
                mIcon = (ImageView) view.findViewById(R.id.iv_item);
                mTvName = (TextView) view.findViewById(R.id.tv_name);
                mTvGoodsDetails = (TextView) view.findViewById(R.id.tv_goods_details);
                mTvEachMbNum = (TextView) view.findViewById(R.id.tv_each_mb_num);
                mTvEachMb = (TextView) view.findViewById(R.id.tv_each_mb);
                mTvDeviceNum = (TextView) view.findViewById(R.id.tv_device_num);
                mTvRedDot = (BGABadgeTextView) view.findViewById(R.id.tv_red_dot);
                mMaintain = (ImageView) view.findViewById(R.id.iv_maintain);
                break;
        }
    }
}
