/*
 * Shows a web-based scratch game for one room next to a small live video window of the actor.
 * initView binds the views and creates the VodPlayer. initData then reads the ScratchBean from the
 * intent extras and the actor from ActorInfoManager, starts the stream, and loads the game page
 * and two images. The page calls back through the JsObject bridge registered in initWebView to
 * update the viewer and scratch counters and to open the login or payment screens. Coming back
 * from any launched activity reloads the page so it picks up the stored access token, and every
 * exit goes through a confirmation dialog.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.player.VodPlayer;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.AnimationUtil;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.WindowUtil;
import com.cyverel.mixiong.view.CircleImageView;

/**
 * 刮刮乐
 */

public class ScratchActivity extends BaseActivity{

    private static final String TAG = "ScratchActivity";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_cash_num)
    TextView mTvCashNum;
    @BindView(R.id.iv_nav_prize)
    ImageView mIvNavPrize;
    @BindView(R.id.layout_nav_prize_frame)
    RelativeLayout mLayoutNavPrizeFrame;
    @BindView(R.id.layout_top_normal)
    RelativeLayout mLayoutTopNormal;
    @BindView(R.id.tv_port_num)
    TextView mTvPortNum;
    @BindView(R.id.tv_port_star)
    TextView mTvPortStar;
    @BindView(R.id.iv_match)
    ImageView mIvMatch;
    @BindView(R.id.layout_top_match)
    RelativeLayout mLayoutTopMatch;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.layout_player_actor)
    FrameLayout mLayoutPlayerActor;
    @BindView(R.id.layout_head_player)
    FrameLayout mLayoutHeadPlayer;
    @BindView(R.id.layout_top)
    FrameLayout mLayoutTop;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.layout_look_normal)
    RelativeLayout mLayoutLookNormal;
    @BindView(R.id.wv)
    WebView mWv;

    private Context mContext;
    private AlertDialog mDialog;
    private ActorInfoBean mActorInfoBean;
    private ScratchBean mScratchBean;
    private VodPlayer mVodPlayer;
    /**
     * True while the actor window is at its small size, so the next tap enlarges it.
     * scaleActorPlayer flips it after starting each animation.
     */
    private boolean isScale = true;

    public static final String URL = "url";
    public static final String TITLE = "title";
    private String mUrl, mTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before initPlayer, because initPlayer reads mLayoutPlayerActor.
        ButterKnife.bind(this);
        mContext = this;
        initPlayer();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // The actor bean is only fetched when extras exist. Launching without extras leaves both
        // beans null, so nothing is played, loaded or drawn.
        if(extras != null){
            mActorInfoBean = ActorInfoManager.getActorInfoBean();
            mScratchBean = (ScratchBean) extras.getSerializable("scratch_info");
            // This relies on initView having already created mVodPlayer; otherwise startPlayer's
            // null check silently skips playback.
            startPlayer();
        }

        // The game URL needs both the room's device id and the actor uid, so the page is only
        // loaded when both beans are present.
        if(mScratchBean != null && mActorInfoBean != null){
            initWv();
        }
        if(mScratchBean != null){
            Glide.with(this).load(mScratchBean.getRoom_image())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIvNavPrize);
        }
        if(mActorInfoBean != null){
            Glide.with(this).load(mActorInfoBean.getActor_avatar())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIvHead);
        }
    }

    private void initWv(){
        if(mActorInfoBean != null && mScratchBean != null){
            // The query carries the access token currently held in SPUtil, so each call rebuilds
            // the URL with whatever token is stored at that moment. If either bean is missing,
            // mUrl keeps its previous value or stays null, and the isEmpty check below then skips
            // loading.
            mUrl = "https://m.game-host.example/game/index?"
                    + "at=" + SPUtil.getString("access_token")
                    + "&device_id=" + mScratchBean.getDevice_id()
                    + "&actor_id=" +mActorInfoBean.getActor_uid();
        }
        if(!TextUtils.isEmpty(mUrl)){
            Log.i(TAG, "initWv: loading game page");
            initWebView();
            // Any progress below 100 keeps the loading indicator shown, and reaching 100 hides it.
            // Every intermediate step calls loading(true) again.
            mWv.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        loading(false);
                    } else {
                        loading(true);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to an external browser.
            mWv.setWebViewClient(new WebViewClient());
            mWv.loadUrl(mUrl);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_nav_prize, R.id.iv_share, R.id.layout_player_actor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.layout_player_actor:
                // Taps on the actor window only resize it while the stream is playing. Otherwise
                // they are ignored and isScale does not change.
                if(mVodPlayer.isPlaying()){
                    scaleActorPlayer();
                }
                break;
            case R.id.iv_share:
                JumpActivity(ShareActivity.class,false);
                break;
            case R.id.iv_nav_prize:
                // The prize image opens the goods detail screen with the same ScratchBean and a
                // type of 2, and only after initData has obtained a bean.
                if(mScratchBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("scratch_info", mScratchBean);
                    bundle.putInt("type", 2);
                    JumpActivity(GoodsDetailActivity.class, false, bundle);
                }
                break;
        }
    }

    private void startPlayer(){
        if(mVodPlayer != null && mActorInfoBean != null){
            mVodPlayer.mute(false);
            mVodPlayer.startPlay(mActorInfoBean.getLive_url());
        }
    }

    private void initPlayer() {
        // On the first call from initView, mVodPlayer is still null, so this only hides the
        // container. The container is then made visible again and a new player is attached to it.
        stopPlayer();
        mLayoutPlayerActor.setVisibility(View.VISIBLE);
        mVodPlayer = new VodPlayer(this, mLayoutPlayerActor);
    }

    /**
     * 停止播放多余的流
     */
    private void stopPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.mute(true);
            mVodPlayer.onDestroy();
        }
        mLayoutPlayerActor.setVisibility(View.GONE);
    }

    /**
     * Toggles the actor window between the small size (x200 by y112, offset x73) and the full
     * window width with a 16:9 height. For example, a width of 1080 gives 1080*9/16 = 607 by
     * integer division. Each of the three animations receives the same final argument, 300.
     */
    private void scaleActorPlayer() {
        LogUtil.i(TAG, "scaleActorPlayer: isScale = " + isScale);
        if (isScale) {
            AnimationUtil.startScaleX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x200), WindowUtil.getWindowWidth(this), 300);
            AnimationUtil.startScaleY(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.y112), WindowUtil.getWindowWidth(this) * 9 / 16, 300);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x73), 0, 300);
        } else {
            AnimationUtil.startScaleX(mLayoutPlayerActor, WindowUtil.getWindowWidth(this), getResources().getDimensionPixelSize(R.dimen.x200), 300);
            AnimationUtil.startScaleY(mLayoutPlayerActor, WindowUtil.getWindowWidth(this) * 9 / 16,  getResources().getDimensionPixelSize(R.dimen.y112), 300);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, 0, getResources().getDimensionPixelSize(R.dimen.x73), 300);
        }
        isScale = !isScale;
    }

    /**
     * Must run before loadUrl so the settings and the JavaScript bridge are in place when the
     * page's scripts start.
     */
    private void initWebView() {
        WebSettings settings = mWv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放(适配到当前屏幕)
        settings.setSupportZoom(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Only the three exact densities 120, DENSITY_MEDIUM and 240 change the default zoom. Any
        // other density keeps the WebView's own default.
        if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        //将图片调整到适合webview
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置编码
        settings.setDefaultTextEncodingName("utf-8");
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用支持javascript
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the JsObject methods through the global name ScratchInjected.
        // JavaScript is enabled just above, so the bridge is usable on the first load.
        mWv.addJavascriptInterface(new JsObject(), "ScratchInjected");

    }

    /**
     * 重新加载网页
     */
    public void setAccessToken(String accessToken) {
        if(mScratchBean != null && mActorInfoBean != null) {
            initWv();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from any activity started here, such as login or payment, triggers a full page
        // reload with the currently stored token.
        setAccessToken(SPUtil.getString("access_token"));
    }

    /**
     * The WebView calls these methods on its JavaScript bridge thread, not the UI thread. That is
     * why the methods that touch views post their work with runOnUiThread.
     */
    class JsObject{
        @JavascriptInterface
        public void showLookCount(final String num) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page's string is shown as given with a suffix appended, for example "35"
                    // becomes "35人". The mTvCashNum update below works the same way with "次".
                    mTvPeopleNum.setText(num + "人");
                }
            });
        }

        @JavascriptInterface
        public void showScratchedCount(final String num) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvCashNum.setText(num + "次");
                }
            });
        }

        @JavascriptInterface
        public void JumpLogin() {
            JumpToLoginActivityAndFinishToMainActivity();
        }

        @JavascriptInterface
        public void JumpCoinLack() {
            JumpActivity(PaySelectActivity.class,false);
        }

        @JavascriptInterface
        public void Loge(String s) {
            // Forwards page-side messages to logcat under the tag weblog.
            Log.e("weblog", s);
        }

        @JavascriptInterface
        public void elementAddPopup(){
            Log.e(TAG, "elementAddPopup");
            showElementAddRunnable();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation dialog as the on-screen back
        // icon, instead of finishing the activity directly.
        back();
    }

    public void back() {
        // Any dialog still showing is dismissed first, so repeated back presses replace the dialog
        // rather than stacking several.
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(this).setTitle("退出提示")
                .setMessage("是否确认退出房间？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing leads to onDestroy, where leave() releases the player.
                        finish();
                    }
                }).create();
        // Showing is skipped once the activity is finishing, so a late back press does not open a
        // dialog over a closing window.
        if(mDialog != null && !mDialog.isShowing() && !isFinishing()){
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the player and any open dialog are released while the
        // activity is still intact.
        leave();
        super.onDestroy();
    }
    private void leave() {

        if (mVodPlayer != null) {
            mVodPlayer.onDestroy();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scratch;
    }

}
