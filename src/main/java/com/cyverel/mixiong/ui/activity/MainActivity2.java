/*
 * Runs the home screen. It binds the layout's views and builds a paged lobby of home content views
 * with custom tabs. It also runs a ticker of recent wins that advances by itself over a live video
 * area, and an image banner. HomePresenter2 sends its results back through the HomeContract2.View
 * callbacks. onResponseIndexTop stores the actor info, starts the home views, fills the counters
 * and the ticker, and gives the live URL to the VodPlayer; onResponseImagesListByTag feeds the
 * banner, and onResponseRoominfo opens a room. The isRunning flag stops the ticker loop, and the
 * hasResponseGetIndex flag decides whether a newly attached player starts at once.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.HomeContract2;
import com.cyverel.mixiong.player.VodPlayer;
import com.cyverel.mixiong.presenter.HomePresenter2;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexTopBean;
import com.cyverel.mixiong.sdk.base.bean.main.RoominfoBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.AnnouncementBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;
import com.cyverel.mixiong.sdk.event.NetEvent;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.view.HVCombat;
import com.cyverel.mixiong.ui.view.HVCompRecomm;
import com.cyverel.mixiong.ui.view.HVDollMachine;
import com.cyverel.mixiong.ui.view.HVPopCorn;
import com.cyverel.mixiong.ui.view.HVPushCoin;
import com.cyverel.mixiong.ui.view.HVScratch;
import com.cyverel.mixiong.utils.ACloseUpAlgorithm;
import com.cyverel.mixiong.utils.HMSAgentManager;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.LogShow;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.SpanUtils;
import com.cyverel.mixiong.utils.TouchAlphaUtil;
import com.cyverel.mixiong.view.GlideImageLoader;
import com.cyverel.mixiong.view.SlidingTabLayout;
import com.cyverel.mixiong.view.dialog.AnnouncementDialog;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;
import com.umeng.message.inapp.InAppMessageManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * Implements HomeContract2.View so that HomePresenter2, created in initData with this activity,
 * can deliver its loading, error and data callbacks here.
 */
public class MainActivity2 extends BaseActivity implements HomeContract2.View {
    private static final String TAG = "lwt";
    //dragable scollable layout
    @BindView(R.id.scrollable_layout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.iv_home_nav_gift)
    ImageView mIvHomeNavGift;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.video)
    FrameLayout mVideo;
    //顶部广播
    @BindView(R.id.video_anno_viewpager)
    ViewPager mVideoAnnoBanner;
    //广播数据容器
    private List<View> mViewContainter = new ArrayList<>();
    /**
     * Adapter for the ticker pager. onResponseIndexTop replaces it with a new instance whenever
     * wins arrive, and delayTask always reads this field, so it cycles through the current list.
     */
    private ViewPagerAdapter mViewPagerAdapter = null;
    @BindView(R.id.tabs)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Pages of the lobby pager, in pager order. canScrollVertically and onFlingOver index this
     * list by the pager's current item, so it must hold one view for each page.
     */
    private List<View> mHomeViewContainter = new ArrayList<>();
    private ViewPagerAdapter mHomeViewPagerAdapter = null;
    @BindView(R.id.tv_grab_success_num)
    TextView mTvGrabSuccessNum;
    @BindView(R.id.tv_prize_num)
    TextView mTvPrizeNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_home_img_focus)
    ImageView mIvHomeImgFocus;
    /////home content view
    //综合推荐
    private HVCompRecomm mHVCompRecomm;
    //娃娃机
    private HVDollMachine mHVDollMachine;
    //对战
    private HVCombat mHVCombat;
    //竞市
    private HVScratch mHVScratch;
    //爆米花
    private HVPopCorn mHVPopCorn;
    //推币机
    private HVPushCoin mHVPushCoin;
    /**
     * Type codes passed to each home view's constructor. HVScratch is built with TYPE_FORECAST,
     * and TYPE_POPCORN is not used by any constructor call in this class.
     */
    public static final int TYPE_COMPRECOMM = 0;
    public static final int TYPE_DOLLMACHINE = 1;
    public static final int TYPE_COMBAT = 2;
    public static final int TYPE_FORECAST = 3;
    public static final int TYPE_POPCORN = 4;
    public static final int TYPE_PUSHCOIN = 5;
    //home annoucument
    private AnnouncementDialog.Builder mAnnouncementDialog;
    //presenter
    private HomePresenter2 mHomePresenter;
    //tab标题
    private Integer[] tabTitles = new Integer[]{R.string.comprehensive_recommendation,
            R.string.prize_claw, R.string.pushcoin,
            R.string.forecast_competition, R.string.antagonistic_competition};
    //tabIv
    private Integer[] tabIv = new Integer[]{R.drawable.selector_tab_recod, R.drawable.selector_tab_pclaw, R.drawable.selector_tab_popcorn,
            R.drawable.selector_tab_fcompeti, R.drawable.selector_tab_acompeti};
    //播放器
    private VodPlayer mVodPlayer;
    /**
     * Live stream address, set only from the actor info in onResponseIndexTop. startPlayer does
     * nothing while it is empty, and a later response with a blank URL keeps the previous value.
     */
    private String mPlayerUrl;


    @BindView(R.id.main_banner)
    Banner mainBanner;
    /**
     * Banner data kept in the same order as the image URLs given to mainBanner, so the click
     * position in bannerListener maps straight to a bean here.
     */
    private List<ImagesListByTagBean> mImagesListByTagBeans = new ArrayList<>();

    /**
     * The player is created here rather than in initView. On first launch, any startPlayer call
     * made earlier (for example from onResume) finds mVodPlayer null and does nothing. If the
     * index data has already arrived, playback starts now. Each attach builds a new VodPlayer on
     * mVideo.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPlayer();
        if (hasResponseGetIndex && !mVodPlayer.isPlaying()) {
            startPlayer();
        }
    }

    /**
     * Registers with EventBus so that onNetEvent receives NetEvent posts on the main thread. The
     * isRegistered check avoids a second registration if this method runs again; onDestroy undoes
     * the registration.
     */
    @Override
    public int getLayoutId() {
        Log.i(TAG, "getLayoutId: in");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_main2;
    }

    /**
     * The order matters. ButterKnife must bind before initRefresh, setHeaderView and
     * initContentViewPage, because they use the bound fields. isRunning must be true before
     * setHeaderView starts the ticker loop, or the first scheduled tick would not reschedule
     * itself.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.i(TAG, "initView: in");
        isRunning = true;
        //init um
        initUM();
        ButterKnife.bind(this);
        //协议保护机制处理
        checkProtectionState();
        //init SmarRefreshLayout
        initRefresh();
        setHeaderView(null);
        initContentViewPage();
        //判断是否展示商城添加元素动画
        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            Log.i(TAG, "isNeedShowElementAdd: 2");
            if (getIntent().getExtras().getBoolean("need_show_elementadd", false)) {
                showElementAddRunnableDelay();
            }
        }
        // HMSAgentManager.connect is called only when the application's isHuaWeiChannel flag is
        // set.
        if (MXApplication.INSTANCE().isHuaWeiChannel) {
            HMSAgentManager.connect(this);
        }
        Log.i(TAG, "initView: out");
    }

    /**
     * When an existing instance is brought back with a new intent, the same "need_show_elementadd"
     * extra is checked as in initView.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent: ");
        if (intent != null && intent.getExtras() != null) {
            Log.i(TAG, "onNewIntent 2");
            if (intent.getExtras().getBoolean("need_show_elementadd", false)) {
                showElementAddRunnableDelay();
            }
        }
    }

    /**
     * Pull-down refresh only; load-more is turned off. finishRefresh is called as soon as
     * reloadData returns, without waiting for onResponseIndexTop.
     */
    private void initRefresh() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Hands the same actor info to each of the five home views built in initContentViewPage. Null
     * checks skip any view that was never created.
     */
    private void startHomeView(ActorInfoBean actorInfoBean) {
        if (mHVCompRecomm != null) {
            mHVCompRecomm.start(actorInfoBean);
        }
        if (mHVDollMachine != null) {
            mHVDollMachine.start(actorInfoBean);
        }
        if (mHVCombat != null) {
            mHVCombat.start(actorInfoBean);
        }
        if (mHVScratch != null) {
            mHVScratch.start(actorInfoBean);
        }
        if (mHVPushCoin != null) {
            mHVPushCoin.start(actorInfoBean);
        }
    }

    /**
     * Creates five home views, but only the doll machine view's root is added as a page. The tab
     * strip therefore mirrors a one-page adapter. The ScrollableLayout delegates below decide
     * whether a vertical drag moves the header area or the list inside the current page.
     */
    private void initContentViewPage() {
        mHomeViewPagerAdapter = new ViewPagerAdapter();
        mHVCompRecomm = new HVCompRecomm(this, TYPE_COMPRECOMM);
        mHVDollMachine = new HVDollMachine(this, TYPE_DOLLMACHINE);
        mHVPushCoin = new HVPushCoin(this, TYPE_PUSHCOIN);
        mHVScratch = new HVScratch(this, TYPE_FORECAST);
        mHVCombat = new HVCombat(this, TYPE_COMBAT);
        // As the only page, index 0 of the pager and of mHomeViewContainter is the doll machine
        // view.
        mHomeViewContainter.add(mHVDollMachine.getRootView());
        mHomeViewPagerAdapter.setViewList(mHomeViewContainter);
        mViewPager.setAdapter(mHomeViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page count, so the custom tab
        // views are attached after it, in the loop below.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the drag offset so the custom indicator follows the finger between pages,
                // not only after a page is selected.
                mTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // One custom view per tab, built by getTabView, so the tab count must not exceed the five
        // entries in tabIv and tabTitles.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                // Tags the tab's own container view with its index, so a handler that only gets
                // that view can tell which tab it is.
                if (tab.getCustomView() != null) {
                    ((View) tab.getCustomView().getParent()).setTag(i);
                }
            }
        }
        mTabLayout.setTabTextColors(getResources().getColor(R.color.mb_666666), getResources().getColor(R.color.mb_f04637));
        // Dragging on the tab strip moves the whole scrollable layout.
        mScrollableLayout.setDraggableView(mTabLayout);
        // Finds the view with id rv in the current page and unwraps a SuperRecyclerView to its
        // inner RecyclerView. If there is no list, it returns false, so the outer layout keeps the
        // gesture; otherwise the inner list's own scroll ability decides.
        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                View view = mHomeViewContainter.get(mViewPager.getCurrentItem()).findViewById(R.id.rv);
                RecyclerView rv = null;
                if (view instanceof RecyclerView) {
                    rv = (RecyclerView) view;
                } else if (view instanceof SuperRecyclerView) {
                    rv = ((SuperRecyclerView) view).getRecyclerView();
                }
                return rv != null && rv.canScrollVertically(direction);
            }
        });
        // Uses the same lookup as canScrollVertically and passes the remaining fling distance y on
        // to the inner list, so a fling that collapses the header keeps scrolling the content.
        mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                View view = mHomeViewContainter.get(mViewPager.getCurrentItem()).findViewById(R.id.rv);
                RecyclerView rv = null;
                if (view instanceof RecyclerView) {
                    rv = (RecyclerView) view;
                } else if (view instanceof SuperRecyclerView) {
                    rv = ((SuperRecyclerView) view).getRecyclerView();
                }
                rv.smoothScrollBy(0, y);
            }
        });
        mScrollableLayout.setCloseUpAlgorithm(new ACloseUpAlgorithm());
    }

    /**
     * Public page switch; the null check covers calls made before ButterKnife has bound the pager.
     */
    public void setCurPage(int i) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(i);
        }
    }

    //获取Tab 布局
    public View getTabView(int position) {
        // Inflated with no parent, since TabLayout attaches the view later. position indexes tabIv
        // and tabTitles, so it must be from 0 to 4.
        View view = LayoutInflater.from(this).inflate(R.layout.item_layout_tab, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_tab);
        iv.setImageResource(tabIv[position]);
        TextView tv = view.findViewById(R.id.tv_tab_title);
        tv.setText(getString(tabTitles[position]));
        return view;
    }

    private void initUM() {
        // Asks the Umeng in-app manager to show a card message under the "main" label; closing the
        // card is only logged.
        InAppMessageManager.getInstance(this).showCardMessage(this, "main", new IUmengInAppMsgCloseCallback() {
            @Override
            public void onClose() {
                Log.i(TAG, "card message close");
            }
        });
    }

    //判断协查保护状态进行进行跳转
    private void checkProtectionState() {
        // Reopens the saved room only if the flag is set and the saved stamp is at most 80000 ms
        // (80 s) old. Example: a stamp 50 s old gives 50000 ≤ 80000, so the jump is scheduled; a
        // stamp 90 s old clears the flag instead. Removing the runnable first keeps at most one
        // copy pending.
        if (SPUtil.getBoolean("protection_state") &&
                (System.currentTimeMillis() - SPUtil.getLong("protection_time_stamp") <= 80000L)) {
            HandlerUtil.removeRunnable(mProtectionRunnable);
            HandlerUtil.runOnUIDelay(mProtectionRunnable, 800L);
        } else {
            SPUtil.setBoolean("protection_state", false);
        }
    }

    /**
     * Posted by checkProtectionState with an 800 ms delay, and removed in onDestroy so it cannot
     * fire after the activity is gone.
     */
    private Runnable mProtectionRunnable = new Runnable() {
        @Override
        public void run() {
            jsonToBeanAndIntent();
        }
    };


    /**
     * Rebuilds the state saved under "actor_info" and "dollMachine_info" with Gson. Each bean is
     * used only if parsing gives a non-null object. The room is opened with the saved equipment
     * type as "type", unlike onResponseRoominfo, which always passes 0.
     */
    private void jsonToBeanAndIntent() {
        Log.i(TAG, "jsonToBeanAndIntent: ");
        Gson gson = new Gson();
        ActorInfoBean actorInfoBean = gson.fromJson(SPUtil.getString("actor_info"), ActorInfoBean.class);
        if (actorInfoBean != null) {
            LogUtil.i(TAG, "jsonToBean: actorInfoBean = " + actorInfoBean.toString());
            ActorInfoManager.setActorInfoBean(actorInfoBean);
        }
        DollMachineBean dollMachineBean = gson.fromJson(SPUtil.getString("dollMachine_info"), DollMachineBean.class);
        if (dollMachineBean != null) {
            LogUtil.i(TAG, "jsonToBean: dollMachineBean = " + dollMachineBean.toString());
            Bundle bundle = new Bundle();
            bundle.putSerializable("dollMachine_info", dollMachineBean);
            int type = dollMachineBean.getEquipment_type();
            bundle.putInt("type", type);
            JumpActivity(RoomActivity.class, false, bundle);
        }
    }

    /**
     * Called from onAttachedToWindow; the player draws into the mVideo frame.
     */
    private void initPlayer() {
        Log.i(TAG, "initPlayer: in");
        mVodPlayer = new VodPlayer(this, mVideo);
        Log.i(TAG, "initPlayer: out");
    }

    /**
     * Attaches the ticker adapter, whose list is still empty at this point, then starts the
     * three-second ticker loop through delayTask.
     */
    private void setHeaderView(RecyclerView expandableItemRecyclerView) {
        mViewPagerAdapter = new ViewPagerAdapter();
        mViewPagerAdapter.setViewList(mViewContainter);
        mVideoAnnoBanner.setAdapter(mViewPagerAdapter);
        delayTask();
        TouchAlphaUtil.setTouchAlpha(mIvHomeImgFocus);
    }

    private void delayTask() {
        // Moves to the next ticker item and wraps around with a modulo. With 4 items and current
        // item 3, (3 + 1) % 4 = 0. With no items it stays at 0, which avoids a modulo by zero.
        mVideoAnnoBanner.setCurrentItem(mViewPagerAdapter.getCount() == 0 ? 0 : (mVideoAnnoBanner.getCurrentItem() + 1) % mViewPagerAdapter.getCount());
        HandlerUtil.removeRunnable(mRunnableViewPager);
        // Reschedules itself: mRunnableViewPager calls delayTask again every 3000 ms for as long
        // as isRunning is true.
        HandlerUtil.runOnUIDelay(mRunnableViewPager, 3000);
    }

    /**
     * Makes sure initChannel runs only on the first onResume.
     */
    private boolean isFirstVisit = true;


    //渠道与保存的渠道标识不一致时重新加载数据
    private void initChannel() {
        // Reloads only when both an access token and a stored channel sign exist and the sign
        // differs from MXApplication.getChannel(), ignoring case.
        if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && !TextUtils.isEmpty(SPUtil.getString("channel_sign"))) {
            if (!MXApplication.getChannel().equalsIgnoreCase(SPUtil.getString("channel_sign"))) {
                reloadData();
            }
        }
    }

    /**
     * Loop guard for the ticker, set true in initView and false in onDestroy. A tick that is
     * already queued then ends without posting another.
     */
    private boolean isRunning = false;
    private Runnable mRunnableViewPager = new Runnable() {
        @Override
        public void run() {
            if (isRunning)
                delayTask();
        }
    };

    /**
     * The presenter must exist before reloadData, because reloadData skips indexTop while
     * mHomePresenter is null. The announcement is requested with type 2 when isHuaWeiChannel is
     * set, and 1 otherwise.
     */
    @Override
    protected void initData(Bundle bundle) {
        Log.i(TAG, "initData: in");
        mHomePresenter = new HomePresenter2(this);
        reloadData();
        int type = 1;
        if (MXApplication.INSTANCE().isHuaWeiChannel) {
            type = 2;
        }
        mHomePresenter.getAnnouncement(type);
        //开始获取http轮播数据
        mHomePresenter.getImagesListByTag("live_index");

        Log.i(TAG, "initData: out");
    }

    /**
     * Called from initData, pull-to-refresh and initChannel. It requests the index data, then
     * resets the focus image and its click target.
     */
    protected void reloadData() {
        if (mHomePresenter != null) {
            mHomePresenter.indexTop(1);
        }
        setHomeImgFocus();
    }

    private void setHomeImgFocus() {
        if (MXApplication.INSTANCE().isHuaWeiChannel) {
            // Both bounds are inclusive epoch milliseconds compared with the current time. Inside
            // the window, the campaign image opens login when there is no token and
            // PaySelectActivity when there is one. Outside it, the image falls back to the
            // StarStoreActivity link below.
            if (System.currentTimeMillis() >= 1526313600000L && System.currentTimeMillis() <= 1529078399000L) {
                mIvHomeImgFocus.setImageResource(R.mipmap.img_huawei_campaign);
                mIvHomeImgFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                            JumpToLoginActivity();
                        } else {
                            JumpActivity(PaySelectActivity.class, false);
                        }
                    }
                });
            } else {
                mIvHomeImgFocus.setImageResource(R.mipmap.home_img_focus);
                mIvHomeImgFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpActivity(StarStoreActivity.class, false);
                    }
                });
            }
        } else {
            mIvHomeImgFocus.setImageResource(R.mipmap.home_img_focus);
            mIvHomeImgFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivity(StarStoreActivity.class, false);
                }
            });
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
    public void onResponseAnnouncementResponse(Response<List<AnnouncementBean>> announcementActivityResponse) {
        Log.i(TAG, "onResponseAnnouncementResponse: ");
        if (announcementActivityResponse == null || announcementActivityResponse.getData() == null || announcementActivityResponse.getData().size() <= 0) {
            return;
        }
        mAnnouncementDialog = new AnnouncementDialog.Builder(this);
        mAnnouncementDialog.setTitle(TextUtils.isEmpty(announcementActivityResponse.getData().get(0).getTitle()) ? getString(R.string.announcement) : announcementActivityResponse.getData().get(0).getTitle())
                .setContent(TextUtils.isEmpty(announcementActivityResponse.getData().get(0).getContent()) ? "" : announcementActivityResponse.getData().get(0).getContent())
                .btnOk(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).create().show();
    }

    @Override
    public void onResponseIndexTop(Response<IndexTopBean> response) {
        if (response.getData() != null) {
            ActorInfoManager.setActorInfoBean(response.getData().getActor_info());
            if (ActorInfoManager.getActorInfoBean() != null) {
                startHomeView(ActorInfoManager.getActorInfoBean());
            }
            if (!TextUtils.isEmpty(response.getData().getStat().getSuccess_clipping())) {
                mTvGrabSuccessNum.setText(response.getData().getStat().getSuccess_clipping());
            }
            if (!TextUtils.isEmpty(response.getData().getStat().getSuccess_clipping_price())) {
                String prize_num = response.getData().getStat().getSuccess_clipping_price();
                // Keeps only the integer part of the price text. For example, "123.45" becomes
                // "123", while "80" is shown unchanged.
                if (response.getData().getStat().getSuccess_clipping_price().contains(".")) {
                    int index = response.getData().getStat().getSuccess_clipping_price().indexOf(".");
                    prize_num = response.getData().getStat().getSuccess_clipping_price().substring(0, index);
                }
                mTvPrizeNum.setText(prize_num);
            }
            /////////////////////////////////////////////////////////////////////////////////////////////////开启直播
            if (response.getData().getActor_info() != null && !TextUtils.isEmpty(response.getData().getActor_info().getLive_url())) {
                mPlayerUrl = response.getData().getActor_info().getLive_url();
            }
            // Recorded before the start attempt, so that if mVodPlayer does not exist yet,
            // onAttachedToWindow can start playback once the player is created.
            hasResponseGetIndex = true;
            startPlayer();
            //////////////////////////////////////////////////////////////////////////////////////////////////开启直播结束
            if (response.getData().getPos_video_image_data() != null && !TextUtils.isEmpty(response.getData().getPos_video_image_data().getImage_url())) {
                // Loads the image as a bitmap sized to the x750 by y423 dimensions and sets it as
                // the video frame's background. setBackground exists only from API 16, hence the
                // version check.
                Glide.with(this).load(response.getData().getPos_video_image_data().getImage_url()).asBitmap().into(new SimpleTarget<Bitmap>(getResources().getDimensionPixelOffset(R.dimen.x750),
                        getResources().getDimensionPixelOffset(R.dimen.y423)) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        // API 16
                        if (Build.VERSION.SDK_INT >= 16) {
                            mVideo.setBackground(drawable);
                        }
                    }
                });
            }

            // The ticker is rebuilt only when the win list is non-empty; otherwise the previous
            // items stay on screen.
            if (response.getData().getSuccess_clipping_list() != null && response.getData().getSuccess_clipping_list().size() > 0) {
                //广告包含玩家，娃娃机，奖品名
                mViewContainter.clear();
                for (int i = 0; i < response.getData().getSuccess_clipping_list().size(); i++) {
                    IndexTopBean.SuccessClippingListBean listBean = response.getData().getSuccess_clipping_list().get(i);
                    SpanUtils spanUtils = new SpanUtils();
                    // The win text alternates colors: nickname, actor and product in the accent
                    // color, the linking words in black.
                    spanUtils.append(listBean.getUser_nickname() + " ")
                            .setForegroundColor(getResources().getColor(R.color.mb_f04637));
                    spanUtils.append(" 在 ")
                            .setForegroundColor(getResources().getColor(R.color.mb_000000));
                    spanUtils.append(listBean.getActor_nickname())
                            .setForegroundColor(getResources().getColor(R.color.mb_f04637));
                    spanUtils.append("的游戏大厅抓到")
                            .setForegroundColor(getResources().getColor(R.color.mb_000000));
                    spanUtils.append(" " + listBean.getProduct_name())
                            .setForegroundColor(getResources().getColor(R.color.mb_f04637));
                    View item = LayoutInflater.from(getApplicationContext())
                            .inflate(R.layout.item_home_video_anno, null);
                    TextView textView = item.findViewById(R.id.tv_home_anno_text);
                    textView.setText(spanUtils.create());
                    mViewContainter.add(item);
                }
                // A fresh adapter is built and set, and delayTask picks it up through the field on
                // its next tick.
                mViewPagerAdapter = new ViewPagerAdapter();
                mViewPagerAdapter.setViewList(mViewContainter);
                if (mVideoAnnoBanner != null) {
                    mVideoAnnoBanner.setAdapter(mViewPagerAdapter);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged; nothing on screen changes.
        Log.i(TAG, "onError: e = " + e.toString());
    }

    @Override
    public void onResponseImagesListByTag(Response<List<ImagesListByTagBean>> response) {
        // Replaces the banner data as a whole. The same list backs both the image URLs and
        // bannerListener's position lookup. The banner start is guarded by mViewPager, not by
        // mainBanner, being non-null.
        if (response != null && response.getData() != null) {
            mImagesListByTagBeans.clear();
            mImagesListByTagBeans.addAll(response.getData());

            ArrayList<String> list = new ArrayList<>();
            for (ImagesListByTagBean bean : mImagesListByTagBeans) {
                list.add(bean.getImage_url());
                Log.i(TAG, "onResponseImagesListByTag: bean.getImage_url() = " + bean.getImage_url());
            }
            if (mViewPager != null) {
                mainBanner.setImages(list).setImageLoader(new GlideImageLoader())
                        .isAutoPlay(true).setBannerAnimation(Transformer.ZoomOutSlide)
                        .setDelayTime(3000).setOnBannerListener(bannerListener).start();
            }
        }
    }

    @Override
    public void onRoominfoError(Throwable e) {

    }

    @Override
    public void onResponseRoominfo(Response<RoominfoBean> response) {
        DollMachineBean bean = mHomePresenter.setDollMachineInfo(response.getData());
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getBackup_url())) {
            bean.setBackup_url(bean.getLive_url());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dollMachine_info", bean);
        bundle.putInt("type", 0);
        JumpActivity(RoomActivity.class, false, bundle);
    }

    /**
     * Banner type codes. Calling equals on these constants means a null bean type simply matches
     * neither.
     */
    private final String WEB_FLAG = "2";
    private final String ROOM_FLAG = "3";
    OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            LogShow.e("position = " + position);
            // Ignores clicks whose position falls outside the current bean list, for example after
            // a reload returned fewer images.
            if (mImagesListByTagBeans == null || mImagesListByTagBeans.size() == 0 || position >= mImagesListByTagBeans.size()) {
                return;
            }
            ImagesListByTagBean bean = mImagesListByTagBeans.get(position);
            String type = bean.getType();
            LogShow.e("type = " + type);
            if (WEB_FLAG.equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getRemark());
                bundle.putString("url", bean.getLink_url());
                JumpActivity(WebViewActivity.class, false, bundle);
            } else if (ROOM_FLAG.equals(type)) {
                // Room banners do not navigate directly; the presenter's answer arrives in
                // onResponseRoominfo, which opens the room.
                mHomePresenter.getRoomInfo(bean.getEquipment_no());
            }
        }
    };

    @OnClick({R.id.iv_home_icon_write, R.id.iv_home_nav_gift, R.id.layout_my_mixboom, R.id.iv_home_icon_star, R.id.layout_extension_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_nav_gift:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpToLoginActivityAndFinishToMainActivity();
                    return;
                }
                JumpActivity(PaySelectActivity.class, false);
                break;
            case R.id.iv_home_icon_write:
                JumpActivity(ShareActivity.class, false);
                break;
            case R.id.layout_extension_reward:
                JumpActivity(StarStoreActivity.class, false);
                break;
            case R.id.layout_my_mixboom:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpToLoginActivity();
                    return;
                }
                JumpActivity(CenterActivity.class, false);
                break;
            case R.id.iv_home_icon_star:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpToLoginActivity();
                    return;
                }
                JumpActivity(MyBlockchainActivity.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * Holds its own copy of the page views, so a later change to the source list takes effect only
     * through another setViewList call. Each view is its own page key.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList = new ArrayList<>();

        public void setViewList(List<View> viewList) {
            mViewList.clear();
            mViewList.addAll(viewList);
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Because getCount equals the list size and positions stay below it, the modulo leaves
            // the position unchanged; the same mapping is used in instantiateItem.
            container.removeView(mViewList.get(position % getCount()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mViewList.get(position % getCount());
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mViewList != null ? mViewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Plays only when both the player exists and a live URL has been received; either missing
     * makes the call a no-op.
     */
    private void startPlayer() {
        if (mVodPlayer != null) {
            //播放器地址
            if (!TextUtils.isEmpty(mPlayerUrl)) {
                Log.i(TAG, "startPlayer: mPlayerUrl = " + mPlayerUrl);
                mVodPlayer.startPlay(mPlayerUrl);
            }
        }
    }

    private void stopPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay();
        }
    }

    /**
     * Called once from onDestroy to release the player.
     */
    private void destoryPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.onDestroy();
        }
    }

    /**
     * Banner auto-play runs only between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mainBanner.startAutoPlay();
        Log.i(TAG, "onStart: ");
    }

    /**
     * Becomes true once onResponseIndexTop has run, and stays true from then on.
     */
    private boolean hasResponseGetIndex = false;
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        if (isFirstVisit) {
            initChannel();
            isFirstVisit = false;
        }
        /////////////////////////////////////////////////////////////////////////////////////恢复直播
        startPlayer();
        //////////////////////////////////////////////////////////////////////////////////////恢复直播结束
        initIvGift();
    }

    private void initIvGift() {
    }
    @Override
    protected void onPause() {
        stopPlayer();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.removeRunnable(mRunnableViewPager);
        HandlerUtil.removeRunnable(mProtectionRunnable);
        isRunning = false;
        destoryPlayer();
        if (mAnnouncementDialog != null) {
            mAnnouncementDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHVCompRecomm != null) {
            mHVCompRecomm.onDestory();
        }
        if (mHVDollMachine != null) {
            mHVDollMachine.onDestory();
        }
        if (mHVCombat != null) {
            mHVCombat.onDestory();
        }
        if (mHVScratch != null) {
            mHVScratch.onDestory();
        }
        if (mHVPopCorn != null) {
            mHVPopCorn.onDestory();
        }
    }

    @Override
    public void onMessage(Intent intent) {
        if (intent == null) {
            return;
        }
        super.onMessage(intent);
        String message = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(message)) {
            Log.i(TAG, message);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent event) {
        if (event != null && event.isConnect()) {
            if (mVodPlayer != null) {
                if (mVodPlayer.isNetworkError()) {
                    if (!mVodPlayer.isPlaying()) {
                        mVodPlayer.startPlay();
                    }
                }
            }
        }
    }

}
