/*
 * Shows two swipeable pages under a two-tab header: a daily history ranking chosen by date, and a
 * paged list of the user's own records. The TabHost and the ViewPager listen to each other, so
 * tapping a tab moves the pager and swiping selects the tab. Both pages ask MatchRecordPresenter
 * for data, passing the access token from SPUtil, and get results back through the
 * MatchRecordContract.View callbacks. For the records page, PageState_two and currentPage_two are
 * shared between the refresh and load-more listeners and the response and error callbacks. Those
 * callbacks read them to decide whether to replace the list, append to it or step the page back.
 */
package com.cyverel.mixiong.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cyverel.mixiong.contracts.MatchRecordContract;
import com.cyverel.mixiong.presenter.MatchRecordPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.Dailyportranking;
import com.cyverel.mixiong.sdk.base.bean.ucenter.PortRank;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MatchHistoryRecordAdapter;
import com.cyverel.mixiong.ui.adapter.MatchRecordAdapter;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract's view callbacks; initData hands this instance to the presenter.
 */
public class MatchRecordActivity extends BaseActivity implements MatchRecordContract.View {

    private static final String TAG = "StarPrizeActivity";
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
    private ViewPager viewPager = null;
    /**
     * Holds the two page views in pager order: index 0 is the history page and index 1 the user's
     * records, matching tab1 and tab2.
     */
    private List<View> viewContainter = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter = null;

    private TabHost mTabHost = null;
    private TabWidget mTabWidget = null;

    private Context mContext;

    private ListView mHistory_recordListView;//历史战绩记录 数据
    private MatchHistoryRecordAdapter mMatchHistoryRecordAdapter;

    private TextView mTv_select_date;
    /**
     * Selected date parts start at today. selectMonth is 1-based, as formatted by "MM", so it is
     * shifted by one when passed to or read back from the DatePicker, which counts months from 0.
     */
    int selectYear = getCurrentYears(new Date());
    int selectMonth = getCurrentMonth(new Date());
    int selectDay = getCurrentDay(new Date());

    private SmartRefreshLayout mSmartRefreshLayout_two;
    private ListView mListView_two;//我的比赛记录 数据
    private MatchRecordAdapter mMatchRecordAdapter;
    /**
     * Rows requested per page; a response shorter than this marks the records list as having no
     * more data.
     */
    private int pageSize = 15;
    public int PageState_two = 0;//0首次加载  1重新刷新   2 加载更多


    private MatchRecordPresenter mMatchRecordPresenter;
    /**
     * Page last requested for the records list; it starts at 1, is reset to 1 on refresh and is
     * incremented on load more.
     */
    public int currentPage_two = 1;
    /**
     * Holds the rows of the latest page only, not the whole list.
     */
    public ArrayList<PortRank> mPortRankArrayList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the annotated fields before anything below reads them.
        ButterKnife.bind(this);

        mContext = this;

        // The TabHost must exist before the listeners below are attached to it.
        initMyTabHost();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Builds both pages and their adapters; this also assigns mTv_select_date and
        // mSmartRefreshLayout_two, which initData uses.
        initViewPagerContainter();

        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Keeps the tab header in step with swipes; the page index is used directly as the
                // tab index.
                mTabHost.setCurrentTab(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // Maps tab tags back to pager positions; any other tag leaves the pager where it
                // is.
                if (s.equals("tab1")) {
                    viewPager.setCurrentItem(0);
                } else if (s.equals("tab2")) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        // TabHost starts on tab 0 and reports no change when set to the index it already has.
        // Switching to 1 and back to 0 makes the listener fire and leaves the pager on page 0.
        mTabHost.setCurrentTab(1);
        mTabHost.setCurrentTab(0);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("疯狂大奖池战绩");

        // The presenter must exist before autoRefresh, because the refresh listener calls
        // loadData_two.
        mMatchRecordPresenter = new MatchRecordPresenter(this);
        // Starts the pull-to-refresh on the records page, which runs the refresh listener and so
        // loads page 1 with PageState_two set to 1.
        mSmartRefreshLayout_two.autoRefresh();

        mTv_select_date.setText(selectYear + "年" + selectMonth + "月" + selectDay + "日");

        // Loads today's history list in yyyy-MM-dd form, the same day shown in the label above.
        loadData_one(getCurrentDate());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_prize;
    }

    /**
     * Serves the prebuilt views from viewContainter. Each view is its own key object, so pages are
     * added to and removed from the container rather than recreated.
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
            // Identity comparison works because instantiateItem returns the view itself.
            return arg0 == arg1;
        }
    }

    public void initMyTabHost() {
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() is needed before addTab on a TabHost looked up by id.
        mTabHost.setup();

        mTabWidget = mTabHost.getTabWidget();

        mTabHost.addTab(mTabHost.newTabSpec("tab1").setContent(R.id.tab1).setIndicator("历史榜单"));
        mTabHost.addTab(mTabHost.newTabSpec("tab2").setContent(R.id.tab2).setIndicator("我的战绩"));
        // Resizes both indicators; this works only after both tabs are added, since getChildAt(1)
        // needs the second indicator to exist.
        mTabHost.getTabWidget().getChildAt(0).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(1).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(0).getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.x150);
        mTabHost.getTabWidget().getChildAt(1).getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.x150);
    }

    public void initViewPagerContainter() {
        // Inflated with no parent; the adapter attaches each one to the pager when it instantiates
        // that page.
        View view_one = LayoutInflater.from(getApplicationContext()).inflate(R.layout.fragment_match_history_record, null);
        View view_two = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_star_view1, null);

        setView_One_Data(view_one);

        setView_Two_Data(view_two);

        // The add order sets the page index: history first, then records.
        viewContainter.add(view_one);
        viewContainter.add(view_two);
    }


    //设置数据  第一个历史战绩
    public void setView_One_Data(View view) {
        mHistory_recordListView = (ListView) view.findViewById(R.id.listview_history_record);

        LinearLayout btn_select_date = (LinearLayout) view.findViewById(R.id.btn_select_date);
        mTv_select_date = (TextView) view.findViewById(R.id.tv_select_date);

        mMatchHistoryRecordAdapter = new MatchHistoryRecordAdapter(mContext);
        mHistory_recordListView.setAdapter(mMatchHistoryRecordAdapter);

        // Opens a date picker preset to the last chosen date. Picking a date updates the label and
        // reloads the history list for that day.
        btn_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(MatchRecordActivity.this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                        selectYear = i;
                        // The picker's month is 0-based: choosing the third month gives i1 = 2,
                        // which is stored as 3 and sent as "03", and day 5 is sent as "05".
                        selectMonth = i1 + 1;
                        selectDay = i2;

                        mTv_select_date.setText(selectYear + "年" + selectMonth + "月" + selectDay + "日");

                        loadData_one(i + "-" + getDataAnd0(selectMonth) + "-" + getDataAnd0(i2));
                    }
                }, selectYear, selectMonth - 1, selectDay);
                // Limits choices to the range from a fixed lower bound in epoch milliseconds up to
                // the current moment, so future days can't be picked.
                mDatePickerDialog.getDatePicker().setMinDate(1483200000000l);
                mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePickerDialog.show();
            }
        });
    }


    /**
     * Left-pads values 1 to 9 with a zero: 7 gives "07" and 12 gives "12"; 0 and negative values
     * are returned unpadded.
     */
    public String getDataAnd0(int data) {
        if (10 > data && data > 0)
            return "0" + String.valueOf(data);
        return String.valueOf(data);
    }

    /**
     * Reads one field of the date by formatting it with a single pattern and parsing the digits;
     * the default time zone applies.
     */
    public static Integer getCurrentYears(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(d);
        return Integer.valueOf(date);
    }

    public static Integer getCurrentMonth(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        String date = sdf.format(d);
        return Integer.valueOf(date);
    }

    public static Integer getCurrentDay(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String date = sdf.format(d);
        return Integer.valueOf(date);
    }

    /**
     * Returns today as yyyy-MM-dd, the day format the history request uses.
     */
    public static String getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(d);
        return date;
    }


    //设置数据  第二个我的比赛记录
    public void setView_Two_Data(View view) {
        mSmartRefreshLayout_two = (SmartRefreshLayout) view.findViewById(R.id.lv_star_prize_refreshLayout);
        mListView_two = (ListView) view.findViewById(R.id.lv_star_prize_record);
        mMatchRecordAdapter = new MatchRecordAdapter(mContext);
        mListView_two.setAdapter(mMatchRecordAdapter);

        // Pull-to-refresh restarts at page 1 and marks the state so the response replaces the
        // list.
        mSmartRefreshLayout_two.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                currentPage_two = 1;
                loadData_two(currentPage_two);
                PageState_two = 1;
            }
        });

        // Load more asks for the next page; onError steps the page back if that request fails.
        mSmartRefreshLayout_two.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                currentPage_two = currentPage_two + 1;
                loadData_two(currentPage_two);
                PageState_two = 2;
            }
        });

    }


    /**
     * Ends whichever spinner the last request started. On a failed load more the page is stepped
     * back: if page 3 fails it returns to 2, and the next load more asks for 3 again. State 0 is
     * left as it is.
     */
    @Override
    public void onError(Throwable e) {
        if (PageState_two == 1) {
            mSmartRefreshLayout_two.finishRefresh();
        } else if (PageState_two == 2 && mSmartRefreshLayout_two.isLoading()) {
            if (currentPage_two > 1)
                currentPage_two = currentPage_two - 1;
            mSmartRefreshLayout_two.finishLoadmore();
        }
    }


    @OnClick(R.id.title_back)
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
    public void onResponsePortRankList(Response<ArrayList<PortRank>> arrayListResponse) {
        if (arrayListResponse != null && arrayListResponse.getData() != null) {
            // A payload that is not an ArrayList is treated as an empty page.
            if (!(arrayListResponse.getData() instanceof ArrayList)) {
                mPortRankArrayList = new ArrayList<>();
            } else {
                mPortRankArrayList = arrayListResponse.getData();
            }
            // State 0 gives the page to the adapter as the whole list, state 1 replaces the list
            // and re-enables load more, and state 2 appends. In each case a page shorter than
            // pageSize, such as 7 rows against 15, stops further load more.
            switch (PageState_two) {
                case 0:
                    mMatchRecordAdapter.notifyDataSetChanged(mPortRankArrayList);
                    if (mPortRankArrayList.size() < pageSize)
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    break;
                case 1:
                    mMatchRecordAdapter.refresh(mPortRankArrayList);
                    mSmartRefreshLayout_two.finishRefresh();
                    // Clears an earlier no-more-data mark so load more works again after a
                    // refresh; the size check below may set it again.
                    mSmartRefreshLayout_two.resetNoMoreData();
                    if (mPortRankArrayList.size() < pageSize)
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    break;
                case 2:
                    mMatchRecordAdapter.loadmore(mPortRankArrayList);
                    mSmartRefreshLayout_two.finishLoadmore();
                    if (mPortRankArrayList.size() < pageSize)
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    break;
            }


        }
    }

    @Override
    public void onResponseDailyportrankinglist(Response<ArrayList<Dailyportranking>> arrayListResponse) {
        Log.i(TAG, "onResponseDailyportrankinglist: ");
        // Only a status of 10001 with data counts as success. Otherwise the server's message is
        // shown when a response exists, and the history adapter is reset.
        if (arrayListResponse != null && arrayListResponse.getStatus() == 10001 && arrayListResponse.getData() != null) {
            mMatchHistoryRecordAdapter.notifyDataSetChanged(arrayListResponse.getData());
        } else {
            if (arrayListResponse != null)
                ToastUtil.getToast().toast(arrayListResponse.getChn_info());
            mMatchHistoryRecordAdapter.notifyDataSetChanged(new Response<ArrayList<Dailyportranking>>());
        }
    }

    /**
     * Sends the stored access token and a yyyy-MM-dd day; the results arrive in
     * onResponseDailyportrankinglist.
     */
    public void loadData_one(String day) {
        mMatchRecordPresenter.dailyportrankinglist(SPUtil.getString("access_token"), day);
    }

    /**
     * Results arrive in onResponsePortRankList, which reads PageState_two to decide how to merge
     * them.
     */
    public void loadData_two(int currentPage) {
        mMatchRecordPresenter.userPortRankList(SPUtil.getString("access_token"), currentPage, pageSize);
    }
}
