/*
 * Shows an actor's popcorn items as a paged two-column grid inside a layout that callers obtain
 * through getRootView. The constructor builds the grid, adapter and click routing; start then
 * stores the actor and asks HVPopCornPresenter for page 1, and the presenter answers through
 * onResponsePopCornList or onError. Those callbacks share mCurPage and mRefreshType with the
 * load-more listener, which advances the page and marks the next reply to be appended instead of
 * replacing the list. Call start before any data is loaded, and call onDestory when the host goes
 * away.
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
import com.cyverel.mixiong.contracts.HVPopCornContract;
import com.cyverel.mixiong.presenter.HVPopCornPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.GoodsDetailActivity;
import com.cyverel.mixiong.ui.activity.PopcornActivity;
import com.cyverel.mixiong.ui.adapter.HVPopCornRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration;
import com.cyverel.mixiong.view.DropDownMenu;

import java.util.ArrayList;

public class HVPopCorn extends View implements HVPopCornContract.View {
    private static final String TAG = HVPopCorn.class.getSimpleName();
    private Activity mActivity;
    private ViewGroup mRootView;
    private DropDownMenu mDropDownMenu;
    private SuperRecyclerView mRv;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration mGridItemDecoration;
    private HVPopCornRvAdapter mHVPopCornRvAdapter;
    private HVPopCornPresenter mHVPopCornPresenter;
    private ActorInfoBean mActorInfoBean;

    /**
     * Items asked for per page; a reply with fewer than this is treated as the last page.
     */
    private final int EACH_PAGE_SIZE = 16;

    /**
     * One-based page sent with each request; initData resets it to 1, load-more raises it and a
     * failed load-more lowers it again.
     */
    private int mCurPage = 1;
    private int mCurSortType = 1;
    /**
     * 2 means the pending reply is a load-more page to append; any other value, including the
     * initial 0 and the 1 set by initData, replaces the list.
     */
    private int mRefreshType;

    public HVPopCorn(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        // Inflated without a parent, so nothing appears until a caller adds getRootView() to its
        // own layout.
        mRootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.view_home2, null, false);
        mDropDownMenu = (DropDownMenu) mRootView.findViewById(R.id.dropdownmenu);
        mRv = (SuperRecyclerView) mRootView.findViewById(R.id.rv);
        initRv();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    /**
     * Must run before any request, because popcornList reads the actor id from this bean and the
     * presenter is created only in initData. Calling it again restarts at page 1.
     */
    public void start(ActorInfoBean actorInfoBean) {
        mActorInfoBean = actorInfoBean;
        initData();
    }

    private void initRv() {
        Log.i(TAG, "initRv: in");
        if (mActivity != null) {
            mHVPopCornRvAdapter = new HVPopCornRvAdapter(mActivity);
            mHVPopCornRvAdapter.setOnItemClickListener(new HVPopCornRvAdapter.OnItemClickListener() {

                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onItemClickPopCorn(View view, int position) {
                    // The adapter stores each item's bean as a tag under R.id.data; a click on a
                    // view without one does nothing. The cast below requires the constructor's
                    // activity to be a BaseActivity.
                    PopCornBean popcornBean = (PopCornBean) view.getTag(R.id.data);
                    if (popcornBean != null) {
                        Bundle popcornBundle = new Bundle();
                        popcornBundle.putSerializable("popcorn_info", popcornBean);
                        ((BaseActivity) mActivity).JumpActivity(PopcornActivity.class,
                                false, popcornBundle);
                    }

                }

                @Override
                public void onItemDetailClickPopCorn(View view, int position) {
                    PopCornBean popcornBean = (PopCornBean) view.getTag(R.id.data);
                    if (popcornBean != null) {
                        Bundle popcornBundle = new Bundle();
                        popcornBundle.putSerializable("popcorn_info", popcornBean);
                        // Type 3 goes to GoodsDetailActivity along with the same bean key that
                        // PopcornActivity receives.
                        popcornBundle.putInt("type", 3);
                        ((BaseActivity) mActivity).JumpActivity(GoodsDetailActivity.class,
                                false, popcornBundle);
                    }
                }
            });
            // Stretches the load-more progress view across the full width instead of one grid
            // column.
            mRv.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mGridLayoutManager = new GridLayoutManager(mActivity, 2);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // Position 0 spans both columns and every other item takes one. Five items, for
            // example, lay out as item 0 alone, then items 1 and 2, then items 3 and 4.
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
            mRv.setAdapter(mHVPopCornRvAdapter);
            // Removes any earlier decoration so that repeated setup does not stack the spacing.
            if (mGridItemDecoration != null) {
                mRv.removeItemDecoration(mGridItemDecoration);
            }
            mGridItemDecoration = new GridItemDecoration(
                    mActivity.getResources().getDimensionPixelSize(R.dimen.y14),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    true,false,mHVPopCornRvAdapter.getItemCount());
            mRv.addItemDecoration(mGridItemDecoration);
        }

        Log.i(TAG, "initRv: out");
    }

    protected void initData() {
        Log.i(TAG, "initData: in");
        mHVPopCornPresenter = new HVPopCornPresenter(this);
        mCurPage = 1;
        mRefreshType = 1;
        popcornList();
        Log.i(TAG, "initData: out");
    }

    private void popcornList() {
        if (mHVPopCornPresenter != null) {
            // The actor id must be a numeric string; otherwise Integer.parseInt throws
            // NumberFormatException.
            mHVPopCornPresenter.popcornList(Integer.parseInt(mActorInfoBean.getActor_id()),
                    mCurPage, EACH_PAGE_SIZE, mCurSortType);
        }
    }

    @Override
    public void onResponsePopCornList(Response<ArrayList<PopCornBean>> response) {
        if (mHVPopCornRvAdapter != null && response.getData() != null) {
            Log.i(TAG, "onResponseScratchList: response = " + response.getData().toString());
            // A first load replaces the adapter contents together with the actor bean, while a
            // load-more reply only appends the new page.
            if (mRefreshType != 2) {
                mHVPopCornRvAdapter.notifyDataSetChanged(response.getData(), mActorInfoBean);
            } else {
                Log.i(TAG, "onResponseScratchList: 上拉加载更多");
                mHVPopCornRvAdapter.notifyItemRangeInserted(response.getData());
            }
            // A short page ends paging by removing the more-listener, and a full page installs a
            // fresh one. A reply of 16 items keeps paging going; a reply of 9 stops it.
            if (response.getData().size() < EACH_PAGE_SIZE) {
                Log.i(TAG, "onResponseScratchList: starProductInfos.size()<EACH_PAGE_COUNT");
                mRv.removeMoreListener();
                mRv.hideMoreProgress();
            } else {
                mRv.setupMoreListener(new OnMoreListener() {
                    @Override
                    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                        // Set before the request so that its reply is appended; the first scroll
                        // moves mCurPage from 1 to 2.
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
        Log.e(TAG, "onError: ", throwable);
        // A failed load-more rolls the page back so the next scroll asks for it again. A failed
        // page 3 leaves mCurPage at 2, and the retry requests 3. Page 1 is never lowered.
        if (mRefreshType == 2 && mCurPage > 1) {
            mCurPage--;
        }
        if (mRv != null) {
            // Clears the spinner and the loading flag so the list can ask for more again.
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
     * Closes the dropdown menu if it is open.
     */
    public void onDestory() {
        if (mDropDownMenu != null) {
            if (mDropDownMenu.isShowing()) {
                mDropDownMenu.closeMenu();
            }
        }
    }

}
