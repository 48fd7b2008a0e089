/*
 * Home screen that shows rooms in a two-column grid, with a header (video player, scrolling win
 * banner, stats, focus image) and a footer join button, and sends taps to other screens. initView
 * binds views, may schedule a return to a recently used room, and builds the list. initData
 * creates the HomePresenter, whose callbacks fill the list, header stats, banner and player URL,
 * store user data in SPUtil, and show an announcement dialog. The player is created in
 * onAttachedToWindow and started there, when index data arrives, or in onStart, and it is stopped
 * in onStop and released in onDestroy. A self-reposting handler task turns the banner every three
 * seconds while isRunning is true, and onDestroy cancels it along with dialogs and the EventBus
 * subscription that onNetEvent depends on.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.HomeContract;
import com.cyverel.mixiong.player.VodPlayer;
import com.cyverel.mixiong.presenter.HomePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.RoomListBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.SuccessClippingListBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.AnnouncementBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.event.NetEvent;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.HomeRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.SpanUtils;
import com.cyverel.mixiong.utils.TouchAlphaUtil;
import com.cyverel.mixiong.view.dialog.AnnouncementDialog;
import com.cyverel.mixiong.view.dialog.CatchVideoDialog;
import com.cyverel.mixiong.view.dialog.DeviceRestDialog;
import com.cyverel.mixiong.view.popupwindow.SharePopupwindow;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;
import com.umeng.message.inapp.InAppMessageManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements HomeContract.View {
    private static final String TAG = "MainActivity";

    private HomePresenter mHomePresenter;
    private HomeRvAdapter mHomeRvAdapter;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration mGridItemDecoration;

    @BindView(R.id.layout_bar)
    RelativeLayout mLayoutBar;
    @BindView(R.id.iv_home_nav_gift)
    ImageView mIvHomeNavGift;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * header
     */
    @BindView(R.id.iv_home_icon_star)
    ImageView mIvHomeIconStar;
    private ImageView mIvHomeIconPrize;
    @BindView(R.id.iv_home_icon_write)
    ImageView mIvHomeIconWrite;
    private FrameLayout mVideo;
    private ImageView mIvHomeImgFocus;
    private View mLine;

    /**
     * Filled from the index response's stat block; they keep their previous text when the matching
     * value is empty.
     */
    private TextView mTvGrabSuccessNum, mTvPrizeNum;
    private ViewPager mVideoAnnoBanner;
    /**
     * Banner pages built from the success-clipping list. Adapters copy this list in setViewList,
     * so clearing it later does not empty an adapter that is already attached.
     */
    private List<View> mViewContainter = new ArrayList<>();
    /**
     * Replaced by a new adapter on each non-empty success list; delayTask always reads this field,
     * so the rotation follows the newest page count.
     */
    private ViewPagerAdapter mViewPagerAdapter = null;

    @BindView(R.id.layout_extension_reward)
    LinearLayout mLayoutExtensionReward;
    @BindView(R.id.layout_my_mixboom)
    LinearLayout mLayoutMyMixboom;
    @BindView(R.id.tv_extension_reward)
    TextView mTvExtensionReward;
    @BindView(R.id.tv_my_mixboom)
    TextView mTvMyMixboom;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before initRv, which uses the bound mRv, and
        // isRunning is set before initRv because setHeaderView starts delayTask, whose runnable
        // only re-posts while the flag is true.
        Log.i(TAG, "initView: in");
        // 初始化友盟
        initUM();
        ButterKnife.bind(this);
        isRunning = true;
        checkProtectionState();
        initRv();
        initRefresh();
        Log.i(TAG, "initView: out");
    }

    private void initUM() {
        // Shows an in-app card message for the "main" label; the close callback only logs.
        InAppMessageManager manager = InAppMessageManager.getInstance(this);
        manager.showCardMessage(this, "main", new IUmengInAppMsgCloseCallback() {
            @Override
            public void onClose() {
                Log.i(TAG, "card message close");
            }
        });
    }

    /**
     * 保护模式：在有效时间内重新进入房间
     */
    private void checkProtectionState() {
        Log.i(TAG, "checkProtectionState: System.currentTimeMillis() = " + System.currentTimeMillis() + ", SPUtil.getLong(Parameter.PROTECTION_TIME_STAMP) = " + SPUtil.getLong("protection_time_stamp") + ", System.currentTimeMillis() - SPUtil.getLong(Parameter.PROTECTION_TIME_STAMP) = " + (System.currentTimeMillis() - SPUtil.getLong("protection_time_stamp")));
        // Rejoins only if the stored flag is set and the stamp is at most 80000 ms old; for
        // example a stamp 50000 ms ago schedules the jump, while 90000 ms ago clears the flag
        // instead.
        if (SPUtil.getBoolean("protection_state") && System.currentTimeMillis() - SPUtil.getLong("protection_time_stamp") <= 80000L) {
            // Removing first keeps at most one pending jump; the runnable fires 800 ms later and
            // is also cancelled in onDestroy.
            HandlerUtil.removeRunnable(mProtectionRunnable);
            HandlerUtil.runOnUIDelay(mProtectionRunnable, 800L);
        } else {
            // Clearing the flag stops later launches from trying to rejoin with stale room data.
            SPUtil.setBoolean("protection_state", false);
        }
    }


    /**
     * json to bean and intent to RoomActivity
     */
    private Runnable mProtectionRunnable = new Runnable() {
        @Override
        public void run() {
            jsonToBeanAndIntent();
        }
    };

    private void jsonToBeanAndIntent() {
        Log.i(TAG, "jsonToBeanAndIntent: ");
        // Both beans come from JSON stored in SPUtil; if either string does not give an object, no
        // navigation happens.
        ActorInfoBean actorInfoBean = new Gson().fromJson(SPUtil.getString("actor_info"), ActorInfoBean.class);
        Log.i(TAG, "jsonToBean: actorInfoBean = " + actorInfoBean);
        RoomListBean roomListBean = new Gson().fromJson(SPUtil.getString("room_info"), RoomListBean.class);
        Log.i(TAG, "jsonToBean: roomListBean = " + roomListBean);
        if (actorInfoBean != null && roomListBean != null) {
            // Same bundle keys as a list item tap, but the target here is RoomActivity rather than
            // ScratchActivity.
            Bundle bundle = new Bundle();
            bundle.putSerializable("room_info", roomListBean);
            bundle.putInt("type", roomListBean.getEquipment_type());
            JumpActivity(RoomActivity.class, false, bundle);
        }
    }

    private void initRefresh() {
        // Load-more is turned off, so only pull-to-refresh is active; the load-more listener would
        // simply end its animation after 2000 ms.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
                // The refresh indicator is closed at once, without waiting for the requests; their
                // results arrive later through the presenter callbacks.
                refreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    private void initRv() {
        Log.i(TAG, "initRv: in");

        mHomeRvAdapter = new HomeRvAdapter(this);
        mHomeRvAdapter.setOnItemClickListener(new HomeRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The room bean is read from the clicked view's tag under R.id.data.
                RoomListBean roomListBean = (RoomListBean) view.getTag(R.id.data);
                Log.i(TAG, "onItemClick: roomListBean.getIs_work() = " + roomListBean.getIs_work());
                // An is_work value of 1 opens the room; any other value shows the device-rest
                // dialog.
                if (roomListBean.getIs_work() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("room_info", roomListBean);
                    bundle.putInt("type", roomListBean.getEquipment_type());
                    JumpActivity(ScratchActivity.class, false, bundle);
                } else {
                    // Any earlier rest dialog is dismissed first, so repeated taps never stack
                    // dialogs.
                    if (mDeviceRestDialogBuilder != null) {
                        mDeviceRestDialogBuilder.dismiss();
                    }
                    mDeviceRestDialogBuilder = new DeviceRestDialog.Builder(MainActivity.this);
                    mDeviceRestDialogBuilder.btnOk(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TODO 点击“确定”
                        }
                    }).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemDetailClick(View view, int position) {

            }

        });

        mGridLayoutManager = new GridLayoutManager(this, 2);
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Position 0 (header) and the last position (footer) take both spans, and rooms take one
        // each; with 6 items, positions 0 and 5 are full width and 1 to 4 form two rows of two.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return (position == 0 || position == mHomeRvAdapter.getItemCount() - 1) ? 2 : 1;
            }
        });
        mRv.setLayoutManager(mGridLayoutManager);
        mRv.setAdapter(mHomeRvAdapter);

        // Header and footer are attached before the decoration is built, so the item count passed
        // to it is read after both are set.
        setHeaderView(mRv);
        setFooterView(mRv);
        if (mGridItemDecoration != null) mRv.removeItemDecoration(mGridItemDecoration);
        mGridItemDecoration = new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.y14), getResources().getDimensionPixelSize(R.dimen.x5), getResources().getDimensionPixelSize(R.dimen.x5), true, true, mHomeRvAdapter.getItemCount());
        mRv.addItemDecoration(mGridItemDecoration);
        Log.i(TAG, "initRv: out");

    }

    private VodPlayer mVodPlayer;
    private String mPlayerUrl;

    private void initPlayer() {
        Log.i(TAG, "initPlayer: in");
        // Renders into the header's video container, which exists only after initRv has inflated
        // the header.
        mVodPlayer = new VodPlayer(this, mVideo);
        Log.i(TAG, "initPlayer: out");
    }

    private void setHeaderView(RecyclerView view) {
        // Inflated against the RecyclerView for layout params but not attached; the adapter places
        // it as the header item.
        View header = LayoutInflater.from(this).inflate(R.layout.view_home_header, view, false);

        // 抓币记录
        mIvHomeIconPrize = header.findViewById(R.id.iv_home_icon_prize);
        // 视频
        mVideo = header.findViewById(R.id.video);
        // 滚动文字公告
        mVideoAnnoBanner = header.findViewById(R.id.video_anno_viewpager);

        // At this point the container list is still empty, so the first delayTask call sets item 0
        // and only schedules the next tick.
        mViewPagerAdapter = new ViewPagerAdapter();
        mViewPagerAdapter.setViewList(mViewContainter);
        mVideoAnnoBanner.setAdapter(mViewPagerAdapter);
        delayTask();

        mIvHomeImgFocus = header.findViewById(R.id.iv_home_img_focus);
        TouchAlphaUtil.setTouchAlpha(mIvHomeImgFocus);
        mIvHomeImgFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivity(StarStoreActivity.class, false);
            }
        });
        // 抓币记录
        mLine = header.findViewById(R.id.line);
        mTvGrabSuccessNum = header.findViewById(R.id.tv_grab_success_num);
        mTvPrizeNum = header.findViewById(R.id.tv_prize_num);

        // Must run after mHomeRvAdapter is created in initRv.
        mHomeRvAdapter.setHeaderView(header);
    }

    /**
     * Gates the banner rotation; set true in initView and false in onDestroy.
     */
    private boolean isRunning = false; // 运行状态，默认为停止

    /**
     * Each tick calls delayTask, which posts this runnable again, forming a loop that ends when
     * isRunning turns false or the runnable is removed.
     */
    private Runnable mRunnableViewPager = new Runnable() {
        @Override
        public void run() {
            if (isRunning) {
                delayTask();
            }
        }
    };

    private void delayTask() {
        // Moves to the next page and wraps at the end; with 3 pages and current item 2, (2 + 1) %
        // 3 gives 0, and with no pages it stays at 0.
        int currentItem = mVideoAnnoBanner.getCurrentItem();
        mVideoAnnoBanner.setCurrentItem(mViewPagerAdapter.getCount() == 0 ? 0 : (currentItem + 1) % mViewPagerAdapter.getCount());

        // 先移除上一次发送的runnable，再发送下一次延迟runnable
        HandlerUtil.removeRunnable(mRunnableViewPager);
        HandlerUtil.runOnUIDelay(mRunnableViewPager, 3000L);
    }

    private ImageView mIvJoin;

    private void setFooterView(RecyclerView view) {
        // Inflated against the list for layout params only; the adapter places it as the last
        // item.
        View footer = LayoutInflater.from(this).inflate(R.layout.view_home_footer, view, false);
        mIvJoin = footer.findViewById(R.id.iv_join);
        TouchAlphaUtil.setTouchAlpha(mIvJoin);
        mIvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the join page in WebViewActivity with a fixed title and URL.
                bundle.putString("title", "创业加盟，米熊开启");
                bundle.putString("url", "http://share.example/share/setroom");
                JumpActivity(WebViewActivity.class, false, bundle);
            }
        });
        mHomeRvAdapter.setFooterView(footer);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData: in");
        // The presenter must exist before reloadData, which both this method and pull-to-refresh
        // call.
        mHomePresenter = new HomePresenter(this);
        reloadData();
        // The announcement is fetched only once here, not on each refresh.
        mHomePresenter.getAnnouncement();
        Log.i(TAG, "initData: out");
    }

    protected void reloadData() {
        // Both requests use the stored access token; the index request passes 1 as its second
        // argument.
        mHomePresenter.onGetIndex(SPUtil.getString("access_token"), 1);
        mHomePresenter.baseSecurityInfo(SPUtil.getString("access_token"));
    }

    /**
     * Records that index data has arrived, so a player created later in onAttachedToWindow can
     * start at once.
     */
    private boolean hasResponseGetIndex = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow: in");
        // A player is built each time this runs; playback starts only if index data came first and
        // nothing is playing yet.
        initPlayer();
        if (hasResponseGetIndex && !mVodPlayer.isPlaying()) {
            startPlayer();
        }
    }


    @Override
    public void onShowLoading() {
        // Loading state from the presenter is passed to the base class's loading helper.
        loading(true);
    }

    @Override
    public void onHideLoading() {
        loading(false);
    }

    @Override
    public void onResponseGetIndex(Response<IndexBean> response) {
        Log.i(TAG, "setResponse: response = " + response.toString());
        // Nothing changes unless the adapter exists and the response carries data.
        if (mHomeRvAdapter != null && (response != null && response.getData() != null)) {
            if (response.getData().getRoom_list() != null) {
                // The room list, stats and player URL are handled only when the room list is
                // present; the focus image and banner below are handled on their own.
                mHomeRvAdapter.notifyDataSetChanged(response);
                if (!TextUtils.isEmpty(response.getData().getStat().getSuccess_clipping())) {
                    mTvGrabSuccessNum.setText(response.getData().getStat().getSuccess_clipping());
                }
                if (!TextUtils.isEmpty(response.getData().getStat().getSuccess_clipping_price())) {
                    String prizeNum = response.getData().getStat().getSuccess_clipping_price();
                    // The price is cut at the first dot, so "1234.50" shows as "1234"; a value
                    // with no dot is shown unchanged.
                    if (response.getData().getStat().getSuccess_clipping_price().contains(".")) {
                        int end = response.getData().getStat().getSuccess_clipping_price().indexOf(".");
                        prizeNum = response.getData().getStat().getSuccess_clipping_price().substring(0, end);
                    }
                    mTvPrizeNum.setText(prizeNum);
                }
                // 支持直播就开启直播
                if (!TextUtils.isEmpty(response.getData().getActor_info().getLive_url())) {
                    mPlayerUrl = response.getData().getActor_info().getLive_url();
                }
                // startPlayer does nothing while the player is null or the URL is empty; the flag
                // lets onAttachedToWindow start playback afterwards, and an earlier URL is kept
                // when the new one is empty.
                hasResponseGetIndex = true;
                startPlayer();
            }
            if (response.getData().getPos_2_image_data() != null && response.getData().getPos_2_image_data().getImage_url() != null) {
                // Loaded with fitCenter only when an image URL is present; otherwise the focus
                // image keeps whatever it had.
                Glide.with(this).load(response.getData().getPos_2_image_data().getImage_url()).fitCenter().into(mIvHomeImgFocus);
            }
            if (response.getData().getSuccess_clipping_list() != null && response.getData().getSuccess_clipping_list().size() > 0) {
                // The banner is rebuilt only for a non-empty list; a null or empty list leaves the
                // current pages in place.
                mViewContainter.clear();
                for (int i = 0; i < response.getData().getSuccess_clipping_list().size(); i++) {
                    SuccessClippingListBean successClippingListBean = response.getData().getSuccess_clipping_list().get(i);
                    // Each page reads customer, " 在 ", actor, "的游戏大厅抓到", then product; the three
                    // names use color mb_f04637 and the connecting words mb_000000.
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append(successClippingListBean.getCustomer_nickname() + " ").setForegroundColor(getResources().getColor(R.color.mb_f04637));
                    spanUtils.append(" 在 ").setForegroundColor(getResources().getColor(R.color.mb_000000));
                    spanUtils.append(successClippingListBean.getActor_nickname()).setForegroundColor(getResources().getColor(R.color.mb_f04637));
                    spanUtils.append("的游戏大厅抓到").setForegroundColor(getResources().getColor(R.color.mb_000000));
                    spanUtils.append(" " + successClippingListBean.getProduct_name()).setForegroundColor(getResources().getColor(R.color.mb_f04637));
                    // Inflated with no parent because the pager adapter adds and removes each view
                    // itself.
                    View convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_home_video_anno, null);
                    TextView videoAnnoText = (TextView) convertView.findViewById(R.id.tv_home_anno_text);
                    videoAnnoText.setText(spanUtils.create());
                    mViewContainter.add(convertView);
                }
                // A fresh adapter is set instead of updating the old one; delayTask reads
                // mViewPagerAdapter, so the next tick wraps over the new page count.
                mViewPagerAdapter = new ViewPagerAdapter();
                mViewPagerAdapter.setViewList(mViewContainter);
                if (mVideoAnnoBanner != null) {
                    mVideoAnnoBanner.setAdapter(mViewPagerAdapter);
                }
            }
        }
    }

    @Override
    public void onResponseSecurityInfo(Response<UserInfoBean> responseSecurityInfo) {
        Log.i(TAG, "onResponseSecurityInfo: start");
        // When a response is present, the user type and channel sign are saved to SPUtil for other
        // screens; a null response leaves the stored values as they were.
        if (responseSecurityInfo != null) {
            Log.i(TAG, "onResponseSecurityInfo: response = " + responseSecurityInfo.toString());
            SPUtil.setInt("user_type", responseSecurityInfo.getData().getType()); // 用户类型
            SPUtil.setString("channel_sign", responseSecurityInfo.getData().getChannel_sign());
        }
        Log.i(TAG, "onResponseSecurityInfo: end SPUtil.getString(Parameter.TYPE) = " + SPUtil.getString("type")
                + ", SPUtil.getString(Parameter.CHANNEL_SIGN) = " + SPUtil.getString("channel_sign")
        );

    }

    private AnnouncementDialog.Builder mAnnouncementDialog;

    @Override
    public void onError(Throwable e) {
        Log.i(TAG, "onError: e = " + e.toString());
    }

    @Override
    public void onResponseAnnouncementResponse(Response<List<AnnouncementBean>> response) {
        Log.i(TAG, "onResponseAnnouncementResponse: ");
        // Only the first announcement in the list is shown.
        if (response != null && (response.getData() != null && response.getData().size() > 0)) {
            mAnnouncementDialog = new AnnouncementDialog.Builder(this);
            // An empty title falls back to R.string.announcement and empty content to an empty
            // string.
            mAnnouncementDialog.setTitle(TextUtils.isEmpty(response.getData().get(0).getTitle()) ? getString(R.string.announcement) : response.getData().get(0).getTitle())
                    .setContent(TextUtils.isEmpty(response.getData().get(0).getContent()) ? "" : response.getData().get(0).getContent())
                    .btnOk(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TODO 点击“确定”
                        }
                    }).create().show();
            Log.i(TAG, "onResponseAnnouncementResponse: response = " + response.toString());
        }
    }

    @OnClick({R.id.iv_home_nav_gift, R.id.layout_extension_reward, R.id.layout_my_mixboom, R.id.iv_home_icon_star, R.id.iv_home_icon_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_nav_gift:
                // Viewing the campaign clears the app-wide unread flag and swaps the icon to the
                // read image before opening the web page.
                if (MXApplication.INSTANCE().isUnreadCampaign) {
                    MXApplication.INSTANCE().isUnreadCampaign = false;
                    ((ImageView) view).setImageResource(R.mipmap.home_nav_gift2);
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.campaign));
                bundle.putString("url", "http://dc.example/livlobby/getpromotiondetail");
                JumpActivity(WebViewActivity.class, false, bundle);
                break;
            case R.id.layout_extension_reward:
                JumpActivity(ShareActivity.class, false);
                break;
            case R.id.layout_my_mixboom:
                // Without a stored access token the user goes to LoginActivity; otherwise to
                // CenterActivity.
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpActivity(LoginActivity.class, false);
                } else {
                    JumpActivity(CenterActivity.class, false);
                }
                break;
            case R.id.iv_home_icon_star:
                JumpActivity(StarStoreActivity.class, false);
                break;
            case R.id.iv_home_icon_write:
                JumpActivity(CommentActivity.class, false);
                break;
        }
    }

    private CatchVideoDialog.Builder mCatchVideoDialogBuilder;
    private DeviceRestDialog.Builder mDeviceRestDialogBuilder;

    /**
     * Dismisses any existing catch-video dialog before showing a new one, so only one is open.
     */
    private void CatchVideoDialog(String mURL) {
        if (mCatchVideoDialogBuilder != null) {
            mCatchVideoDialogBuilder.dismiss();
        }
        mCatchVideoDialogBuilder = new CatchVideoDialog.Builder(this);
        mCatchVideoDialogBuilder.show();
    }


    /**
     * Needs both a created player and a non-empty URL; either missing makes this a no-op.
     */
    private void startPlayer() {
        if (mVodPlayer != null) {
            if (!TextUtils.isEmpty(mPlayerUrl)) {
                Log.i(TAG, "initData: mPlayerUrl = " + mPlayerUrl);
                mVodPlayer.startPlay(mPlayerUrl);
            }
        }
    }

    /**
     * Null-guarded because onStop can come before a player has been created.
     */
    private void stopPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay();
        }
    }

    /**
     * Releases the player in onDestroy; does nothing if no player was created.
     */
    private void destoryPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "onStart: in");
        super.onStart();
        // Resumes playback when the screen becomes visible again, paired with stopPlayer in
        // onStop.
        startPlayer();
        Log.i(TAG, "onStart: out");
    }


    @Override
    public void onResume() {
        Log.i(TAG, "onResume: in");
        super.onResume();
        // Re-syncs the gift icon with the app-wide unread flag each time the screen returns to the
        // foreground.
        initIvGift();
        Log.i(TAG, "onResume: out");
    }

    private void initIvGift() {
        // An unread campaign shows home_nav_gift; otherwise home_nav_gift2.
        if (MXApplication.INSTANCE().isUnreadCampaign) {
            mIvHomeNavGift.setImageResource(R.mipmap.home_nav_gift);
        } else {
            mIvHomeNavGift.setImageResource(R.mipmap.home_nav_gift2);
        }
    }


    @Override
    protected void onPause() {
        Log.i(TAG, "onPause: in");
        super.onPause();
        Log.i(TAG, "onPause: out");
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop: in");
        super.onStop();
        // Stops playback while hidden; onStart starts it again.
        stopPlayer();
        Log.i(TAG, "onStop: out");
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: in");
        super.onDestroy();
        // 停止轮播定时任务
        HandlerUtil.removeRunnable(mRunnableViewPager);
        // The pending room rejoin is cancelled too, so it cannot open a screen after this activity
        // is gone.
        HandlerUtil.removeRunnable(mProtectionRunnable);
        // Clearing the flag stops a tick already in progress from posting the banner runnable
        // again.
        isRunning = false;
        destoryPlayer();
        if (mAnnouncementDialog != null) {
            mAnnouncementDialog.dismiss();
        }
        if (mDeviceRestDialogBuilder != null) {
            mDeviceRestDialogBuilder.dismiss();
        }
        if (mCatchVideoDialogBuilder != null) {
            mCatchVideoDialogBuilder.dismiss();
        }
        // 取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.i(TAG, "onDestroy: out");

    }

    /**
     * Banner adapter that shows one of its own copied views per page.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList = new ArrayList<>();

        public ViewPagerAdapter() {
        }

        public void setViewList(List<View> viewList) {
            // Copies the given views into this adapter's own list and notifies the pager, so later
            // changes to the source list do not reach it until this is called again.
            mViewList.clear();
            mViewList.addAll(viewList);
            this.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions are taken modulo the list size; since getCount returns that same size,
            // each position maps to itself.
            container.removeView(mViewList.get(position % getCount()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view for this page and returns it as its key, which isViewFromObject
            // matches.
            View item = mViewList.get(position % getCount());
            container.addView(item);
            return item;
        }

        @Override
        public int getCount() {
            // Returns the size of the copied list.
            return mViewList != null ? mViewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page view is its own key, as instantiateItem returns the view itself.
            return view == o;
        }

    }

    @Override
    public int getLayoutId() {
        Log.i(TAG, "getLayoutId: in");
        // Registers for EventBus when the base class asks for the layout id; the check avoids a
        // second registration, and onDestroy is where it is removed.
        if (!EventBus.getDefault().isRegistered(this)) { // 订阅
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_main;
    }

    SharePopupwindow menuWindow;

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismisses the share popup on any item click.
            menuWindow.dismiss();
            view.getId();
        }
    };

    @Override
    public void onMessage(Intent intent) {
        // A null intent returns before the base handling runs; otherwise the "body" extra is
        // logged when it is not empty.
        if (intent == null) {
            return;
        }
        super.onMessage(intent);
        String message = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(message)) {
            Log.i(TAG, message);
        }
    }

    /**
     * 网络变化监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent netEvent) {
        // Delivered on the main thread; when the network comes back and the player stopped on a
        // network error and is not playing, it calls the no-argument startPlay.
        if (netEvent != null && netEvent.isConnect()) {
            if (mVodPlayer != null && mVodPlayer.isNetworkError() && !mVodPlayer.isPlaying()) {
                mVodPlayer.startPlay();
            }
        }
    }
}
