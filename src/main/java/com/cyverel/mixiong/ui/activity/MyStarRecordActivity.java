/*
 * Shows the signed-in user's star log as a paged list, with pull-to-refresh and load-more, and
 * gets its data through MyStarPresenter. Every request goes through loadData, and the presenter
 * answers on onResponseStarlog or onError. PageState records which path started the request (first
 * load, refresh or load-more), and the response handler uses it to replace, refresh or append the
 * adapter's rows. currentPage holds the 1-based page number; a failed load-more winds it back. A
 * page with fewer than 15 rows tells the refresh layout that there is no more data.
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
import com.cyverel.mixiong.contracts.MyStarContract;
import com.cyverel.mixiong.presenter.MyStarPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarLogBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyStarAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

/**
 * @function 星尘记录
 */

public class MyStarRecordActivity extends BaseActivity implements MyStarContract.View{
    private static final String TAG = "MyStarRecordActivity";

    private Context mContext;

    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.lv_my_start_record)
    ListView mLvMyStartRecord;
    @BindView(R.id.lv_my_start_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;


    /**
     * Created in initData; loadData dereferences it, so no request can be made before initData has
     * run.
     */
    private MyStarPresenter mMyStarPresenter;
    // model
    private ArrayList<StarLogBean> mStarLogBeans = new ArrayList<>();
    // adapter
    private MyStarAdapter myStarAdapter;
    // data
    private int PageState = 0; // 0: onCreate; 1: refresh; 2: loadmore
    /**
     * Sent as the page size on every request. The no-more-data checks in onResponseStarlog compare
     * against the literal 15 rather than this field, so the two must change together.
     */
    private int PageSize = 15;
    /**
     * 1-based page number of the last page requested. Refresh resets it to 1, load-more adds one,
     * and a failed load-more takes one away.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_star_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        mContext = this;

        myStarAdapter = new MyStarAdapter(mContext);
        // The adapter is attached empty; rows arrive later through onResponseStarlog.
        mLvMyStartRecord.setAdapter(myStarAdapter);

        // refresh
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so later load-mores continue from
                // page 2.
                currentPage = 1;
                loadData(currentPage);
                // Set after the request is issued; onResponseStarlog and onError read it to decide
                // how to apply the result.
                PageState = 1;
            }
        });
        // loadmore
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. If the request fails, onError takes it back, so a
                // retry asks for the same page: on page 2, load-more asks for 3, and a failure
                // returns it to 2.
                currentPage = currentPage + 1;
                loadData(currentPage);
                PageState = 2;
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("星尘记录");

        mMyStarPresenter = new MyStarPresenter(this);
        // PageState is still 0 here, so this first page is handled as the initial load.
        loadData(currentPage);

    }

    public void loadData(int pageNum){
        // Asks for one page with the stored access token, ordered by the sr.add_time column in
        // descending order.
        mMyStarPresenter.StarLog(SPUtil.getString("access_token"),
                pageNum,
                PageSize,
                "sr.add_time",
                "DESC");
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onError(Throwable e) {
        // In state 0 (first load) an error changes nothing here; only the refresh and load-more
        // spinners are closed.
        if (PageState == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else if (PageState == 2) {
            currentPage = currentPage - 1;
            mSmartRefreshLayout.finishLoadmore();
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
    public void onResponseStarlog(Response<ArrayList<StarLogBean>> response) {
        if (response != null && response.getData() != null) {
            if (!(response.getData() instanceof ArrayList)) {
                mStarLogBeans = new ArrayList<>();
            } else {
                mStarLogBeans = response.getData();
            }
            // The empty-state text follows the page just received, except that an empty load-more
            // page leaves the rows already shown in place.
            if (mStarLogBeans != null &&
                    mStarLogBeans.size() != 0) {
                noDataTv.setVisibility(View.GONE);
            } else if (PageState != 2) {
                noDataTv.setVisibility(View.VISIBLE);
            }

            // Chooses how the received page reaches the list. States 0 and 1 replace the rows and
            // state 2 appends them. In each case a short page (for example 9 rows) marks the end
            // of the data.
            switch (PageState) {
                case 0:
                    myStarAdapter.notifyDataSetChanged(mStarLogBeans);
                    if (mStarLogBeans.size() < 15) {
                        mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1:
                    myStarAdapter.refresh(mStarLogBeans);
                    mSmartRefreshLayout.finishRefresh();
                    // Re-enables load-more in case an earlier short page had switched it off. The
                    // check below can switch it off again at once.
                    mSmartRefreshLayout.resetNoMoreData();
                    if (mStarLogBeans.size() < 15) {
                        mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 2:
                    // Appends the new page after the rows already shown instead of replacing them.
                    myStarAdapter.loadmore(mStarLogBeans);
                    mSmartRefreshLayout.finishLoadmore();
                    if (mStarLogBeans.size() < 15) {
                        mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
