/*
 * Shows a two-column, pull-to-refresh grid of star products under a banner header, asking
 * StarStorePresenter for products 14 at a time. The refresh and load-more listeners set
 * mRefreshType (1 or 2) and mCurPage, then call the presenter. Its callbacks onResponse and
 * onError read mRefreshType to choose which gesture to end and whether rows replace or extend the
 * list. Banner image URLs arrive separately through onResponseImagesListByTag. The header and its
 * banner are built in initRv, and onStart and onStop then use the banner without a null check.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.cyverel.mixiong.contracts.StarStoreContract;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.presenter.StarStorePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.StarStoreRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration;
import com.cyverel.mixiong.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 星探商城
 */

public class StarStoreActivity extends BaseActivity implements StarStoreContract.View, OnBannerListener {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private static final String TAG = StarStoreActivity.class.getSimpleName();
    /**
     * Last page number requested. A refresh sets it to 1, each load-more raises it first, and a
     * failed load-more lowers it again.
     */
    private int mCurPage;
    private GridLayoutManager mGridLayoutManager;
    private StarStoreRvAdapter mStarStoreRvAdapter;
    private Banner mViewPager;

    /**
     * 刷新的类型
     */
    private int mRefreshType;
    /**
     * Kept so that initRv can remove an earlier decoration before adding a new one, which stops
     * the spacing from stacking if the grid is set up again.
     */
    private GridItemDecoration mGridItemDecoration;
    /**
     * Page size sent with every product request; a reply shorter than this marks the last page.
     */
    private final int EACH_PAGE_COUNT = 14;
    private StarStorePresenter mStarStorePresenter;
    /**
     * Banner records from the latest image reply; each reply clears and refills it, so two replies
     * are never mixed.
     */
    private List<ImagesListByTagBean> mImagesListByTagBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because initRv and the title text below use the bound views.
        ButterKnife.bind(this);
        mStarStorePresenter = new StarStorePresenter(this);
        mTitleTv.setText(R.string.star_store);
        initRv();
    }

    private void initRv() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, and type 1 makes the reply replace the list
                // rather than append to it.
                mCurPage = 1;
                mRefreshType = 1;
                // Every refresh also re-requests the banner images.
                mStarStorePresenter.getImagesListByTag("star_index");
                loadStarProductsList(mCurPage);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Type 2 makes the reply append. The pre-increment means that after a refresh of
                // page 1, the next load-more asks for page 2.
                mRefreshType = 2;
                loadStarProductsList(++mCurPage);
            }
        });
        mStarStoreRvAdapter = new StarStoreRvAdapter(this);
        mStarStoreRvAdapter.setOnItemClickListener(new StarStoreRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "onItemClick: position = " + position);
                Bundle bundle = new Bundle();
                // The product comes from the clicked view's tag under R.id.data and goes to
                // StarDetailActivity under the key "star_product_info".
                bundle.putSerializable("star_product_info", (StarProductInfo) view.getTag(R.id.data));
                JumpActivity(StarDetailActivity.class, false, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mGridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 0 takes both spans of the two-column grid and every other position
                // takes one, so the items after it sit two per row.
                if (i == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRv.setLayoutManager(mGridLayoutManager);
        mRv.setAdapter(mStarStoreRvAdapter);
        // Assigns mViewPager, which onStart and onStop dereference.
        setHeaderView(mRv);
        if (mGridItemDecoration != null) {
            mRv.removeItemDecoration(mGridItemDecoration);
        }
        // The item count passed is the adapter's count at this moment, before any product page has
        // arrived.
        mGridItemDecoration = new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.y14)
                , getResources().getDimensionPixelSize(R.dimen.x5)
                , getResources().getDimensionPixelSize(R.dimen.x5)
                , true
                , false
                , mStarStoreRvAdapter.getItemCount());
        if (mGridItemDecoration != null) {
            mRv.addItemDecoration(mGridItemDecoration);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // autoRefresh fires the refresh listener, which requests the banner and page 1, so at
        // start the banner images are requested twice.
        mStarStorePresenter.getImagesListByTag("star_index");
        mSmartRefreshLayout.autoRefresh();
    }

    private void loadStarProductsList(int curPage) {
        Log.i(TAG, "loadStarProductsList: page = " + curPage);
        mStarStorePresenter.starProductsList(curPage, EACH_PAGE_COUNT);
    }

    @Override
    public void onError(Throwable e) {
        // Ends whichever gesture started the failed request. For a load-more the page steps back:
        // with page 2 shown, a load-more asks for 3 and fails, mCurPage returns to 2, and the next
        // load-more asks for 3 again.
        switch (mRefreshType) {
            case 1:
                mSmartRefreshLayout.finishRefresh();
                break;
            case 2:
                mCurPage--;
                mSmartRefreshLayout.finishLoadmore();
                break;
            default:
                break;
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
    public void onResponse(Response<List<StarProductInfo>> response) {
        // A null reply or null data returns here without ending the refresh or the load-more.
        if (response == null || response.getData() == null) {
            return;
        }
        Log.i(TAG, "onResponse: mRefreshType = " + mRefreshType);
        List<StarProductInfo> starProductInfos = null;
        // Data that is not an ArrayList is treated as an empty page. Being shorter than
        // EACH_PAGE_COUNT, it then switches paging off.
        if (!(response.getData() instanceof ArrayList)) {
            starProductInfos = new ArrayList<>();
        } else {
            starProductInfos = response.getData();
        }
        Log.i(TAG, "onResponse: response.getData() = " + response.getData());
        switch (mRefreshType) {
            case 1://刷新
                mSmartRefreshLayout.finishRefresh();
                // Clears an earlier no-more-data state so that load-more works again after a
                // refresh.
                mSmartRefreshLayout.resetNoMoreData();
                mStarStoreRvAdapter.notifyDataSetChanged(starProductInfos);
                // Example: a first page of 9 products is under 14, so load-more is turned off at
                // once.
                if (starProductInfos.size() < EACH_PAGE_COUNT) {
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
            case 2://加载更多
                Log.i(TAG, "onResponse: 上拉加载更多");
                mSmartRefreshLayout.finishLoadmore();
                // Only the newly received page is handed to the adapter, not the whole list.
                mStarStoreRvAdapter.notifyItemRangeInserted(starProductInfos);
                if (starProductInfos.size() < EACH_PAGE_COUNT) {
                    Log.i(TAG, "onResponse: starProductInfos.size()<EACH_PAGE_COUNT");
                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onResponseImagesListByTag(Response<List<ImagesListByTagBean>> response) {
        if (response != null && response.getData() != null) {
            mImagesListByTagBeans.clear();
            mImagesListByTagBeans.addAll(response.getData());
            // Image URLs in reply order, one per record; these become the banner slides.
            List<String> images = new ArrayList<>();
            for (ImagesListByTagBean bean : mImagesListByTagBeans) {
                images.add(bean.getImage_url());
                Log.i(TAG, "onResponseImagesListByTag: bean.getImage_url() = " + bean.getImage_url());
            }
            if (mViewPager != null) {
                // Skipped if the header was never built. Otherwise the banner auto-plays with a
                // 3000 ms delay per slide and the ZoomOutSlide transition.
                mViewPager.setImages(images)
                        .setImageLoader(new GlideImageLoader())
                        .isAutoPlay(true)
                        .setBannerAnimation(Transformer.ZoomOutSlide)
                        .setDelayTime(3000)
                        .start();
            }
        }
    }

    private void setHeaderView(RecyclerView view) {
        // Inflating with the RecyclerView as parent and attachToRoot false gives list-fitting
        // layout params while leaving the adapter to add the view.
        View header = LayoutInflater.from(this).inflate(R.layout.view_star_store_banner, view, false);
        mViewPager = (Banner) header.findViewById(R.id.banner);
        mStarStoreRvAdapter.setHeaderView(header);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop so the banner only cycles while the screen is visible.
        mViewPager.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewPager.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
