/*
 * Runs a coin-pusher room screen. In watch mode, a live stream of the machine and a smaller host
 * video play, while chat and room events arrive over two web sockets. Paying a coin through
 * CoinPushRoomPresenter switches the screen into game mode, which destroys both stream players and
 * shows the machine through an Agora channel instead. The push-coin socket listener updates the
 * viewer count, the banner for another player and the coin tally, and its gift and end-game events
 * restart the countdown or leave game mode. A 30-second countdown calls exitGames when it runs
 * out, and isGamesStatus decides whether back, close and destroy must also leave the channel and
 * stop the looping game sound.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.CoinPushRoomContract;
import com.cyverel.mixiong.openlive.agora.AgoraManager;
import com.cyverel.mixiong.player.LivePlayer;
import com.cyverel.mixiong.player.VodPlayer;
import com.cyverel.mixiong.presenter.CoinPushRoomPresenter;
import com.cyverel.mixiong.sdk.base.bean.coin.CoinPushInfo;
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.coin.UserBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.other.ChatData;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.sdk.websocket.ChatWebSocketListener;
import com.cyverel.mixiong.sdk.websocket.PushCoinWebSocketListener;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.ChatRvAdapter;
import com.cyverel.mixiong.utils.AnimationUtil;
import com.cyverel.mixiong.utils.CommonUtils;
import com.cyverel.mixiong.utils.DanmakuUtil;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.SoundEffectUtil;
import com.cyverel.mixiong.utils.ToastUtil;
import com.cyverel.mixiong.utils.WindowUtil;
import com.cyverel.mixiong.view.CircleImageView;
import com.cyverel.mixiong.view.DmTextView;
import com.cyverel.mixiong.view.Toast.IToast;
import com.cyverel.mixiong.view.dialog.MixmonenyDeficiencyDialog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.agora.rtc.IRtcEngineEventHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.Buffer;

/**
 * Acts as the presenter's view. The loading and error callbacks are empty, so a failure reported
 * through onError changes nothing on screen; only the response callbacks update the UI.
 */
public class CoinActivity extends BaseActivity implements CoinPushRoomContract.View {
    private static final String TAG = CoinActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.player_layout)
    TXCloudVideoView mPlayerLayout;
    @BindView(R.id.danmakuview)
    DanmakuView mDanmakuview;
    @BindView(R.id.layout_look_bottom)
    RelativeLayout mLayoutLookBottom;
    @BindView(R.id.layout_grab_bottom)
    RelativeLayout mLayoutGrabBottom;
    @BindView(R.id.coin_gaming_layout)
    LinearLayout mCoinGamingLayout;
    @BindView(R.id.coin_gaming_tv)
    TextView mCoinGamingTv;
    @BindView(R.id.timing_layout)
    RelativeLayout mTimingLayout;
    @BindView(R.id.tv_timing)
    TextView mTvTiming;
    @BindView(R.id.layout_nav_prize_frame)
    ImageView mLayoutNavPrizeFrame;
    @BindView(R.id.btn_look_shape)
    ImageView mBtnLookShape;
    @BindView(R.id.btn_look_game)
    ImageView mBtnLookGame;
    @BindView(R.id.btn_grab_coinnow)
    ImageView mBtnGrabCoinnow;
    @BindView(R.id.btn_grab_shape)
    ImageView mBtnGrabShape;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_share_icon)
    ImageView mIvShareIcon;
    @BindView(R.id.bg_scrollview)
    ScrollView mBgScrollview;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_star_game)
    DmTextView mTvStarGame;
    @BindView(R.id.head_gaming_cimg)
    CircleImageView mHeadGamingCimg;
    @BindView(R.id.head_gaming_tv)
    TextView mHeadGamingTv;
    @BindView(R.id.head_gaming_layout)
    LinearLayout mHeadGamingLayout;
    @BindView(R.id.tv_device_state_grab)
    DmTextView mTvDeviceStateGrab;
    @BindView(R.id.layout_protection_cur)
    RelativeLayout mLayoutProtectionCur;
    @BindView(R.id.tv_protection_cur)
    TextView mTvProtectionCur;
    @BindView(R.id.tv_protection_cur_time)
    TextView mTvProtectionCurTime;
    @BindView(R.id.tv_look_no)
    TextView mTvLookNo;
    @BindView(R.id.tv_protection)
    TextView mTvProtection;
    @BindView(R.id.tv_log_no)
    TextView mTvLogNo;
    @BindView(R.id.tv_look_onece)
    TextView mTvLookOnece;
    @BindView(R.id.tv_log_onece)
    TextView mTvLogOnece;
    @BindView(R.id.tv_log_towce)
    TextView mTvLogTowce;
    @BindView(R.id.tv_protection_time)
    TextView mTvProtectionTime;
    @BindView(R.id.layout_protection)
    RelativeLayout mLayoutProtection;
    @BindView(R.id.tv_cash_num)
    TextView mTvCashNum;
    @BindView(R.id.tv_games_number)
    TextView mTvGamesNumber;
    @BindView(R.id.tv_games_number_tag)
    TextView mTvGamesNumberTag;
    @BindView(R.id.tv_device_state_look)
    TextView mTvDeviceStateLook;
    @BindView(R.id.layout_maintain)
    RelativeLayout mLayoutMaintain;
    @BindView(R.id.tv_maintain)
    TextView mTvMaintain;
    @BindView(R.id.tv_maintain_exit)
    TextView mTvMaintainExit;
    @BindView(R.id.layout_look_body)
    RelativeLayout mLayoutLookBody;
    @BindView(R.id.layout_head_player)
    FrameLayout mLayoutHeadPlayer;
    @BindView(R.id.layout_player_actor)
    FrameLayout mLayoutPlayerActor;
    @BindView(R.id.rv_chat)
    RecyclerView mRvChat;
    @BindView(R.id.iv_send)
    ImageView mIvSend;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.layout_input)
    FrameLayout mLayoutInput;
    @BindView(R.id.layout_count_down)
    LinearLayout mLayoutCountDown;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.layout_top)
    FrameLayout mLayoutTop;
    @BindView(R.id.layout_top_normal)
    RelativeLayout mLayoutTopNormal;
    @BindView(R.id.layout_grab_body)
    RelativeLayout mLayoutGrabBody;
    @BindView(R.id.iv_network)
    ImageView mIvNetwork;
    @BindView(R.id.tv_network)
    TextView mTvNetwork;
    @BindView(R.id.pb_network)
    ProgressBar mPbNetwork;
    @BindView(R.id.grid_video_view_container)
    LinearLayout mGridVideoViewContainer;

    /**
     * Holds only the latest exit confirmation. exitDailog dismisses a showing one before building
     * a new one, and leave dismisses it during destroy.
     */
    private AlertDialog mDialog;
    private SoundEffectUtil mShuiDiSoundEffect = new SoundEffectUtil(R.raw.shuidi);
    //游戏进行中循环背景音效
    private SoundEffectUtil mPlayGameBgSoundEffect = new SoundEffectUtil(R.raw.play_game_bg2);
    //游戏胜利
    private SoundEffectUtil mWinSoundEffect = new SoundEffectUtil(R.raw.win);
    //再来一盘
    private SoundEffectUtil mRetrySoundEffect = new SoundEffectUtil(R.raw.re_try);
    //送礼音效
    private SoundEffectUtil mSendGiftSoundEffect = new SoundEffectUtil(R.raw.send_gift);
    //是否处于游戏中
    private boolean isGamesStatus = false;
    /**
     * Machine read from the intent extra pushcoin_info. Its device_id goes through
     * Integer.parseInt for every join, say, pay and give-up call, so it has to be a numeric string
     * such as "12".
     */
    private PushCoinBean mPushCoinBean;
    private MixmonenyDeficiencyDialog.Builder mMixmonenyDeficiencyDialogBuilder;
    /**
     * True from initView until onDestroy. The exit and low-balance dialogs are only shown while it
     * is true, so neither is shown on an activity being torn down.
     */
    private boolean isRunning = false;
    /**
     * Set just before a click sends the user to login. The next onResume clears it and, if a token
     * now exists, joins the chat room again, because the socket's onOpen may already have run
     * without a token.
     */
    private boolean isToLogin = false;
    /**
     * Taken from ActorInfoManager in initData. Its actor_uid is parsed to int next to the device
     * id in the join, history, say and pay calls.
     */
    private ActorInfoBean mActorInfoBean;
    private VodPlayer mVodPlayer;
    private LivePlayer mLivePlayer;
    /**
     * When run, reopens the chat socket through RetrofitFactory and registers
     * mChatWebSocketListener again, so that listener's onOpen rejoins the room.
     */
    private Runnable mChatWebSocketRun = new Runnable() {
        @Override
        public void run() {
            RetrofitFactory.getChatApi().init().setChatWebSocketListener(mChatWebSocketListener);
        }
    };
    /**
     * Chat socket callbacks. onOpen joins the room and asks for history. The say and broadcast
     * callbacks each append one ChatData to mChatRvAdapter, and the records callback passes a
     * whole list.
     */
    private ChatWebSocketListener mChatWebSocketListener = new ChatWebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            LogUtil.i(TAG, "onOpen: ChatWebSocket");
            // Joining needs a non-empty access_token. Without one, the history request below still
            // goes out, because it only checks that a machine is known.
            if (mPushCoinBean != null && !TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                RetrofitFactory.getChatApi().joinRoom(SPUtil.getString("access_token"), Integer.parseInt(mPushCoinBean.getDevice_id()), Integer.parseInt(mActorInfoBean.getActor_uid()));
            }
            // Requests the room's chat history with whatever access_token holds, so a logged-out
            // viewer can still see earlier messages.
            if (mPushCoinBean != null)
                RetrofitFactory.getChatApi().roomChattingRecords(SPUtil.getString("access_token"), Integer.parseInt(mPushCoinBean.getDevice_id()), Integer.parseInt(mActorInfoBean.getActor_uid()));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LogUtil.i(TAG, "onFailure: ChatWebSocket");
        }

        @Override
        public void onLoginSuccess(String type, String date_time, int status, String message, int chat_users, String sign) throws IOException {
            LogUtil.i(TAG, "onLoginSuccess: ChatWebSocket");
        }

        @Override
        public void onRun(String type, String date_time, int chat_users, String nickname, int user_id, String content) throws IOException {
            LogUtil.i(TAG, "onRun: ChatWebSocket");
        }

        @Override
        public void onSay(String type, String date_time, int user_id, String nickname, int chat_users, String content, String photo_url) {
            LogUtil.i(TAG, "onSay: ChatWebSocket " + "type = " + type + ", time = " + date_time + ", user_id = " + user_id + ", nickname = " + nickname + ", chat_users = " + chat_users + ", content = " + content + ", message = " + photo_url);
            // Drops messages whose nickname or content is null, and waits until initChatRv has
            // created the adapter. photo_url is stored as the message field.
            if (mChatRvAdapter != null && nickname != null && content != null) {
                ChatData chatData = new ChatData();
                chatData.setType(type);
                chatData.setNickname(nickname);
                chatData.setContent(content);
                chatData.setUser_id(user_id);
                chatData.setMessage(photo_url);
                chatData.setDate_time(date_time);
                mChatRvAdapter.notifyDataSetChanged(chatData);
                // Scrolls to the last adapter position so the newly added message is in view.
                mRvChat.smoothScrollToPosition(mChatRvAdapter.getItemCount() - 1);
            }
        }

        @Override
        public void onActorSay(String type, String date_time, int user_id, String nickname, int chat_users, String content, String photo_url, int level) {
            LogUtil.i(TAG, "onActorSay: ChatWebSocket type = " + type + ", time = " + date_time + ", user_id = " + user_id + ", nickname = " + nickname + ", chat_users = " + chat_users + ", content = " + content + ", message = " + photo_url + ", talking_type = " + level);
            // Builds the same ChatData as onSay, and also keeps level as talking_type.
            if (mChatRvAdapter != null && nickname != null && content != null) {
                ChatData chatData = new ChatData();
                chatData.setType(type);
                chatData.setNickname(nickname);
                chatData.setContent(content);
                chatData.setUser_id(user_id);
                chatData.setMessage(photo_url);
                chatData.setDate_time(date_time);
                chatData.setTalking_type(level);
                mChatRvAdapter.notifyDataSetChanged(chatData);
                mRvChat.smoothScrollToPosition(mChatRvAdapter.getItemCount() - 1);
            }
        }

        @Override
        public void onActorBoardcast(String type, String date_time, int user_id, String nickname, int chat_users, String content, String photo_url, int level) {
            LogUtil.i(TAG, "onActorBoardcast: ChatWebSocket type = " + type + ", time = " + date_time + ", user_id = " + user_id + ", nickname = " + nickname + ", chat_users = " + chat_users + ", content = " + content + ", message = " + photo_url + ", talking_type = " + level);

            // Handled exactly like onActorSay, including storing level as talking_type.
            if (mChatRvAdapter != null && nickname != null && content != null) {
                ChatData chatData = new ChatData();
                chatData.setType(type);
                chatData.setNickname(nickname);
                chatData.setContent(content);
                chatData.setUser_id(user_id);
                chatData.setMessage(photo_url);
                chatData.setDate_time(date_time);
                chatData.setTalking_type(level);
                mChatRvAdapter.notifyDataSetChanged(chatData);
                mRvChat.smoothScrollToPosition(mChatRvAdapter.getItemCount() - 1);
            }
        }

        @Override
        public void onRoomChattingRecords(String type, String date_time, String records, ArrayList<ChatData> list) {
            LogUtil.i(TAG, "onRoomChattingRecords: ChatWebSocket type = " + type + ", time = " + date_time + ", message = " + records);
            // Passes the full history list to the adapter in one call instead of adding items one
            // by one.
            if (mChatRvAdapter != null) {
                mChatRvAdapter.notifyDataSetChanged(list);
                // The count check keeps the list from scrolling to position -1 when the history is
                // empty.
                if (mChatRvAdapter.getItemCount() > 0) {
                    mRvChat.smoothScrollToPosition(mChatRvAdapter.getItemCount() - 1);
                }
            }
        }

        @Override
        public void onPong(Buffer payload) {
            LogUtil.i(TAG, "onPong: ChatWebSocket");
        }

        @Override
        public void onClose(int code, String reason) {
            LogUtil.i(TAG, "onClose: ChatWebSocket");
        }
    };

    /**
     * Once posted, calls checkHeartBeatActive and then posts itself again after 1000 ms, so it
     * repeats every second until it is removed from the handler.
     */
    private Runnable mCheckHeartBeatActive = new Runnable() {
        @Override
        public void run() {
            RetrofitFactory.getPsuhCoinApi().checkHeartBeatActive();
            HandlerUtil.runOnUIDelay(mCheckHeartBeatActive, 1000);
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Opens the push-coin socket once the window is attached. Registering the listener here is
        // what leads its onOpen to join the room.
        RetrofitFactory.getPsuhCoinApi().init().setPushCoinWebSocketListener(mPushCoinWebSocketListener);
        // Opens the chat socket the same way; its onOpen joins the chat room and loads the
        // history.
        RetrofitFactory.getChatApi().init().setChatWebSocketListener(mChatWebSocketListener);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to come first, because initPlayer, initChatRv and the danmaku setup all use
        // bound views.
        ButterKnife.bind(this);
        // Marks the activity as live so that the dialogs created later may be shown.
        isRunning = true;
        initPlayer();
        initAgoraPlayer();
        initChatRv();
        // Sets up the danmaku view; onResume and leave later resume and destroy the same
        // DanmakuUtil instance.
        DanmakuUtil.INSTANCE().initDanmaku(mDanmakuview);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The actor and machine are only loaded, and playback only started, when the intent has
        // extras. Otherwise both stay null and each later block that needs them is skipped.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mActorInfoBean = ActorInfoManager.getActorInfoBean();
            mPushCoinBean = (PushCoinBean) getIntent().getExtras().getSerializable("pushcoin_info");
            LogUtil.i(TAG, "initData: mPushCoinBean = " + mPushCoinBean);
            // Uses the players that initPlayer created. startPlayer null-checks each player, so a
            // missing one is skipped instead of started.
            startPlayer();
        }
        if (mPushCoinBean != null) {
            // The presenter is created only when a device id exists. While it is null, the coin
            // and wiper buttons do nothing.
            if (!TextUtils.isEmpty(mPushCoinBean.getDevice_id())) {
                LogUtil.i(TAG, "getCoinPuserInfo:" + mPushCoinBean.toString());
                mCoinPushRoomPresenter = new CoinPushRoomPresenter(this);
                // The reply arrives in onResponseCoinPuserInfo, which fills the price labels and
                // the per-gift rate that onGift uses.
                mCoinPushRoomPresenter.getCoinPuserInfo(mPushCoinBean.getDevice_id());
            }
            if (!TextUtils.isEmpty(mPushCoinBean.getCover_image())) {
                // Shows the machine's cover image in the prize frame when a URL is present.
                Glide.with(MXApplication.getContext())
                        .load(mPushCoinBean.getCover_image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .into(mLayoutNavPrizeFrame);
            }
        }
        // Loads the host's avatar into the head image.
        if (mActorInfoBean != null) {
            Glide.with(MXApplication.getContext())
                    .load(mActorInfoBean.getActor_avatar())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIvHead);
        }
        // Touching the background hides the keyboard and the input bar. Returning false leaves the
        // touch to the scroll view, so scrolling still works.
        mBgScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtils.hideSoftInput(CoinActivity.this, mEtInput);
                mLayoutInput.setVisibility(View.GONE);
                return false;
            }
        });
        // The chat list does the same, so tapping the messages also closes the input.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtils.hideSoftInput(CoinActivity.this, mEtInput);
                mLayoutInput.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag whether or not login succeeded, so only the first resume after a login
        // jump rejoins chat.
        if (isToLogin) {
            isToLogin = false;
            if (mPushCoinBean != null && !TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                RetrofitFactory.getChatApi().joinRoom(SPUtil.getString("access_token"), Integer.parseInt(mPushCoinBean.getDevice_id()), Integer.parseInt(mActorInfoBean.getActor_uid()));
            }
        }
        // Joins the push-coin room on every resume, even with an empty token, so viewer counts and
        // game events keep arriving after returning from another screen.
        if (mPushCoinBean != null && mActorInfoBean != null)
            RetrofitFactory.getPsuhCoinApi().joinRoom(SPUtil.getString("access_token"), Integer.parseInt(mPushCoinBean.getDevice_id()), Integer.parseInt(mActorInfoBean.getActor_uid()));
        // Resumes the danmaku view that initView set up.
        DanmakuUtil.INSTANCE().onResume();
        Log.i(TAG, "onResume: out");
    }

    @Override
    protected void onDestroy() {
        // isRunning is cleared before leave, so no dialog can be shown during teardown.
        isRunning = false;
        leave();
        super.onDestroy();
    }

    /**
     * Releases both players and any dialog, then cancels the countdown. The looping sound and the
     * Agora channel are only touched while a game is running, because intoGames is what starts
     * them.
     */
    private void leave() {
        if (mLivePlayer != null) {
            mLivePlayer.onDestroy();
        }
        if (mVodPlayer != null) {
            mVodPlayer.onDestroy();
        }
        if (mDialog != null)
            mDialog.dismiss();
        if (mMixmonenyDeficiencyDialogBuilder != null) {
            mMixmonenyDeficiencyDialogBuilder.dismiss();
        }
        stopGrabCountDown();
        if (isGamesStatus) {
            if (mPlayGameBgSoundEffect != null) {
                mPlayGameBgSoundEffect.stop();
            }
            leaveAgoraRoom();
        }
        DanmakuUtil.INSTANCE().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // During a game, back asks for confirmation through exitDailog instead of finishing.
        if (isGamesStatus) {
            exitDailog();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin;
    }

    /**
     * Handles every clickable control. Any action that needs an account first checks access_token;
     * with no token, it sets isToLogin and goes to login instead.
     */
    @OnClick({R.id.iv_back, R.id.layout_player_actor, R.id.btn_look_shape, R.id.btn_look_game, R.id.btn_grab_coinnow, R.id.btn_grab_shape, R.id.iv_send, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Close behaves like back: it asks for confirmation during a game and finishes
                // otherwise.
                if (isGamesStatus) {
                    exitDailog();
                } else {
                    finish();
                }
                break;
            case R.id.layout_player_actor:
                // Taps on the host video are ignored unless VodPlayer reports that it is playing.
                if (mVodPlayer.isPlaying())
                    scaleActorPlayer();
                break;
            case R.id.iv_share:
                // Sharing needs a token; otherwise the user is sent to login.
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    isToLogin = true;
                    JumpToLoginActivityAndFinishToMainActivity();
                } else {
                    JumpActivity(ShareActivity.class, false);
                }

                break;
            case R.id.btn_look_shape:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    isToLogin = true;
                    JumpToLoginActivityAndFinishToMainActivity();
                } else {
                    // Opens the chat bar: shows the input, focuses it and toggles the soft
                    // keyboard.
                    mLayoutInput.setVisibility(View.VISIBLE);
                    mEtInput.requestFocus();
                    ((InputMethodManager) mEtInput.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.btn_look_game:
                // Without a token, this case breaks after starting login. With a token there is no
                // break, so control falls through to btn_grab_coinnow and pays a coin, which is
                // how the watch screen enters a game.
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    isToLogin = true;
                    JumpToLoginActivityAndFinishToMainActivity();
                    break;
                }
            case R.id.btn_grab_coinnow:
                // payCoin's reply arrives in onResponsePayCoin, which starts or extends the game
                // or opens the low-balance dialog.
                if (mCoinPushRoomPresenter != null)
                    mCoinPushRoomPresenter.payCoin(Integer.parseInt(mPushCoinBean.getDevice_id()), Integer.parseInt(mActorInfoBean.getActor_uid()), SPUtil.getString("access_token"));
                break;
            case R.id.btn_grab_shape:
                // The wiper purchase reply arrives in onResponsePayWipers.
                if (mCoinPushRoomPresenter != null)
                    mCoinPushRoomPresenter.payWipers(Integer.parseInt(mPushCoinBean.getDevice_id()), SPUtil.getString("access_token"));
                break;
            case R.id.iv_send:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    isToLogin = true;
                    JumpToLoginActivityAndFinishToMainActivity();
                } else {
                    if (mEtInput != null) {
                        // The emptiness check uses the trimmed text but sends the text as typed,
                        // so "  hi " goes out with its spaces, while all-space input is not sent.
                        // The field is cleared in both cases.
                        if (!TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
                            RetrofitFactory.getChatApi().say(SPUtil.getString("access_token"), Integer.parseInt(mPushCoinBean.getDevice_id()), Integer.parseInt(mActorInfoBean.getActor_uid()), mEtInput.getText().toString());

                        }
                        mEtInput.setText("");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 退出提示
     */
    private void exitDailog() {
        // Dismisses a dialog that is already showing before a new one replaces the field, so two
        // exit prompts never stack.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mDialog = new AlertDialog.Builder(this)
                .setTitle("退出提示")
                .setMessage("您正在游戏中，是否退出房间？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops the countdown first so it cannot call exitGames a second time. The
                        // server is told through giveUp, and the watch screen is restored right
                        // away, since onResponseGiveUp is empty.
                        stopGrabCountDown();
                        mCoinPushRoomPresenter.giveUp(Integer.parseInt(mPushCoinBean.getDevice_id()), SPUtil.getString("access_token"));
                        exitGames();

                    }
                }).create();
        // Shows the dialog only while the activity is running.
        if (mDialog != null && !mDialog.isShowing() && isRunning) {
            mDialog.show();
        }
    }


    /**
     * Chat list adapter, created in initChatRv. The socket callbacks add messages to it only after
     * it exists.
     */
    private ChatRvAdapter mChatRvAdapter;

    /**
     * 初始化聊天列表
     */
    private void initChatRv() {
        // Uses a vertical LinearLayoutManager, so the last position is the bottom message the
        // socket callbacks scroll to.
        mChatRvAdapter = new ChatRvAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(linearLayoutManager);
        mRvChat.setAdapter(mChatRvAdapter);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Destroys any existing players first. Because stopPlayer hides both views, they are made
        // visible again right after.
        stopPlayer();
        mPlayerLayout.setVisibility(View.VISIBLE);
        mLayoutPlayerActor.setVisibility(View.VISIBLE);
        // Sizes the machine video to the window height minus the status bar; for example, 1920 -
        // 72 gives 1848 px.
        mPlayerLayout.getLayoutParams().height = WindowUtil.getWindowHeight(CoinActivity.this) - WindowUtil.getStatusHeight(CoinActivity.this);
        // New player instances are built on every call, so exitGames gets fresh players after
        // stopPlayer destroyed the old ones.
        mLivePlayer = new LivePlayer(this, mPlayerLayout);
        mVodPlayer = new VodPlayer(this, mLayoutPlayerActor);
    }

    /**
     * 播放
     */
    private void startPlayer() {
        // Plays the host stream with sound. A player or bean that is still null skips its half.
        if (mVodPlayer != null && mActorInfoBean != null) {
            mVodPlayer.mute(false);
            mVodPlayer.startPlay(mActorInfoBean.getLive_url());
        }
        if (mLivePlayer != null && mPushCoinBean != null) {
            LogUtil.i(TAG, "startPlayer: mPushCoinBean.getLive_url() = " + mPushCoinBean.getLive_url() + ", mPushCoinBean.getBackup_url() = " + mPushCoinBean.getBackup_url());
            // The machine stream plays from backup_url; live_url is only logged.
            mLivePlayer.startPlay(mPushCoinBean.getBackup_url());
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayer() {
        // The host stream is muted before it is destroyed. On the first call from initPlayer, both
        // players are still null, so this only hides the views.
        if (mVodPlayer != null) {
            mVodPlayer.mute(true);
            mVodPlayer.onDestroy();
        }
        if (mLivePlayer != null) {
            mLivePlayer.onDestroy();
        }
        mPlayerLayout.setVisibility(View.GONE);
        mLayoutPlayerActor.setVisibility(View.GONE);
    }

    /**
     * Push-coin room callbacks. Join and new-user events set the viewer count, gaming events show
     * who is playing, and gift and end-game events change the tally or leave game mode. The
     * maintenance and repair events only show a long toast.
     */
    private PushCoinWebSocketListener mPushCoinWebSocketListener = new PushCoinWebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            LogUtil.i(TAG, "onOpen:PushCoinWebSocketListener PushCoinWebSocket");
            // Joins the push-coin room only with a token. onResume also joins on every resume, so
            // this covers a socket that opens after the activity has resumed.
            if (mPushCoinBean != null && !TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                RetrofitFactory.getPsuhCoinApi().joinRoom(SPUtil.getString("access_token"), Integer.parseInt(mPushCoinBean.getDevice_id()), Integer.parseInt(mActorInfoBean.getActor_uid()));
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LogUtil.i(TAG, "onFailure: PushCoinWebSocket:");
        }

        @Override
        public void ping(String type, long start_time) {
            LogUtil.i(TAG, "ping: PushCoinWebSocket");
        }

        @Override
        public void pong(String type, long start_time) {
            LogUtil.i(TAG, "pong: PushCoinWebSocket");
        }

        @Override
        public void onJoinRoomSuccess(String type, String date_time, int code, UserBean data, String message) {
            // data is logged here as is, before its null check below.
            LogUtil.i(TAG, " onJoinRoomSuccess---" + data + "--" + message + "---code:" + code);
            // Shows the current viewer count from the join reply.
            if (data != null && !TextUtils.isEmpty(String.valueOf(data.getUsers()))) {
                mTvPeopleNum.setText(String.valueOf(data.getUsers()));
            }
        }

        @Override
        public void onNewUserIn(String type, String date_time, UserBean data, String message) {
            LogUtil.i(TAG, "pong: onNewUserIn---" + data + "--" + message);
            // Each new user event sends the updated total, which replaces the shown count.
            if (data != null && !TextUtils.isEmpty(String.valueOf(data.getUsers()))) {
                mTvPeopleNum.setText(String.valueOf(data.getUsers()));
            }
        }

        @Override
        public void onGaming(String type, String date_time, int code, UserBean data, String message) {
            LogUtil.i(TAG, "pong: onGaming---" + data + "--" + message + "---code:" + code);
            // Ignored while this user is playing, so the other-player banner and round number only
            // change in watch mode.
            if (data != null && !isGamesStatus) {
                mTvGamesNumber.setText(data.getRound_id());
                mHeadGamingLayout.setVisibility(View.VISIBLE);
                Glide.with(MXApplication.getContext())
                        .load(data.getPhoto_url())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .into(mHeadGamingCimg);
                mHeadGamingTv.setText(data.getNickname() + "正在游戏中");
            }

        }

        @Override
        public void onGift(String type, String date_time, int code, UserBean data, String message) {
            LogUtil.i(TAG, "pong: onGift---" + data + "--" + message + "---code:" + code);
            // Gifts only count while this user is in a game.
            if (isGamesStatus) {
                if (data != null && data.getCoins_out() != null) {
                    // Each gift adds coins_out times the per-gift rate from
                    // onResponseCoinPuserInfo. For example, coins_out "3" with mCoin_per_gift 5
                    // adds 15; before that response the rate is 0, so nothing is added.
                    mCoin_Num = mCoin_Num + Integer.valueOf(data.getCoins_out()) * mCoin_per_gift;
                    mCoinGamingTv.setText(String.valueOf(mCoin_Num));
                }
                ToastUtil.getToast().toast(message);
                // Stopping before starting keeps one timer at a time and gives the player a fresh
                // 30 seconds after each gift.
                stopGrabCountDown();
                startGrabCountDown();
            }
        }

        @Override
        public void onEndGame(String type, String date_time, int code, UserBean data, String message) {
            LogUtil.i(TAG, "pong: onEndGame---" + data + "--" + message + "---code:" + code);
            // Only code 100001 hides the banner and leaves game mode; any other code is just
            // logged.
            if (code == 100001) {
                mHeadGamingLayout.setVisibility(View.GONE);
                if (isGamesStatus) {
                    exitGames();
                }
            }
        }

        @Override
        public void onMaintenance(String type, String date_time, int errcode, String title, String message) {
            LogUtil.i(TAG, "pong: onMaintenance---" + title + "--" + message + "---code:" + errcode);
            // Maintenance and repair notices are shown as a long toast without changing the screen
            // state.
            IToast.showLong(message);
        }

        @Override
        public void onFinishMaintenance(String type, String date_time, int errcode, String title, String message) {
            LogUtil.i(TAG, "pong: onFinishMaintenance---" + title + "--" + message + "---code:" + errcode);
            IToast.showLong(message);
        }

        @Override
        public void onRepair(String type, String date_time, int errcode, String title, String message) {
            LogUtil.i(TAG, "pong: onRepair---" + title + "--" + message + "---code:" + errcode);
            IToast.showLong(message);
        }

        @Override
        public void onFinishRepair(String type, String date_time, int errcode, String title, String message) {
            LogUtil.i(TAG, "pong: onFinishRepair---" + title + "--" + message + "---code:" + errcode);
            IToast.showLong(message);
        }

        @Override
        public void onPong(Buffer payload) {
            LogUtil.i(TAG, "onPong: PushCoinWebSocket");
        }

        @Override
        public void onClose(int code, String reason) {
            LogUtil.i(TAG, "onClose: PushCoinWebSocket");
        }

        /**
         * 投币错误信息
         * @param type
         * @param date_time
         * @param error_no
         * @param message
         */
        @Override
        public void onError(String type, String date_time, int error_no, String message) {
            LogUtil.i(TAG, "onError: PushCoinWebSocket---type:" + type + "---error_no:" + error_no + "message:" + message);
            // Every branch, including default, shows the message as a toast, so the listed codes
            // behave the same as any other.
            switch (error_no) {
                case 400001:
                    ToastUtil.getToast().toast(message);
                    break;
                case 510001:
                    ToastUtil.getToast().toast(message);
                    break;
                case 510002:
                    ToastUtil.getToast().toast(message);
                    break;
                default:
                    ToastUtil.getToast().toast(message);
                    break;
            }
        }

    };


/************************投币************************************************************/

    private void mixmonenyDeficiencyDialog() {
        // Dismisses an earlier low-balance dialog so a repeated failed payment shows a single
        // dialog.
        if (mMixmonenyDeficiencyDialogBuilder != null) {
            mMixmonenyDeficiencyDialogBuilder.dismiss();
        }
        mMixmonenyDeficiencyDialogBuilder = new MixmonenyDeficiencyDialog.Builder(this)
                .setDeficiency_tv_payment_text(String.valueOf(mCoinPushInfo.getPlay_coin()))
                .setDeficiency_ll_balance(true)
                .setDeficiency_btn_recharge(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The recharge button opens PaySelectActivity without finishing this
                        // screen.
                        JumpActivity(PaySelectActivity.class, false);
                    }
                });
        // Shows the dialog only while the activity is running.
        if (isRunning) {
            mMixmonenyDeficiencyDialogBuilder.show();
        }
    }

    /**
     * Created in initData only when the machine has a device id. Every paid action and the give-up
     * call go through it.
     */
    private CoinPushRoomPresenter mCoinPushRoomPresenter;//投币逻辑处理

    /**
     * Replaced by the info reply; until then an empty instance keeps the low-balance dialog from
     * reading a null field.
     */
    private CoinPushInfo mCoinPushInfo = new CoinPushInfo();

    /**
     * 进入游戏
     */
    private void intoGames() {
        // Switches to game mode. It hides the other-player banner and swaps the bottom bars,
        // destroys both stream players and joins the Agora channel so the machine view comes from
        // there, then starts the game music looping.
        mHeadGamingLayout.setVisibility(View.GONE);
        mCoinGamingLayout.setVisibility(View.VISIBLE);
        // From here on, leave, back, close and onGaming all treat the user as playing.
        isGamesStatus = true;
        mLayoutGrabBottom.setVisibility(View.VISIBLE);
        mLayoutLookBottom.setVisibility(View.GONE);
        // The stream players are destroyed before the channel is joined, so the two video sources
        // do not play at the same time.
        stopPlayer();
        joinAgoraRoom();
        if (mPlayGameBgSoundEffect != null) {
            mPlayGameBgSoundEffect.playLooping();
        }
        mTvGamesNumber.setVisibility(View.VISIBLE);
        mTvGamesNumberTag.setVisibility(View.VISIBLE);
        mTimingLayout.setVisibility(View.VISIBLE);

    }


    /**
     * 退出游戏
     */
    private void exitGames() {
        // Reverses intoGames. It leaves the channel before recreating and restarting both players,
        // so the watch screen returns with fresh player instances.
        mTimingLayout.setVisibility(View.GONE);
        mCoinGamingLayout.setVisibility(View.GONE);
        isGamesStatus = false;
        mLayoutGrabBottom.setVisibility(View.GONE);
        mLayoutLookBottom.setVisibility(View.VISIBLE);
        leaveAgoraRoom();
        // initPlayer destroys the old players and builds new ones, and startPlayer then starts
        // both streams again.
        initPlayer();
        startPlayer();
        if (mPlayGameBgSoundEffect != null) {
            mPlayGameBgSoundEffect.stop();
        }
        mTvGamesNumber.setVisibility(View.GONE);
        mTvGamesNumberTag.setVisibility(View.GONE);
    }

    /**
     * One Timer and task pair at a time. stopGrabCountDown cancels and nulls both, and every start
     * in this code comes right after a stop.
     */
    private Timer mGrabCountDownTimer;
    private TimerTask mGrabCountDownTimerTask;

    /**
     * 开启游戏倒计时
     */
    private void startGrabCountDown() {
        LogUtil.i(TAG, "startGrabCountDown: ");
        // Each start makes a new Timer, since a cancelled Timer cannot be scheduled again.
        mGrabCountDownTimer = new Timer();
        mGrabCountDownTimerTask = new TimerTask() {
            // count is decremented before it is shown, and the first run has no delay. The display
            // therefore shows 29 at once, then 28 a second later, and reaches 0 after about 29
            // seconds.
            int count = 30;

            @Override
            public void run() {
                // Each tick is posted to the UI thread because Timer runs on its own thread. count
                // is also changed there, so only one thread touches it.
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        count--;
                        LogUtil.i(TAG, "startGrabCountDown:count " + count);
                        // At zero, the timer is cancelled and the game is left. The text still
                        // reads 0, because the next check passes for count 0.
                        if (count <= 0) {
                            stopGrabCountDown();
                            exitGames();
                        }
                        if (count >= 0) {
                            mTvTiming.setText(String.valueOf(count));
                        } else {
                            mTimingLayout.setVisibility(View.GONE);
                        }
                    }

                });
            }

        };
        // No initial delay and a 1000 ms period give one tick per second.
        mGrabCountDownTimer.schedule(mGrabCountDownTimerTask, 0, 1000);
    }

    /**
     * 取消游戏倒计时
     */
    private void stopGrabCountDown() {
        LogUtil.i(TAG, "stopGrabCountDown: ");
        // Both fields are null-checked, so calling this with no countdown running only logs.
        if (mGrabCountDownTimerTask != null) {
            LogUtil.i(TAG, "mGrabCountDownTimerTask.cancel();");
            mGrabCountDownTimerTask.cancel();
            mGrabCountDownTimerTask = null;
        }
        if (mGrabCountDownTimer != null) {
            LogUtil.i(TAG, " mGrabCountDownTimer.cancel();");
            mGrabCountDownTimer.cancel();
            mGrabCountDownTimer = null;
        }
    }

    /**
     * Returns true only when v is an EditText and the event lies outside its bounds; a null or
     * non-EditText view gives false. The comparisons are strict, so a touch exactly on an edge
     * counts as outside. For a field at (100, 500) sized 400 x 80, a touch at (150, 520) gives
     * false and one at (600, 520) gives true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击的是输入框区域，保留点击EditText的事件
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                //隐藏键盘
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onError(int code, Throwable t) {

    }

    /**
     * Coin count shown in mCoinGamingTv. It is replaced by coin_num on each successful payment and
     * increased by gifts.
     */
    public int mCoin_Num = 0;
    /**
     * Per-gift coin rate from the info reply; it stays 0 until that reply arrives.
     */
    public int mCoin_per_gift = 0;

    @Override
    public void onResponseCoinPuserInfo(com.cyverel.mixiong.sdk.base.Response<CoinPushInfo> response) {
        Log.i(TAG, "onResponseCoinPuserInfo response:" + response.toString());
        if (response != null) {
            if (response.getData() != null) {
                // Stored for the low-balance dialog, which reads play_coin from it.
                mCoinPushInfo = response.getData();
                if (!TextUtils.isEmpty(response.getData().getCoin_per_gift()))
                    mCoin_per_gift = (int) Math.floor(Double.valueOf(response.getData().getCoin_per_gift()));
                if (!TextUtils.isEmpty(response.getData().getPlay_coin())) {
                    // The per-round price is written into both the watch and game labels.
                    mTvLookOnece.setText(response.getData().getPlay_coin() + "米豆/局");
                    mTvLogOnece.setText(response.getData().getPlay_coin() + "米豆/局");
                    mTvLogTowce.setText("出1币加" + response.getData().getPlay_coin() + "豆");
                }

                if (!TextUtils.isEmpty(response.getData().getDevice_id())) {
                    // The device id labels the machine number on both bottom bars.
                    mTvLookNo.setText(response.getData().getDevice_id() + "号机");
                    mTvLogNo.setText(response.getData().getDevice_id() + "号机");
                }

                if (!TextUtils.isEmpty(response.getData().getGift_times())) {
                    mTvCashNum.setText(response.getData().getGift_times());
                }

                // A playing_user with a round id fills the round number.
                if (response.getData().getPlaying_user() != null && !TextUtils.isEmpty(response.getData().getPlaying_user().getRound_id())) {
                    mTvGamesNumber.setText(response.getData().getPlaying_user().getRound_id());
                }

                // A playing_user in the reply means someone is already playing, so the banner
                // shows their photo and nickname.
                if (response.getData().getPlaying_user() != null) {
                    mHeadGamingLayout.setVisibility(View.VISIBLE);
                    Glide.with(MXApplication.getContext())
                            .load(response.getData().getPlaying_user().getPhoto_url())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .centerCrop()
                            .into(mHeadGamingCimg);
                    mHeadGamingTv.setText(response.getData().getPlaying_user().getNickname() + "正在游戏中");
                }
            }
        }
    }

    @Override
    public void onResponseGiveUp(com.cyverel.mixiong.sdk.base.Response response) {

    }

    @Override
    public void onResponsePayCoin(com.cyverel.mixiong.sdk.base.Response<UserBean> response) {
        Log.i(TAG, "onResponsePayCoin response:" + response.toString());
        if (response != null) {
            // Status 10001 takes the success path, 45019 opens the low-balance dialog, and any
            // other status shows chn_info as a toast.
            if (response.getStatus() == 10001) {
                if (response.getData() != null)
                    mCoin_Num = new Double(response.getData().getCoin_num()).intValue();
                mCoinGamingTv.setText(String.valueOf(mCoin_Num));
                // Each successful payment restarts the 30-second countdown.
                stopGrabCountDown();
                startGrabCountDown();
                // Only the first successful payment enters game mode; later payments during a game
                // just update the coins and the countdown.
                if (!isGamesStatus) {
                    intoGames();
                }
                // Updates the round number when the reply carries one.
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getRound_id())) {
                    mTvGamesNumber.setText(response.getData().getRound_id());
                }
            } else if (response.getStatus() == 45019) {
                mixmonenyDeficiencyDialog();
            } else {
                IToast.showLong(response.getChn_info());
            }
        }
    }


    @Override
    public void onResponsePayWipers(com.cyverel.mixiong.sdk.base.Response response) {
        if (response != null) {
            // A successful wiper purchase changes nothing on screen; only failures show chn_info.
            if (response.getStatus() == 10001) {

            } else {
                ToastUtil.getToast().toast(response.getChn_info());
            }
        }
    }

    /**
     * True while the host video is small, so the next tap enlarges it.
     */
    private boolean isScale = true;

    private void scaleActorPlayer() {
        LogUtil.i(TAG, "scaleActorPlayer: isScale = " + isScale);
        if (isScale) {
            // Over 300 ms, animates from the small size set by the x200 and y112 dimensions,
            // offset by x73, to full window width at 16:9. A width of 1080 gives a height of 1080
            // * 9 / 16 = 607 with integer division.
            AnimationUtil.startScaleX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x200), WindowUtil.getWindowWidth(this), 300);
            AnimationUtil.startScaleY(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.y112), WindowUtil.getWindowWidth(this) * 9 / 16, 300);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x73), 0, 300);
        } else {
            // Runs the same three animations in reverse to return to the small, offset size.
            AnimationUtil.startScaleX(mLayoutPlayerActor, WindowUtil.getWindowWidth(this), getResources().getDimensionPixelSize(R.dimen.x200), 300);
            AnimationUtil.startScaleY(mLayoutPlayerActor, WindowUtil.getWindowWidth(this) * 9 / 16, getResources().getDimensionPixelSize(R.dimen.y112), 300);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, 0, getResources().getDimensionPixelSize(R.dimen.x73), 300);
        }
        // Flipped after the animations start, so taps alternate between enlarging and shrinking.
        isScale = !isScale;
    }


/*******************************************声网操作 start*********************************************************************/

    /**
     * 初始化声网播放器
     */
    private void initAgoraPlayer() {
        try {
            // Registers a single event handler with AgoraManager. Each callback calls super and
            // only logs, so no Agora event changes the UI or the game state.
            AgoraManager.getInstance().init(CoinActivity.this, new IRtcEngineEventHandler() {
                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                    super.onJoinChannelSuccess(channel, uid, elapsed);
                    LogUtil.i(TAG, "onJoinChannelSuccess: channel = " + channel + ", uid = " + uid + ", elapsed = " + elapsed);
                }

                @Override
                public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
                    super.onRejoinChannelSuccess(channel, uid, elapsed);
                    LogUtil.i(TAG, "onRejoinChannelSuccess: channel = " + channel + ", uid = " + uid + ", elapsed = " + elapsed);
                }

                @Override
                public void onWarning(int warn) {
                    super.onWarning(warn);
                    LogUtil.i(TAG, "onWarning: warn = " + warn);
                }

                @Override
                public void onError(int err) {
                    super.onError(err);
                    LogUtil.i(TAG, "onError: err = " + err);
                }

                @Override
                public void onApiCallExecuted(String api, int error) {
                    super.onApiCallExecuted(api, error);
                    LogUtil.i(TAG, "onApiCallExecuted: api = " + api + ", error = " + error);
                }

                @Override
                public void onCameraReady() {
                    super.onCameraReady();
                    LogUtil.i(TAG, "onCameraReady: ");
                }

                @Override
                public void onVideoStopped() {
                    super.onVideoStopped();
                    LogUtil.i(TAG, "onVideoStopped: ");
                }

                @Override
                public void onAudioQuality(int uid, int quality, short delay, short lost) {
                    super.onAudioQuality(uid, quality, delay, lost);
                    LogUtil.i(TAG, "onAudioQuality: uid = " + uid + ", quality = " + quality + ", delay = " + delay + ", lost = " + lost);
                }

                @Override
                public void onLeaveChannel(RtcStats stats) {
                    super.onLeaveChannel(stats);
                    LogUtil.i(TAG, "onLeaveChannel: stats = " + stats);
                }

                @Override
                public void onRtcStats(RtcStats stats) {
                    super.onRtcStats(stats);
                    LogUtil.i(TAG, "onRtcStats: stats = " + stats);
                }

                @Override
                public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                    super.onAudioVolumeIndication(speakers, totalVolume);
                    LogUtil.i(TAG, "onAudioVolumeIndication: totalVolume = " + totalVolume);
                }

                @Override
                public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                    super.onNetworkQuality(uid, txQuality, rxQuality);
                    LogUtil.i(TAG, "onNetworkQuality: uid = " + uid + ", txQuality = " + txQuality + ", rxQuality = " + rxQuality);
                }

                @Override
                public void onLastmileQuality(int quality) {
                    super.onLastmileQuality(quality);
                    LogUtil.i(TAG, "onLastmileQuality: quality = " + quality);
                }

                @Override
                public void onUserJoined(int uid, int elapsed) {
                    super.onUserJoined(uid, elapsed);
                    LogUtil.i(TAG, "onUserJoined: uid = " + uid + ", elapsed = " + elapsed);
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    super.onUserOffline(uid, reason);
                    LogUtil.i(TAG, "onUserOffline: uid = " + uid + ", reason = " + reason);
                }

                @Override
                public void onUserMuteAudio(int uid, boolean muted) {
                    super.onUserMuteAudio(uid, muted);
                    LogUtil.i(TAG, "onUserMuteAudio: uid = " + uid + ", muted = " + muted);
                }

                @Override
                public void onUserMuteVideo(int uid, boolean muted) {
                    super.onUserMuteVideo(uid, muted);
                    LogUtil.i(TAG, "onUserMuteVideo: uid = " + uid + ", muted = " + muted);
                }

                @Override
                public void onUserEnableVideo(int uid, boolean enabled) {
                    super.onUserEnableVideo(uid, enabled);
                    LogUtil.i(TAG, "onUserEnableVideo: uid = " + uid + ", enabled = " + enabled);
                }

                @Override
                public void onUserEnableLocalVideo(int uid, boolean enabled) {
                    super.onUserEnableLocalVideo(uid, enabled);
                    LogUtil.i(TAG, "onUserEnableLocalVideo: uid = " + uid + ", enabled = " + enabled);
                }

                @Override
                public void onLocalVideoStat(int sentBitrate, int sentFrameRate) {
                    super.onLocalVideoStat(sentBitrate, sentFrameRate);
                    LogUtil.i(TAG, "onLocalVideoStat: sentBitrate = " + sentBitrate + ", sentFrameRate = " + sentFrameRate);
                }

                @Override
                public void onRemoteVideoStat(int uid, int delay, int receivedBitrate, int receivedFrameRate) {
                    super.onRemoteVideoStat(uid, delay, receivedBitrate, receivedFrameRate);
                    LogUtil.i(TAG, "onRemoteVideoStat: uid = " + uid + ", delay = " + delay + ", receivedBitrate = " + receivedBitrate + ", receivedFrameRate = " + receivedFrameRate);
                }

                @Override
                public void onRemoteVideoStats(RemoteVideoStats stats) {
                    super.onRemoteVideoStats(stats);
                    LogUtil.i(TAG, "onRemoteVideoStats: stats = " + stats);
                }

                @Override
                public void onLocalVideoStats(LocalVideoStats stats) {
                    super.onLocalVideoStats(stats);
                    LogUtil.i(TAG, "onLocalVideoStats: stats = " + stats);
                }

                @Override
                public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
                    super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
                    LogUtil.i(TAG, "onFirstRemoteVideoFrame: uid = " + uid + ", width = " + width + ", height = " + height + ", elapsed = " + elapsed);
                }

                @Override
                public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
                    super.onFirstLocalVideoFrame(width, height, elapsed);
                    LogUtil.i(TAG, "onFirstLocalVideoFrame: width = " + width + ", height = " + height + ", elapsed = " + elapsed);
                }

                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                    super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                    LogUtil.i(TAG, "onFirstRemoteVideoDecoded: uid = " + uid + ", width = " + width + ", height = " + height + ", elapsed = " + elapsed);
                }

                @Override
                public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
                    super.onVideoSizeChanged(uid, width, height, rotation);
                    LogUtil.i(TAG, "onVideoSizeChanged: uid = " + uid + ", width = " + width + ", height = " + height + ", rotation = " + rotation);
                }

                @Override
                public void onConnectionLost() {
                    super.onConnectionLost();
                    LogUtil.i(TAG, "onConnectionLost: ");
                }

                @Override
                public void onConnectionInterrupted() {
                    super.onConnectionInterrupted();
                    LogUtil.i(TAG, "onConnectionInterrupted: ");
                }

                @Override
                public void onConnectionBanned() {
                    super.onConnectionBanned();
                    LogUtil.i(TAG, "onConnectionBanned: ");
                }

                @Override
                public void onRefreshRecordingServiceStatus(int status) {
                    super.onRefreshRecordingServiceStatus(status);
                    LogUtil.i(TAG, "onRefreshRecordingServiceStatus: status = " + status);
                }

                @Override
                public void onStreamMessage(int uid, int streamId, byte[] data) {
                    super.onStreamMessage(uid, streamId, data);
                    LogUtil.i(TAG, "onStreamMessage: uid = " + uid + ", streamId = " + streamId);
                }

                @Override
                public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
                    super.onStreamMessageError(uid, streamId, error, missed, cached);
                    LogUtil.i(TAG, "onStreamMessageError: uid = " + uid + ", streamId = " + streamId + ", error = " + error + ", missed = " + missed + ", cached = " + cached);
                }

                @Override
                public void onMediaEngineLoadSuccess() {
                    super.onMediaEngineLoadSuccess();
                    LogUtil.i(TAG, "onMediaEngineLoadSuccess: ");
                }

                @Override
                public void onMediaEngineStartCallSuccess() {
                    super.onMediaEngineStartCallSuccess();
                    LogUtil.i(TAG, "onMediaEngineStartCallSuccess: ");
                }

                @Override
                public void onAudioMixingFinished() {
                    super.onAudioMixingFinished();
                    LogUtil.i(TAG, "onAudioMixingFinished: ");
                }

                @Override
                public void onRequestChannelKey() {
                    super.onRequestChannelKey();
                    LogUtil.i(TAG, "onRequestChannelKey: ");
                }

                @Override
                public void onAudioRouteChanged(int routing) {
                    super.onAudioRouteChanged(routing);
                    LogUtil.i(TAG, "onAudioRouteChanged: routing = " + routing);
                }

                @Override
                public void onFirstLocalAudioFrame(int elapsed) {
                    super.onFirstLocalAudioFrame(elapsed);
                    LogUtil.i(TAG, "onFirstLocalAudioFrame: elapsed = " + elapsed);
                }

                @Override
                public void onFirstRemoteAudioFrame(int uid, int elapsed) {
                    super.onFirstRemoteAudioFrame(uid, elapsed);
                    LogUtil.i(TAG, "onFirstRemoteAudioFrame: uid = " + uid + ", elapsed = " + elapsed);
                }

                @Override
                public void onActiveSpeaker(int uid) {
                    super.onActiveSpeaker(uid);
                    LogUtil.i(TAG, "onActiveSpeaker: uid) = " + uid);
                }

                @Override
                public void onAudioEffectFinished(int soundId) {
                    super.onAudioEffectFinished(soundId);
                    LogUtil.i(TAG, "onAudioEffectFinished: soundId = " + soundId);
                }

                @Override
                public void onClientRoleChanged(int oldRole, int newRole) {
                    super.onClientRoleChanged(oldRole, newRole);
                    LogUtil.i(TAG, "onClientRoleChanged: oldRole = " + oldRole + ", newRole = " + newRole);
                }
            });
        } catch (Exception e) {
            // Any exception from init is logged and swallowed, so the activity still opens, just
            // without a working Agora setup.
            LogUtil.i(TAG, "initAgoraPlayer e = " + e.toString());
        }
    }

    /**
     * 加入声网房间
     */
    private void joinAgoraRoom() {
        // Does nothing when no machine is known. It uses the same id 1 for setupRemoteVideo and
        // getSurfaceView, and clears the container first so repeated joins do not stack surface
        // views. It then joins the channel named by play_video_code with uid 0.
        if (mPushCoinBean != null) {
            AgoraManager.getInstance().setupRemoteVideo(1);
            mAgoraLayout = (LinearLayout) findViewById(R.id.grid_video_view_container);
            mAgoraLayout.setVisibility(View.VISIBLE);
            mAgoraLayout.removeAllViews();
            mAgoraLayout.addView(AgoraManager.getInstance().getSurfaceView(1));
            AgoraManager.getInstance().joinChannel(mPushCoinBean.getPlay_video_code(), 0);
        }
    }

    /**
     * 离开声网房间
     */
    private void leaveAgoraRoom() {
        // Stops the preview and leaves the channel. The container is cleared and hidden only if
        // joinAgoraRoom has filled it before.
        AgoraManager.getInstance().stopPreview();
        AgoraManager.getInstance().leaveChannel();
        if (mAgoraLayout != null) {
            mAgoraLayout.removeAllViews();
            mAgoraLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looked up in joinAgoraRoom by the same id as mGridVideoViewContainer. It stays null until
     * the first join, which is why leaveAgoraRoom checks it.
     */
    private LinearLayout mAgoraLayout;

/*******************************************声网操作 end*********************************************************************/

}
