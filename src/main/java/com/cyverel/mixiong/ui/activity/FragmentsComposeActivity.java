/*
 * Shows the user's fragment items in a paged list with pull-to-refresh and load-more, and lets
 * each item be converted either to stars or to coins. Every page request goes through the
 * presenter with the stored access token and a fixed page size. PageState records which gesture
 * started the request, and onResponseFragmentsList uses it to decide whether the adapter replaces,
 * refreshes or appends. A successful conversion triggers an automatic refresh, and failed loads
 * close the matching indicator through finishLoading.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.cyverel.mixiong.contracts.FragmentsCompaseContract;
import com.cyverel.mixiong.presenter.FragmentsComposePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.FragmentsBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.FragmentsCompaseAdapter;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 碎片合成
 */
public class FragmentsComposeActivity extends BaseActivity implements FragmentsCompaseContract.View {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mSmartrefreshlayout;
    @BindView(R.id.fragments_nothing)
    TextView mFragments_notings;

    private FragmentsCompaseAdapter mFragmentsCompaseAdapter;
    private Context mContext;
    private FragmentsComposePresenter mFragmentsComposePresenter;
    /**
     * Holds only the most recent page; it is rebuilt on every response and handed to the adapter.
     */
    private ArrayList<FragmentsBean> mFragmentsBeanArrayList;
    /**
     * Pages are 1-based, with pageSize items requested each time.
     */
    private int currentPage = 1;
    private int pageSize = 15;
    /**
     * Set by the refresh and load-more listeners, and read in onResponseFragmentsList and
     * finishLoading to pick the matching branch.
     */
    public int PageState = 0;//  0 首次加载  1 下拉刷新 2 加载更多

    @Override
    public int getLayoutId() {
        return R.layout.fragments_compose_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        mFragmentsComposePresenter = new FragmentsComposePresenter(this);

        // The adapter calls these two overrides per item. Each opens a confirm dialog showing the
        // amount, and only the positive button sends the conversion request. Cancel does nothing.
        mFragmentsCompaseAdapter = new FragmentsCompaseAdapter(mContext) {
            @Override
            public void setOnStarClickListener(FragmentsBean fragmentsBean) {
                new AlertDialog.Builder(FragmentsComposeActivity.this.mContext)
                        .setTitle("提醒")
                        .setMessage("粉碎该商品，化为" + fragmentsBean.getStar_num() + "星尘                            (可能随商品价格浮动)")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The token is read from SPUtil at click time, with "" as the
                                // default.
                                mFragmentsComposePresenter.dollToStars(SPUtil.getString("access_token", ""), Integer.valueOf(fragmentsBean.getOrder_id()));
                            }
                        })
                        .create()
                        .show();
            }

            @Override
            public void setOnMixClickListener(FragmentsBean fragmentsBean) {
                new AlertDialog.Builder(FragmentsComposeActivity.this.mContext)
                        .setTitle("提醒")
                        .setMessage("粉碎该商品，兑换" + fragmentsBean.getCoin_num() + "个米豆")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFragmentsComposePresenter.dollToCoin(SPUtil.getString("access_token", ""), Integer.valueOf(fragmentsBean.getOrder_id()));
                            }
                        })
                        .create()
                        .show();

            }
        };
        mListview.setAdapter(mFragmentsCompaseAdapter);

        // 下拉刷新
        mSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1.
                currentPage = 1;
                loadData(currentPage);
                PageState = 1;
            }
        });
        // 上拉加载
        mSmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request; if it fails, finishLoading steps
                // it back.
                loadData(++currentPage);
                //加载更多
                PageState = 2;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("我的碎片");
        // PageState is still 0 here, so the response takes the first-load branch.
        loadData(currentPage);
    }

    @Override
    public void onError(Throwable e) {
        // Errors end whichever indicator, refresh or load-more, is active.
        finishLoading();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    //碎片列表
    @Override
    public void onResponseFragmentsList(Response<ArrayList<FragmentsBean>> response) {
        if (null != response && null != response.getData()) {
            // Data of any type other than ArrayList is treated as an empty page.
            if (!(response.getData() instanceof ArrayList)) {
                mFragmentsBeanArrayList = new ArrayList<>();

            } else {
                mFragmentsBeanArrayList = new ArrayList<>();
                mFragmentsBeanArrayList.clear();
                mFragmentsBeanArrayList.addAll(response.getData());
            }
            switch (PageState) {
                case 0:
                    // 首次加载数据
                    mFragmentsCompaseAdapter.notifyDataSetChanged(mFragmentsBeanArrayList);
                    // A short page means there is nothing after it. For example, with pageSize 15,
                    // a reply of 9 items marks the list as having no more data.
                    if (mFragmentsBeanArrayList.size() < pageSize) {
                        mSmartrefreshlayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1:
                    // 下拉刷新
                    mFragmentsCompaseAdapter.refresh(mFragmentsBeanArrayList);
                    mSmartrefreshlayout.finishRefresh();
                    // A refresh first re-enables load-more, which an earlier short page may have
                    // turned off, and then checks the new page.
                    mSmartrefreshlayout.resetNoMoreData();//重置
                    if (mFragmentsBeanArrayList.size() < pageSize) {
                        mSmartrefreshlayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 2:
                    // 上拉加载
                    mFragmentsCompaseAdapter.loadmore(mFragmentsBeanArrayList);
                    mSmartrefreshlayout.finishLoadmore();
                    if (mFragmentsBeanArrayList.size() < pageSize) {
                        mSmartrefreshlayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A null response or null data ends the indicator in the same way as an error.
            finishLoading();
        }
        // The "nothing" view is updated after every response, including a failed one, based on the
        // adapter's total count.
        if (mFragmentsCompaseAdapter.getCount() <= 0) {
            mFragments_notings.setVisibility(View.VISIBLE);
        } else {
            mFragments_notings.setVisibility(View.GONE);
        }
    }

    //碎片粉碎成米豆
    @Override
    public void onResponseDollToCoin(Response response) {
        if (response.getStatus() == 10001) {
            // 粉碎成功，刷新数据
            currentPage = 0;
            // autoRefresh runs the refresh listener, which sets currentPage to 1 and reloads the
            // list with PageState 1.
            mSmartrefreshlayout.autoRefresh();
        }
        ToastUtil.getToast().toast(response.getChn_info());
    }

    @Override
    public void onResponseDollToStars(Response response) {
        if (response.getStatus() == 10001) {
            // 粉碎成功，刷新数据
            currentPage = 0;
            // Handled the same way as a coin conversion: a successful status reloads the list, and
            // the message is shown in every case.
            mSmartrefreshlayout.autoRefresh();
        }
        ToastUtil.getToast().toast(response.getChn_info());
    }

    private void finishLoading() {
        if (PageState == 1) {
            mSmartrefreshlayout.finishRefresh();
        } else if (PageState == 2 && mSmartrefreshlayout.isLoading()) {
            currentPage--;
            mSmartrefreshlayout.finishLoadmore();
        }
    }

    private void loadData(int page) {
        // Every request uses the stored token and the fixed pageSize; only the page number varies.
        mFragmentsComposePresenter.fragmentsList(SPUtil.getString("access_token", ""), page, pageSize);
    }

}
