/*
 * Shows two paged lists of star-prize orders, one per tab, and keeps a TabHost and a ViewPager
 * pointing at the same page. initView builds the tabs and inflates both pages from one layout;
 * each page gets its own refresh layout, adapter and page counter. initData creates the presenter
 * and then auto-refreshes both lists, and their listeners call loadData_one or loadData_two. The
 * presenter answers through onResponseStarorderlist or onResponseStarorderlist_two, which use the
 * PageState fields to choose between replacing and appending rows and to set the no-more-data
 * footer. onError rolls back the counter of a load-more that failed.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.StarPrizeContract;
import com.cyverel.mixiong.presenter.StarPrizePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarOrderBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.StarPrizeAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class StarPrizeActivity extends BaseActivity implements StarPrizeContract.View {

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(android.R.id.tabs)
    TabWidget mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab1)
    TextView mTab1;
    @BindView(R.id.tab2)
    TextView mTab2;
    @BindView(android.R.id.tabcontent)
    FrameLayout mTabcontent;
    @BindView(android.R.id.tabhost)
    TabHost mTabhost;

    /**
     * Found with findViewById in initView; the page and tab listeners use this field and mTabHost
     * rather than the bound mViewpager and mTabhost.
     */
    private ViewPager viewPager = null;//页卡内容
    /**
     * Holds the two page views in tab order: index 0 is the first tab and index 1 the second. The
     * adapter and both response handlers index into it.
     */
    private List<View> viewContainter = new ArrayList<View>();//view数组
    private ViewPagerAdapter viewPagerAdapter = null;
    private TabHost mTabHost = null;//选卡夹
    private TabWidget mTabWidget = null;
    StarPrizePresenter mStarPrizePresenter;
    /**
     * Holds only the rows of the latest reply for the first list; the adapter keeps the rows
     * already shown.
     */
    public ArrayList<StarOrderBean> mStarOrderBeanArrayList;
    public ArrayList<StarOrderBean> mStarOrderBeanArrayList_two;
    private Context mContext;
    private StarPrizeAdapter mStarPrizeAdapter_one,mStarPrizeAdapter_two;
    private ListView mListView_two;
    private static final String TAG = "StarPrizeActivity";
    /**
     * 上拉下载挂载view
     */
    private SmartRefreshLayout mSmartRefreshLayout_one,mSmartRefreshLayout_two;
    /**
     * 数据处理的类型
     */
    public int PageState_one = 0;
    /**
     * Starts at 1, so the first load-more (pre-increment) asks for page 2.
     */
    public int currentPage_one = 1;

    public int PageState_two = 0;
    public int currentPage_two = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_prize;
    }

    /**
     * Rows requested per page; a reply with fewer rows is treated as the last page, e.g. pages of
     * 15, 15 and then 7 rows end the list.
     */
    private int pageSize = 15;
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        // Must run before the tab listener below is set, since it creates mTabHost.
        initMyTabHost();         //初始化TabHost

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Must run before the adapter is built, because getCount reads this list, and before
        // initData, which auto-refreshes the refresh layouts set up here.
        initViewPagerContainter();
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the TabHost so its current tab follows the pager. onTabChanged then asks for
                // the page that is already current, which the pager ignores.
                mTabHost.setCurrentTab(position);
            }});
        // Maps a tab id back to its page, so tapping a tab moves the pager.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                if(tabId.equals("tab1")){
                    viewPager.setCurrentItem(0);
                }else if(tabId.equals("tab2")){
                    viewPager.setCurrentItem(1);
                }

            }});
        // TabHost skips the listener when the index is already current, and the first added tab is
        // current; switching to 1 and back to 0 makes onTabChanged run and leaves both widgets on
        // the first page.
        mTabHost.setCurrentTab(1);
        mTabHost.setCurrentTab(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("星尘奖品");
        mStarPrizePresenter = new StarPrizePresenter(this);
        // autoRefresh fires the onRefresh listeners, which request page 1 through the presenter,
        // so the presenter has to be created first.
        mSmartRefreshLayout_one.autoRefresh();
        mSmartRefreshLayout_two.autoRefresh();
    }

    public void initMyTabHost(){
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() is required before addTab when the TabHost is found by id rather than hosted by
        // a TabActivity.
        mTabHost.setup();

        mTabWidget = mTabHost.getTabWidget();

        // setContent uses the tab1 and tab2 views inside tabcontent; the order lists themselves
        // are shown by the ViewPager.
        mTabHost.addTab(mTabHost.newTabSpec("tab1").setContent(R.id.tab1).setIndicator("待发货"));
        mTabHost.addTab(mTabHost.newTabSpec("tab2").setContent(R.id.tab2).setIndicator("已发货"));

        /** 设置Tab风格 */
        mTabHost.getTabWidget().getChildAt(0).getLayoutParams().height=getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(1).getLayoutParams().height=getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(0).getLayoutParams().width=getResources().getDimensionPixelOffset(R.dimen.x150);
        mTabHost.getTabWidget().getChildAt(1).getLayoutParams().width=getResources().getDimensionPixelOffset(R.dimen.x150);
    }

    public void initViewPagerContainter(){
        LayoutInflater mInflater=LayoutInflater.from(getApplicationContext());

        // Both pages inflate the same layout; each one's views are found through its own root, so
        // the shared ids don't clash. They are inflated without a parent because the pager adds
        // them later.
        View view1= mInflater.inflate(R.layout.viewpager_star_view1, null);
        View view2= mInflater.inflate(R.layout.viewpager_star_view1, null);

        setView_One_Data(view1);
        setView_Two_Data(view2);

        viewContainter.add(view1);
        viewContainter.add(view2);
    }

    /**
     * Serves the two prebuilt views. instantiateItem adds the stored view and returns that same
     * object as the key, so isViewFromObject can compare by identity. destroyItem only detaches
     * it, and the view stays in viewContainter with its list and scroll state.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewContainter.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewContainter.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewContainter.get(position));
            return viewContainter.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Looks up page one's refresh layout and list, gives the list its adapter, and sets refresh to
     * restart at page 1 and load-more to ask for the next page.
     */
    public void setView_One_Data(View view) {
        mSmartRefreshLayout_one = (SmartRefreshLayout) view.findViewById(R.id.lv_star_prize_refreshLayout);
        ListView mListView_one = (ListView) view.findViewById(R.id.lv_star_prize_record);
        mStarPrizeAdapter_one = new StarPrizeAdapter(mContext);
        mListView_one.setAdapter(mStarPrizeAdapter_one);
        mSmartRefreshLayout_one.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_one = 1;
                loadData_one(currentPage_one);
                PageState_one = 1;
            }
        });
        mSmartRefreshLayout_one.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pre-increments, so after page 2 this asks for page 3; onError moves the counter
                // back if the request fails.
                loadData_one(++currentPage_one);
                PageState_one = 2;
            }
        });
    }

    public void setView_Two_Data(View view) {
        mSmartRefreshLayout_two = (SmartRefreshLayout) view.findViewById(R.id.lv_star_prize_refreshLayout);
        mListView_two = (ListView) view.findViewById(R.id.lv_star_prize_record);
        mStarPrizeAdapter_two = new StarPrizeAdapter(mContext);
        mListView_two.setAdapter(mStarPrizeAdapter_two);
        mSmartRefreshLayout_two.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_two = 1;
                loadData_two(currentPage_two);
                PageState_two = 1;
            }
        });
        mSmartRefreshLayout_two.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData_two(++currentPage_two);
                PageState_two = 2;
            }
        });
    }

    @OnClick({R.id.title_back})
    public void onViewClicked() {
        finish();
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
    public void onResponseStarorderlist(Response<ArrayList<StarOrderBean>> arrayListResponse) {
        // A reply without data changes neither the list nor the empty-view state.
        if (arrayListResponse != null && arrayListResponse.getData() != null) {
            if(!(arrayListResponse.getData() instanceof ArrayList)) {
                mStarOrderBeanArrayList = new ArrayList<>();
            }else {
                mStarOrderBeanArrayList = arrayListResponse.getData();
            }

            // Judged on this reply only, except that an empty load-more page keeps the rows already
            // listed.
            if ((mStarOrderBeanArrayList == null || mStarOrderBeanArrayList.size() == 0) && PageState_one != 2) {
                viewContainter.get(0).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(0).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }
            // PageState_one is 0 before any listener has run, 1 after a refresh and 2 after a
            // load-more.
            switch (PageState_one) {
                case 0:// Default
                    // 加载完成
                    mStarPrizeAdapter_one.notifyDataSetChanged(mStarOrderBeanArrayList);
                    // A first page of fewer than 15 rows, e.g. 9, turns off load-more at once.
                    if(mStarOrderBeanArrayList.size()<pageSize){
                        mSmartRefreshLayout_one.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1:// Refresh
                    // 刷新完成
                    mStarPrizeAdapter_one.refresh(mStarOrderBeanArrayList);
                    mSmartRefreshLayout_one.finishRefresh();
                    // Clears an earlier end-of-list state before the size check, so a refresh that
                    // returns a full page of 15 rows allows load-more again.
                    mSmartRefreshLayout_one.resetNoMoreData();
                    if(mStarOrderBeanArrayList.size()<pageSize){
                        mSmartRefreshLayout_one.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 2:// Load
                    // 加载完成

                    mStarPrizeAdapter_one.loadmore(mStarOrderBeanArrayList);
                    mSmartRefreshLayout_one.finishLoadmore();
                    // E.g. a third page of 4 rows appends them and marks the end of the list.
                    if(mStarOrderBeanArrayList.size()<pageSize){
                        mSmartRefreshLayout_one.finishLoadmoreWithNoMoreData();
                    }

                    break;
            }

        }

    }

    /**
     * Mirrors onResponseStarorderlist for the second list, using PageState_two, the second adapter
     * and the page at index 1.
     */
    @Override
    public void onResponseStarorderlist_two(Response<ArrayList<StarOrderBean>> arrayListResponse) {
        if (arrayListResponse != null && arrayListResponse.getData() != null) {
            if(!(arrayListResponse.getData() instanceof ArrayList)) {
                mStarOrderBeanArrayList_two = new ArrayList<>();
            }else {
                mStarOrderBeanArrayList_two = arrayListResponse.getData();
            }

            if ((mStarOrderBeanArrayList_two == null || mStarOrderBeanArrayList_two.size() == 0) && PageState_two != 2) {
                viewContainter.get(1).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(1).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }
            switch (PageState_two) {
                case 0:// Default
                    // 加载完成
                    mStarPrizeAdapter_two.notifyDataSetChanged(mStarOrderBeanArrayList_two);
                    if(mStarOrderBeanArrayList_two.size()<pageSize){
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1:// Refresh
                    // 刷新完成
                    mStarPrizeAdapter_two.refresh(mStarOrderBeanArrayList_two);
                    mSmartRefreshLayout_two.finishRefresh();
                    mSmartRefreshLayout_two.resetNoMoreData();
                    if(mStarOrderBeanArrayList_two.size()<pageSize){
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 2:// Load
                    // 加载完成

                    mStarPrizeAdapter_two.loadmore(mStarOrderBeanArrayList_two);
                    mSmartRefreshLayout_two.finishLoadmore();
                    if(mStarOrderBeanArrayList_two.size()<pageSize){
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    }

                    break;
            }

        }
    }

    /**
     * One error callback serves both lists, so isLoading on each layout decides which load-more
     * counter to roll back. E.g. currentPage_one is 3 after a failed load-more, drops to 2, and
     * the next load-more asks for 3 again. Both layouts then stop their refresh and load-more
     * indicators.
     */
    @Override
    public void onError(Throwable e) {
        if (mSmartRefreshLayout_one.isLoading()) {
            currentPage_one--;
        }
        if (mSmartRefreshLayout_two.isLoading()) {
            currentPage_two--;
        }
        mSmartRefreshLayout_one.finishRefresh();
        mSmartRefreshLayout_one.finishLoadmore();
        mSmartRefreshLayout_two.finishRefresh();
        mSmartRefreshLayout_two.finishLoadmore();
    }

    public void loadData_one(int pageCurrent) {
        // Sends the stored access token, the page, pageSize, an empty string and "DESC"; the two
        // lists differ in the presenter method called and the final argument, 1 here and 2 in
        // loadData_two.
        mStarPrizePresenter.starorderlist(SPUtil.getString("access_token"), pageCurrent, pageSize, "", "DESC",1);

    }

    public void loadData_two(int pageCurrent) {
        mStarPrizePresenter.starorderlist_two(SPUtil.getString("access_token"), pageCurrent, pageSize, "", "DESC",2);

    }
}
