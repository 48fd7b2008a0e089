/*
 * Flattens a CompRecommBean of up to five optional sections (jackpot, scratch, doll machine,
 * popcorn, push coin) into one RecyclerView list. Each section becomes a title row followed by its
 * item rows, and sections are ordered by their sort values. A refresh goes through
 * notifyDataSetChanged(CompRecommBean, ActorInfoBean): itemCount() picks the sections that count
 * and gives each a distinct slot, dealData() walks those slots to fill topBeans, and
 * getItemCount() returns the count cached at that moment. Each row's item type is also its view
 * type, which picks both the layout in onCreateViewHolder and the branch in onBindViewHolder.
 * Bound views carry the actor and the row bean as tags and pass clicks on to the registered
 * OnItemClickListener.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CompRecommBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.JackpotBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.TopBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.TopTitle;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.ui.adapter.viewholder.HVRvHolder;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 综合推荐适配器
 */
public class HVCompRecommRvAdapter extends RecyclerView.Adapter {


    private static final String TAG = "HVCompRecommRvAdapter";
    /**
     * Used to inflate row layouts, to start Glide loads and to read string resources while
     * binding.
     */
    private Context mContext;
    private CompRecommBean mCompRecommBean;
    /**
     * Actor attached as a view tag on bound rows. It may be null; icon actor tags are then
     * skipped.
     */
    private ActorInfoBean mActorInfoBean;
    /**
     * Row count worked out by itemCount() during the last refresh. getItemCount() returns it as
     * is, so it stays 0 until the first refresh.
     */
    private int mCount = 0;
    /**
     * Maps a section's slot to its section code (0 jackpot, 1 scratch, 2 doll machine, 3 popcorn,
     * 11 push coin). dealData() rebuilds it on every refresh, and the codes match the cases of its
     * switch.
     */
    private HashMap<Integer, Integer> integers = new HashMap<>();
    /**
     * Flat row list in display order, where the index equals the adapter position. Each section
     * adds one TopTitle and then its beans.
     */
    private ArrayList<TopBean> topBeans = new ArrayList<>();
    //jackPotPos 排序
    private int jackPotPos = -1;
    /**
     * Each field holds a section's sort slot as set by itemCount(). It is -1 unless that section
     * was present with a title and items at the last itemCount().
     */
    private int scratchPos = -1;
    private int dollmachinePos = -1;
    private int popCornPos = -1;
    private int pushCoinPos = -1;

    public HVCompRecommRvAdapter(Context context) {
        mContext = context;
    }

    /**
     * compRecommBean must be non-null, because its toString() is logged before anything else.
     */
    public void notifyDataSetChanged(CompRecommBean compRecommBean, ActorInfoBean actorInfoBean) {
        LogUtil.i(TAG, "notifyDataSetChanged: compRecommBean.toString() = " + compRecommBean.toString());
        mCompRecommBean = compRecommBean;
        mActorInfoBean = actorInfoBean;
        // Must run before dealData(), because dealData() reads the slot fields that itemCount()
        // resets and assigns. In the other order, rows would be laid out by the previous bean's
        // slots.
        mCount = itemCount();
        dealData(compRecommBean);
        notifyDataSetChanged();
    }

    /**
     * 数据处理
     */
    private void dealData(CompRecommBean comp) {
        //清除数据源
        topBeans.clear();
        // Both structures are rebuilt from scratch, so rows from an earlier bean never remain.
        integers.clear();
        //根据type 不同转为不同的对象 来复用适配器
        int lastV = Math.max(jackPotPos, Math.max(scratchPos, Math.max(dollmachinePos, Math.max(popCornPos, pushCoinPos))));
        // Sections that did not count all share key -1, and each put overwrites the one before.
        // Counted sections get distinct slots from itemCount(), so they never overwrite each
        // other.
        integers.put(jackPotPos, 0);
        integers.put(scratchPos, 1);
        integers.put(dollmachinePos, 2);
        integers.put(popCornPos, 3);
        integers.put(pushCoinPos, 11);

        // Walk the slots from -1 upward so sections come out in ascending sort order, skipping
        // slot -1 (sections not counted) and slots with no section. Example: doll machine sort 0
        // and jackpot sort 2 put the doll machine title and items first.
        for (int i = -1; i <= lastV; i++) {
            if (i == -1 || integers.get(i) == null) {
                continue;
            }
            // A new title row for each slot. It is dropped when the section getter returns null.
            TopTitle topTitle = new TopTitle();
            switch (integers.get(i)) {
                case -1:
                    //不处理
                    break;
                case 0:

                    CompRecommBean.TopJackpotBean topJackpot = comp.getTop_jackpot();
                    // The continue goes on to the next slot of the for loop, not just out of the
                    // switch, so no title is added for this slot.
                    if (topJackpot == null) {
                        continue;
                    }
                    //奖品
                    topTitle.setItemType(0);
                    topTitle.setTopTitle(topJackpot.getTitle());
                    topTitle.setTopTitleType(-1);
                    topBeans.add(topTitle);
                    // Index of the section's first item row. Example: a title added at index 0
                    // gives pos 1, which every jackpot item stores.
                    int pos = topBeans.size();
                    // The beans from comp are tagged in place with view type 1 and the start
                    // index, so topBeans holds those same objects.
                    for (JackpotBean bean : topJackpot.getList()) {
                        bean.setItemType(1);
                        bean.setItemTypePos(pos);
                        topBeans.add(bean);
                    }
                    break;
                case 1:
                    // Scratch section: title type -2, item view type 2.
                    CompRecommBean.TopScratchBean topScratch = comp.getTop_scratch();
                    if (topScratch == null) {
                        continue;
                    }
                    //刮刮乐
                    topTitle.setItemType(0);
                    topTitle.setTopTitle(topScratch.getTitle());
                    topTitle.setTopTitleType(-2);
                    topBeans.add(topTitle);
                    pos = topBeans.size();
                    for (ScratchBean bean : topScratch.getList()) {
                        bean.setItemType(2);
                        bean.setItemTypePos(pos);
                        topBeans.add(bean);
                    }
                    break;
                case 2:
                    // Doll machine section: title type -3, item view type 3.
                    CompRecommBean.TopDollmachineBean topDollmachine = comp.getTop_dollmachine();
                    if (topDollmachine == null) {
                        continue;
                    }
                    //娃娃机
                    topTitle.setItemType(0);
                    topTitle.setTopTitle(topDollmachine.getTitle());
                    topTitle.setTopTitleType(-3);
                    topBeans.add(topTitle);
                    pos = topBeans.size();
                    for (DollMachineBean bean : topDollmachine.getList()) {
                        bean.setItemType(3);
                        bean.setItemTypePos(pos);
                        topBeans.add(bean);
                    }
                    break;
                case 3:
                    // Popcorn section: title type -4, item view type 4.
                    CompRecommBean.TopPopCornBean topPopcorn = comp.getTop_popcorn();
                    if (topPopcorn == null) {
                        continue;
                    }
                    //爆米花
                    topTitle.setItemType(0);
                    topTitle.setTopTitle(topPopcorn.getTitle());
                    topTitle.setTopTitleType(-4);
                    topBeans.add(topTitle);
                    pos = topBeans.size();
                    for (PopCornBean bean : topPopcorn.getList()) {
                        bean.setItemType(4);
                        bean.setItemTypePos(pos);
                        topBeans.add(bean);
                    }
                    break;
                case 11:
                    // Push coin section: title type -5, item view type 5.
                    CompRecommBean.TopPushCoinBean topCoinpusher = comp.getTop_coinpusher();
                    if (topCoinpusher == null) {
                        continue;
                    }
                    //推币
                    topTitle.setItemType(0);
                    topTitle.setTopTitle(topCoinpusher.getTitle());
                    topTitle.setTopTitleType(-5);
                    topBeans.add(topTitle);
                    pos = topBeans.size();
                    for (PushCoinBean bean : topCoinpusher.getList()) {
                        bean.setItemType(5);
                        bean.setItemTypePos(pos);
                        topBeans.add(bean);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * View types come from getItemViewType, that is the row bean's item type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 (scratch, doll machine) and -1 (a position outside topBeans) all use the
        // default item_home_rv layout. The second HVRvHolder argument is fixed for each layout.
        switch (viewType) {
            case 0:
                return new HVRvHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_title, parent, false),
                        6);
            case 1:
                return new HVRvHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_img, parent, false),
                        7);
            case 4:
                return new HVRvHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_rv2, parent, false),
                        9);
            case 5:
                return new HVRvHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_rv3, parent, false),
                        10);
            default:
                return new HVRvHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_rv, parent, false),
                        4);
        }

    }

    /**
     * Picks the branch by row type. Each branch binds only when the position is inside topBeans
     * and holds the bean type it casts to. Otherwise the holder keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            final HVRvHolder hvHolder = (HVRvHolder) holder;
            int itemPos;
            switch (getItemViewType(position)) {
                case 0:
                    //更多跳转
                    if (topBeans.size() > position && topBeans.get(position) instanceof TopTitle) {
                        hvHolder.mTvName.setText(TextUtils.isEmpty(((TopTitle) topBeans.get(position)).getTopTitle()) ? "" : ((TopTitle) topBeans.get(position)).getTopTitle());
                        hvHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The title is looked up again by the captured position when the
                                // click happens, so it reflects topBeans at that time. The title
                                // type picks which More callback runs, and the listener is called
                                // without a null check.
                                switch (((TopTitle) topBeans.get(position)).getTopTitleType()) {
                                    case -1:
                                        mOnItemClickListener.onItemTopJackPotMore(v);
                                        break;
                                    case -2:
                                        mOnItemClickListener.onItemTopScratchMore(v);
                                        break;
                                    case -3:
                                        mOnItemClickListener.onItemTopDollmachineMore(v);
                                        break;
                                    case -4:
                                        mOnItemClickListener.onItemTopPopCornMore(v);
                                        break;
                                    case -5:
                                        mOnItemClickListener.onItemTopPushCoinMore(v);
                                        break;
                                    default:
                                        break;
                                }

                            }
                        });
                    }
                    break;
                case 1:
                    //奖品 jackpot
                    itemPos = position - 1;
                    if (topBeans.size() > position && topBeans.get(position) instanceof JackpotBean) {
                        Glide.with(mContext).load(((JackpotBean) topBeans.get(position)).getCover_image())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                into(hvHolder.mIcon);
                        // The icon carries the actor and the jackpot id and name as tags.
                        // onItemClickTopJackPot receives only the view, so it must read these
                        // tags.
                        if (mActorInfoBean != null) {
                            hvHolder.mIcon.setTag(R.id.actor, mActorInfoBean);
                        }
                        hvHolder.mIcon.setTag(R.id.jackpot_id, ((JackpotBean) topBeans.get(position)).getJackpot_id());
                        hvHolder.mIcon.setTag(R.id.jackpot_name, ((JackpotBean) topBeans.get(position)).getTitle());
                        hvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClickTopJackPot(v);
                            }
                        });

                    }
                    break;
                case 2:
                    //刮刮乐 Scratch
                    itemPos = position - 1;
                    itemPos = itemPos <= 0 ? 0 : itemPos;
                    if (topBeans.size() > position && topBeans.get(position) instanceof ScratchBean) {
                        // itemPos is reassigned, so an effectively final copy is needed for the
                        // anonymous listeners to capture it.
                        final int finalPos = itemPos;
                        TouchAlphaUtil.setTouchAlpha(hvHolder.mIcon);
                        Glide.with(mContext).load(((ScratchBean) topBeans.get(position)).getRoom_image())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                into(hvHolder.mIcon);
                        hvHolder.mTvName.setText(((ScratchBean) topBeans.get(position)).getTitle());
                        hvHolder.mTvEachMbNum.setText(String.valueOf(((ScratchBean) topBeans.get(position)).getPlay_price()));
                        hvHolder.mTvEachMb.setText(mContext.getString(R.string.each_mb_num_cha));
                        // Device id followed by the localized devices suffix.
                        hvHolder.mTvDeviceNum.setText(((ScratchBean) topBeans.get(position)).getDevice_id() + mContext.getString(R.string.devices));
                        if (mActorInfoBean != null) {
                            hvHolder.mIcon.setTag(R.id.actor, mActorInfoBean);
                        }
                        hvHolder.mIcon.setTag(R.id.data, (ScratchBean) topBeans.get(position));
                        hvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClickTopScratch(v, finalPos);
                            }
                        });
                        // Unlike the icon, the details button gets the actor tag even when it is
                        // null.
                        hvHolder.mTvGoodsDetails.setTag(R.id.actor, mActorInfoBean);
                        hvHolder.mTvGoodsDetails.setTag(R.id.data, (ScratchBean) topBeans.get(position));
                        hvHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemDetailClickTopScratch(v, finalPos);
                            }
                        });
                        //小红点
                        if (((ScratchBean) topBeans.get(position)).getNew_spec() > 0) {
                            if (((ScratchBean) topBeans.get(position)).getNew_spec() > 99) {
                                hvHolder.mTvRedDot.showTextBadge("99+");
                            } else {
                                hvHolder.mTvRedDot.showTextBadge(String.valueOf(((ScratchBean) topBeans.get(position)).getNew_spec()));
                            }
                        } else {
                            // Holders are recycled, so a badge left from an earlier row must be
                            // hidden here. hiddenBadge is called only when a badge is showing.
                            if (hvHolder.mTvRedDot.isShowBadge())
                                hvHolder.mTvRedDot.hiddenBadge();
                        }

                    }
                    break;
                case 3:
                    //娃娃机 DollmachineBean
                    itemPos = position - 1;
                    itemPos = itemPos <= 0 ? 0 : itemPos;
                    if (topBeans.size() > position && topBeans.get(position) instanceof DollMachineBean) {
                        final int finalPos = itemPos;
                        TouchAlphaUtil.setTouchAlpha(hvHolder.mIcon);
                        Glide.with(mContext).load(((DollMachineBean) topBeans.get(position)).getProduct_image())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                into(hvHolder.mIcon);
                        hvHolder.mTvName.setText(((DollMachineBean) topBeans.get(position)).getProduct_name());
                        hvHolder.mTvEachMbNum.setText(String.valueOf(((DollMachineBean) topBeans.get(position)).getPlay_price()));
                        hvHolder.mTvDeviceNum.setText(((DollMachineBean) topBeans.get(position)).getDevice_id() + mContext.getString(R.string.devices));
                        if (mActorInfoBean != null) {
                            hvHolder.mIcon.setTag(R.id.actor, mActorInfoBean);
                        }
                        hvHolder.mIcon.setTag(R.id.data, (DollMachineBean) topBeans.get(position));
                        hvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClickTopDollmachine(v, finalPos);
                            }
                        });
                        hvHolder.mTvGoodsDetails.setTag(R.id.actor, mActorInfoBean);
                        hvHolder.mTvGoodsDetails.setTag(R.id.data, (DollMachineBean) topBeans.get(position));
                        hvHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemDetailClickTopDollmachine(v, finalPos);
                            }
                        });
                        //娃娃机 设备状态 is_work (1 正常， 其他 维护中）
                        if (((DollMachineBean) topBeans.get(position)).getIs_work() == 1) {
                            // Both branches set visibility on purpose, so a recycled holder never
                            // keeps the maintenance overlay from another row.
                            hvHolder.mMaintain.setVisibility(View.GONE);
                        } else {
                            hvHolder.mMaintain.setVisibility(View.VISIBLE);
                        }
                        //小红点
                        if (((DollMachineBean) topBeans.get(position)).getNew_spec() > 0) {
                            if (((DollMachineBean) topBeans.get(position)).getNew_spec() > 99) {
                                hvHolder.mTvRedDot.showTextBadge("99+");
                            } else {
                                hvHolder.mTvRedDot.showTextBadge(String.valueOf(((DollMachineBean) topBeans.get(position)).getNew_spec()));
                            }
                        } else {
                            if (hvHolder.mTvRedDot.isShowBadge())
                                hvHolder.mTvRedDot.hiddenBadge();
                        }
                    }
                    break;
                case 4:
                    //爆米花：
                    itemPos = position - 1;
                    itemPos = itemPos <= 0 ? 0 : itemPos;
                    if (topBeans.size() > position && topBeans.get(position) instanceof PopCornBean) {
                        final int finalPos = itemPos;
                        TouchAlphaUtil.setTouchAlpha(hvHolder.mIcon);
                        Glide.with(mContext).load(((PopCornBean) topBeans.get(position)).getCover_image())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                into(hvHolder.mIcon);
                        hvHolder.mTvName.setText(((PopCornBean) topBeans.get(position)).getPopcorn_title());
                        hvHolder.mTvDeviceNum.setText(((PopCornBean) topBeans.get(position)).getPopcorn_id() + mContext.getString(R.string.devices));
                        // For popcorn, the price text is replaced by the start-play label. The
                        // same view then works as a start button that fires the icon's callback.
                        hvHolder.mTvEachMbNum.setText(mContext.getString(R.string.start_play));
                        if (mActorInfoBean != null) {
                            hvHolder.mIcon.setTag(R.id.actor, mActorInfoBean);
                        }
                        hvHolder.mIcon.setTag(R.id.data, (PopCornBean) topBeans.get(position));
                        hvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClickTopPopCorn(v, finalPos);
                            }
                        });
                        //开始
                        if (mActorInfoBean != null) {
                            hvHolder.mTvEachMbNum.setTag(R.id.actor, mActorInfoBean);
                        }
                        hvHolder.mTvEachMbNum.setTag(R.id.data, (PopCornBean) topBeans.get(position));
                        hvHolder.mTvEachMbNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This start button checks the listener for null before calling
                                // it; the icon click just above does not.
                                if (mOnItemClickListener != null)
                                    mOnItemClickListener.onItemClickTopPopCorn(v, finalPos);
                            }
                        });
                        hvHolder.mTvGoodsDetails.setTag(R.id.actor, mActorInfoBean);
                        hvHolder.mTvGoodsDetails.setTag(R.id.data, (PopCornBean) topBeans.get(position));
                        hvHolder.mTvGoodsDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemDetailClickTopPopCorn(v, finalPos);
                            }
                        });
                        //小红点
                        if (((PopCornBean) topBeans.get(position)).getNew_spec() > 0) {
                            if (((PopCornBean) topBeans.get(position)).getNew_spec() > 99) {
                                hvHolder.mTvRedDot.showTextBadge("99+");
                            } else {
                                hvHolder.mTvRedDot.showTextBadge(String.valueOf(((PopCornBean) topBeans.get(position)).getNew_spec()));
                            }
                        } else {
                            if (hvHolder.mTvRedDot.isShowBadge())
                                hvHolder.mTvRedDot.hiddenBadge();
                        }
                    }
                    break;
                case 5:
                    //推币：
                    itemPos = position - 1;
                    itemPos = itemPos <= 0 ? 0 : itemPos;
                    if (topBeans.size() > position && topBeans.get(position) instanceof PushCoinBean) {
                        final int finalPos = itemPos;
                        TouchAlphaUtil.setTouchAlpha(hvHolder.mIcon);
                        Glide.with(mContext).load(((PushCoinBean) topBeans.get(position)).getCover_image())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                into(hvHolder.mIcon);
                        hvHolder.mTvName.setText(((PushCoinBean) topBeans.get(position)).getRoom_title());
                        hvHolder.mTvDeviceNum.setText(((PushCoinBean) topBeans.get(position)).getDevice_id() + mContext.getString(R.string.devices));
                        // Push coin rows show no badge. Their price text also doubles as a start
                        // button with the icon's callback.
                        hvHolder.mTvEachMbNum.setText(((PushCoinBean) topBeans.get(position)).getPlay_price());
                        if (mActorInfoBean != null) {
                            hvHolder.mIcon.setTag(R.id.actor, mActorInfoBean);
                        }
                        hvHolder.mIcon.setTag(R.id.data, (PushCoinBean) topBeans.get(position));
                        hvHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClickTopPushCoin(v, finalPos);
                            }
                        });
                        //开始
                        if (mActorInfoBean != null) {
                            hvHolder.mTvEachMbNum.setTag(R.id.actor, mActorInfoBean);
                        }
                        hvHolder.mTvEachMbNum.setTag(R.id.data, (PushCoinBean) topBeans.get(position));
                        hvHolder.mTvEachMbNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null)
                                    mOnItemClickListener.onItemClickTopPushCoin(v, finalPos);
                            }
                        });
                        //推币 设备状态 is_work ("1" 正常， 其他 维护中）
                        if (((PushCoinBean) topBeans.get(position)).getIs_work().equals("1")) {
                            hvHolder.mMaintain.setVisibility(View.GONE);
                        } else {
                            hvHolder.mMaintain.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Returns -1 past the end of topBeans. That type gets the default layout, and its bind branch
     * does nothing.
     */
    @Override
    public int getItemViewType(int position) {
        if (topBeans.size() > position) {
            return topBeans.get(position).getItemType();
        }
        return -1;
    }

    /**
     * Index of the first item row of the section that holds the row at position, as stored by
     * dealData(). Example: with a title at 0, every item in that section returns 1. Returns -1
     * past the end of topBeans.
     */
    public int itemTypePos(int position) {
        if (topBeans.size() > position) {
            return topBeans.get(position).getItemTypePos();
        }
        return -1;
    }

    /**
     * 计算大小
     */
    private int itemCount() {
        // A section counts only when it is non-null, has a non-empty title and has a non-null,
        // non-empty list. It adds its list size plus one for the title row. Example: jackpot with
        // 3 items and doll machine with 2 gives 4 + 3 = 7.
        int count = 0;
        // Resets every slot, so a section missing from this bean keeps no slot from the previous
        // bean. dealData() treats -1 as "not shown".
        jackPotPos = scratchPos = dollmachinePos = popCornPos = pushCoinPos = -1;
        if (mCompRecommBean != null && mCompRecommBean.getTop_jackpot() != null && !TextUtils.isEmpty(mCompRecommBean.getTop_jackpot().getTitle())
                && mCompRecommBean.getTop_jackpot().getList() != null && mCompRecommBean.getTop_jackpot().getList().size() > 0) {
            // Jackpot is checked first, so its sort value is taken with nothing to collide with.
            jackPotPos = mCompRecommBean.getTop_jackpot().getSort();
            LogUtil.i(TAG, "itemCount: jackPotPos = " + jackPotPos);
            count = count + (mCompRecommBean.getTop_jackpot().getList().size()) + 1;
        }
        if (mCompRecommBean != null && mCompRecommBean.getTop_scratch() != null && !TextUtils.isEmpty(mCompRecommBean.getTop_scratch().getTitle())
                && mCompRecommBean.getTop_scratch().getList() != null && mCompRecommBean.getTop_scratch().getList().size() > 0) {
            scratchPos = mCompRecommBean.getTop_scratch().getSort();
            LogUtil.i(TAG, "itemCount: scratchPos = " + scratchPos);
            // A sort slot that equals an earlier section's slot moves up by one until it matches
            // none of them. Earlier sections are jackpot, scratch, doll machine, popcorn in that
            // fixed order. Example: jackpot 2, scratch 2 and doll machine 2 become 2, 3 and 4.
            if (jackPotPos == scratchPos) {
                scratchPos++;
            }
            count = count + (mCompRecommBean.getTop_scratch().getList().size()) + 1;
        }
        if (mCompRecommBean != null && mCompRecommBean.getTop_dollmachine() != null && !TextUtils.isEmpty(mCompRecommBean.getTop_dollmachine().getTitle())
                && mCompRecommBean.getTop_dollmachine().getList() != null && mCompRecommBean.getTop_dollmachine().getList().size() > 0) {
            dollmachinePos = mCompRecommBean.getTop_dollmachine().getSort();
            LogUtil.i(TAG, "itemCount: dollmachinePos = " + dollmachinePos);
            // Sections that did not count still pass -1 here. That only matters when this sort
            // value is itself -1, and then it is bumped to 0 or above.
            dollmachinePos = freeSlot(dollmachinePos, jackPotPos, scratchPos);
            count = count + (mCompRecommBean.getTop_dollmachine().getList().size()) + 1;

        }
        if (mCompRecommBean != null && mCompRecommBean.getTop_popcorn() != null && !TextUtils.isEmpty(mCompRecommBean.getTop_popcorn().getTitle())
                && mCompRecommBean.getTop_popcorn().getList() != null && mCompRecommBean.getTop_popcorn().getList().size() > 0) {
            popCornPos = mCompRecommBean.getTop_popcorn().getSort();
            LogUtil.i(TAG, "itemCount: popCornPos = " + popCornPos);
            popCornPos = freeSlot(popCornPos, jackPotPos, scratchPos, dollmachinePos);
            count = count + (mCompRecommBean.getTop_popcorn().getList().size()) + 1;
        }
        if (mCompRecommBean != null && mCompRecommBean.getTop_coinpusher() != null && !TextUtils.isEmpty(mCompRecommBean.getTop_coinpusher().getTitle())
                && mCompRecommBean.getTop_coinpusher().getList() != null && mCompRecommBean.getTop_coinpusher().getList().size() > 0) {
            pushCoinPos = mCompRecommBean.getTop_coinpusher().getSort();
            LogUtil.i(TAG, "itemCount: pushCoinPos = " + pushCoinPos);
            pushCoinPos = freeSlot(pushCoinPos, jackPotPos, scratchPos, dollmachinePos, popCornPos);
            count = count + (mCompRecommBean.getTop_coinpusher().getList().size()) + 1;
        }
        return count;
    }

    /**
     * Returns the smallest value at or above slot that appears nowhere in taken. Setting i to -1
     * restarts the scan, because the loop's i++ brings it back to 0, so a bump that lands on an
     * already checked value is still caught. Example: freeSlot(3, 4, 3) matches 3 and moves to 4,
     * then matches 4 and moves to 5, and returns 5. It ends because slot only grows and taken is
     * finite.
     */
    private int freeSlot(int slot, int... taken) {
        for (int i = 0; i < taken.length; i++) {
            if (taken[i] == slot) {
                slot++;
                i = -1;
            }
        }
        return slot;
    }

    /**
     * Does not recount. The value is fixed by the last notifyDataSetChanged(CompRecommBean,
     * ActorInfoBean).
     */
    @Override
    public int getItemCount() {
        LogUtil.i(TAG, "getItemCount: mCount = " + mCount);
        return mCount;
    }

    /*************************************点击事件**************************************/
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callbacks for the bound rows. The More callbacks come from a title row's details view.
     * Callbacks that take only a view must read the tags set during binding: R.id.actor and
     * R.id.data, or R.id.jackpot_id and R.id.jackpot_name for jackpot. The int argument is the
     * adapter position less one, floored at 0.
     */
    public interface OnItemClickListener {
        //点击事件
        void onItemLongClick(View view, int postion);

        void onItemTopJackPotMore(View view);

        void onItemTopScratchMore(View view);

        void onItemTopDollmachineMore(View view);

        void onItemTopPopCornMore(View view);

        void onItemClickTopJackPot(View view);

        void onItemClickTopScratch(View view, int postion);

        void onItemDetailClickTopScratch(View view, int postion);

        void onItemClickTopDollmachine(View view, int postion);

        void onItemDetailClickTopDollmachine(View view, int postion);

        void onItemClickTopPopCorn(View view, int postion);

        void onItemDetailClickTopPopCorn(View view, int postion);

        //推币
        void onItemTopPushCoinMore(View view);

        void onItemClickTopPushCoin(View view, int postion);

    }

    /**
     * Most click handlers call the listener without a null check, so it must be set before rows
     * can be clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


}
