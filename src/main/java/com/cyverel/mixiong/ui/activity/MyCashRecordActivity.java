/*
 * Shows the user's cash log as a paged list with pull-to-refresh and load-more. initView binds the
 * views and registers the refresh and load-more listeners. initData creates the MyCashPresenter
 * and asks for the first page. The presenter answers through onResponseCashlog or onError.
 * PageState and currentPage are shared between the listeners and these callbacks: PageState
 * decides whether a page replaces or extends the adapter's rows, and currentPage is stepped back
 * after a failed load-more. loadData needs mMyCashPresenter, which is only assigned in initData.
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
import com.cyverel.mixiong.contracts.MyCashContract;
import com.cyverel.mixiong.presenter.MyCashPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CashLogBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyCashAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

public class MyCashRecordActivity extends BaseActivity implements MyCashContract.View {
    private static final String TAG = "MyCashRecordActivity";
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.lv_my_cash_record)
    ListView mLvMyCashRecord;
    @BindView(R.id.lv_my_cash_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private Context mContext;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    //资金记录适配器
    private MyCashAdapter myCashAdapter;
    //资金记录数据集合
    private ArrayList<CashLogBean> mCashLogBeans = new ArrayList<>();
    //资金记录持有者
    private MyCashPresenter mMyCashPresenter;
    //分页状态 0 首次加载 1 下拉刷新 2 上拉加载
    private int PageState = 0;
    //每页个数
    private int PageSize = 15;
    //当前页码
    private int currentPage = 1;

    /**
     * Binds the views, then gives the ListView its adapter before any data arrives, so later
     * responses only need to hand rows to that adapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //绑定ButterKnife
        ButterKnife.bind(this);
        mContext = this;
        //初始化适配器
        myCashAdapter = new MyCashAdapter(mContext);
        mLvMyCashRecord.setAdapter(myCashAdapter);

        //监听事件
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A refresh always restarts at page 1 and sets PageState to 1, so onResponseCashlog
            // replaces the list instead of appending to it.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新,默认为第一页
                currentPage = 1;
                loadData(currentPage);
                //重置分页状态
                PageState = 1;
            }
        });

        // Load-more raises the page before requesting it: after the first page, currentPage
        // becomes 2. PageState 2 makes the response append, and onError undoes the increment if
        // the request fails.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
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
     * Runs the first load with PageState still 0 and currentPage 1. The request sends the stored
     * access_token, PageSize 15, and newest-first ordering on cl.add_time.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化标题
        mTitleTv.setText("资金记录");

        //初始化数据持有者
        mMyCashPresenter = new MyCashPresenter(this);
        //资金记录
        loadData(currentPage);
    }

    /**
     * 分页加载数据
     */
    public void loadData(int page) {
        //资金记录
        mMyCashPresenter.cashLog(SPUtil.getString("access_token"), page, PageSize, "cl.add_time", "DESC");
    }

    //点击事件
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // Closes this screen and returns to the previous one.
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
        // Only a failed load-more gives its page number back. If page 3 fails, currentPage drops
        // to 2, so the next load-more asks for 3 again. The > 1 check keeps the page from going
        // below 1.
        if (PageState == 2 && currentPage > 1) {
            currentPage--;
        }
        // Both indicators are stopped because the error callback does not know whether a refresh
        // or a load-more was running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }

    //填充我的资金记录列表
    @Override
    public void onResponseCashlog(Response<ArrayList<CashLogBean>> response) {
        // A null response or null data returns early and leaves the list and the hint as they
        // were, only stopping the refresh layout indicators.
        if (response == null || response.getData() == null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
            return;
        }
        // The received list is kept as the current page, so mCashLogBeans always holds just the
        // latest page, not every row shown.
        if (response.getData() instanceof ArrayList){
            mCashLogBeans = response.getData();
        }else {
            mCashLogBeans=new ArrayList<>();
        }
        //数据为空时的提示语
        if ((mCashLogBeans == null || mCashLogBeans.size() == 0) && PageState != 2) {
            // The empty hint appears only when a first load or a refresh returns no rows. An empty
            // load-more page keeps the rows already shown, so the hint stays hidden.
            noDataTv.setVisibility(View.VISIBLE);
        } else {
            noDataTv.setVisibility(View.GONE);
        }
        //根据分页状态设置
        switch (PageState) {
            case 0://首次加载
                // A first load gives the page to the adapter. If fewer than PageSize rows arrive
                // (for example 9 of 15), this is the last page, so load-more is switched off.
                myCashAdapter.notifyDataSetChanged(mCashLogBeans);
                //判断是否加载完毕,没数据时提示无更多数据
                if (mCashLogBeans.size() < PageSize) {
                    //没有更多
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
            case 1://刷新
                // A refresh replaces the adapter's rows. resetNoMoreData must run before the size
                // check: it re-enables load-more that an earlier short page had disabled, and a
                // short refresh page can then disable it again.
                myCashAdapter.refresh(mCashLogBeans);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();

                //判断是否加载完毕,没数据时提示无更多数据
                if (mCashLogBeans.size() < PageSize) {
                    //没有更多
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
            case 2://加载更多
                // Load-more appends the page. If 15 rows are followed by a page of 4, the short
                // page ends paging.
                myCashAdapter.loadmore(mCashLogBeans);
                mSmartRefreshLayout.finishLoadmore();

                //判断是否加载完毕,没数据时提示无更多数据
                if (mCashLogBeans.size() < PageSize) {
                    //没有更多
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_my_cash_record;
    }
}
