/*
 * Hosts a popcorn game page in a WebView next to a small video player that plays the current
 * actor's stream. initData reads the PopCornBean from the intent extras and the actor from
 * ActorInfoManager, starts playback and loads the prize and avatar images. onStart and
 * onActivityResult then build and load the game page, which needs both beans. The page calls back
 * through JsObject to update the viewer and bean counters and to open the login or payment
 * screens. Back presses go through a confirm dialog, and onDestroy releases the player and the
 * dialog.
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
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.AnimationUtil;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.WindowUtil;
import com.cyverel.mixiong.view.CircleImageView;

public class PopcornActivity extends BaseActivity {

    private static final String TAG = PopcornActivity.class.getSimpleName();
    /**
     * Rebuilt on every initWv call, so it carries whatever access token is stored at that moment.
     */
    private String mUrl;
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

    private String mTitle;
    private ActorInfoBean mActorInfoBean;
    /**
     * Null when the intent had no extras or no 'popcorn_info' entry; the game page, the prize
     * image and the prize detail jump all depend on it.
     */
    private PopCornBean mPopCornBean;


    private AlertDialog mDialog;
    private Context mContext;
    /**
     * Created in initPlayer; the actor-area click calls isPlaying on it without a null check, so
     * initPlayer must have run before any click arrives.
     */
    private VodPlayer mVodPlayer;

    public static final String URL = "url";
    public static final String TITLE = "title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_popcorn;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before initPlayer, which touches mLayoutPlayerActor.
        ButterKnife.bind(this);
        mContext = this;

        initPlayer();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without extras the actor bean also stays null, so neither the stream nor the game page
        // is started.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mActorInfoBean = ActorInfoManager.getActorInfoBean();
            mPopCornBean = (PopCornBean) bundle.getSerializable("popcorn_info");
            // Does nothing unless initPlayer has already created mVodPlayer and the actor bean is
            // present.
            startPlayer();
        }
        if (mPopCornBean != null && !TextUtils.isEmpty(mPopCornBean.getProduct_image())) {
            // DiskCacheStrategy.SOURCE keeps the downloaded original image on disk rather than
            // only the resized result.
            Glide.with(this)
                    .load(mPopCornBean.getProduct_image())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIvNavPrize);
        }

        if (mActorInfoBean!=null){
            Glide.with(this)
                    .load(mActorInfoBean.getActor_avatar())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIvHead);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from another screen reloads the game page with the
        // current token.
        if (mPopCornBean != null && mActorInfoBean != null) {
            initWv();
        }
    }

    private void initWv() {
        // The query string carries the stored access token and the popcorn id, so a token change
        // needs the URL rebuilt, not just a reload of the old one.
        mUrl = "https://m.popgame.example/game/popcorn?at=" + SPUtil.getString("access_token") + "&game_id=" + mPopCornBean.getPopcorn_id();
        // 地址中带有 access_token，日志里只输出游戏 id
        Log.e(TAG, "initWv: game_id = " + mPopCornBean.getPopcorn_id());

        if (!TextUtils.isEmpty(mUrl)) {
            Log.i(TAG, "initWv: loading popcorn page");
            // Settings and the JavaScript bridge are applied before loadUrl, so the page has them
            // from its first script.
            initWebView();
            mWv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Any progress below 100 turns the loading indicator on, so it shows again on
                    // every reload.
                    if (newProgress == 100) {
                        // 网页加载完成
                        loading(false);
                    } else {
                        // 加载中
                        loading(true);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing it to an external browser.
            mWv.setWebViewClient(new WebViewClient());
            mWv.loadUrl(mUrl);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_nav_prize, R.id.layout_player_actor, R.id.iv_share, R.id.iv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            // Viewing the record needs a login: with no stored token the user is sent to login
            // instead.
            case R.id.iv_record:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpToLoginActivityAndFinishToMainActivity();
                } else {
                    JumpActivity(PopcornRecordActivity.class, false);
                }
                break;
            case R.id.iv_share:
                JumpActivity(ShareActivity.class, false);
                break;
            case R.id.iv_nav_prize:
                // Forwards the same bean under the 'popcorn_info' key, together with type 3.
                if (mPopCornBean != null) {
                    Bundle bundleProduct = new Bundle();
                    bundleProduct.putSerializable("popcorn_info", mPopCornBean);
                    bundleProduct.putInt("type", 3);
                    JumpActivity(GoodsDetailActivity.class, false, bundleProduct);
                }
                break;
            case R.id.layout_player_actor:
                // The size toggles only while a stream is playing.
                if (mVodPlayer.isPlaying()) {
                    scaleActorPlayer();
                }
                break;
        }
    }

    private void startPlayer() {
        if (mVodPlayer != null && mActorInfoBean != null) {
            // Unmutes before starting, which undoes the mute that stopPlayer applies.
            mVodPlayer.mute(false);
            mVodPlayer.startPlay(mActorInfoBean.getLive_url());
        }
    }

    private void initPlayer() {
        // A repeat call first mutes and destroys the previous player and hides the container, then
        // shows the container again for the new player.
        stopPlayer();
        mLayoutPlayerActor.setVisibility(View.VISIBLE);
        mVodPlayer = new VodPlayer(PopcornActivity.this, mLayoutPlayerActor);

    }

    private void stopPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.mute(true);
            mVodPlayer.onDestroy();
        }
        mLayoutPlayerActor.setVisibility(View.GONE);
    }

    /**
     * True means the next click enlarges the player. The flag flips after each animation starts.
     */
    private boolean isScale = true;

    private void scaleActorPlayer() {
        LogUtil.i(TAG, "scaleActorPlayer: isScale = " + isScale);
        if (isScale) {
            // Grows from the small dimension size to the full window width with a 16:9 height and
            // slides to x 0. For example, a 1080px-wide window gives 1080 × 607, because 1080*9/16
            // is truncated.
            AnimationUtil.startScaleX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x200), WindowUtil.getWindowWidth(this), 300L);
            AnimationUtil.startScaleY(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.y112), WindowUtil.getWindowWidth(this) * 9 / 16, 300L);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x73), 0, 300L);
        } else {
            // Exact reverse of the branch above: back to the small size and the x73 offset.
            AnimationUtil.startScaleX(mLayoutPlayerActor, WindowUtil.getWindowWidth(this), getResources().getDimensionPixelSize(R.dimen.x200), 300L);
            AnimationUtil.startScaleY(mLayoutPlayerActor, WindowUtil.getWindowWidth(this) * 9 / 16, getResources().getDimensionPixelSize(R.dimen.y112), 300L);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, 0, getResources().getDimensionPixelSize(R.dimen.x73), 300L);
        }
        // Flipped on every click, so clicks alternate between enlarging and shrinking.
        isScale = !isScale;
    }

    private void initWebView() {
        WebSettings settings = mWv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only low, medium and high densities pick a zoom level; any other density keeps the
        // WebView default.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
        }
        // Wide viewport plus overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置字符编码
        settings.setDefaultTextEncodingName("utf-8");
        // 设置图片自动加载
        settings.setLoadsImagesAutomatically(true);

        //不使用缓存，每次都请求服务器
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持javascript
        settings.setJavaScriptEnabled(true);
        // Page scripts reach JsObject as window.ScratchInjected, and can call it only because
        // JavaScript is enabled just above.
        mWv.addJavascriptInterface(new JsObject(), "ScratchInjected");
    }

    class JsObject {
        @JavascriptInterface
        public void showLookCount(final String peopleNum) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page's string is shown as received with the 人 suffix; no number parsing
                    // is done.
                    mTvPeopleNum.setText(peopleNum + "人");
                }
            });
        }

        @JavascriptInterface
        public void showCount(final String peopleNum, final String cashNum) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvPeopleNum.setText(peopleNum + "人");
                    mTvCashNum.setText(cashNum + "豆");
                }
            });
        }

        //显示 的豆的数量
        @JavascriptInterface
        public void showPlayerCount(final String cashNum) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvCashNum.setText(cashNum + "豆");
                }
            });
        }

        //跳转登陆
        //相当于，window.ScratchInjected.JumpLogin();
        @JavascriptInterface
        public void JumpLogin() {
            // Same login path that the record button takes when no token is stored.
            JumpToLoginActivityAndFinishToMainActivity();
        }

        //余额不足跳转
        //相当于，window.ScratchInjected.JumpCoinLack();
        @JavascriptInterface
        public void JumpCoinLack() {

            JumpActivity(PaySelectActivity.class, false);
        }

        @JavascriptInterface
        public void Loge(String s) {
            // Lets page scripts write to logcat under the 'weblog' tag.
            Log.e("weblog", s);
        }

        //显示 充值的窗口
        //相当于，window.ScratchInjected.elementAddPopup();
        @JavascriptInterface
        public void elementAddPopup() {
            Log.e(TAG, "elementAddPopup");
            showElementAddRunnable();
        }

    }

    /**
     * 重新加载网页
     *
     * @param mToken
     */
    public void setAccessToken(String mToken) {
        // Rebuilds the URL from the stored token and reloads the page, again only when both beans
        // are present.
        if (mPopCornBean != null && mActorInfoBean != null) {
            initWv();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, so any screen returning here triggers a reload.
        String mToken = SPUtil.getString("access_token");
        setAccessToken(mToken);
    }

    @Override
    public void onBackPressed() {
        // The system back button opens the confirm dialog instead; the activity finishes only from
        // that dialog's positive button.
        back();
    }

    public void back() {
        // Closes a dialog left open by an earlier press before building a new one, so repeated
        // presses never stack dialogs.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(this)
                .setTitle("退出提示")
                .setMessage("是否确认退出房间？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        PopcornActivity.this.finish();
                    }
                })
                .create();
        // Not shown once the activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and the dialog before the base teardown.
        leave();
        super.onDestroy();
    }

    private void leave() {
        if (mVodPlayer != null) {
            mVodPlayer.onDestroy();
        }

        // Dismissed here so the dialog's window does not outlive the activity.
        if (mDialog != null) {
            mDialog.dismiss();
        }

    }
}
