/*
 * Shows the full coin log as a paged list with pull-to-refresh and load-more. It follows the same
 * flow as the cash record screen: initView registers the listeners, initData creates the
 * MyMixMonenyPresenter and requests page 1, and answers arrive in onResponseCoinlog or onError.
 * PageState and currentPage, shared by the listeners and the callbacks, decide whether a page
 * replaces or extends the adapter's rows. The contract's user info callback is left empty, because
 * this screen only asks for the log.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.MyMixMoneyContract;
import com.cyverel.mixiong.presenter.MyMixMonenyPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CoinLogBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyMixMonenyAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

public class MyMixMoneyRecordActivity extends BaseActivity implements MyMixMoneyContract.View {


    private static final String TAG = "MyMixMoneyRecordActivity";
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.lv_my_mix_money_record)
    ListView mLvMyMixMoneyRecord;
    @BindView(R.id.lv_my_mix_money_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private Context mContext;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    //我的米豆适配器
    private MyMixMonenyAdapter mMyMixMonenyAdapter;
    //米豆数据集合
    private ArrayList<CoinLogBean> mCoinLogBean = new ArrayList<>();
    //米豆记录持有者
    private MyMixMonenyPresenter mMyMixMonenyPresenter;
    //分页状态 0 首次加载 1 下拉刷新 2 上拉加载
    private int PageState = 0;
    //每页个数
    private int PageSize = 15;
    //当前页码
    private int currentPage = 1;

    /**
     * Binds the views and attaches the adapter first, so paging callbacks only hand rows to it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //绑定ButterKnife
        ButterKnife.bind(this);
        mContext = this;
        //初始化适配器
        mMyMixMonenyAdapter = new MyMixMonenyAdapter(mContext);
        mLvMyMixMoneyRecord.setAdapter(mMyMixMonenyAdapter);

        //监听事件
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A refresh restarts at page 1 and sets PageState to 1, so the response replaces the
            // list.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新,默认为第一页
                currentPage = 1;
                loadData(currentPage);
                //重置分页状态
                PageState = 1;
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Load-more moves to the next page before requesting it, so page 1 becomes 2.
            // PageState 2 makes the response append. onError steps the page back if the request
            // fails.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //分页加载数据
                currentPage++;
                loadData(currentPage);

                //重置分页状态
                PageState = 2;
            }
        });
    }

    /**
     * 分页加载数据
     */
    public void loadData(int page) {
        //米豆记录
        mMyMixMonenyPresenter.coinLog(SPUtil.getString("access_token"), page, PageSize,
                "cl.add_time",
                "DESC");
    }

    /**
     * The first load runs with PageState 0 and currentPage 1. loadData sends the stored
     * access_token, PageSize 15, and newest-first order on cl.add_time.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化标题
        mTitleTv.setText("米豆记录");


        //初始化数据持有者
        mMyMixMonenyPresenter = new MyMixMonenyPresenter(this);
        //米豆记录
        loadData(currentPage);


    }

    //点击事件
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // Closes this screen.
        finish();
    }

    @Override
    public void onShowLoading() {
        loading(true);
    }

    @Override
    public void onHideLoading() {
        //关闭加载框
        loading(false);
    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more returns its page number. If page 4 fails, currentPage goes back
        // to 3, and the next attempt asks for 4 again. The > 1 check keeps it from going below 1.
        if (PageState == 2 && currentPage > 1) {
            currentPage--;
        }
        // Both indicators are stopped, since this callback cannot tell which request failed.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }

    /**
     * This screen never requests user info, so there is nothing to handle here.
     */
    @Override
    public void onResponseUserInfo(Response<UserInfoBean> response) {
    }

    //填充米豆记录列表
    @Override
    public void onResponseCoinlog(Response<ArrayList<CoinLogBean>> response) {
        // A null response or null data returns early, leaving the list and the hint unchanged and
        // only stopping the refresh layout indicators.
        if (response == null || response.getData() == null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
            return;
        }
        // Only the latest page is kept in mCoinLogBean. The adapter holds the full set of rows
        // shown.
        if (response.getData() instanceof ArrayList) {
            mCoinLogBean = response.getData();
        } else {
            mCoinLogBean = new ArrayList<>();
        }

        //数据为空时的提示语
        if ((mCoinLogBean == null || mCoinLogBean.size() == 0) && PageState != 2) {
            // The empty hint shows only when a first load or a refresh returns no rows. An empty
            // load-more leaves the existing rows visible and the hint hidden.
            noDataTv.setVisibility(View.VISIBLE);
        } else {
            noDataTv.setVisibility(View.GONE);
        }
        //根据分页状态设置
        switch (PageState) {
            case 0://首次加载
                // If the first page has fewer than PageSize rows (for example 6 of 15), there is
                // nothing more to load, so load-more is switched off.
                mMyMixMonenyAdapter.notifyDataSetChanged(mCoinLogBean);
                //判断是否加载完毕,没数据时提示无更多数据
                if (mCoinLogBean.size() < PageSize) {
                    //没有更多
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
            case 1://刷新
                // The refresh replaces the rows. resetNoMoreData must come before the size check:
                // it re-enables load-more disabled by an earlier short page, and a short refresh
                // page can then disable it again.
                mMyMixMonenyAdapter.refresh(mCoinLogBean);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();

                //判断是否加载完毕,没数据时提示无更多数据
                if (mCoinLogBean.size() < PageSize) {
                    //没有更多
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
            case 2://加载更多
                // Appends the new page. If a page of 15 is followed by one of 2, the short page
                // ends paging.
                mMyMixMonenyAdapter.loadmore(mCoinLogBean);
                mSmartRefreshLayout.finishLoadmore();

                //判断是否加载完毕,没数据时提示无更多数据
                if (mCoinLogBean.size() < PageSize) {
                    //没有更多
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_my_mix_money_record;
    }
}
