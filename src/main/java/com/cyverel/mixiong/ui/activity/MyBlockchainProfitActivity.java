/*
 * Shows a paged list of profit log entries with pull-to-refresh and load-more. initView binds
 * views, loads a background image and installs refresh and load-more listeners that change
 * currentPage and PageState and call loadData; initData sets the title and requests the first
 * page. loadData asks the presenter for a page only when a stored access token exists, and the
 * presenter reports back through onResponseElementprofitlog or onError. PageState decides whether
 * a result replaces or extends the adapter's rows and which refresh indicator to finish.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.MyBlockchainProfitContract;
import com.cyverel.mixiong.presenter.MyBlockchainProfitPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElementProfitLog;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyBlockchainProfitAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

public class MyBlockchainProfitActivity extends BaseActivity implements MyBlockchainProfitContract.View {


    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.tv_blockchain_my_element)
    TextView mTvBlockchainMyElement;
    @BindView(R.id.lv_my_blockchain_profit)
    ListView mLvMyBlockchainProfit;
    @BindView(R.id.lv_blockchain_profit_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bg_my_element)
    ImageView mIvBgMyElement;
    private MyBlockchainProfitPresenter mMyBlockchainProfitPresenter;
    private MyBlockchainProfitAdapter mMyBlockchainProfitAdapter;
    private Context mContext;
   /**
    * 1-based page number sent to the presenter; reset to 1 on refresh and raised by one on load
    * more.
    */
   private int currentPage = 1;

   /**
    * 0 means initial load, 1 refresh, 2 load more; onError and onResponseElementprofitlog read it
    * to pick the list update and the indicator to finish.
    */
   private int PageState = 0;
   /**
    * Rows requested per page; a reply with fewer rows closes load more, e.g. 15 requested and 9
    * returned means no further pages are offered.
    */
   private int PageSize = 15;
    ArrayList<ElementProfitLog> mElementProfitLogs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_blockchain_profit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        initBg();
        mMyBlockchainProfitPresenter = new MyBlockchainProfitPresenter(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The empty default leaves the text view unchanged when the extra is absent; a value
            // such as "12.5" shows as "￥12.5".
            String myelement = intent.getExtras().getString("myelement", "");
            if (!TextUtils.isEmpty(myelement))
                mTvBlockchainMyElement.setText("￥" + myelement);
        }
        mMyBlockchainProfitAdapter = new MyBlockchainProfitAdapter(mContext);
        mLvMyBlockchainProfit.setAdapter(mMyBlockchainProfitAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                   // PageState is set only after loadData returns, so a response delivered
                   // synchronously inside loadData would still see the previous state.
                   currentPage = 1;
                   loadData(currentPage);
                   PageState = 1;
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                   // If this request fails, onError steps currentPage back by one, so the same
                   // page is asked for on the next load more.
                   currentPage = currentPage + 1;
                   loadData(currentPage);
                   PageState = 2;
            }
        });
    }

    private void initBg() {
        // Glide loads the drawable center-cropped into the background view;
        // DiskCacheStrategy.SOURCE keeps the source data in the disk cache.
        Glide.with(mContext)
                .load(R.drawable.bg_element_profit)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvBgMyElement);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("次元收益");
        // currentPage is 1 and PageState 0 at this point, so the reply goes through the
        // initial-load branch.
        loadData(currentPage);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed refresh only stops its indicator; a failed load more also undoes the page
        // increment. With PageState 0 nothing is finished.
        if (PageState == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else if (PageState == 2) {
            currentPage = currentPage - 1;
            mSmartRefreshLayout.finishLoadmore();
        }
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResponseElementprofitlog(Response<ArrayList<ElementProfitLog>> data) {
        // A missing response or payload returns early without touching the list; it only finishes
        // the refresh or load-more indicator.
        if (data == null || data.getData() == null) {
            if (PageState == 1) mSmartRefreshLayout.finishRefresh();
            if (PageState == 2) mSmartRefreshLayout.finishLoadmore();
            return;
        }
        // A payload that is not an ArrayList is treated as an empty page.
        if (!(data.getData() instanceof java.util.ArrayList)) {
            mElementProfitLogs = new ArrayList<>();
        } else {
            mElementProfitLogs = data.getData();
        }
        switch (PageState){
            case 0:
                mMyBlockchainProfitAdapter.notifyDataSetChanged(mElementProfitLogs);
                // A first page shorter than PageSize turns off load more right away.
                if (mElementProfitLogs.size()<PageSize){ mSmartRefreshLayout.finishLoadmoreWithNoMoreData();}
                break;
            case 1:
                mMyBlockchainProfitAdapter.refresh(mElementProfitLogs);
                mSmartRefreshLayout.finishRefresh();
                // Load more is re-enabled before the size check, so a full refreshed page lets
                // paging start again, while a short one closes it again.
                mSmartRefreshLayout.resetNoMoreData();
                if (mElementProfitLogs.size()<PageSize){ mSmartRefreshLayout.finishLoadmoreWithNoMoreData();}
                break;
            case 2:
                // Only this page's rows are passed, not the whole list.
                mMyBlockchainProfitAdapter.loadmore(mElementProfitLogs);
                mSmartRefreshLayout.finishLoadmore();
                if (mElementProfitLogs.size()<PageSize){ mSmartRefreshLayout.finishLoadmoreWithNoMoreData();}
                break;
        }




    }

    /**
     * The parameter shadows the field of the same name. Without a token nothing is requested, so
     * no callback follows and a started refresh or load-more indicator is not finished here.
     */
    public void loadData(int currentPage){
        if (!TextUtils.isEmpty(SPUtil.getString("access_token", ""))){
            mMyBlockchainProfitPresenter.elementprofitlog(SPUtil.getString("access_token", ""), currentPage, PageSize);
        }
    }
}
