/*
 * Shows the user's popcorn game history as a paged list with pull-to-refresh and load-more. Both
 * gestures call the presenter's getGameLog with the stored token, a page number and a page size of
 * 15, and record in mRefreshType which kind of request is pending. The presenter answers through
 * onResponseGameLog or onError, which finish the matching indicator and either replace or append
 * rows. A page shorter than 15 rows turns load-more off until the next refresh.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.PopcornRecordContract;
import com.cyverel.mixiong.presenter.PopcornPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopcornRecordBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.PopcornRecordAdapter;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

public class PopcornRecordActivity extends BaseActivity implements PopcornRecordContract.View {

    private static final String TAG = PopcornRecordActivity.class.getSimpleName();
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private PopcornPresenter mPopcornPresenter;
    private PopcornRecordAdapter mPopcornRecordAdapter;
    /**
     * 1-based page of the latest request; it stays 0 until the first refresh.
     */
    private int mCurPage;
    // 1: 下拉刷新, 2: 加载更多
    private int mRefreshType;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private final  int EACH_PAGE_COUNT = 15;

    @Override
    public int getLayoutId() {
        return R.layout.activity_popcornrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleTv.setText(getString(R.string.popcorn_record));

        initRv();
    }

    private void initRv() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and replaces the whole list.
                mCurPage = 1;
                mRefreshType = 1;
                loadStarProductsList(mCurPage);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshType = 2;
                // The page number advances before the request; onError moves it back.
                loadStarProductsList(++mCurPage);
            }
        });
        mPopcornRecordAdapter = new PopcornRecordAdapter(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mPopcornRecordAdapter);
    }

    private void loadStarProductsList(int curPage) {
        LogUtil.i(TAG, "loadStarProductsList: page = " + curPage);
        // The page and page size go straight to the presenter; the result comes back through the
        // View callbacks below.
        mPopcornPresenter.getGameLog(SPUtil.getString("access_token"),curPage,EACH_PAGE_COUNT);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before autoRefresh, because the refresh callback calls it.
        mPopcornPresenter = new PopcornPresenter(this);
        mSmartRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.title_back})
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Rolls back the page that onLoadMore advanced. For example, a failed request for page 3
        // leaves mCurPage at 2, so the next load-more asks for page 3 again.
        if (mRefreshType == 2) {
            mCurPage--;
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onShowLoading() {
        loading(true);
    }

    @Override
    public void onHideLoading() {
        loading(false);
    }


    @Override
    public void onResponseGameLog(Response<ArrayList<PopcornRecordBean>> popcornRecord) {
        if (popcornRecord != null && popcornRecord.getData() != null) {
            Log.i(TAG, "onResponseGameLog: response.getData() = " + popcornRecord.getData().toString());
            ArrayList<PopcornRecordBean> data = popcornRecord.getData();
            switch (mRefreshType) {
                case 1:
                    mSmartRefreshLayout.finishRefresh();
                    // Load-more is re-enabled on every refresh, then turned off again below if
                    // this first page is short.
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    if (mPopcornRecordAdapter != null) {
                        // Replaces the adapter contents with page 1.
                        mPopcornRecordAdapter.notifyDataSetChanged(data);
                    }
                    if (data.size() < EACH_PAGE_COUNT) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                    break;
                case 2:
                    mSmartRefreshLayout.finishLoadMore();
                    if (mPopcornRecordAdapter != null) {
                        // Appends this page after the existing rows.
                        mPopcornRecordAdapter.notifyItemRangeInserted(data);
                    }
                    // For example, 15 rows keep load-more on, while 9 rows mark the end of the
                    // list.
                    if (data.size() < EACH_PAGE_COUNT) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                    break;
                default:
                    break;
            }
        } else if (mRefreshType == 2) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
