/*
 * Shows the user's prize orders as seven swipeable pages, each a pull-to-refresh list, with a
 * TabHost and a ViewPager kept on the same index by listeners on both. Each page has its own page
 * counter and PageState flag. Its refresh and load-more listeners set these before asking
 * MyPrizePresenter for a page, and the onResponse method for that page reads them to choose how
 * the result reaches the adapter and whether loading stops. onResume refreshes all seven lists.
 * The first page also has a give mode: selected orders are sent to the presenter for a share
 * picture, and the returned URL goes through shareHandler to a WeChat share.
 */
package com.cyverel.mixiong.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.cyverel.mixiong.contracts.MyPrizeContract;
import com.cyverel.mixiong.presenter.MyPrizePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean2;
import com.cyverel.mixiong.sdk.base.bean.ucenter.SharedBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.Delivery_PrizeAdapter;
import com.cyverel.mixiong.ui.adapter.Exceptional_PrizeAdapter;
import com.cyverel.mixiong.ui.adapter.Exceptional_PrizeAdapter2;
import com.cyverel.mixiong.ui.adapter.Exchange_PrizeAdapter;
import com.cyverel.mixiong.ui.adapter.Undelivery_PrizeAdapter;
import com.cyverel.mixiong.ui.adapter.Untreated_PrizeAdapter;
import com.cyverel.mixiong.utils.ImageUtils;
import com.cyverel.mixiong.utils.LogShow;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;
import com.cyverel.mixiong.wxapi.WXShareAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品
 */
public class MyPrizeActivity extends BaseActivity implements MyPrizeContract.View {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.my_prize_viewpager)
    ViewPager mMyPrizeViewpager;
    /**
     * Holds the seven inflated page views for the life of the activity. The index in this list is
     * the pager position and the tab index, and the response handlers use it to find each page's
     * no_data_tv.
     */
    private List<View> viewContainter = new ArrayList<View>();
    private ViewPagerAdapter viewPagerAdapter = null;
    private Context mContext;
    private Exchange_PrizeAdapter mExchangePrizeAdapter;
    private SmartRefreshLayout mSmartRefreshLayout_one;
    private SmartRefreshLayout mSmartRefreshLayout_two;
    private SmartRefreshLayout mSmartRefreshLayout_three;
    private SmartRefreshLayout mSmartRefreshLayout_four;
    private SmartRefreshLayout mSmartRefreshLayout_five;
    private SmartRefreshLayout mSmartRefreshLayout_six;
    private SmartRefreshLayout mSmartRefreshLayout_seven;

    private Untreated_PrizeAdapter mUntreated_prizeAdapter;
    private Undelivery_PrizeAdapter mUndeliveryPrizeAdapter;
    private Delivery_PrizeAdapter mDeliveryPrizeAdapter;
    private Exceptional_PrizeAdapter2 mExceptionalPrizeAdapter;
    @BindView(R.id.tab1)
    TextView mTab1;
    @BindView(R.id.tab2)
    TextView mTab2;
    @BindView(R.id.tab3)
    TextView mTab3;
    @BindView(R.id.tab4)
    TextView mTab4;
    @BindView(R.id.tab5)
    TextView mTab5;
    @BindView(android.R.id.tabcontent)
    FrameLayout mTabcontent;
    @BindView(android.R.id.tabs)
    TabWidget mTabs;
    private TabHost mTabHost = null;
    private TabWidget mTabWidget = null;
    private Exceptional_PrizeAdapter mExceptionalPrizeSixAdapter;
    private Exceptional_PrizeAdapter mExceptionalPrizeSevenAdapter;
    public ArrayList<OrderBean> mOrderBeanArrayList;
    /**
     * Pages two to seven store the list object from the response itself, while the first page
     * copies its response into a new list.
     */
    public ArrayList<OrderBean> mOrderBeanArrayList_two;
    public ArrayList<OrderBean> mOrderBeanArrayList_three;
    public ArrayList<OrderBean> mOrderBeanArrayList_four;
    public ArrayList<OrderBean2> mOrderBeanArrayList_five;
    public ArrayList<OrderBean> mOrderBeanArrayList_six;
    public ArrayList<OrderBean> mOrderBeanArrayList_seven;
    @BindView(R.id.share_iv)
    TextView shareTv;
    @BindView(R.id.give_ok_tv)
    TextView giveOkTv;
    private Dialog mToMixDialog;
    private MyPrizePresenter mMyPrizePresenter;
    private IWXAPI api;
    /**
     * Holds the URL from the most recent successful share-picture response.
     */
    private String shareAddress = "";
    /**
     * True while the first page is in give mode. The item click listener of that page only toggles
     * selection while this is set.
     */
    private boolean isGiveStats;
    private final int FLAG_GIVE_TO_OTHER = 0x01;
    /**
     * Each request asks for this many items, and a response with fewer than this many marks its
     * list as having no more data.
     */
    private int pageSize = 15;

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Page index to open first, read from the "ViwePage" extra. It defaults to 0 when the
        // intent or its extras are missing.
        int viewPage = 0;
        Intent intent = getIntent();
        if (intent != null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                viewPage = bundle.getInt("ViwePage", 0);
            }
        }
        // Must run before the tab host and pages are built, because both use views bound here,
        // such as shareTv and the pager.
        ButterKnife.bind(this);
        mContext = MyPrizeActivity.this;
        mMyPrizePresenter = new MyPrizePresenter(this);
        initMyTabHost();
        // The page views must exist before the adapter is set, because getCount reads the size of
        // viewContainter.
        initViewPagerContainter();
        viewPagerAdapter = new ViewPagerAdapter();
        mMyPrizeViewpager.setAdapter(viewPagerAdapter);
        mMyPrizeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabHost.setCurrentTab(position);
                showShareBtn(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Maps tab ids to pager positions. Any id other than tab1 to tab6 falls through to
                // position 6, the last page.
                if (tabId.equals("tab1")) {
                    mMyPrizeViewpager.setCurrentItem(0);
                } else if (tabId.equals("tab2")) {
                    mMyPrizeViewpager.setCurrentItem(1);
                } else if (tabId.equals("tab3")) {
                    mMyPrizeViewpager.setCurrentItem(2);
                } else if (tabId.equals("tab4")) {
                    mMyPrizeViewpager.setCurrentItem(3);
                } else if (tabId.equals("tab5")) {
                    mMyPrizeViewpager.setCurrentItem(4);
                } else if (tabId.equals("tab6")) {
                    mMyPrizeViewpager.setCurrentItem(5);
                } else {
                    mMyPrizeViewpager.setCurrentItem(6);
                }
            }
        });
        // Registered after both listeners so that selecting the start tab also moves the pager
        // through the tab listener.
        mTabHost.setCurrentTab(viewPage);

        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles give mode on the first page. Leaving it also clears every selection and
                // hides the confirm button, so no hidden selection survives into the next round.
                isGiveStats = !isGiveStats;
                shareTv.setText(isGiveStats ? R.string.cancel : R.string.give);
                mUntreated_prizeAdapter.changeAllStatus(isGiveStats);
                if (!isGiveStats) {
                    mUntreated_prizeAdapter.cancelAllSelect();
                    giveOkTv.setVisibility(View.GONE);
                }
            }
        });

        giveOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中的奖品 拿去到后台分享
                ArrayList<OrderBean> selectBeans = mUntreated_prizeAdapter.getSelectBeans();
                String orderIds = mMyPrizePresenter.getOrderIds(selectBeans);
                mMyPrizePresenter.getSharedPic(SPUtil.getString("access_token", "")
                        , orderIds);
            }
        });

        // Runs once directly, since the start page may be the first tab, where no page-change
        // event fires.
        showShareBtn(viewPage);
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("我的奖品");
    }

    /**
     * 获得布局文件
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_prize;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes all seven lists each time the activity returns to the foreground, so changes
        // made elsewhere, such as on another screen opened from here, appear. Each autoRefresh
        // goes through that page's refresh listener, which resets its counter to 1.
        mSmartRefreshLayout_one.autoRefresh();
        mSmartRefreshLayout_two.autoRefresh();
        mSmartRefreshLayout_three.autoRefresh();
        mSmartRefreshLayout_four.autoRefresh();
        mSmartRefreshLayout_five.autoRefresh();
        mSmartRefreshLayout_six.autoRefresh();
        mSmartRefreshLayout_seven.autoRefresh();
    }

    /**
     * 初始化TabHost
     */
    public void initMyTabHost() {
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup must be called before tabs are added when the TabHost is found by id rather than
        // used through a TabActivity.
        mTabHost.setup();
        mTabWidget = mTabHost.getTabWidget();
        // Seven tabs are added in the same order as the seven page views, so tab index equals
        // pager position.
        mTabHost.addTab(mTabHost.newTabSpec("tab1").
                setContent(R.id.tab1).setIndicator("未处理"));
        mTabHost.addTab(mTabHost.newTabSpec("tab2").
                setContent(R.id.tab1).setIndicator("待发货"));
        mTabHost.addTab(mTabHost.newTabSpec("tab3").
                setContent(R.id.tab1).setIndicator("已发货"));
        mTabHost.addTab(mTabHost.newTabSpec("tab4").
                setContent(R.id.tab1).setIndicator("已兑换"));
        mTabHost.addTab(mTabHost.newTabSpec("tab5").
                setContent(R.id.tab1).setIndicator("转赠中"));
        mTabHost.addTab(mTabHost.newTabSpec("tab6").
                setContent(R.id.tab1).setIndicator("已转赠"));
        mTabHost.addTab(mTabHost.newTabSpec("tab7").
                setContent(R.id.tab1).setIndicator("转给我"));
        // Gives every tab indicator the same fixed height from the y89 dimension resource.
        mTabHost.getTabWidget().getChildAt(0).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(1).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(2).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(3).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(4).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(5).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);
        mTabHost.getTabWidget().getChildAt(6).getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.y89);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int count = mTabWidget.getTabCount();
        // Makes each tab at least a fifth of the screen width. For example, on a 1080 px wide
        // screen each tab is at least 216 px, so the seven tabs together need about 1512 px, wider
        // than the screen.
        if (count >= 5) {
            for (int i = 0; i < count; i++) {
                View tabView = mTabWidget.getChildTabViewAt(i);
                tabView.setMinimumWidth(screenWidth / 5);
            }
        }

    }

    /**
     * 加载ViewPager的内容
     */
    public void initViewPagerContainter() {
        // Each page has its own layout. Its setView method finds the refresh layout and list
        // inside it and builds its adapter before the view is added to the container.
        View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_view_1, null);
        View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_view_2, null);
        View view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_view_3, null);
        View view4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_view_4, null);
        View view5 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_view_5, null);
        View view6 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_view_6, null);
        View view7 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_view_7, null);
        setView_One_Data(view1);
        setView_Two_Data(view2);
        setView_Three_Data(view3);
        setView_Four_Data(view4);
        setView_Five_Data(view5);
        setView_Six_Data(view6);
        setView_Seven_Data(view7);
        viewContainter.add(view1);
        viewContainter.add(view2);
        viewContainter.add(view3);
        viewContainter.add(view4);
        viewContainter.add(view5);
        viewContainter.add(view6);
        viewContainter.add(view7);

    }


    /**
     * Builds the first page. Its adapter is an anonymous subclass whose two star and mix callbacks
     * each ask for confirmation before sending the order id to the presenter, and the list's item
     * click toggles selection only in give mode.
     */
    public void setView_One_Data(View view1) {
        mSmartRefreshLayout_one = (SmartRefreshLayout) view1.findViewById(R.id.lv_prize_untreated_refreshLayout);
        ListView mListView = (ListView) view1.findViewById(R.id.lv_prize_untreated);
        mUntreated_prizeAdapter = new Untreated_PrizeAdapter(mContext) {
            @Override
            public void setOnStarClickListener(final OrderBean orderBean) {
                // The exchange amount is cast to int before display, which truncates it. For
                // example, a value of 12.9 is shown as 12. The negative button has no action
                // beyond closing the dialog.
                new AlertDialog.Builder(mContext).setTitle("提醒").setMessage("粉碎该商品，化为" + (int) orderBean.getExchange_star()
                        + "星尘                            (可能随商品价格浮动)").setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the access token and order id. onResponseDollToStars reloads this
                        // page when the status is 10001.
                        mMyPrizePresenter.dollToStars(SPUtil.getString("access_token", ""),
                                orderBean.getId());
                    }
                }).create().show();
            }

            @Override
            public void setOnMixClickListener(final OrderBean orderBean) {
                // Works like the star dialog but shows the coin amount and calls dollToCoin.
                // onResponseDollToCoin handles the result.
                new AlertDialog.Builder(mContext).setTitle("提醒").setMessage("粉碎该商品，兑换" + (int) orderBean.getExchange_coin()
                        + "个米豆").setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mMyPrizePresenter.dollToCoin(SPUtil.getString("access_token", ""),
                                orderBean.getId());
                    }
                }).create().show();
            }
        };
        mListView.setAdapter(mUntreated_prizeAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isGiveStats) {
                    mUntreated_prizeAdapter.changeSelectStatus(position);
                    // The confirm button is shown only while at least one item is selected, so
                    // deselecting the last item hides it again.
                    if (mUntreated_prizeAdapter.isSelected()) {
                        giveOkTv.setVisibility(View.VISIBLE);
                    } else {
                        giveOkTv.setVisibility(View.GONE);
                    }
                }
            }
        });

        mSmartRefreshLayout_one.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                // PageState is assigned after the request is issued. The response handler
                // therefore sees the new state only if the presenter delivers its result after
                // loadData returns, not synchronously inside it.
                currentPage_one = 1;
                loadData_one(currentPage_one);
                PageState_one = 1;
            }
        });
        mSmartRefreshLayout_one.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request. If the load fails, onError moves it
                // back so the next load-more asks for the same page again. For example, a failed
                // request for page 3 leaves the counter at 2.
                currentPage_one++;
                loadData_one(currentPage_one);
                PageState_one = 2;
            }
        });
    }

    public int PageState_one = 0;   //0 初始化  1 刷新 2 加载更多
    public int currentPage_one = 1;


    /**
     * The give button is offered only on the first page. Moving to any other page also ends give
     * mode and clears its selections through sharedComplete.
     */
    private void showShareBtn(int position) {
        if (position == 0) {
            shareTv.setVisibility(View.VISIBLE);
        } else {
            shareTv.setVisibility(View.GONE);
            sharedComplete();
        }
    }

    /**
     * Built with the no-argument constructor in a field initializer, so it handles messages on the
     * looper of the thread that creates the activity. It expects the share URL as a String in
     * msg.obj and ignores null or empty values.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String shareUrl = (String) msg.obj;
            if (TextUtils.isEmpty(shareUrl)) return;
            onWxClick(shareUrl);
        }
    };

    private void onWxClick(String url) {
        // A new WeChat API object is created and registered each time a share is started, and the
        // URL is then shared with the title "转赠".
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        new WXShareAPI(mContext, "转赠", "", api).share(url);
    }


    /**
     * Same refresh and load-more wiring as the first page, with its own counter and state. The
     * adapter has no overridden callbacks.
     */
    public void setView_Two_Data(View view2) {
        mSmartRefreshLayout_two = (SmartRefreshLayout) view2.findViewById(R.id.lv_prize_undelivery_refreshLayout);
        ListView mListView = (ListView) view2.findViewById(R.id.lv_prize_undelivery);
        mUndeliveryPrizeAdapter = new Undelivery_PrizeAdapter(mContext);
        // The header is added before setAdapter because older Android versions throw if a header
        // is added to a ListView that already has an adapter. Passing false makes the header not
        // selectable.
        mListView.addHeaderView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_item_undelivery, null), null, false);
        mListView.setAdapter(mUndeliveryPrizeAdapter);

        mSmartRefreshLayout_two.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_two = 1;
                loadData_two(currentPage_two);
                PageState_two = 1;
            }
        });
        mSmartRefreshLayout_two.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage_two++;
                loadData_two(currentPage_two);
                PageState_two = 2;
            }
        });
    }

    public int PageState_two = 0;   //0 初始化  1 刷新 2 加载更多
    public int currentPage_two = 1;

    public void setView_Three_Data(View view3) {
        mSmartRefreshLayout_three = (SmartRefreshLayout) view3.findViewById(R.id.lv_prize_delivery_refreshLayout);
        ListView mListView = (ListView) view3.findViewById(R.id.lv_prize_delivery);
        mDeliveryPrizeAdapter = new Delivery_PrizeAdapter(mContext);
        // Like the second page, the non-selectable header goes in before the adapter is set.
        mListView.addHeaderView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_item_delivery, null), null, false);
        mListView.setAdapter(mDeliveryPrizeAdapter);

        mSmartRefreshLayout_three.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_three = 1;
                loadData_three(currentPage_three);
                PageState_three = 1;
            }
        });
        mSmartRefreshLayout_three.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage_three++;
                loadData_three(currentPage_three);
                PageState_three = 2;
            }
        });
    }

    public int PageState_three = 0;   //0 初始化  1 刷新 2 加载更多
    public int currentPage_three = 1;


    public void setView_Four_Data(View view4) {
        mSmartRefreshLayout_four = (SmartRefreshLayout) view4.findViewById(R.id.lv_prize_exchange_refreshLayout);
        ListView mListView = (ListView) view4.findViewById(R.id.lv_prize_exchange);
        mExchangePrizeAdapter = new Exchange_PrizeAdapter(mContext);
        mListView.setAdapter(mExchangePrizeAdapter);

        mSmartRefreshLayout_four.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_four = 1;
                loadData_four(currentPage_four);
                PageState_four = 1;
            }
        });
        mSmartRefreshLayout_four.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage_four++;
                loadData_four(currentPage_four);
                PageState_four = 2;
            }
        });
    }

    public int PageState_four = 0;   //0 初始化  1 刷新 2 加载更多
    public int currentPage_four = 1;


    public void setView_Five_Data(View view5) {
        mSmartRefreshLayout_five = (SmartRefreshLayout) view5.findViewById(R.id.lv_prize_exceptional_refreshLayout);
        ListView mListView = (ListView) view5.findViewById(R.id.lv_prize_exceptional);
        // This page's adapter also receives shareHandler, so it can post a share URL to the same
        // WeChat share path used by the first page.
        mExceptionalPrizeAdapter = new Exceptional_PrizeAdapter2(mContext
                , shareHandler);
        mListView.setAdapter(mExceptionalPrizeAdapter);

        mSmartRefreshLayout_five.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_five = 1;
                loadData_five(currentPage_five);
                PageState_five = 1;
            }
        });
        mSmartRefreshLayout_five.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage_five++;
                loadData_five(currentPage_five);
                PageState_five = 2;
            }
        });
    }

    public int PageState_five = 0;   //0 初始化  1 刷新 2 加载更多
    public int currentPage_five = 1;


    public void setView_Six_Data(View view6) {
        mSmartRefreshLayout_six = (SmartRefreshLayout) view6.findViewById(R.id.lv_prize_exceptional_refreshLayout_six);
        ListView mListView = (ListView) view6.findViewById(R.id.lv_prize_exceptional_six);
        mExceptionalPrizeSixAdapter = new Exceptional_PrizeAdapter(mContext);
        mListView.setAdapter(mExceptionalPrizeSixAdapter);

        mSmartRefreshLayout_six.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_six = 1;
                loadData_six(currentPage_six);
                PageState_six = 1;
            }
        });
        mSmartRefreshLayout_six.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage_six++;
                loadData_six(currentPage_six);
                PageState_six = 2;
            }
        });
    }

    public int PageState_six = 0;   //0 初始化  1 刷新 2 加载更多
    public int currentPage_six = 1;


    public void setView_Seven_Data(View view7) {
        mSmartRefreshLayout_seven = (SmartRefreshLayout) view7.findViewById(R.id.lv_prize_exceptional_refreshLayout_seven);
        ListView mListView = (ListView) view7.findViewById(R.id.lv_prize_exceptional_seven);
        mExceptionalPrizeSevenAdapter = new Exceptional_PrizeAdapter(mContext);
        mListView.setAdapter(mExceptionalPrizeSevenAdapter);

        mSmartRefreshLayout_seven.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage_seven = 1;
                loadData_seven(currentPage_seven);
                PageState_seven = 1;
            }
        });
        mSmartRefreshLayout_seven.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage_seven++;
                loadData_seven(currentPage_seven);
                PageState_seven = 2;
            }
        });
    }

    public int PageState_seven = 0;   //0 初始化  1 刷新 2 加载更多
    public int currentPage_seven = 1;


    @Override
    public void onShowLoading() {
        loading(true);
    }

    @Override
    public void onHideLoading() {
        loading(false);
    }

    @Override
    public void onError(Throwable e) {
        // The failing request is not identified here, so all seven layouts are finished, and the
        // counter is moved back only for those that were loading more.
        if (finishOnError(mSmartRefreshLayout_one)) currentPage_one--;
        if (finishOnError(mSmartRefreshLayout_two)) currentPage_two--;
        if (finishOnError(mSmartRefreshLayout_three)) currentPage_three--;
        if (finishOnError(mSmartRefreshLayout_four)) currentPage_four--;
        if (finishOnError(mSmartRefreshLayout_five)) currentPage_five--;
        if (finishOnError(mSmartRefreshLayout_six)) currentPage_six--;
        if (finishOnError(mSmartRefreshLayout_seven)) currentPage_seven--;
        ToastUtil.getToast().toast("加载失败，请稍后重试");
    }

    /**
     * Reports whether the layout was in a load-more when the error arrived, and ends both refresh
     * and load-more either way. Only a failed load-more needs its page counter moved back, because
     * refresh always restarts at 1.
     */
    private boolean finishOnError(SmartRefreshLayout layout) {
        boolean loading = layout.isLoading();
        layout.finishRefresh();
        layout.finishLoadmore();
        return loading;
    }

    @Override
    public void onResponseOderlist(Response<ArrayList<OrderBean>> response) {
        if (null != response && null != response.getData()) {
            if (!(response.getData() instanceof ArrayList)) {
                mOrderBeanArrayList = new ArrayList<OrderBean>();
            } else {
                // Each response replaces this field with a fresh copy of the received page. The
                // adapter call below decides whether it replaces or extends what is shown.
                mOrderBeanArrayList = new ArrayList<OrderBean>();
                mOrderBeanArrayList.clear();
                mOrderBeanArrayList.addAll(response.getData());
            }

            // The empty-state view follows the size of the latest page, except that an empty
            // load-more page keeps the items already shown.
            if ((mOrderBeanArrayList == null || mOrderBeanArrayList.size() == 0) && PageState_one != 2) {
                viewContainter.get(0).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(0).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }

            switch (PageState_one)
            {
                case 0:
                    mUntreated_prizeAdapter.notifyDataSetChanged(mOrderBeanArrayList);
                    // A short page ends paging. For example, with a page size of 15, pages of 15
                    // and then 7 items stop load-more after the second. A final page of exactly 15
                    // leads to one more request, which returns fewer items.
                    if (mOrderBeanArrayList.size() < pageSize) {
                        mSmartRefreshLayout_one.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1: {
                    mUntreated_prizeAdapter.refresh(mOrderBeanArrayList);
                    mSmartRefreshLayout_one.finishRefresh();
                    // A refresh first clears the no-more-data state left by an earlier short page,
                    // and then sets it again only if the new first page is short.
                    mSmartRefreshLayout_one.resetNoMoreData();
                    if (mOrderBeanArrayList.size() < pageSize) {
                        mSmartRefreshLayout_one.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
                case 2: {
                    // Load-more passes only the new page to the adapter, so the adapter's loadmore
                    // decides how it joins the rows already shown.
                    mUntreated_prizeAdapter.loadmore(mOrderBeanArrayList);
                    mSmartRefreshLayout_one.finishLoadmore();
                    if (mOrderBeanArrayList.size() < pageSize) {
                        mSmartRefreshLayout_one.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResponseOrderlist_two(Response<ArrayList<OrderBean>> response) {
        if (null != response && null != response.getData()) {

            if (!(response.getData() instanceof ArrayList)) {
                mOrderBeanArrayList_two = new ArrayList<OrderBean>();
            } else {
                mOrderBeanArrayList_two = response.getData();


            }
            // Checked before the adapter is updated, using only the latest page. An empty
            // load-more page therefore leaves the empty-state hidden.
            if ((mOrderBeanArrayList_two == null || mOrderBeanArrayList_two.size() == 0) && PageState_two != 2) {
                viewContainter.get(1).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(1).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }

            switch (PageState_two)
            {
                case 0:
                    mUndeliveryPrizeAdapter.notifyDataSetChanged(mOrderBeanArrayList_two);
                    if (mOrderBeanArrayList_two.size() < pageSize) {
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1: {
                    mUndeliveryPrizeAdapter.refresh(mOrderBeanArrayList_two);
                    mSmartRefreshLayout_two.finishRefresh();
                    mSmartRefreshLayout_two.resetNoMoreData();
                    if (mOrderBeanArrayList_two.size() < pageSize) {
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
                case 2: {
                    mUndeliveryPrizeAdapter.loadmore(mOrderBeanArrayList_two);
                    mSmartRefreshLayout_two.finishLoadmore();
                    if (mOrderBeanArrayList_two.size() < pageSize) {
                        mSmartRefreshLayout_two.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResponseOrderlist_three(Response<ArrayList<OrderBean>> response) {
        if (null != response && null != response.getData()) {

            if (!(response.getData() instanceof ArrayList)) {
                mOrderBeanArrayList_three = new ArrayList<OrderBean>();
            } else {
                mOrderBeanArrayList_three = response.getData();
            }
            if ((mOrderBeanArrayList_three == null || mOrderBeanArrayList_three.size() == 0) && PageState_three != 2) {
                viewContainter.get(2).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(2).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }

            switch (PageState_three)
            {
                case 0:
                    mDeliveryPrizeAdapter.notifyDataSetChanged(mOrderBeanArrayList_three);
                    if (mOrderBeanArrayList_three.size() < pageSize) {
                        mSmartRefreshLayout_three.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1: {
                    mDeliveryPrizeAdapter.refresh(mOrderBeanArrayList_three);
                    mSmartRefreshLayout_three.finishRefresh();
                    mSmartRefreshLayout_three.resetNoMoreData();
                    if (mOrderBeanArrayList_three.size() < pageSize) {
                        mSmartRefreshLayout_three.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
                case 2: {
                    mDeliveryPrizeAdapter.loadmore(mOrderBeanArrayList_three);
                    mSmartRefreshLayout_three.finishLoadmore();
                    if (mOrderBeanArrayList_three.size() < pageSize) {
                        mSmartRefreshLayout_three.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResponseOrderlist_four(Response<ArrayList<OrderBean>> response) {
        if (null != response && null != response.getData()) {

            if (!(response.getData() instanceof ArrayList)) {
                mOrderBeanArrayList_four = new ArrayList<OrderBean>();
            } else {
                mOrderBeanArrayList_four = response.getData();
            }
            if ((mOrderBeanArrayList_four == null || mOrderBeanArrayList_four.size() == 0) && PageState_four != 2) {
                viewContainter.get(3).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(3).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }

            switch (PageState_four)
            {
                case 0:
                    mExchangePrizeAdapter.notifyDataSetChanged(mOrderBeanArrayList_four);
                    if (mOrderBeanArrayList_four.size() < pageSize) {
                        mSmartRefreshLayout_four.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1: {
                    mExchangePrizeAdapter.refresh(mOrderBeanArrayList_four);
                    mSmartRefreshLayout_four.finishRefresh();
                    mSmartRefreshLayout_four.resetNoMoreData();
                    if (mOrderBeanArrayList_four.size() < pageSize) {
                        mSmartRefreshLayout_four.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
                case 2: {
                    mExchangePrizeAdapter.loadmore(mOrderBeanArrayList_four);
                    mSmartRefreshLayout_four.finishLoadmore();
                    if (mOrderBeanArrayList_four.size() < pageSize) {
                        mSmartRefreshLayout_four.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResponseOrderlist_five(Response<ArrayList<OrderBean2>> response) {
        if (null != response && null != response.getData()) {
            if (!(response.getData() instanceof ArrayList)) {
                mOrderBeanArrayList_five = new ArrayList<OrderBean2>();
            } else {
                mOrderBeanArrayList_five = response.getData();
            }
            // Unlike the first four pages, the empty-state here is decided after the adapter
            // update, from the adapter's own dataExist. This reflects everything the adapter
            // holds, not just the latest page.
            switch (PageState_five)
            {
                case 0:
                    mExceptionalPrizeAdapter.notifyDataSetChanged(mOrderBeanArrayList_five);
                    if (mOrderBeanArrayList_five.size() < pageSize) {
                        mSmartRefreshLayout_five.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1: {
                    mExceptionalPrizeAdapter.refresh(mOrderBeanArrayList_five);
                    mSmartRefreshLayout_five.finishRefresh();
                    mSmartRefreshLayout_five.resetNoMoreData();
                    if (mOrderBeanArrayList_five.size() < pageSize) {
                        mSmartRefreshLayout_five.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
                case 2: {
                    mExceptionalPrizeAdapter.loadmore(mOrderBeanArrayList_five);
                    mSmartRefreshLayout_five.finishLoadmore();
                    if (mOrderBeanArrayList_five.size() < pageSize) {
                        mSmartRefreshLayout_five.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            }
            if (!mExceptionalPrizeAdapter.dataExist()) {
                viewContainter.get(4).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(4).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResponseOrderlist_six(Response<ArrayList<OrderBean>> response) {
        if (null != response && null != response.getData()) {
            if (!(response.getData() instanceof ArrayList)) {
                mOrderBeanArrayList_six = new ArrayList<OrderBean>();
            } else {
                mOrderBeanArrayList_six = response.getData();
            }
            // Same flow as the fifth page: adapter update by PageState, paging cut off when a page
            // is short, then the empty-state from the adapter's dataExist.
            switch (PageState_six)
            {
                case 0:
                    mExceptionalPrizeSixAdapter.notifyDataSetChanged(mOrderBeanArrayList_six);
                    if (mOrderBeanArrayList_six.size() < pageSize) {
                        mSmartRefreshLayout_six.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1: {
                    mExceptionalPrizeSixAdapter.refresh(mOrderBeanArrayList_six);
                    mSmartRefreshLayout_six.finishRefresh();
                    mSmartRefreshLayout_six.resetNoMoreData();
                    if (mOrderBeanArrayList_six.size() < pageSize) {
                        mSmartRefreshLayout_six.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
                case 2: {
                    mExceptionalPrizeSixAdapter.loadmore(mOrderBeanArrayList_six);
                    mSmartRefreshLayout_six.finishLoadmore();
                    if (mOrderBeanArrayList_six.size() < pageSize) {
                        mSmartRefreshLayout_six.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            }
            if (!mExceptionalPrizeSixAdapter.dataExist()) {
                viewContainter.get(5).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(5).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResponseOrderlist_seven(Response<ArrayList<OrderBean>> response) {
        if (null != response && null != response.getData()) {

            if (!(response.getData() instanceof ArrayList)) {
                mOrderBeanArrayList_seven = new ArrayList<OrderBean>();
            } else {
                mOrderBeanArrayList_seven = response.getData();
            }
            // Same flow as the sixth page, for the last page view at index 6.
            switch (PageState_seven)
            {
                case 0:
                    mExceptionalPrizeSevenAdapter.notifyDataSetChanged(mOrderBeanArrayList_seven);
                    if (mOrderBeanArrayList_seven.size() < pageSize) {
                        mSmartRefreshLayout_seven.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1: {
                    mExceptionalPrizeSevenAdapter.refresh(mOrderBeanArrayList_seven);
                    mSmartRefreshLayout_seven.finishRefresh();
                    mSmartRefreshLayout_seven.resetNoMoreData();
                    if (mOrderBeanArrayList_seven.size() < pageSize) {
                        mSmartRefreshLayout_seven.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
                case 2: {
                    mExceptionalPrizeSevenAdapter.loadmore(mOrderBeanArrayList_seven);
                    mSmartRefreshLayout_seven.finishLoadmore();
                    if (mOrderBeanArrayList_seven.size() < pageSize) {
                        mSmartRefreshLayout_seven.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            }
            if (!mExceptionalPrizeSevenAdapter.dataExist()) {
                viewContainter.get(6).findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
            } else {
                viewContainter.get(6).findViewById(R.id.no_data_tv).setVisibility(View.GONE);
            }
        }

    }

    /**
     * =============================================粉碎转豆==============================================
     */
    @Override
    public void onResponseDollToCoin(Response response) {
        // Only status 10001 reloads the first page. The counter reset here is overwritten with 1
        // by the refresh listener that autoRefresh triggers. The server's chn_info message is
        // shown for every status.
        if (response.getStatus() == 10001) {
            currentPage_one = 0;
            mSmartRefreshLayout_one.autoRefresh();
        }
        ToastUtil.getToast().toast(response.getChn_info());
    }


    @Override
    public void onResponseDollToStars(Response response) {
        // Same handling as the coin result: status 10001 reloads the first page, and the server
        // message is always shown.
        if (response.getStatus() == 10001) {
            currentPage_one = 0;
            mSmartRefreshLayout_one.autoRefresh();
        }
        ToastUtil.getToast().toast(response.getChn_info());
    }

    @Override
    public void onResponseGetSharePic(Response response) {
        LogShow.e("" + response.getData());
        // Only status 10001 is treated as carrying a SharedBean. The URL is stored and passed with
        // shareHandler to ImageUtils. Any other status shows an error toast. Give mode is ended in
        // every case.
        if (response.getStatus() == 10001) {
            SharedBean data = (SharedBean) response.getData();
            if (data != null) {
                shareAddress = data.getUrl();
                ImageUtils.setImageBitmap(shareAddress, shareHandler);
            }
        } else {
            ToastUtil.getToast().toast(getString(R.string.get_share_pic_error));
        }
        sharedComplete();
    }

    /**
     * Forces give mode off. Because isGiveStats is now false, the button always returns to the
     * give text, every selection is cleared and the confirm button is hidden. Both share callbacks
     * and leaving the first page use it.
     */
    private void sharedComplete() {
        isGiveStats = false;
        shareTv.setText(isGiveStats ? R.string.cancel : R.string.give);
        mUntreated_prizeAdapter.changeAllStatus(isGiveStats);
        if (!isGiveStats) {
            mUntreated_prizeAdapter.cancelAllSelect();
        }
        giveOkTv.setVisibility(View.GONE);
    }

    @Override
    public void onGetSharePicError() {
        // A failed share-picture request only resets give mode, with no toast.
        sharedComplete();
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_back: {
                finish();
            }
            break;
            case R.id.title_right: {
                // Before opening FragmentsComposeActivity, the screen is reset to the first tab
                // and its give button, so that is what shows on return.
                mTabHost.setCurrentTab(0);
                showShareBtn(0);
                JumpActivity(FragmentsComposeActivity.class, false);
            }
            break;
        }
    }


    /**
     * Serves the seven prebuilt views from viewContainter instead of inflating pages on demand.
     * Each view is created once and reattached as the pager needs it.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        //viewpager中的组件数量
        @Override
        public int getCount() {
            return viewContainter.size();
        }

        //滑动切换的时候销毁当前的组件
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in viewContainter and is attached again when the
            // page comes back into range.
            container.removeView(viewContainter.get(position));
        }

        //每次滑动的时候生成的组件
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Removing before adding avoids the exception a ViewGroup throws when a child that
            // still has a parent is added, in case the view has not been detached yet.
            container.removeView(viewContainter.get(position));
            container.addView(viewContainter.get(position));
            return viewContainter.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity check, because instantiateItem returns the page view itself as the key
            // object.
            return arg0 == arg1;
        }
    }

    /**
     * 获取data
     */
    private void loadData_one(int currentPage) {
        // Each loadData method sends the stored access token, or an empty string, together with
        // the requested page number and the fixed page size to the presenter method for its page.
        mMyPrizePresenter.Orderlist(SPUtil.getString("access_token", ""), currentPage, pageSize);
    }

    private void loadData_two(int currentPage) {
        mMyPrizePresenter.Orderlist_two(SPUtil.getString("access_token", ""), currentPage, pageSize);
    }

    private void loadData_three(int currentPage) {
        mMyPrizePresenter.Orderlist_three(SPUtil.getString("access_token", ""), currentPage, pageSize);
    }

    private void loadData_four(int currentPage) {
        mMyPrizePresenter.Orderlist_four(SPUtil.getString("access_token", ""), currentPage, pageSize);
    }

    private void loadData_five(int currentPage) {
        mMyPrizePresenter.Orderlist_five(SPUtil.getString("access_token", ""), currentPage, pageSize);
    }

    private void loadData_six(int currentPage) {
        mMyPrizePresenter.Orderlist_six(SPUtil.getString("access_token", ""), currentPage, pageSize);
    }

    private void loadData_seven(int currentPage) {
        mMyPrizePresenter.Orderlist_seven(SPUtil.getString("access_token", ""), currentPage, pageSize);
    }
}
