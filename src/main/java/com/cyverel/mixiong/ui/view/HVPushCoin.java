/*
 * Shows coin-pusher machines as a paged two-column grid inside a layout that callers obtain
 * through getRootView. The constructor builds the grid, adapter and click routing, and start
 * stores the actor and has HVPushCoinPresenter fetch page 1. The presenter replies through
 * onResponseCoinPusherList or onError, which share mCurPage and mRefreshType with the load-more
 * listener to either replace or append results. A click opens CoinActivity for a working machine
 * and otherwise shows a DeviceRestDialog, whose builder is kept so it can be dismissed later.
 */
package com.cyverel.mixiong.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.HVPushCoinContract;
import com.cyverel.mixiong.presenter.HVPushCoinPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.CoinActivity;
import com.cyverel.mixiong.ui.adapter.HVPushCoinRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration;
import com.cyverel.mixiong.view.DropDownMenu;
import com.cyverel.mixiong.view.dialog.DeviceRestDialog;

import java.util.ArrayList;

public class HVPushCoin extends View implements HVPushCoinContract.View {
    private static final String TAG = HVPushCoin.class.getSimpleName();
    private Activity mActivity;
    private ViewGroup mRootView;
    private DropDownMenu mDropDownMenu;
    private SuperRecyclerView mRv;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration mGridItemDecoration;
    private HVPushCoinRvAdapter mHVPushCoinRvAdapter;
    private HVPushCoinPresenter mHVPushCoinPresenter;
    private ActorInfoBean mActorInfoBean;

    /**
     * Items requested per page; a shorter reply is taken as the last page.
     */
    private final int EACH_PAGE_SIZE = 16;

    /**
     * One-based page sent with each request, moved up by load-more and back down by a failed
     * load-more.
     */
    private int mCurPage = 1;
    private int mCurSortType = 1;
    /**
     * 2 marks the pending reply as a page to append; 0 before start and 1 after initData both mean
     * replace.
     */
    private int mRefreshType;
    /**
     * Most recently shown rest dialog, kept so it can be dismissed before the next one opens and
     * in onDestory.
     */
    private DeviceRestDialog.Builder mDeviceRestDialogBuilder;

    public HVPushCoin(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        // Inflated without a parent; callers must attach getRootView() themselves.
        mRootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.view_home2, null, false);
        mDropDownMenu = (DropDownMenu) mRootView.findViewById(R.id.dropdownmenu);
        mRv = (SuperRecyclerView) mRootView.findViewById(R.id.rv);
        initRv();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    /**
     * Must precede any request, since the presenter is created only in initData. A repeat call
     * restarts at page 1.
     */
    public void start(ActorInfoBean actorInfoBean) {
        mActorInfoBean = actorInfoBean;
        initData();
    }

    private void initRv() {
        Log.i(TAG, "initRv: in");
        if (mActivity != null) {
            mHVPushCoinRvAdapter = new HVPushCoinRvAdapter(mActivity);
            mHVPushCoinRvAdapter.setOnItemClickListener(new HVPushCoinRvAdapter.OnItemClickListener() {

                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onItemClickPopCorn(View view, int position) {
                    // The bean comes from the clicked view's R.id.data tag; views without one are
                    // ignored.
                    PushCoinBean pushCoinBean = (PushCoinBean) view.getTag(R.id.data);
                    if (pushCoinBean == null)
                        return;
                    // Only the exact string "1" opens the coin screen. Any other value shows the
                    // rest dialog.
                    if (pushCoinBean.getIs_work().equals("1")) {
                        Bundle scratchBundle = new Bundle();
                        // The cast below requires the activity passed to the constructor to be a
                        // BaseActivity.
                        scratchBundle.putSerializable("pushcoin_info", pushCoinBean);
                        ((BaseActivity) mActivity).JumpActivity(CoinActivity.class,
                                false, scratchBundle);

                    } else {
                        // Dismisses the previous dialog first so at most one stays open and the
                        // field always refers to the latest one.
                        if (mDeviceRestDialogBuilder!=null){
                            mDeviceRestDialogBuilder.dismiss();
                        }
                        mDeviceRestDialogBuilder = new DeviceRestDialog.Builder(mActivity);
                        mDeviceRestDialogBuilder.btnOk(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();

                    }
                }
            });

            // Makes the load-more progress view span the full width rather than one column.
            mRv.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mGridLayoutManager = new GridLayoutManager(mActivity, 2);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // Position 0 fills both columns and each later item takes one. Four items, for
            // example, lay out as item 0 alone, then items 1 and 2, then item 3.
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
            mRv.setAdapter(mHVPushCoinRvAdapter);
            // Drops any earlier decoration so that repeated setup does not stack the spacing.
            if (mGridItemDecoration != null) {
                mRv.removeItemDecoration(mGridItemDecoration);
            }
            mGridItemDecoration = new GridItemDecoration(
                    mActivity.getResources().getDimensionPixelSize(R.dimen.y14),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    true,false,mHVPushCoinRvAdapter.getItemCount());
            mRv.addItemDecoration(mGridItemDecoration);
        }

        Log.i(TAG, "initRv: out");
    }

    protected void initData() {
        Log.i(TAG, "initData: in");
        mHVPushCoinPresenter = new HVPushCoinPresenter(this);
        mCurPage = 1;
        mRefreshType = 1;
        popcornList();
        Log.i(TAG, "initData: out");
    }

    private void popcornList() {
        if (mHVPushCoinPresenter != null) {
            // This request carries only the page and size, so the actor bean is used only when the
            // adapter is refreshed.
            mHVPushCoinPresenter.coinPusherList(mCurPage, EACH_PAGE_SIZE);
        }
    }

    @Override
    public void onResponseCoinPusherList(Response<ArrayList<PushCoinBean>> response) {
        Log.i(TAG, "onResponseCoinPusherList: response = " + response.toString());
        if (mHVPushCoinRvAdapter != null && response.getData() != null) {
            // A first load replaces the adapter contents along with the actor bean; a load-more
            // reply appends the page.
            if (mRefreshType != 2) {
                Log.i(TAG, "onResponseCoinPusherList:onRefresh");
                mHVPushCoinRvAdapter.notifyDataSetChanged(response.getData(), mActorInfoBean);
            } else {
                Log.i(TAG, "onResponseCoinPusherList: 上拉加载更多");
                mHVPushCoinRvAdapter.notifyItemRangeInserted(response.getData());
            }
            // Fewer than 16 items stops paging by removing the more-listener. A full page of 16
            // installs a new listener that asks for the next page.
            if (response.getData().size() < EACH_PAGE_SIZE) {
                Log.i(TAG, "onResponseScratchList: starProductInfos.size()<EACH_PAGE_COUNT");
                mRv.removeMoreListener();
                mRv.hideMoreProgress();
            } else {
                mRv.setupMoreListener(new OnMoreListener() {
                    @Override
                    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                        // Marks the coming reply for appending before the page is advanced and
                        // requested.
                        mRefreshType = 2;
                        mCurPage++;
                        popcornList();
                    }
                }, 1);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e(TAG, "onError: coinPusherList failed", throwable);
        // Rolls back a failed load-more so the same page is retried on the next scroll; a failed
        // page 2 returns mCurPage to 1. A first load is never lowered below 1.
        if (mRefreshType == 2 && mCurPage > 1) {
            mCurPage--;
        }
        if (mRv != null) {
            // Resets the spinner and the loading flag so that further load-more requests can fire.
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
     * Dismisses any open rest dialog and closes the dropdown menu when the host is torn down.
     */
    public void onDestory() {
        if (mDeviceRestDialogBuilder!=null){
            mDeviceRestDialogBuilder.dismiss();
        }
        if (mDropDownMenu != null) {
            if (mDropDownMenu.isShowing()) {
                mDropDownMenu.closeMenu();
            }
        }
    }

}
