/*
 * Shows the user's element ("次元") dashboard: a header with the element total, cash value and
 * output, over three tabbed pages holding this week's ranking, yesterday's ranking and a paged
 * change-record list. initData sends four presenter requests, and each onResponse* callback fills
 * the header or one page's adapter. The header stats and the ball are filled only after the
 * getelement response stores mElement. The record list pages forward through mCurPage and
 * mRefreshType: a load-more request increments the page, onError rolls it back, and a page shorter
 * than pageSize stops further paging. ScrollableLayout is told which page's list is scrollable, so
 * the header collapses before the list scrolls.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.MyBlockchainContract;
import com.cyverel.mixiong.presenter.MyBlockchainPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElemenTrank;
import com.cyverel.mixiong.sdk.element.Element;
import com.cyverel.mixiong.sdk.element.ElementTake;
import com.cyverel.mixiong.sdk.element.MyElementLog;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyBlockchain_PrizeAdapter;
import com.cyverel.mixiong.ui.adapter.MyBlockchain_more_PrizeAdapter;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.SoundEffectUtil;
import com.cyverel.mixiong.utils.SpanUtils;
import com.cyverel.mixiong.view.ElasticBallView;
import com.cyverel.mixiong.view.NumberRunningTextView;
import com.cyverel.mixiong.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.CloseUpAlgorithm;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * 我的区块链（我的次元）
 */

public class MyBlockchainActivity extends BaseActivity implements MyBlockchainContract.View {
    private static final String TAG = MyBlockchainActivity.class.getSimpleName();
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.tv_blockchain_my_element)
    NumberRunningTextView mTvBlockchainMyElement;
    @BindView(R.id.tv_blockchain_profit)
    TextView mTvBlockchainProfit;
    @BindView(R.id.tv_blockchain_count)
    TextView mTvBlockchainCount;
    @BindView(R.id.ebv)
    ElasticBallView mElasticBallView;
    @BindView(R.id.tv_blockchain_create)
    RelativeLayout mTvBlockchainCreate;
    @BindView(R.id.bg_my_element)
    ImageView mIvBgMyElement;
    @BindView(R.id.btn_blockchain_hisctory_record)
    TextView mBtnBlockchainHisctoryRecord;
    @BindView(R.id.btn_blockchain_profit)
    RelativeLayout mBtnBlockchainProfit;
    @BindView(R.id.btn_blockchain_file)
    RelativeLayout mBtnBlockchainFile;
    /**
     * Set in initView before initBg, which needs it for Glide; it is also passed to every adapter.
     */
    private Context mContext;
    private MyBlockchainPresenter mMyBlockchainPresenter;
    private ViewPagerAdapter mHomeViewPagerAdapter;
    /**
     * Holds the three page roots in tab order, so mViewPager.getCurrentItem() indexes it directly
     * in the scroll delegate and fling listener.
     */
    private List<View> mHomeViewContainter = new ArrayList<View>();
    private Element mElement;
    private SoundEffectUtil mGetElementSoundEffect;
    private MyBlockchain_PrizeAdapter mMyBlockchain_PrizeAdapter;
    private MyBlockchain_PrizeAdapter mMyBlockchain_PrizeAdapter_yestoday;
    private MyBlockchain_more_PrizeAdapter mMyBlockchain_more_prizeAdapter;
    /**
     * 2 marks a load-more request in progress and makes the next record response append instead of
     * replace; only onError sets it back to 0.
     */
    private int mRefreshType;
    /**
     * String resource ids indexed by tab position in getTabView; the three entries match the three
     * pages added in initContentViewPage.
     */
    private  Integer[] tabTitles = new Integer[]{
            R.string.week_wealth,
            R.string.yearsday_wealth,
            R.string.my_element_record
    };
    /**
     * Page number of the record list; starts at 1 to match the first request in initData, and is
     * incremented before each load-more.
     */
    private int  mCurPage = 1;
    private int pageSize = 15;
    private SuperRecyclerView mMSuperRecyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must happen first, because initBg and initContentViewPage use the bound views.
        ButterKnife.bind(this);
        mContext = MyBlockchainActivity.this;
        initBg();
        // The presenter is created before any request; initData relies on it being non-null.
        mMyBlockchainPresenter = new MyBlockchainPresenter(this);
        initContentViewPage();
        mGetElementSoundEffect = new SoundEffectUtil(R.raw.get_element);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("我的次元");
        // With no stored access token no request is sent, so every page stays empty and mElement
        // stays null.
        if (!TextUtils.isEmpty(SPUtil.getString("access_token", ""))){
            mMyBlockchainPresenter.elementweekrank(SPUtil.getString("access_token","")); // 3、本周财富榜
            mMyBlockchainPresenter.elementydayrank(SPUtil.getString("access_token","")); // 4、昨日财富榜
            // The first record page is always requested as page 1 with pageSize, matching the
            // initial mCurPage.
            mMyBlockchainPresenter.myelementlog(SPUtil.getString("access_token", ""), 1, pageSize); // 获取我的次元变更记录
            mMyBlockchainPresenter.getelement(SPUtil.getString("access_token", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_blockchain;
    }

    private void initBg() {
        // SOURCE caches the original decoded resource, so the full background is not fetched again
        // on later visits.
        Glide.with(mContext)
                .load(R.drawable.bg_my_element)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvBgMyElement);
    }

    private void initContentViewPage() {
        mHomeViewPagerAdapter = new ViewPagerAdapter();

        // All three page layouts expose a view with id R.id.rv; the scroll delegate finds the
        // inner list by that id.
        View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_blockchain, null);
        View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_blockchain, null);
        View view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_blockchain_more, null);

        setView_One_Data(view1);
        setView_Two_Data(view2);
        setView_Three_Data(view3);

        mHomeViewContainter.add(view1);
        mHomeViewContainter.add(view2);
        mHomeViewContainter.add(view3);

        mHomeViewPagerAdapter.setViewList(mHomeViewContainter);
        mViewPager.setAdapter(mHomeViewPagerAdapter);
        // Tabs are created from the adapter here, so the custom tab views below can only be
        // attached after this call.
        mTabs.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The custom SlidingTabLayout moves its indicator with the drag fraction, e.g.
                // position 0 at offset 0.5 places it halfway to tab 1.
                mTabs.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Replaces each tab's default view with an inflated title view and tags the tab's parent
        // view with its index.
        for (int index = 0; index < mTabs.getTabCount(); index++) {
            TabLayout.Tab tab = mTabs.getTabAt(index);
            if (null == tab) {
                continue;
            }
            tab.setCustomView(getTabView(index));
            if (tab.getCustomView() != null) {
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(index);
            }
        }

        mTabs.setTabTextColors(getResources().getColor(R.color.mb_666666), getResources().getColor(R.color.mb_f04637));
        // Dragging the tab strip moves the collapsible header.
        mScrollableLayout.setDraggableView(mTabs);
        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // The delegate answers for whichever page is visible, so the header collapses
                // first and the current list only scrolls once the header can't move further.
                final View view = mHomeViewContainter.get(mViewPager.getCurrentItem());
                final View scrollable = view.findViewById(R.id.rv);
                boolean result = false;
                RecyclerView mRecyclerView = null;
                if (scrollable instanceof RecyclerView) {

                    mRecyclerView = (RecyclerView) scrollable;

                } else if (scrollable instanceof SuperRecyclerView) {

                    mRecyclerView = ((SuperRecyclerView) scrollable).getRecyclerView();

                } else if (scrollable instanceof ListView) {

                    // ListView answers directly; the first two pages take this branch, as their
                    // R.id.rv is a ListView.
                    boolean canScrollVertically = ((ListView) scrollable).canScrollVertically(direction);

                    return canScrollVertically;

                }
                if (mRecyclerView != null) {

                    result = mRecyclerView.canScrollVertically(direction);
                }

                return result;
            }
        });

        // When a fling reaches the end of the header's travel, the remaining distance y is handed
        // to the current page's list so the motion carries on there.
        mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                final View view = mHomeViewContainter.get(mViewPager.getCurrentItem());
                final View scrollable = view.findViewById(R.id.rv);
                if (scrollable instanceof RecyclerView) {

                    ((RecyclerView) scrollable).smoothScrollBy(0, y);

                } else if (scrollable instanceof SuperRecyclerView) {

                    ((SuperRecyclerView) scrollable).getRecyclerView().smoothScrollBy(0, y);

                } else if (scrollable instanceof ListView) {

                    ((ListView) scrollable).smoothScrollBy(0, y);
                }

            }
        });
        // Makes the header snap to one of its two ends after a fling or release, see
        // ACloseUpAlgorithm.
        mScrollableLayout.setCloseUpAlgorithm(new ACloseUpAlgorithm());
    }

    private void setView_One_Data(View view1) {
        ListView mRecyclerView = (ListView) view1.findViewById(R.id.rv);
        View pic_view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_item_myblockchain_week, null, false);
        // The header row is not selectable (false) and is added before setAdapter, which older
        // ListView versions require.
        mRecyclerView.addHeaderView(pic_view, null, false);
        // Week ranking adapter; it is filled later by onResponseElementweekrank.
        mMyBlockchain_PrizeAdapter = new MyBlockchain_PrizeAdapter(mContext);
        mRecyclerView.setAdapter(mMyBlockchain_PrizeAdapter);
    }

    public void setView_Two_Data(View view2) {
        ListView mRecyclerView = (ListView) view2.findViewById(R.id.rv);
        View pic_view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_item_myblockchain_yestoday, null, false);
        mRecyclerView.addHeaderView(pic_view, null, false);
        // Same page layout as the week tab but with its own adapter, filled by
        // onResponseElementydayrank.
        mMyBlockchain_PrizeAdapter_yestoday = new MyBlockchain_PrizeAdapter(mContext);
        mRecyclerView.setAdapter(mMyBlockchain_PrizeAdapter_yestoday);
    }

    public void setView_Three_Data(View view3) {
        mMSuperRecyclerView = (SuperRecyclerView) view3.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mMSuperRecyclerView.setLayoutManager(layoutManager);
        mMyBlockchain_more_prizeAdapter = new MyBlockchain_more_PrizeAdapter(mContext);
        mMyBlockchain_more_prizeAdapter.setOnItemClickListener(new MyBlockchain_more_PrizeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the String stored under the R.id.data tag of the clicked row and passes it
                // as "date" to the detail screen.
                String date = (String) view.getTag(R.id.data);
                bundle.putString("date", date);
                JumpActivity(ElementDetailActivity.class, false, bundle);
            }
        });
        mMSuperRecyclerView.setAdapter(mMyBlockchain_more_prizeAdapter);
        // This first listener does nothing; onResponseMyelementlog replaces it with a real one
        // once a full page has arrived.
        mMSuperRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
            }
        }, 1);
    }

    public View getTabView(int position) {
        // Inflated with a null parent, so layout params come from TabLayout when the view is set
        // as the custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_layout_blockchain_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
        textView.setText(getString(tabTitles[position]));
        return view;
    }


    /**
     * Does nothing until onResponseElement has stored mElement.
     */
    public void setInitData() {
        if (null != mElement){
            // 现金
            mTvBlockchainProfit.setText("￥"+mElement.getRmb());
            // 显示未领取的元素在弹球上
            if (mElasticBallView != null) {
                // Float.valueOf throws if the unreceived amount is null or not numeric; a value
                // like "0" or "-1" skips the ball entirely.
                float element_unreceived = Float.valueOf(mElement.getElement_unreceived());
                if (element_unreceived > 0){
                    // The ball shows the raw unreceived string rather than the parsed float.
                    mElasticBallView.setText(mElement.getElement_unreceived());
                    // 设置触摸小球事件
                    mElasticBallView.setOnElasticBallViewListener(new ElasticBallView.OnElasticBallViewListener() {
                        @Override
                        public void onTouchEvent(MotionEvent event) {
                            // 领取元素
                            if (mMyBlockchainPresenter != null) {
                                // Touching the ball asks the presenter to claim the elements; the
                                // reply arrives in onResponseTakeMyElement.
                                mMyBlockchainPresenter.takemyelement(SPUtil.getString("access_token"));
                            }

                        }
                    });
                    // Links the ball to the element total view, which then serves as its take-up
                    // target.
                    mElasticBallView.setTakeUpView(mTvBlockchainMyElement);
                    mElasticBallView.startElastic();
                }
            }
            setMyElemen();

        }
    }

    /**
     * Needs mElement non-null; only setInitData calls it, after the null check.
     */
    private void setMyElemen() {
        SpanUtils mSpanUtils = new SpanUtils();
        // Builds a two-style text such as output "12" and all "100" showing "12/100", with "12"
        // larger and coloured and "/100" smaller and grey.
        mSpanUtils.append(mElement.getElement_output())
                .setForegroundColor(mContext.getResources().getColor(R.color.mb_be9db6))
                .setFontSize(mContext.getResources().getDimensionPixelSize(R.dimen.x25));
        mSpanUtils.append("/")
                .setForegroundColor(mContext.getResources().getColor(R.color.mb_999999))
                .setFontSize(mContext.getResources().getDimensionPixelSize(R.dimen.x18));
        mSpanUtils.append(mElement.getElement_all())
                .setForegroundColor(mContext.getResources().getColor(R.color.mb_999999))
                .setFontSize(mContext.getResources().getDimensionPixelSize(R.dimen.x18));
        mTvBlockchainCount.setText(mSpanUtils.create());
        // 我的次元
        mTvBlockchainMyElement.setContent(mElement.getElement());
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
    public void onError(Throwable e) {
        // Only a failed load-more is undone: with mRefreshType 2, a failed page 3 request resets
        // mCurPage to 2 so the next attempt asks for page 3 again. Other failures leave the UI
        // unchanged.
        if (mRefreshType == 2 && mMSuperRecyclerView != null && mMSuperRecyclerView.isLoadingMore()) {
            mRefreshType = 0;
            mCurPage--;
            mMSuperRecyclerView.hideMoreProgress();
            mMSuperRecyclerView.setLoadingMore(false);
        }
    }

    @Override
    public void onResponseElement(Response<Element> elementResponse) {
        // Only status 10001 is handled; any other status leaves mElement and the header as they
        // were.
        if (!TextUtils.isEmpty(elementResponse.toString())&&elementResponse.getStatus()==10001){

            mElement = elementResponse.getData();
            setInitData();
        }
    }

    @Override
    public void onResponseElementweekrank(Response<ElemenTrank> elemenTrankResponse) {
        if (!TextUtils.isEmpty(elemenTrankResponse.toString())&&elemenTrankResponse.getStatus()==10001){
            // The adapter receives the whole Response and does its own unpacking.
            mMyBlockchain_PrizeAdapter.notifyDataSetChanged(elemenTrankResponse);
        }
    }

    @Override
    public void onResponseElementydayrank(Response<ElemenTrank> elemenTrankResponse) {
        // Logs the whole yesterday-ranking response at error level on every call, before the
        // status check.
        Log.e(TAG,elemenTrankResponse.toString());

        if (!TextUtils.isEmpty(elemenTrankResponse.toString())&&elemenTrankResponse.getStatus()==10001){
            mMyBlockchain_PrizeAdapter_yestoday.notifyDataSetChanged(elemenTrankResponse);
        }
    }

    @Override
    public void onResponseMyelementlog(Response<ArrayList<MyElementLog>> response) {
        if (!TextUtils.isEmpty(response.toString())&&response.getStatus()==10001){
            Log.i(TAG, "onResponseScratchList: response = " + response.getData().toString());
            // 根据刷新类型，加载不同的数据
            if (mRefreshType != 2) {
                mMyBlockchain_more_prizeAdapter.notifyDataSetChanged(response);
            } else {
                Log.i(TAG, "onResponseScratchList: 上拉加载更多");
                mMyBlockchain_more_prizeAdapter.notifyItemRangeInserted(response);
            }
            // A short page ends paging: with pageSize 15, a reply of 9 rows removes the more
            // listener, while 15 rows installs a new one.
            if (response.getData().size() < pageSize) {
                Log.i(TAG, "onResponseScratchList: starProductInfos.size()<EACH_PAGE_COUNT");
                mMSuperRecyclerView.removeMoreListener();
                mMSuperRecyclerView.hideMoreProgress();
            } else {
                // Each full page installs a fresh listener; when it fires it marks a load-more,
                // moves to the next page and requests it.
                mMSuperRecyclerView.setupMoreListener(new OnMoreListener() {
                    @Override
                    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                        mRefreshType = 2;
                        mCurPage++;
                        loadList();
                    }

                }, 1);
            }
        }
    }

    @Override
    public void onResponseTakeMyElement(Response response) {
        if (null != response && response.getStatus() == 10001) {
            Log.i(TAG, "onResponseTakeMyElement: response.getStatus() = " + response.getStatus());
            Log.i(TAG, "onResponseTakeMyElement: response.getInfo() = " + response.getInfo());
            // Casts the payload to ElementTake, so this callback expects that type in Response
            // data.
            Log.i(TAG, "onResponseTakeMyElement: response.getElement() = " + ((ElementTake) response.getData()).getElement() + ", getElement_unreceived = " + ((ElementTake) response.getData()).getElement_unreceived());
            // The claim result is shown only once the element info has loaded; otherwise the reply
            // is ignored apart from logging.
            if (null != mTvBlockchainMyElement && null != mElement) {
               // Round-trips through Double, so "5" is shown as "5.0"; a non-numeric value throws
               // here.
               String ss = String.valueOf(Double.valueOf(((ElementTake) response.getData()).getElement()));
                mTvBlockchainMyElement.setContent(ss);

                if (mElasticBallView != null) {
                    // Stops the ball animation and plays the claim sound, both only after a
                    // successful claim.
                    mElasticBallView.stopElastic();
                }

                if (mGetElementSoundEffect!= null){
                    mGetElementSoundEffect.play();
                }
            }

        }
    }
    private void loadList() {
        if (mMyBlockchainPresenter != null) {
            // Uses the mCurPage already advanced by the more listener, with the same page size as
            // the first request.
            mMyBlockchainPresenter.myelementlog(SPUtil.getString("access_token", ""), mCurPage, pageSize);
        }
    }
    @OnClick({R.id.btn_blockchain_hisctory_record, R.id.tv_blockchain_create, R.id.btn_blockchain_profit,R.id.title_back,R.id.btn_blockchain_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_blockchain_hisctory_record:
                JumpActivity(ElementDetailActivity.class, false);
                break;
            case R.id.tv_blockchain_create:
                JumpActivity(ElementExploitActivity.class, false);
                break;
            case R.id.btn_blockchain_profit:
                Bundle bundle = new Bundle();
                if (mElement != null) {
                    // The profit screen receives the cash value under "myelement", or an empty
                    // string if the element info never loaded.
                    bundle.putString("myelement", mElement.getRmb());
                }else {
                    bundle.putString("myelement", "");
                }
                JumpActivity(MyBlockchainProfitActivity.class, false,bundle);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_blockchain_file:
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "次元档案");
                mBundle.putString("url", "http://dc.promo.example/livlobby/getpromotiondetail?promote_type=4");
                JumpActivity(WebViewActivity.class, false,mBundle);
                break;

        }
    }

    /**
     * Serves the fixed page views built in initContentViewPage; the pager only adds and removes
     * them, it never recreates them.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList = new ArrayList<View>();

        /**
         * Copies the given views into its own list and notifies the pager so getCount reflects the
         * new size.
         */
        public void setViewList(List<View> mViewList) {
            this.mViewList.clear();
            this.mViewList.addAll(mViewList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mViewList != null ? mViewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity comparison matches each
            // page to its view.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The modulo maps the position into the list range; with three pages, position 4 would
            // map to page 1.
            container.removeView(mViewList.get(position % getCount()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mViewList.get(position % getCount());
            container.addView(page);
            return page;
        }
    }

    /**
     * Snaps the header fully open or fully closed instead of letting it rest part way.
     */
    private static class ACloseUpAlgorithm implements CloseUpAlgorithm {

        @Override
        public int getFlingFinalY(final ScrollableLayout layout, final boolean isHeaderExpanded, final int velocity, final int minimumY, final int maximumY) {

            final int dest;

            // After a fling, an expanded header goes to 0 and a collapsed one to maximumY, e.g.
            // maximumY 600 gives 600.
            if (isHeaderExpanded) {
                dest = 0;
            } else {
                dest = maximumY;
            }

            return dest;
        }

        @Override
        public int getIdleFinalY(final ScrollableLayout layout, final int currentY, final int expandedMaxY, final boolean isHeaderExpanded) {

            final int dest;

            // At rest, the flags are used the other way round: an expanded header goes to
            // expandedMaxY and a collapsed one to 0.
            if (isHeaderExpanded) {
                dest = expandedMaxY;
            } else {
                dest = 0;
            }

            return dest;
        }
    }
    /**
     * Used in onDestroy so the claim sound stops when the screen is closed.
     */
    private void stopSoundEffect() {
        if (mGetElementSoundEffect != null){
            mGetElementSoundEffect.stop();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the sound is stopped only if its helper was created in
        // initView.
        stopSoundEffect();
    }
}
