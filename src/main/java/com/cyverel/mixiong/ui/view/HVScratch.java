/*
 * Shows an actor's scratch items as a paged two-column grid inside a layout that callers obtain
 * through getRootView. The constructor builds the grid, adapter and click routing; start stores
 * the actor and has HVScratchPresenter fetch page 1 with a channel chosen from login state. The
 * presenter replies through onResponseScratchList or onError, which share mCurPage and
 * mRefreshType with the load-more listener to decide whether results replace or extend the list.
 * Clicks open ScratchActivity or GoodsDetailActivity with the tapped item's bean.
 */
package com.cyverel.mixiong.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.HVScratchContract;
import com.cyverel.mixiong.presenter.HVScratchPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.GoodsDetailActivity;
import com.cyverel.mixiong.ui.activity.ScratchActivity;
import com.cyverel.mixiong.ui.adapter.HVScratchRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.view.DropDownMenu;

import java.util.ArrayList;

public class HVScratch extends View implements HVScratchContract.View {
    private static final String TAG = HVScratch.class.getSimpleName();
    private String[] headers = {"综合排序"};
    private Activity mActivity;
    private ViewGroup mRootView;
    private DropDownMenu mDropDownMenu;
    private SuperRecyclerView mRv;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration mGridItemDecoration;
    private HVScratchRvAdapter mHVScratchRvAdapter;
    private HVScratchPresenter mHVScratchPresenter;
    private ActorInfoBean mActorInfoBean;

    /**
     * Items requested per page; a reply with fewer items marks the last page.
     */
    private final int EACH_PAGE_SIZE = 16;

    /**
     * One-based page number; initData resets it to 1, load-more raises it and a failed load-more
     * lowers it.
     */
    private int mCurPage = 1;
    /**
     * Sort type sent with every request.
     */
    private int mCurSortType = 1;
    /**
     * 2 means append the pending reply; 0 before start and 1 after initData both mean replace the
     * list.
     */
    private int mRefreshType;

    public HVScratch(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        // Inflated without a parent, so a caller must attach getRootView() before anything shows.
        mRootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.view_home2, null, false);
        mDropDownMenu = (DropDownMenu) mRootView.findViewById(R.id.dropdownmenu);
        mRv = (SuperRecyclerView) mRootView.findViewById(R.id.rv);
        initRv();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    /**
     * Must be called before any request, because scratchList reads the actor id from this bean and
     * the presenter exists only after initData. A repeat call restarts at page 1.
     */
    public void start(ActorInfoBean actorInfoBean) {
        mActorInfoBean = actorInfoBean;
        initData();
    }

    private void initRv() {
        Log.i(TAG, "initRv: in");
        if (mActivity != null) {
            mHVScratchRvAdapter = new HVScratchRvAdapter(mActivity);
            mHVScratchRvAdapter.setOnItemClickListener(new HVScratchRvAdapter.OnItemClickListener() {

                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onItemClickScratch(View view, int position) {
                    // Each item's bean is stored as the view's R.id.data tag; clicks without one
                    // do nothing. The cast to BaseActivity requires the constructor's activity to
                    // be one.
                    ScratchBean scratchBean = (ScratchBean) view.getTag(R.id.data);
                    if (scratchBean != null) {
                        Bundle popcornBundle = new Bundle();
                        popcornBundle.putSerializable("scratch_info", scratchBean);
                        ((BaseActivity) mActivity).JumpActivity(ScratchActivity.class,
                                false, popcornBundle);
                    }
                }

                @Override
                public void onItemDetailClickScratch(View view, int position) {
                    ScratchBean scratchBean = (ScratchBean) view.getTag(R.id.data);
                    if (scratchBean != null) {
                        Bundle popcornBundle = new Bundle();
                        popcornBundle.putSerializable("scratch_info", scratchBean);
                        // Type 2 goes to GoodsDetailActivity together with the scratch bean.
                        popcornBundle.putInt("type", 2);
                        ((BaseActivity) mActivity).JumpActivity(GoodsDetailActivity.class,
                                false, popcornBundle);
                    }

                }
            });

            // Widens the load-more progress view to the full list width instead of one column.
            mRv.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mGridLayoutManager = new GridLayoutManager(mActivity, 2);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // Position 0 spans both columns and each later item takes one. Three items, for
            // example, lay out as item 0 alone, then items 1 and 2 side by side.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            mRv.setLayoutManager(mGridLayoutManager);
            mRv.setAdapter(mHVScratchRvAdapter);
            // Clears any earlier decoration so repeated setup does not add the spacing twice.
            if (mGridItemDecoration != null) {
                mRv.removeItemDecoration(mGridItemDecoration);
            }
            mGridItemDecoration = new GridItemDecoration(
                    mActivity.getResources().getDimensionPixelSize(R.dimen.y14),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    true,false,mHVScratchRvAdapter.getItemCount());
            mRv.addItemDecoration(mGridItemDecoration);
        }

        Log.i(TAG, "initRv: out");
    }

    protected void initData() {
        Log.i(TAG, "initData: in");
        mHVScratchPresenter = new HVScratchPresenter(this);
        mCurPage = 1;
        mRefreshType = 1;
        scratchList();
        Log.i(TAG, "initData: out");
    }

    private void scratchList() {
        if (mHVScratchPresenter != null) {
            // The channel is reread on every request, so a login or logout between pages changes
            // the channel that later pages use.
            String defaultChannel = MXApplication.getChannel();
            String channel = defaultChannel;
            // logged-in users with a stored channel sign use it instead of the app channel
            if (!TextUtils.isEmpty(SPUtil.getString("access_token")) &&
                    !TextUtils.isEmpty(SPUtil.getString("channel_sign"))) {
                channel = SPUtil.getString("channel_sign");
            }
            // The actor id must parse as an int; a non-numeric id throws NumberFormatException
            // here.
            mHVScratchPresenter.scratchList(Integer.parseInt(mActorInfoBean.getActor_id()), mCurPage,
                    EACH_PAGE_SIZE, mCurSortType, channel);
        }
    }

    @Override
    public void onResponseScratchList(Response<ArrayList<ScratchBean>> response) {
        if (mHVScratchRvAdapter != null && response.getData() != null) {
            Log.i(TAG, "onResponseScratchList: response = " + response.getData().toString());
            // A first load replaces the adapter contents with the actor bean, while a load-more
            // reply appends the new page.
            if (mRefreshType != 2) {
                mHVScratchRvAdapter.notifyDataSetChanged(response.getData(), mActorInfoBean);
            } else {
                Log.i(TAG, "onResponseScratchList: 上拉加载更多");
                mHVScratchRvAdapter.notifyItemRangeInserted(response.getData());
            }
            // A short page removes the more-listener and ends paging. A full page of 16 installs a
            // new listener, so 16 items keep paging going and 10 stop it.
            if (response.getData().size() < EACH_PAGE_SIZE) {
                Log.i(TAG, "onResponseScratchList: starProductInfos.size()<EACH_PAGE_COUNT");
                mRv.removeMoreListener();
                mRv.hideMoreProgress();
            } else {
                mRv.setupMoreListener(new OnMoreListener() {
                    @Override
                    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                        // Marks the reply for appending before moving from page n to n+1 and
                        // requesting it.
                        mRefreshType = 2;
                        mCurPage++;
                        scratchList();
                    }
                }, 1);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e(TAG, "onError: ", throwable);
        // A failed load-more rolls the page back so the next scroll retries it. If page 4 fails,
        // mCurPage returns to 3 and the retry asks for 4 again. Page 1 stays at 1.
        if (mRefreshType == 2 && mCurPage > 1) {
            mCurPage--;
        }
        if (mRv != null) {
            // Hides the spinner and clears the loading flag so load-more can trigger again.
            mRv.hideMoreProgress();
            mRv.setLoadingMore(false);
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    /**
     * Closes the dropdown menu if it is showing.
     */
    public void onDestory() {
        if (mDropDownMenu != null) {
            if (mDropDownMenu.isShowing()) {
                mDropDownMenu.closeMenu();
            }
        }
    }

}
