/*
 * Runs a live room for a remotely steered machine game: it plays a machine stream and a host
 * stream, shows chat, danmaku and notices, and lets a logged-in user queue, steer and end a round
 * over a device socket. A start tap goes startToGrab, then the presenter's isMultiPlaying, then
 * startToGrabReal and lineUp; the server's onStartGameCur calls showGrab, which runs a 3-second
 * dialog, enables the controls, a heartbeat and a 42-tick countdown. getStartGameLog ends the
 * round and its response leads to a win or retry dialog, then showLook. Flags isGrab,
 * isCurDeviceUser, mLogId and isRunning tie these paths; mCurType adds match-room port timers and
 * rankings.
 */
package com.cyverel.mixiong.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.RoomContract;
import com.cyverel.mixiong.openlive.agora.AgoraManager;
import com.cyverel.mixiong.player.LivePlayer;
import com.cyverel.mixiong.player.VodPlayer;
import com.cyverel.mixiong.presenter.RoomPresenter;
import com.cyverel.mixiong.sdk.base.bean.dm.PortCaughtLog;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DeviceStatBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.LastPortPlayingStat;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PortDeviceInfo;
import com.cyverel.mixiong.sdk.base.bean.other.ChatData;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.event.NetEvent;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.sdk.websocket.ChatWebSocketListener;
import com.cyverel.mixiong.sdk.websocket.DeviceWebSocketListener;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.ChatRvAdapter;
import com.cyverel.mixiong.utils.AnimationUtil;
import com.cyverel.mixiong.utils.AppStoreManager;
import com.cyverel.mixiong.utils.DanmakuUtil;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.LogShow;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.NetWorkUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.SoundEffectUtil;
import com.cyverel.mixiong.utils.SpanUtils;
import com.cyverel.mixiong.utils.ToastUtil;
import com.cyverel.mixiong.utils.WindowUtil;
import com.cyverel.mixiong.view.DmTextView;
import com.cyverel.mixiong.view.dialog.AreRewardDialog;
import com.cyverel.mixiong.view.dialog.BadNetworkDialog;
import com.cyverel.mixiong.view.dialog.CatchDialog;
import com.cyverel.mixiong.view.dialog.CatchMatchDialog;
import com.cyverel.mixiong.view.dialog.DefeatedDialog;
import com.cyverel.mixiong.view.dialog.MatchResultDialog;
import com.cyverel.mixiong.view.dialog.MixmonenyDeficiencyDialog;
import com.cyverel.mixiong.view.dialog.RewardDialog;
import com.cyverel.mixiong.view.dialog.StoreCommentDialog;
import com.cyverel.mixiong.view.dialog.TimingDialog;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间。
 */
public class RoomActivity extends BaseActivity implements RoomContract.View,View.OnTouchListener {

    private static final String TAG = "lwt";
    @BindView(R.id.player_layout)
    TXCloudVideoView mPlayerLayout;//设备播放容器
    @BindView(R.id.layout_player_actor)
    FrameLayout mLayoutPlayerActor;
    @BindView(R.id.bg_music_btn)
    ImageView bgMusicBtn;
    @BindView(R.id.layout_grab)
    FrameLayout mLayoutGrab;//开始抓娃娃
    @BindView(R.id.iv_nav_prize)
    ImageView mIvNavPrize;
    @BindView(R.id.tv_star_game)
    DmTextView mTvStarGame;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.rv_chat)
    RecyclerView mRvChat;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_coin_each)
    TextView mTvCoinEach;
    @BindView(R.id.btn_grab_top)
    ImageView mBtnGrabTop;
    @BindView(R.id.btn_grab_bottom)
    ImageView mBtnGrabBottom;
    @BindView(R.id.btn_grab_left)
    ImageView mBtnGrabLeft;
    @BindView(R.id.btn_grab_right)
    ImageView mBtnGrabRight;
    @BindView(R.id.btn_grab)
    ImageView mBtnGrab;
    @BindView(R.id.layout_head_player)
    FrameLayout mLayoutHeadPlayer;
    @BindView(R.id.tv_device_state_look)
    TextView mTvDeviceStateLook;
    @BindView(R.id.layout_look_normal)
    RelativeLayout mLayoutLookNormal;
    @BindView(R.id.layout_look_bottom)
    RelativeLayout mLayoutLookBottom;
    @BindView(R.id.layout_look_body)
    RelativeLayout mLayoutLookBody;
    @BindView(R.id.tv_device_state_grab)
    TextView mTvDeviceStateGrab;
    @BindView(R.id.tv_log_no)
    TextView mTvLogNo;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.layout_grab_body)
    RelativeLayout mLayoutGrabBody;
    @BindView(R.id.layout_grab_bottom)
    RelativeLayout mLayoutGrabBottom;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_record)
    ImageView mIvRecord;
    @BindView(R.id.iv_match)
    ImageView mIvMatch;
    @BindView(R.id.tv_maintain)
    TextView mTvMaintain;
    @BindView(R.id.tv_maintain_exit)
    TextView mTvMaintainExit;
    @BindView(R.id.layout_maintain)
    RelativeLayout mLayoutMaintain;
    @BindView(R.id.layout_input)
    FrameLayout mLayoutInput;
    @BindView(R.id.layout_look_match)
    RelativeLayout mLayoutLookMatch;
    @BindView(R.id.iv_send)
    ImageView mIvSend;
    @BindView(R.id.layout_top)
    FrameLayout mLayoutTop;
    @BindView(R.id.layout_top_normal)
    RelativeLayout mLayoutTopNormal;
    @BindView(R.id.layout_top_match)
    RelativeLayout mLayoutTopMatch;
    @BindView(R.id.tv_cash_num)
    TextView mTvCashNum;
    @BindView(R.id.tv_port_num)
    TextView mTvPortNum;
    @BindView(R.id.tv_port_star)
    TextView mTvPortStar;
    @BindView(R.id.layout_count_down)
    RelativeLayout mLayoutCountDown;
    @BindView(R.id.danmakuview)
    DanmakuView mDanmakuView;
    @BindView(R.id.layout_tv_match_tip)
    RelativeLayout mLayoutMatchTip;
    @BindView(R.id.tv_match_tip)
    TextView mTvMatchTip;
    @BindView(R.id.tv_match_tip_time)
    TextView mTvMatchTipTime;
    @BindView(R.id.layout_protection)
    RelativeLayout mLayoutProtection;
    @BindView(R.id.tv_protection)
    TextView mTvProtection;
    @BindView(R.id.tv_protection_time)
    TextView mTvProtectionTime;
    @BindView(R.id.layout_protection_cur)
    RelativeLayout mLayoutProtectionCur;
    @BindView(R.id.tv_protection_cur)
    TextView mTvProtectionCur;
    @BindView(R.id.tv_protection_cur_time)
    TextView mTvProtectionCurTime;
    /**
     * 当前大厅的 type。
     * 0 普通；1 比赛。
     */
    private int mCurType = 0;

    private VodPlayer mVodPlayer;//主播播放器
    private LivePlayer mLivePlayer;//设备播放器

    @BindView(R.id.layout_nav_prize_frame)
    ViewGroup mLayoutNavPrizeFrame;
    @BindView(R.id.pb_network)
    ProgressBar mPbNetwork;
    @BindView(R.id.tv_network)
    TextView mTvNetwork;
    @BindView(R.id.iv_network)
    ImageView mIvNetwork;

    /**
     * True from showGrab until showLook. It gates the control countdown ticks, the heartbeat
     * rescheduling, the back-key confirmation, the retry toast in onRetrySuccess and the
     * host-stream restart in onNetEvent, so it must be cleared whenever play ends.
     */
    private boolean isGrab = false;

    private ChatRvAdapter mChatRvAdapter;

    /**
     * Reset to false by showGrab for each round. getStartGameLog sends nothing while it is true,
     * and onResponseStartGameLog sets it, so after the normal-room result arrives a later trigger
     * in the same round (countdown expiry or game-over message) requests nothing more.
     */
    private boolean hasStartGameLogCallback;

    /**
     * Each builder field keeps the last dialog of its kind, so the next call can dismiss the old
     * one before building a new one; most of them are also dismissed in leave().
     */
    private RewardDialog.Builder mRewardDialogBuilder;
    private AreRewardDialog.Builder mAreRewardDialogBuilder;
    private CatchDialog.Builder mCatchDialogBuilder;
    private StoreCommentDialog.Builder mStoreCommentDialog;
    private DefeatedDialog.Builder mDefeatedDialogBuilder;
    private MixmonenyDeficiencyDialog.Builder mMixmonenyDeficiencyDialogBuilder;
    private TimingDialog.Builder mTimingDialogBuilder;
    private BadNetworkDialog.Builder mBadNetworkDialogBuilder;
    private MatchResultDialog.Builder mMatchResultDialogBuilder;
    private CatchMatchDialog.Builder mCatchMatchDialogBuilder;

    /**
     * Sound effects are created once per activity with raw resource ids. Plays are gated by the
     * bg_music preference, and stopSoundEffect stops all five when the room is left.
     */
    private SoundEffectUtil mShuiDiSoundEffect = new SoundEffectUtil(R.raw.shuidi);//水滴声效
    private SoundEffectUtil mPlayGameBgSoundEffect = new SoundEffectUtil(R.raw.play_game_bg2);//背景音乐
    private SoundEffectUtil mWinSoundEffect = new SoundEffectUtil(R.raw.win);//抓取成功音效
    private SoundEffectUtil mRetrySoundEffect = new SoundEffectUtil(R.raw.re_try);//重试声效
    private SoundEffectUtil mSendGiftSoundEffect = new SoundEffectUtil(R.raw.send_gift);//送礼声效

    private String mCurPortDate;

    private ActorInfoBean mActorInfoBean;
    private DollMachineBean mDollMachineBean;
    private RoomPresenter mRoomPresenter;
    /**
     * Round id pushed by onStartGameLogCur. getStartGameLog sends no request unless it is above 0,
     * so a round whose id never arrived gets no result lookup.
     */
    private int mLogId;
    /**
     * Balance text from onNoticeGameOverCur, replaced only when the pushed value is non-empty.
     * tryAgainDialog parses it with Float.valueOf and compares it with the play price.
     */
    private String mHoldingCoin;
    private PortDeviceInfo.DeviceInfoBean mDeviceInfoBean;
    private PortDeviceInfo.UserStatBean mUserStatBean;
    /**
     * Starts as an empty bean rather than null, so the port-type reads in onResponsePortDeviceInfo
     * and matchTipTimer work on default values until a response supplies current port data, which
     * then replaces this object.
     */
    private PortDeviceInfo.CurrentPortDataBean mCurrentPortDataBean = new PortDeviceInfo.CurrentPortDataBean();
    private PortCaughtLog mPortCaughtLog;

    private AlertDialog mDialog;
    /**
     * Starts true and is set true again on each port-info response with status 10001; it turns
     * false when the current port has type 2 and is_gaming 0. While false, startToGrabReal shows a
     * wait toast instead of lining up.
     */
    private boolean isMatchSpaceBtn = true;
    /**
     * Set in initView and cleared in onDestroy. Every dialog show in this class checks it, so no
     * dialog is shown on an activity that is being torn down.
     */
    private boolean isRunning = false;
    /**
     * 跳转登录后返回时，在 onResume() 中重新加入房间
     */
    private boolean isToLogin = false;

    /**
     * Marks that this client asked to play or is playing. It is set by startToGrabReal, showGrab
     * and onRetrySuccessCur, and cleared by showLook, the protection notices and several socket
     * error codes. onStartGameCur and onNoticeGameOverCur act only while it is true.
     */
    private boolean isCurDeviceUser = false;

    /**
     * Deferred lineUp used when user_type is 2. startToGrabReal removes any pending copy before
     * posting it with a 2000 ms delay, so several taps within that delay produce one request;
     * leave() removes a pending copy.
     */
    private Runnable mLineUpRunnable = new Runnable() {
        @SuppressLint("CheckResult")
        @Override
        public void run() {
            RetrofitFactory.getDeviceApi().lineUp(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
        }
    };

    /**
     * Registers for EventBus here, which is what lets onNetEvent receive NetEvent posts; the
     * isRegistered check matters because EventBus throws when a subscriber registers twice.
     * leave() unregisters.
     */
    @Override
    public int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_room;
    }

    private void initAgoraPlayer() {
        try {
            AgoraManager.getInstance().init(RoomActivity.this, new IRtcEngineEventHandler() {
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
                public void onWarning(int warning) {
                    super.onWarning(warning);
                    LogUtil.i(TAG, "onWarning: warn = " + warning);
                }

                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                    LogUtil.i(TAG, "onError: err = " + errorCode);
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
                public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
                    super.onLeaveChannel(stats);
                    LogUtil.i(TAG, "onLeaveChannel: stats = " + stats);
                }

                @Override
                public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
                    super.onRtcStats(stats);
                    LogUtil.i(TAG, "onRtcStats: stats = " + stats);
                }

                @Override
                public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume) {
                    super.onAudioVolumeIndication(infos, totalVolume);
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
                public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
                    super.onRemoteVideoStats(stats);
                    LogUtil.i(TAG, "onRemoteVideoStats: stats = " + stats);
                }

                @Override
                public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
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
            LogUtil.i(TAG, "initAgoraPlayer e = " + e.toString());
        }
    }

    /**
     * Hands the two socket listeners to the device and chat APIs once the window is attached. The
     * rooms are joined later, in each listener's onOpen, and onDetachedFromWindow destroys both
     * sockets.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RetrofitFactory.getDeviceApi().init(mDeviceWebSocketListener);
        RetrofitFactory.getChatApi().init(mChatWebSocketListener);
    }

    /**
     * Reads the type extra and shows either the normal or the match top bar and watch panel,
     * hiding the other pair. Bundle.getInt returns 0 for a missing key, so a bundle without "type"
     * selects the normal room; a value other than 0 or 1 changes no views.
     */
    private void getType() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCurType = bundle.getInt("type");
            switch (mCurType) {
                case TYPE_NORMAL:
                    mLayoutTopNormal.setVisibility(View.VISIBLE);
                    mLayoutLookNormal.setVisibility(View.VISIBLE);
                    mLayoutTopMatch.setVisibility(View.GONE);
                    mLayoutLookMatch.setVisibility(View.GONE);
                    break;
                case TYPE_MATCH:
                    mLayoutTopMatch.setVisibility(View.VISIBLE);
                    mLayoutLookMatch.setVisibility(View.VISIBLE);
                    mLayoutTopNormal.setVisibility(View.GONE);
                    mLayoutLookNormal.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * ButterKnife.bind must run before getType and the init helpers, since all of them touch bound
     * views. The music icon uses the same default of true as the toggle in onViewClicked, so both
     * agree on a fresh install.
     */
    @Override
    protected void initView(Bundle bundle) {
        ButterKnife.bind(this);
        isRunning = true;
        getType();

        initPlayer();
        initChatRv();
        initGrabButton();
        initIvGift();

        DanmakuUtil.INSTANCE().initDanmaku(mDanmakuView);

        if (SPUtil.getBoolean("bg_music", true)) {
            bgMusicBtn.setImageResource(R.mipmap.ic_music_open);
        } else {
            bgMusicBtn.setImageResource(R.mipmap.ic_music_close);
        }
    }

    /**
     * Rebuilds both players: stopPlayer destroys and hides the old ones, then the views are shown
     * again and new instances are bound to them. The machine view height is the window height
     * minus the status bar minus 100 px, e.g. 1920 − 72 − 100 = 1748 px.
     */
    private void initPlayer() {
        stopPlayer();

        mPlayerLayout.setVisibility(View.VISIBLE);
        mLayoutPlayerActor.setVisibility(View.VISIBLE);
        mPlayerLayout.getLayoutParams().height = WindowUtil.getWindowHeight(this) - WindowUtil.getStatusHeight(this) - 100;

        mLivePlayer = new LivePlayer(this, mPlayerLayout);

        mVodPlayer = new VodPlayer(this, mLayoutPlayerActor);

    }

    /**
     * Each player starts only when both the player and its bean exist, so a call before initData
     * has loaded the beans does nothing. The host player is unmuted first because stopPlayer mutes
     * it; the machine player uses the bean's backup URL.
     */
    private void startPlayer() {
        if (mVodPlayer != null && mActorInfoBean != null) {
            mVodPlayer.mute(false);
            mVodPlayer.startPlay(mActorInfoBean.getLive_url());
        }
        if (mLivePlayer != null && mDollMachineBean != null) {
            mLivePlayer.startPlay(mDollMachineBean.getBackup_url());
        }
    }

    /**
     * Mutes the host player and destroys both, then hides their views. The references are kept,
     * which is why initPlayer creates fresh instances right after calling this.
     */
    private void stopPlayer() {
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
     * The adapter is fed by the chat socket callbacks, which append messages and scroll to the
     * last position.
     */
    private void initChatRv() {
        mChatRvAdapter = new ChatRvAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(manager);
        mRvChat.setAdapter(mChatRvAdapter);
    }

    /**
     * Picks the gift icon from the application-wide unread-campaign flag; tapping the gift button
     * clears that flag and switches to the plain icon.
     */
    private void initIvGift() {
        if (MXApplication.INSTANCE().isUnreadCampaign) {
            mIvGift.setImageResource(R.drawable.selector_onlook_icon_gift2);
        } else {
            mIvGift.setImageResource(R.drawable.selector_onlook_icon_gift);
        }
    }

    private void generateSomeDanmaku() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (DanmakuUtil.INSTANCE().isShowDanmaku()) {
                    DanmakuUtil.INSTANCE().addDanmaku(getString(R.string.congratulations) + " YF 在 1号机抓到啊十大大苏打萨达萨达萨达萨达萨达萨达是.....", false);
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Loads the host bean from ActorInfoManager and the machine bean from the dollMachine_info
     * extra, then starts playback. The presenter is created only when the bean has a non-empty
     * device id. Normal rooms request device stats, answered by onResponseDevice; match rooms with
     * a token request the last port result with f = 0, which reaches the default branch of
     * matchResultDialog.
     */
    @Override
    protected void initData(Bundle bundle) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mActorInfoBean = ActorInfoManager.getActorInfoBean();
            mDollMachineBean = (DollMachineBean) getIntent().getExtras().getSerializable("dollMachine_info");
            startPlayer();
        }

        //请求数据
        if (mDollMachineBean != null) {
            if (!TextUtils.isEmpty(mDollMachineBean.getDevice_id())) {
                mRoomPresenter = new RoomPresenter(this);

                switch (mCurType) {
                    case TYPE_NORMAL:
                        //直播间设备状态请求
                        mRoomPresenter.getDeviceStat(Integer.parseInt(mDollMachineBean.getDevice_id()));
                        break;
                    case TYPE_MATCH:
                        if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                            mRoomPresenter.getLastPortPlayingStat(
                                    Integer.parseInt(mDollMachineBean.getDevice_id()),
                                    SPUtil.getString("access_token"),
                                    0);
                        }
                        break;
                }
            }
            // DiskCacheStrategy.SOURCE makes Glide cache the downloaded original image rather than
            // resized copies.
            Glide.with(this)
                    .load(mDollMachineBean.getProduct_image())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIvNavPrize);

            // The label is the play price followed directly by the coin string resource.
            String coinEachStr = mDollMachineBean.getPlay_price() + getString(R.string.coin);
            mTvCoinEach.setText(coinEachStr);
        }

        // The host avatar loads only if ActorInfoManager returned a bean.
        if (mActorInfoBean != null) {
            Glide.with(this)
                    .load(mActorInfoBean.getActor_avatar())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIvHead);
        }


    }

    /**
     * After a login jump started by a tap without a token, both rooms are joined again once a
     * token exists; the flag is cleared first so this happens once per trip. Match rooms refresh
     * port info on every resume, which restarts the session banner logic in
     * onResponsePortDeviceInfo.
     */
    @Override
    public void onResume() {
        Log.i(TAG, "onResume: in");
        super.onResume();
        if (isToLogin) {
            isToLogin = false;
            if (mDollMachineBean != null && !TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                RetrofitFactory.getDeviceApi().joinRoom(
                        SPUtil.getString("access_token"),
                        Integer.parseInt(mDollMachineBean.getDevice_id()),
                        Integer.parseInt(mDollMachineBean.getActor_uid()));
                RetrofitFactory.getChatApi().joinRoom(
                        SPUtil.getString("access_token"),
                        Integer.parseInt(mDollMachineBean.getDevice_id()),
                        Integer.parseInt(mDollMachineBean.getActor_uid()));
            }
        }

        // Paired with the DanmakuUtil.onPause call in onPause.
        DanmakuUtil.INSTANCE().onResume();

        if (mCurType == TYPE_MATCH && mDollMachineBean != null && mRoomPresenter != null) {
            mRoomPresenter.getPortDeviceInfo(Integer.parseInt(mDollMachineBean.getDevice_id()), SPUtil.getString("access_token"));
        }
        Log.i(TAG, "onResume: out");
    }

    @OnClick({
            R.id.iv_back,
            R.id.layout_player_actor,
            R.id.iv_share,
            R.id.iv_share2,
            R.id.tv_maintain_exit,
            R.id.iv_send,
            R.id.iv_record,
            R.id.iv_nav_prize,
            R.id.iv_match,
            R.id.iv_gift,
            R.id.layout_grab,
            R.id.btn_grab,
            R.id.bg_music_btn})
    public void onViewClicked(View view) {
        // Taps on the watch panel, the play panel and the top bar all arrive here; login-only
        // actions check the token first and return early without it.
        switch (view.getId()) {
            case R.id.iv_back:
                backGrab();
                break;
            case R.id.layout_player_actor:
                mVodPlayer.isPlaying();
                break;
            case R.id.iv_share:
            case R.id.iv_share2:
                // The network ping is stopped before leaving for the share screen; only the next
                // showGrab starts a new one.
                cancelPing();
                JumpActivity(ShareActivity.class, false);
                break;
            case R.id.tv_maintain_exit:
                finish();
                break;
            case R.id.iv_send:
                // Without a token, sets isToLogin so onResume rejoins the rooms after login, and
                // returns before anything is sent. The record and start cases below use the same
                // pattern.
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    isToLogin = true;
                    JumpToLoginActivityAndFinishToMainActivity();
                    return;
                }
                if (mEtInput != null) {
                    // Only non-blank input goes to the chat socket. The trimmed text is then added
                    // locally as danmaku with true as the second argument (server congratulations
                    // pass false), and the box is cleared.
                    if (!TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
                        RetrofitFactory.getChatApi().say(
                                SPUtil.getString("access_token"),
                                Integer.parseInt(mDollMachineBean.getDevice_id()),
                                Integer.parseInt(mDollMachineBean.getActor_uid()),
                                mEtInput.getText().toString()
                        );
                    }

                    LogShow.e("mEtInput.getText().toString().trim() = " + mEtInput.getText().toString().trim());
                    DanmakuUtil.INSTANCE().addDanmaku(mEtInput.getText().toString().trim(), true);
                    mEtInput.setText("");
                }
                break;
            case R.id.iv_record:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    isToLogin = true;
                    JumpToLoginActivityAndFinishToMainActivity();
                    return;
                }
                JumpActivity(MatchRecordActivity.class, false);
                break;
            case R.id.iv_nav_prize:
                // Both prize and match icons open the goods page with the machine bean and a type,
                // TYPE_NORMAL or TYPE_MATCH, matching the type extra this activity reads.
                if (mDollMachineBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dollMachine_info", mDollMachineBean);
                    bundle.putInt("type", TYPE_NORMAL);
                    JumpActivity(GoodsDetailActivity.class, false, bundle);
                }
                break;
            case R.id.iv_match:
                if (mDollMachineBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dollMachine_info", mDollMachineBean);
                    bundle.putInt("type", TYPE_MATCH);
                    JumpActivity(GoodsDetailActivity.class, false, bundle);
                }
                break;
            case R.id.iv_gift:
                // Clearing the application flag here keeps the plain icon on the next initIvGift
                // call too.
                if (MXApplication.INSTANCE().isUnreadCampaign) {
                    MXApplication.INSTANCE().isUnreadCampaign = false;
                    ((ImageView) view).setImageResource(R.drawable.selector_onlook_icon_gift);
                }

                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.campaign));
                bundle.putString("url", "http://api.example/livlobby/getpromotiondetail");
                JumpActivity(WebViewActivity.class, false, bundle);
                break;
            case R.id.layout_grab:
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    isToLogin = true;
                    JumpToLoginActivityAndFinishToMainActivity();
                    return;
                }
                // The water-drop sound plays only when the bg_music preference reads true;
                // startToGrab then begins the two-step queue request.
                if (SPUtil.getBoolean("bg_music")) {
                    mShuiDiSoundEffect.play();
                }
                startToGrab();
                break;
            case R.id.btn_grab:
                // All five controls are disabled before the drop request is sent, so no further
                // moves or drops go out for this round. They are enabled again by the next timing
                // countdown, by reconnect in onNetEvent, or by some socket error codes.
                if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mDollMachineBean != null) {
                    mBtnGrabTop.setEnabled(false);
                    mBtnGrabBottom.setEnabled(false);
                    mBtnGrabLeft.setEnabled(false);
                    mBtnGrabRight.setEnabled(false);
                    mBtnGrab.setEnabled(false);
                    RetrofitFactory.getDeviceApi().clip(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
                }
                break;
            case R.id.bg_music_btn:
                // Reads the preference with default true, flips the icon and the looping music,
                // then stores the inverse; on a fresh install the first tap reads true, stops the
                // music and stores false.
                boolean b = SPUtil.getBoolean("bg_music", true);
                if (b) {
                    bgMusicBtn.setImageResource(R.mipmap.ic_music_close);
                    mPlayGameBgSoundEffect.stop();
                } else {
                    bgMusicBtn.setImageResource(R.mipmap.ic_music_open);
                    mPlayGameBgSoundEffect.playLooping();
                }
                SPUtil.setBoolean("bg_music", !b);
                break;
        }
    }

    /**
     * First step of joining a round. It needs user_id and the machine bean, disables the start
     * button only while the network is up, and asks the presenter isMultiPlaying with the user and
     * device ids; onResponseMultiPlaying continues to startToGrabReal unless the status is 41046.
     */
    private void startToGrab() {
        if (!TextUtils.isEmpty(SPUtil.getString("user_id")) && mDollMachineBean != null) {
            if (NetWorkUtil.isNetworkConnected(this)) {
                mLayoutGrab.setEnabled(false);
            }
            mRoomPresenter.isMultiPlaying(Integer.parseInt(SPUtil.getString("user_id")), Integer.parseInt(mDollMachineBean.getDevice_id()));
        }
    }

    /**
     * Second step, after the multi-play check. With a token and bean it either queues (lineUp) or,
     * in a match room whose next session isn't open, shows a toast and returns; in that case the
     * start button disabled earlier stays disabled until another path such as matchTipStartTimer
     * re-enables it.
     */
    private void startToGrabReal() {
        if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mDollMachineBean != null) {
            if (!isMatchSpaceBtn) {
                ToastUtil.getToast().toast("下一场还没开，看上面的倒计时^^");
                isCurDeviceUser = true;
                return;
            }

            // user_type 2 goes through the delayed runnable; every other type sends lineUp at
            // once.
            if (SPUtil.getInt("user_type") == 2) {
                HandlerUtil.removeRunnable(mLineUpRunnable);
                HandlerUtil.runOnUIDelay(mLineUpRunnable, 2000);
            } else {
                RetrofitFactory.getDeviceApi().lineUp(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
            }
            isCurDeviceUser = true;
        } else {
            // Without a token or bean the start button, possibly disabled in startToGrab, is
            // re-enabled so the user can tap again.
            mLayoutGrab.setEnabled(true);
        }
    }

    /**
     * 显示观看页面要做的处理
     */
    private void showLook() {
        // In match rooms, returning to watch mode refreshes port info so the banner, count and
        // rank reflect the round just finished.
        if (mCurType == TYPE_MATCH && mDollMachineBean != null && mRoomPresenter != null) {
            mRoomPresenter.getPortDeviceInfo(Integer.parseInt(mDollMachineBean.getDevice_id()), SPUtil.getString("access_token"));
        }
        // Clearing isGrab also ends the heartbeat chain, because mCheckHeartBeatActive reposts
        // itself only while it is true.
        isGrab = false;
        isCurDeviceUser = false;
        mLayoutGrabBody.setVisibility(View.GONE);
        mLayoutGrabBottom.setVisibility(View.GONE);
        mLayoutLookBody.setVisibility(View.VISIBLE);
        mLayoutLookBottom.setVisibility(View.VISIBLE);
        bgMusicBtn.setVisibility(View.GONE);

        mIvNavPrize.setClickable(true);
        mLayoutGrab.setEnabled(true);

        // Direction and drop buttons stay disabled in watch mode; at the start of play
        // timingDialog's countdown enables them.
        mBtnGrabTop.setEnabled(false);
        mBtnGrabBottom.setEnabled(false);
        mBtnGrabLeft.setEnabled(false);
        mBtnGrabRight.setEnabled(false);
        mBtnGrab.setEnabled(false);

        // initPlayer destroys the current players first, so both streams restart from scratch
        // here.
        initPlayer();
        startPlayer();

        stopTimingDialog();

        stopGrabCountDown();

        // Music and ping belong to play mode, so both stop with it.
        if (mPlayGameBgSoundEffect != null)
            mPlayGameBgSoundEffect.stop();
        cancelPing();
    }

    /**
     * 显示抓页面要做的处理
     */
    private void showGrab() {
        isGrab = true;
        // Cleared per round so getStartGameLog can request this round's result.
        hasStartGameLogCallback = false;
        isCurDeviceUser = true;

        // Leftover countdowns are stopped first; stopTimingDialog also clears isTimingDialogShow,
        // without which timingDialog below would return early and the controls would never be
        // enabled.
        stopGrabCountDown();
        stopTimingDialog();

        stopProtectionCurTimer();
        stopProtectionTimer();

        // Removing before posting keeps a single heartbeat chain; two chains would each repost
        // every second and double the heartbeats.
        HandlerUtil.removeRunnable(mCheckHeartBeatActive);
        HandlerUtil.runOnUI(mCheckHeartBeatActive);

        mLayoutLookBody.setVisibility(View.GONE);
        mLayoutLookBottom.setVisibility(View.GONE);

        bgMusicBtn.setVisibility(View.VISIBLE);
        mLayoutGrabBody.setVisibility(View.VISIBLE);
        mLayoutGrabBottom.setVisibility(View.VISIBLE);

        mLayoutProtectionCur.setVisibility(View.GONE);
        stopProtectionCurTimer();

        // The prize image stops opening the goods page while playing; showLook makes it clickable
        // again.
        mIvNavPrize.setClickable(false);

        // The music plays only when the bg_music preference, read with default true, is on.
        timingDialog();
        if (mPlayGameBgSoundEffect != null && SPUtil.getBoolean("bg_music", true))
            mPlayGameBgSoundEffect.playLooping();

        // doPing starts on a separate thread; its results reach the indicator views through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    doPing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Ends a round, from either onNoticeGameOverCur with the server's can_re_try or the control
     * countdown expiring with 1. It stops the countdown, sends userCallback, then asks for the
     * result by room type: normal rooms get onResponseStartGameLog, match rooms
     * onResponsePortCaughtLog. Nothing is sent without a presenter, a token and mLogId above 0.
     */
    private void getStartGameLog(int can_re_try) {
        LogUtil.i(TAG, "getStartGameLog: ");
        if (!hasStartGameLogCallback) {
            stopGrabCountDown();
            if (mRoomPresenter != null && !TextUtils.isEmpty(SPUtil.getString("access_token")) && mLogId > 0) {
                mRoomPresenter.userCallback(SPUtil.getString("access_token"), mLogId);

                switch (mCurType) {
                    case TYPE_NORMAL:
                        mRoomPresenter.getStartGameLog(SPUtil.getString("access_token"), mLogId, can_re_try);
                        break;
                    case TYPE_MATCH:
                        mRoomPresenter.getPortCaughtLog(SPUtil.getString("access_token"), mLogId, can_re_try);
                        break;
                }

            }
        }
    }

    /**
     * The two type values are the ones passed in the type extra and stored in mCurType.
     * PROTECTION_OPEN_COUNT equals the literal threshold of 8 used in onRetrySuccessCur.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MATCH = 1;
    public static final int PROTECTION_OPEN_COUNT = 8;

    private TimerTask mTimingDialogTimerTask;
    private Timer mTimingDialogTimer;
    private boolean isTimingDialogShow;
    /**
     * Pre-play countdown. A Timer ticks every 1000 ms from delay 0 and posts each tick to the UI
     * thread. count starts at 3, so the dialog reads 3, 2, 1 on the ticks at 0, 1 and 2 s; on the
     * tick at 3 s count is 0, so the dialog stops, the control countdown starts and the five
     * controls are enabled.
     */
    private void timingDialog() {
        LogUtil.i(TAG, "timingDialog: ");
        // Guards against a second countdown while one runs; stopTimingDialog clears the flag.
        if (isTimingDialogShow) {
            return;
        }
        isTimingDialogShow = true;
        if (mTimingDialogBuilder != null && mTimingDialogBuilder.isShow()) {
            mTimingDialogBuilder.dismiss();
        }
        mTimingDialogBuilder = new TimingDialog.Builder(this);
        mTimingDialogTimer = new Timer();
        mTimingDialogTimerTask = new TimerTask() {
            int count = 3;
            @Override
            public void run() {
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (count <= 0) {
                            stopTimingDialog();
                            startGrabCountDown();

                            mBtnGrabTop.setEnabled(true);
                            mBtnGrabBottom.setEnabled(true);
                            mBtnGrabLeft.setEnabled(true);
                            mBtnGrabRight.setEnabled(true);
                            mBtnGrab.setEnabled(true);
                        } else {
                            if (mTimingDialogBuilder != null) {
                                mTimingDialogBuilder.setTiming_Num(String.valueOf(count--));
                            }
                        }
                    }
                });
            }
        };
        mTimingDialogTimer.schedule(mTimingDialogTimerTask, 0, 1000);
        // The timer runs even when the activity isn't running; only the dialog show is skipped.
        if (isRunning) {
            mTimingDialogBuilder.show();
        }
    }
    /**
     * Cancels the task and the Timer, whose cancel also ends its background thread, and nulls both
     * so a repeat call does nothing. It also clears the guard flag so timingDialog can start
     * again.
     */
    private void stopTimingDialog() {
        isTimingDialogShow = false;
        if (mTimingDialogTimerTask != null) {
            mTimingDialogTimerTask.cancel();
            mTimingDialogTimerTask = null;
        }
        if (mTimingDialogTimer != null) {
            mTimingDialogTimer.cancel();
            mTimingDialogTimer = null;
        }
        if (mTimingDialogBuilder != null) {
            mTimingDialogBuilder.dismiss();
        }
    }

    private TimerTask mGrabCountDownTimerTask;
    private Timer mGrabCountDownTimer;
    /**
     * Seconds of the 42-tick control countdown that are never shown. The label shows count − 12,
     * so it reads 29 down to 0, after which 12 more silent ticks pass before the client ends the
     * round itself.
     */
    private static final int ERROR_DELAY_TIME = 12;
    /**
     * 开始抓娃娃后的操作倒计时
     */
    private void startGrabCountDown() {
        LogUtil.i(TAG, "startGrabCountDown: ");
        // A new Timer is created on each call; showGrab stops any earlier control countdown before
        // the timing dialog leads here.
        mGrabCountDownTimer = new Timer();
        mGrabCountDownTimerTask = new TimerTask() {
            int count = 42;
            @Override
            public void run() {
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        // A tick does nothing unless isGrab is true, so one that lands after
                        // showLook but before its cancellation changes nothing.
                        if (isGrab) {
                            // Trace: the first tick makes count 41 and shows 29; count 12 shows 0;
                            // counts 11 to 1 show nothing; on the 42nd tick, about 41 s after
                            // start, count hits 0 and getStartGameLog(1) ends the round.
                            if (--count <= 0) {
                                getStartGameLog(1);
                                stopGrabCountDown();
                            }
                            if ((count - ERROR_DELAY_TIME) >= 0) {
                                mTvCountDown.setText(String.valueOf(count - ERROR_DELAY_TIME));
                            }
                        }
                    }
                });
            }
        };
        mGrabCountDownTimer.schedule(mGrabCountDownTimerTask, 0, 1000);
    }

    /**
     * Safe to call when nothing runs, since both fields are null-checked and nulled after
     * cancelling.
     */
    private void stopGrabCountDown() {
        LogUtil.i(TAG, "stopGrabCountDown: ");
        if (mGrabCountDownTimerTask != null) {
            mGrabCountDownTimerTask.cancel();
            mGrabCountDownTimerTask = null;
        }
        if (mGrabCountDownTimer != null) {
            mGrabCountDownTimer.cancel();
            mGrabCountDownTimer = null;
        }
    }

    private boolean isProtectionCurShow = false;
    private TimerTask mProtectionCurTimerTask;
    private Timer mProtectionCurTimer;
    /**
     * Shows the current-protection banner counting down time seconds and disables the start
     * button; time is the remainder computed in onCrashRoundProtection. With time 5 the label
     * reads 5s to 1s on the ticks at 0 to 4 s and the banner hides on the tick at 5 s. A time of 0
     * or less hides it on the first tick.
     */
    private void protectionCurTimer(final int time) {
        LogUtil.i(TAG, "protectionCurTimer: ");
        // isProtectionCurShow makes repeated protection notices keep the running countdown instead
        // of starting another.
        if (isProtectionCurShow) {
            return;
        }
        isProtectionCurShow = true;
        mProtectionCurTimer = new Timer();
        mProtectionCurTimerTask = new TimerTask() {
            int count = time;
            @Override
            public void run() {
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (count <= 0) {
                            mLayoutProtectionCur.setVisibility(View.GONE);
                            isProtectionCurShow = false;
                            stopProtectionCurTimer();
                        } else {
                            mTvProtectionCurTime.setText(count + "s");
                        }
                        count--;
                    }
                });
            }
        };
        mProtectionCurTimer.schedule(mProtectionCurTimerTask, 0, 1000);
        mLayoutProtectionCur.setVisibility(View.VISIBLE);
        mLayoutGrab.setEnabled(false);
    }
    private void stopProtectionCurTimer() {
        isProtectionCurShow = false;
        if (mProtectionCurTimerTask != null) {
            mProtectionCurTimerTask.cancel();
            mProtectionCurTimerTask = null;
        }
        if (mProtectionCurTimer != null) {
            mProtectionCurTimer.cancel();
            mProtectionCurTimer = null;
        }
    }

    private boolean isProtectionShow = false;
    private boolean isProtectioning = false;
    private TimerTask mProtectionTimerTask;
    private Timer mProtectionTimer;
    /**
     * Shows that another user holds protection: the banner names them, the start button is
     * disabled, and isProtectioning stops onNoticeGameOver from re-enabling it. With time 3 the
     * ticks at 0, 1 and 2 s only decrement, and the tick at 3 s hides the banner, re-enables the
     * start button and clears both flags.
     */
    private void protectionTimer(final String nickname, final int time) {
        LogUtil.i(TAG, "timingDialog: ");
        if (isProtectionShow) {
            return;
        }
        isProtectionShow = true;
        mProtectionTimer = new Timer();
        mProtectionTimerTask = new TimerTask() {
            int count = time;
            @Override
            public void run() {
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (count <= 0) {
                            mLayoutProtection.setVisibility(View.GONE);
                            mLayoutGrab.setEnabled(true);
                            isProtectioning = false;
                            isProtectionShow = false;
                            stopProtectionTimer();
                        }
                        count--;
                    }
                });
            }
        };
        mProtectionTimer.schedule(mProtectionTimerTask, 0, 1000);
        mTvProtection.setText(nickname + " " + getString(R.string.protection_tip));
        mLayoutProtection.setVisibility(View.VISIBLE);
        mLayoutGrab.setEnabled(false);
        isProtectioning = true;
    }
    /**
     * Cancels and nulls the timer and task; the banner flags are cleared only by the countdown
     * reaching zero.
     */
    private void stopProtectionTimer() {
        if (mProtectionTimerTask != null) {
            mProtectionTimerTask.cancel();
            mProtectionTimerTask = null;
        }
        if (mProtectionTimer != null) {
            mProtectionTimer.cancel();
            mProtectionTimer = null;
        }
    }

    /**
     * While playing, asks for confirmation instead of leaving; confirming removes protection if
     * set and returns to watch mode inside the room. Otherwise the room is left and the activity
     * finished. Any exception is logged and the activity stays open.
     */
    private void backGrab() {
        try {
            if (isGrab && isRunning) {
                // An earlier confirmation still on screen is dismissed so only one is shown.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = new AlertDialog.Builder(this)
                        .setTitle("退出提示")
                        .setMessage("您正在游戏中，是否退出房间？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // protection_state is set in onRetrySuccessCur; here the server is
                                // asked to remove protection and the flag is reset so the request
                                // isn't repeated on a later exit.
                                if (SPUtil.getBoolean("protection_state")) {
                                    RetrofitFactory.getDeviceApi().manualRemoveProtection(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
                                    SPUtil.setBoolean("protection_state", false);
                                }
                                showLook();
                            }
                        })
                        .create();
                if (mDialog != null && !mDialog.isShowing() && isRunning) {
                    mDialog.show();
                }
            } else {
                leave();
                finish();
            }
        } catch (Exception e) {
            Log.i(TAG, "backGrab: e = " + e.toString());
        }
    }

    /**
     * super isn't called, so the back key goes only through backGrab and its in-game confirmation.
     */
    @Override
    public void onBackPressed() {
        backGrab();
    }

    private boolean isScale = true;

    private void scaleActorPlayer() {
        LogUtil.i(TAG, "scaleActorPlayer: isScale = " + isScale);
        if (isScale) {
            AnimationUtil.startScaleX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x200), WindowUtil.getWindowWidth(RoomActivity.this), 300);
            AnimationUtil.startScaleY(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.y112), WindowUtil.getWindowWidth(RoomActivity.this) * 9 / 16, 300);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, getResources().getDimensionPixelSize(R.dimen.x73), 0, 300);
        } else {
            AnimationUtil.startScaleX(mLayoutPlayerActor, WindowUtil.getWindowWidth(RoomActivity.this), getResources().getDimensionPixelSize(R.dimen.x200), 300);
            AnimationUtil.startScaleY(mLayoutPlayerActor, WindowUtil.getWindowWidth(RoomActivity.this) * 9 / 16, getResources().getDimensionPixelSize(R.dimen.y112), 300);
            AnimationUtil.startTranslationX(mLayoutPlayerActor, 0, getResources().getDimensionPixelSize(R.dimen.x73), 300);
        }
        isScale = !isScale;
    }

    /**
     * The four directions use touch listeners to see press and release separately; the drop button
     * uses the click handler.
     */
    private void initGrabButton() {
        mBtnGrabLeft.setOnTouchListener(this);
        mBtnGrabTop.setOnTouchListener(this);
        mBtnGrabRight.setOnTouchListener(this);
        mBtnGrabBottom.setOnTouchListener(this);
    }

    /**
     * Maps each direction button to a code (left 0, right 1, bottom 2, top 3) and sends it with
     * flag 1 on ACTION_DOWN and 0 on ACTION_UP. Returning false lets the view handle the touch as
     * usual.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LogUtil.i(TAG, "onTouch: motionEvent.getAction() = " + motionEvent.getAction());
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.btn_grab_left:
                    ctrlDown(0);
                    break;
                case R.id.btn_grab_top:
                    ctrlDown(3);
                    break;
                case R.id.btn_grab_right:
                    ctrlDown(1);
                    break;
                case R.id.btn_grab_bottom:
                    ctrlDown(2);
                    break;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            //放开移动控制按钮
            switch (view.getId()) {
                case R.id.btn_grab_left:
                    ctrlUp(0);
                    break;
                case R.id.btn_grab_top:
                    ctrlUp(3);
                    break;
                case R.id.btn_grab_right:
                    ctrlUp(1);
                    break;
                case R.id.btn_grab_bottom:
                    ctrlUp(2);
                    break;
            }
        }
        return false;
    }

    /**
     * Release of a direction: same request as ctrlDown with the last argument 0. Both need a token
     * and the machine bean.
     */
    private void ctrlUp(int direction) {
        if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mDollMachineBean != null) {
            RetrofitFactory.getDeviceApi().ctrl(
                    SPUtil.getString("access_token"),
                    Integer.parseInt(mDollMachineBean.getDevice_id()),
                    Integer.parseInt(mDollMachineBean.getActor_uid()),
                    direction, 0);
        }
    }

    private void ctrlDown(int direction) {
        if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mDollMachineBean != null) {
            RetrofitFactory.getDeviceApi().ctrl(
                    SPUtil.getString("access_token"),
                    Integer.parseInt(mDollMachineBean.getDevice_id()),
                    Integer.parseInt(mDollMachineBean.getActor_uid()),
                    direction, 1);
        }
    }

    /**
     * 保存当前主播与娃娃机信息
     */
    private void beanToJson() {
        // Gson writes the beans into the actor_info and dollMachine_info preferences;
        // onRetrySuccessCur calls this when it sets protection_state, so the beans are stored
        // together with that flag.
        if (mActorInfoBean != null) {
            Gson gson = new Gson();
            String str1 = gson.toJson(mActorInfoBean);
            LogUtil.i(TAG, "beanToJson: str1 = " + str1);
            SPUtil.setString("actor_info", str1);
        }

        if (mDollMachineBean != null) {
            Gson gson = new Gson();
            String str2 = gson.toJson(mDollMachineBean);
            LogUtil.i(TAG, "beanToJson: str2 " + str2);
            SPUtil.setString("dollMachine_info", str2);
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
    public void onResponseDevice(com.cyverel.mixiong.sdk.base.Response<DeviceStatBean> response) {
        // Shows the winning count with the 次 suffix; an empty value leaves the label untouched.
        if (response != null && !TextUtils.isEmpty(response.getData().getWinning_times())) {
            mTvCashNum.setText(response.getData().getWinning_times() + "次");
        }
    }

    @Override
    public void onResponseMultiPlaying(com.cyverel.mixiong.sdk.base.Response response) {
        if (response != null) {
            LogUtil.i(TAG, "onResponseMultiPlaying: response.getStatus() = " + response.getStatus());
            // Any status other than 41046 continues to startToGrabReal; 41046 shows the server's
            // chn_info text and re-enables the start button. A null response leaves the button as
            // startToGrab left it.
            if (response.getStatus() != 41046) {
                startToGrabReal();
            } else {
                ToastUtil.getToast().toast(response.getChn_info());
                this.mLayoutGrab.setEnabled(true);
            }
        }
    }

    @Override
    public void onResponseUserCallback(com.cyverel.mixiong.sdk.base.Response response) {

    }

    /**
     * 余额不足提示
     */
    private void mixmonenyDeficiencyDialog(String balance) {
        if (mMixmonenyDeficiencyDialogBuilder != null) {
            mMixmonenyDeficiencyDialogBuilder.dismiss();
        }
        // Shows the play price and the balance that onResponseUserInfo passes in; the recharge
        // button opens PaySelectActivity.
        mMixmonenyDeficiencyDialogBuilder = new MixmonenyDeficiencyDialog.Builder(this)
                .setDeficiency_tv_payment_text(String.valueOf(mDollMachineBean.getPlay_price()))
                .setDeficiency_tv_balance_text(balance)
                .setDeficiency_btn_recharge(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpActivity(PaySelectActivity.class, false);
                    }
                });
        if (isRunning) {
            // The start button is re-enabled so the user can try again after recharging.
            mLayoutGrab.setEnabled(true);
            mMixmonenyDeficiencyDialogBuilder.show();
        }
    }

    /**
     * 比赛场上一期的结果
     */
    private void matchResultDialog(LastPortPlayingStat stat, int f) {
        LogUtil.i(TAG, "matchResultDialog: ");
        // Placeholders are used for any part the response lacks: first rank "1", hidden coin
        // counts and rank, empty port fields.
        int showMyRank = 0;

        String rank_1 = "1";
        String coin_num_1 = "*****";
        String rank_my = "***";
        String coin_num_my = "*****";

        String port_title = "";
        String port_date = "";
        String coin_num_port = "";
        String port_id = "";

        if (stat.getFirst_user_caught_data() != null) {
            // A first-place rank of 0 or less is shown as 1.
            rank_1 = String.valueOf(stat.getFirst_user_caught_data().getRank() <= 0 ? 1 : stat.getFirst_user_caught_data().getRank());
            coin_num_1 = String.valueOf(stat.getFirst_user_caught_data().getCoin_num());
        }
        if (stat.getUser_caught_data() != null) {
            // Own rank shows only when show_ranking is 1 and rank is above 0; show_ranking 1 with
            // rank 0 falls back to the not-awarded text in the third row.
            showMyRank = stat.getUser_caught_data().getShow_ranking() == 1 && stat.getUser_caught_data().getRank() > 0 ? 1 : 0;
            rank_my = stat.getUser_caught_data().getRank() <= 0 ? "***" : String.valueOf(stat.getUser_caught_data().getRank());
            coin_num_my = String.valueOf(stat.getUser_caught_data().getCoin_num());
        }
        if (stat.getPort_data() != null) {
            port_title = stat.getPort_data().getPort_title() == null ? "" : stat.getPort_data().getPort_title();
            port_date = stat.getPort_data().getPort_date() == null ? "" : stat.getPort_data().getPort_date();
            coin_num_port = stat.getPort_data().getCoin_num() == null ? "" : stat.getPort_data().getCoin_num();
            port_id = stat.getPort_data().getPort_id() == null ? "" : stat.getPort_data().getPort_id();
        }

        // f picks the dialog. 2 is set by onResponsePortDeviceInfo when start + settlement_delay
        // is still after the current time, and shows only a finished title whose button closes the
        // room. 1 shows the ranking each time. Any other value, such as 0 from initData, shows the
        // ranking once per port date.
        if (f == 2) {
            if (mMatchResultDialogBuilder == null) {
                mMatchResultDialogBuilder = new MatchResultDialog.Builder(this);
            } else {
                mMatchResultDialogBuilder.dismiss();
            }
            mMatchResultDialogBuilder
                    .setType(1)
                    .setTitle(port_title + port_date + getString(R.string.campaign_finish))
                    .btnSure(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
            if (isRunning)
                mMatchResultDialogBuilder.show();
        } else if (f == 1) {
            if (mMatchResultDialogBuilder != null) {
                mMatchResultDialogBuilder.dismiss();
            }
            if (mMatchResultDialogBuilder == null) {
                mMatchResultDialogBuilder = new MatchResultDialog.Builder(this);
            }
            mMatchResultDialogBuilder
                    .setTitle(port_title + port_date + getString(R.string.campaign_finish))
                    .setCoin(coin_num_port)
                    .setFirst("第" + rank_1 + "名", coin_num_1 + getString(R.string.coin), 0)
                    .setSecond("第***名", "*****" + getString(R.string.coin), 0)
                    .setThird(showMyRank != 0 ? "我第" + rank_my + "名" : "我未获奖", coin_num_my + getString(R.string.coin), 1)
                    .btnSure(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
            if (isRunning)
                mMatchResultDialogBuilder.show();
        } else {// 默认
            // 是否显示过比赛场结果的弹框
            if (SPUtil.getString("user_id" + port_id).equals(port_date)) {
                return;
            }
            if (mMatchResultDialogBuilder != null) {
                mMatchResultDialogBuilder.dismiss();
            }
            if (mMatchResultDialogBuilder == null) {
                mMatchResultDialogBuilder = new MatchResultDialog.Builder(this);
            }
            mMatchResultDialogBuilder
                    .setTitle(port_title + port_date + getString(R.string.campaign_finish))
                    .setCoin(coin_num_port)
                    .setFirst("第" + rank_1 + "名", coin_num_1 + getString(R.string.coin), 0)
                    .setSecond("第***名", "*****" + getString(R.string.coin), 0)
                    .setThird(showMyRank != 0 ? "我第" + rank_my + "名" : "我未获奖", coin_num_my + getString(R.string.coin), 1)
                    .btnSure(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
            if (isRunning)
                mMatchResultDialogBuilder.show();
            SPUtil.setString("user_id" + port_id, port_date);
        }
    }

    /**
     * 比赛场抓到娃娃
     */
    private void catchMatchDialog(SpanUtils utils) {
        LogUtil.i(TAG, "catchMatchDialog: ");

        // The win sound needs the bg_music preference; the dialog button stops it.
        if (mWinSoundEffect != null && SPUtil.getBoolean("bg_music")) {
            mWinSoundEffect.play();
        }

        if (mCatchMatchDialogBuilder != null) {
            mCatchMatchDialogBuilder.dismiss();
        }
        mCatchMatchDialogBuilder = new CatchMatchDialog.Builder(this);
        // The content is the styled summary built in onResponsePortCaughtLog.
        mCatchMatchDialogBuilder.setContent(utils.create()).btnSure(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWinSoundEffect != null)
                    mWinSoundEffect.stop();
            }
        });
        if (isRunning)
            mCatchMatchDialogBuilder.show();
    }

    /**
     * 娃娃机成功抓到后弹出界面
     */
    private void catchDialog(final int order_id) {
        LogUtil.i(TAG, "catchDialog: ");

        if (mWinSoundEffect != null && SPUtil.getBoolean("bg_music")) {
            mWinSoundEffect.play();
        }

        if (mCatchDialogBuilder != null) {
            mCatchDialogBuilder.dismiss();
        }
        mCatchDialogBuilder = new CatchDialog.Builder(this);
        // Three exits, each stopping the win sound: send-to-me shows a toast and the store prompt,
        // broadcast opens areRewardDialog with the same order id, and back shows the store prompt.
        mCatchDialogBuilder.sendMeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//寄给我
                if (mWinSoundEffect != null)
                    mWinSoundEffect.stop();
                ToastUtil.getToast().toast(getString(R.string.tip_you_can_fill_address));

                storeCommentDialog();
            }
        }).sendBroadcastButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//广播后寄
                if (mWinSoundEffect != null)
                    mWinSoundEffect.stop();
                areRewardDialog(order_id);
            }
        }).backButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//退出（暂时寄存）
                if (mWinSoundEffect != null)
                    mWinSoundEffect.stop();
                storeCommentDialog();
            }
        });
        if (isRunning)
            mCatchDialogBuilder.show();
    }

    /**
     * 前往应用商店评论
     */
    private void storeCommentDialog() {
        // The to_app_store preference is filled before the dialog shows, so while it holds a value
        // later calls show nothing.
        if (TextUtils.isEmpty(SPUtil.getString("to_app_store"))) {
            SPUtil.setString("to_app_store", "had_show");
            if (mStoreCommentDialog != null) {
                mStoreCommentDialog.dismiss();
            }
            mStoreCommentDialog = new StoreCommentDialog.Builder(this);
            mStoreCommentDialog.brutalRefusal(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "onClick: ");
                }
            }).sendBroadcastButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "onClick: ");
                    AppStoreManager.toAppStore();
                }
            });
            if (isRunning)
                mStoreCommentDialog.show();
        }
    }

    /**
     * 广播后寄：弹出是否送出礼物的确认弹框
     */
    private void areRewardDialog(final int order_id) {
        if (mSendGiftSoundEffect != null && SPUtil.getBoolean("bg_music")) {
            mSendGiftSoundEffect.play();
        }
        if (mAreRewardDialogBuilder != null) {
            mAreRewardDialogBuilder.dismiss();
        }
        // No goes back to catchDialog with the same order id, which plays the win sound again. OK
        // sends the gift only with a token, the bean and an order id above 0; the server confirms
        // through onSendGiftSuccessCur, which opens rewardDialog().
        mAreRewardDialogBuilder = new AreRewardDialog.Builder(this).arereward_btn_no(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSendGiftSoundEffect != null)
                    mSendGiftSoundEffect.stop();
                catchDialog(order_id);
            }
        }).arereward_btn_ok(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                if (mSendGiftSoundEffect != null)
                    mSendGiftSoundEffect.stop();
                if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mDollMachineBean != null && order_id > 0) {
                    RetrofitFactory.getDeviceApi().sendGift(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()), order_id);
                }
            }
        });
        if (isRunning)
            mAreRewardDialogBuilder.show();
    }

    /**
     * 显示自己的打赏弹框
     */
    private void rewardDialog() {
        // Own reward dialog, opened by onSendGiftSuccessCur, with the stored nickname and avatar
        // or empty strings; closing it leads to the store prompt.
        if (mRewardDialogBuilder != null) {
            mRewardDialogBuilder.dismiss();
        }
        mRewardDialogBuilder = new RewardDialog.Builder(this);
        mRewardDialogBuilder.
                setReward_name(TextUtils.isEmpty(SPUtil.getString("nick_name")) ? "" : SPUtil.getString("nick_name"))
                .setReward_icon(TextUtils.isEmpty(SPUtil.getString("avatar")) ? "" : SPUtil.getString("avatar"))
                .rewardClose(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storeCommentDialog();
                    }
                });
        if (isRunning)
            mRewardDialogBuilder.show();
    }

    /**
     * 显示他人的打赏弹框
     *
     * @param name 昵称
     * @param icon 头像
     */
    private void rewardDialog(String name, String icon) {
        // Reward dialog for another user's gift, opened by onSendGiftSuccess; closing it does
        // nothing further.
        if (mRewardDialogBuilder != null) {
            mRewardDialogBuilder.dismiss();
        }
        mRewardDialogBuilder = new RewardDialog.Builder(this);
        mRewardDialogBuilder.
                setReward_name(TextUtils.isEmpty(name) ? "" : name)
                .setReward_icon(TextUtils.isEmpty(icon) ? "" : icon)
                .rewardClose(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        if (isRunning)
            mRewardDialogBuilder.show();
    }

    /**
     * True while the retry countdown may act. Each button path clears it before dismissing, so a
     * tick already queued on the UI thread does nothing.
     */
    private boolean isTimerPeriod = false;
    /**
     * Shown after a round with no order. The blocked case is can_re_try 0 or less with balance
     * below play price, e.g. can_re_try 0, balance "3", price 5: again opens payment, waive does
     * nothing, and the room returns to watch mode at once. Otherwise a retry countdown runs and
     * again sends reTry.
     */
    private void tryAgainDialog(final int can_re_try) {
        LogUtil.i(TAG, "tryAgainDialog: isTimerPeriod = " + isTimerPeriod + ", can_re_try = " + can_re_try);
        if (mDefeatedDialogBuilder != null) {
            mDefeatedDialogBuilder.dismiss();
        }
        mDefeatedDialogBuilder = new DefeatedDialog.Builder(this);
        mDefeatedDialogBuilder
                .setTv_one(String.format(getString(R.string.each_for_coin), String.valueOf(mDollMachineBean == null ? "" : mDollMachineBean.getPlay_price())))
                .setTv_balance(mHoldingCoin)
                .set_again_text((can_re_try <= 0 && Float.valueOf(mHoldingCoin) < mDollMachineBean.getPlay_price()) ? getString(R.string.add_money_to_retry) : String.format(getString(R.string.try_again), 5))
                .setCoinEnableVisible(can_re_try <= 0 && Float.valueOf(mHoldingCoin) < mDollMachineBean.getPlay_price())
                .btn_waive(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (can_re_try <= 0 && Float.valueOf(mHoldingCoin) < mDollMachineBean.getPlay_price()) {

                        } else {
                            isTimerPeriod = false;
                            if (SPUtil.getBoolean("protection_state")) {
                                RetrofitFactory.getDeviceApi().manualRemoveProtection(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
                                SPUtil.setBoolean("protection_state", false);
                            }
                            showLook();
                            dismissTimer();
                        }
                    }
                })
                .btn_again(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        if (can_re_try <= 0 && Float.valueOf(mHoldingCoin) < mDollMachineBean.getPlay_price()) {
                            JumpActivity(PaySelectActivity.class, false);
                        } else {
                            if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mDollMachineBean != null) {
                                isTimerPeriod = false;
                                dismissTimer();
                                // Retry goes out only while the device socket runs; otherwise the
                                // room drops back to watch mode.
                                if (RetrofitFactory.getDeviceApi().isRunning()) {
                                    RetrofitFactory.getDeviceApi().reTry(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
                                } else {
                                    showLook();
                                }
                            }
                        }
                    }
                });

        // In the blocked case dismissTimer dismisses the dialog just built, yet the show() at the
        // end still displays it over watch mode.
        if (can_re_try <= 0 && Float.valueOf(mHoldingCoin) < mDollMachineBean.getPlay_price()) {

            isTimerPeriod = false;

            showLook();
            dismissTimer();
        } else {
            // Retry countdown: count 5 shows 5 on the tick at 0 s, then 4 to 0 on the ticks at 1
            // to 5 s; on the tick at 6 s count is −1, so the room returns to watch mode. Each
            // shown tick restarts the retry sound when bg_music is on.
            isTimerPeriod = true;
            // 计时器
            mDefeatedTimer = new Timer();
            mDefeatedTimerTask = new TimerTask() {
                int count = 5;

                @Override
                public void run() {
                    HandlerUtil.runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "tryAgainDialog run: isTimerPeriod = " + isTimerPeriod);
                            if (isTimerPeriod) {
                                if (count < 0) {
                                    // 恢复直播间即可
                                    if (mRetrySoundEffect != null) {
                                        mRetrySoundEffect.stop();
                                    }
                                    showLook();
                                    dismissTimer();
                                } else {
                                    // 提示文字改变
                                    if (mDefeatedDialogBuilder != null) {
                                        if (mRetrySoundEffect != null) {
                                            mRetrySoundEffect.stop();
                                            if (SPUtil.getBoolean("bg_music")) {
                                                mRetrySoundEffect.play();
                                            }
                                        }
                                        mDefeatedDialogBuilder.set_again_text(String.format(getString(R.string.try_again), count--));
                                    } else
                                        Log.i(TAG, "tryAgainDialog run: null == mDefeatedDialogBuilder");
                                }
                            }
                        }
                    });
                }
            };
            mDefeatedTimer.schedule(mDefeatedTimerTask, 0, 1000);
        }
        if (isRunning)
            mDefeatedDialogBuilder.show();

    }

    private TimerTask mDefeatedTimerTask;
    private Timer mDefeatedTimer;

    /**
     * Cancels the retry countdown and dismisses the retry dialog; safe to call repeatedly.
     */
    private void dismissTimer() {
        if (mDefeatedTimerTask != null) {
            mDefeatedTimerTask.cancel();
            mDefeatedTimerTask = null;
        }
        if (mDefeatedTimer != null) {
            mDefeatedTimer.cancel();
            mDefeatedTimer = null;
        }
        if (mDefeatedDialogBuilder != null) {
            mDefeatedDialogBuilder.dismiss();
        }
    }

    /**
     * Opened by onError with type 1. Waive opens the system settings screen and returns to watch
     * mode; again sends reTry if the device socket runs, else returns to watch mode.
     */
    private void badNetworkDialog() {
        LogUtil.i(TAG, "badNetworkDialog: ");
        if (mBadNetworkDialogBuilder != null) {
            mBadNetworkDialogBuilder.dismiss();
        }
        mBadNetworkDialogBuilder = new BadNetworkDialog.Builder(this);
        mBadNetworkDialogBuilder
                .btn_waive(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        showLook();
                    }
                })
                .btn_again(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mDollMachineBean != null) {
                            if (RetrofitFactory.getDeviceApi().isRunning()) {
                                RetrofitFactory.getDeviceApi().reTry(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
                            } else {
                                showLook();
                            }
                        }
                    }
                });
        if (isRunning)
            mBadNetworkDialogBuilder.show();
    }

    @Override
    public void onResponseStartGameLog(final com.cyverel.mixiong.sdk.base.Response response, final int can_re_try) {
        if (response != null) {
            LogUtil.i(TAG, "onResponseStartGameLog: response = " + response.toString());
            // The result is handled on the UI thread. A positive order id removes protection if
            // set, returns to watch mode and opens catchDialog; otherwise tryAgainDialog decides
            // between retry and payment.
            HandlerUtil.runOnUI(new Runnable() {
                @Override
                public void run() {
                    hasStartGameLogCallback = true;
                    if (response.getOrder_id() > 0) {//中奖

                        if (SPUtil.getBoolean("protection_state")) {
                            RetrofitFactory.getDeviceApi().manualRemoveProtection(SPUtil.getString("access_token"), Integer.parseInt(mDollMachineBean.getDevice_id()), Integer.parseInt(mDollMachineBean.getActor_uid()));
                            SPUtil.setBoolean("protection_state", false);
                        }

                        showLook();
                        catchDialog(response.getOrder_id());
                    } else {                                  //未中奖
                        tryAgainDialog(can_re_try);
                    }
                }
            });
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        LogUtil.i(TAG, "onError: type = " + type);
        // Only type 1 shows the bad-network dialog; other types are just logged.
        if (type == 1) {
            badNetworkDialog();
        }
    }

    @Override
    public void onResponseUserInfo(final com.cyverel.mixiong.sdk.base.Response<UserInfoBean> response) {
        if (response != null) {
            HandlerUtil.runOnUI(new Runnable() {
                @Override
                public void run() {
                    // This response follows the socket error 410003, so its coin_num feeds the
                    // balance dialog.
                    mixmonenyDeficiencyDialog(response.getData().getCoin_num());
                }
            });
        }
    }

    /**
     * 比赛场的设备与场次信息
     */
    @Override
    public void onResponsePortDeviceInfo(com.cyverel.mixiong.sdk.base.Response<PortDeviceInfo> response) {
        Log.i(TAG, "onResponsePortDeviceInfo: ");
        if (response != null) {
            // Only status 10001 updates state; any other status is logged and leaves
            // isMatchSpaceBtn as it was.
            if (response.getStatus() == 10001) {
                isMatchSpaceBtn = true;
                if (response.getData() != null) {
                    if (response.getData().getDevice_info() != null) {
                        Log.i(TAG, "onResponsePortDeviceInfo: response.getData().getDevice_info() = " + response.getData().getDevice_info().toString());
                        mDeviceInfoBean = response.getData().getDevice_info();
                    }
                    if (response.getData().getCurrent_port_data() != null) {
                        Log.i(TAG, "onResponsePortDeviceInfo: response.getData().getCurrent_port_data() = " + response.getData().getCurrent_port_data().toString());
                        mCurrentPortDataBean = response.getData().getCurrent_port_data();
                        // Title text is port_title + "(" + coin string + ")", or "(" + coin string
                        // + ")" when the title is empty.
                        mTvPortNum.setText((TextUtils.isEmpty(mCurrentPortDataBean.getPort_title()) ? "(" : mCurrentPortDataBean.getPort_title() + "(") + getString(R.string.coin) + ")");
                        mTvPortStar.setText(TextUtils.isEmpty(mCurrentPortDataBean.getCoin_num()) ? "" : mCurrentPortDataBean.getCoin_num());
                    }
                    Log.i(TAG, "onResponsePortDeviceInfo: mCurrentPortDataBean.getPort_type() = " + mCurrentPortDataBean.getPort_type());
                    // With port type 2 and is_gaming 0, starting is blocked and the banner counts
                    // down to the next session with matchTipStartTimer; otherwise it shows the
                    // user's count and rank and matchTipTimer counts down to end_timestamp.
                    if (mCurrentPortDataBean != null && mCurrentPortDataBean.getPort_type() == 2 && mCurrentPortDataBean.getIs_gaming() == 0) {
                        isMatchSpaceBtn = false;

                        mLayoutMatchTip.setVisibility(View.VISIBLE);
                        mTvMatchTip.setText(getString(R.string.next_campaign_count_down));

                        Log.i(TAG, "onResponsePortDeviceInfo: mCurrentPortDataBean.getEnd_timestamp() - mCurrentPortDataBean.getCurrent_timestamp() = "
                                + (mCurrentPortDataBean.getEnd_timestamp() - mCurrentPortDataBean.getCurrent_timestamp())
                                + ", mCurrentPortDataBean.getStart_timestamp() + mCurrentPortDataBean.getSettlement_delay() = "
                                + mCurrentPortDataBean.getStart_timestamp()
                                + mCurrentPortDataBean.getSettlement_delay()
                                + ", mCurrentPortDataBean.getCurrent_timestamp() = "
                                + mCurrentPortDataBean.getCurrent_timestamp()
                                + ", (mCurrentPortDataBean.getStart_timestamp() + mCurrentPortDataBean.getSettlement_delay()) > mCurrentPortDataBean.getCurrent_timestamp() = "
                                + (mCurrentPortDataBean.getStart_timestamp() + mCurrentPortDataBean.getSettlement_delay() > mCurrentPortDataBean.getCurrent_timestamp()));

                        // Remaining seconds are end − current; e.g. end 1000 and current 940 give
                        // 60, shown as 00:01:00.
                        matchTipStartTimer(mCurrentPortDataBean.getEnd_timestamp() - mCurrentPortDataBean.getCurrent_timestamp());

                        // e.g. start 900, delay 60, current 940: 960 > 940, so f = 2 and
                        // matchResultDialog shows only the finished title.
                        int f = 1;
                        if (mCurrentPortDataBean.getStart_timestamp() + mCurrentPortDataBean.getSettlement_delay() > mCurrentPortDataBean.getCurrent_timestamp()) {
                            f = 2;
                        }

                        if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                            Log.i(TAG, "onResponsePortDeviceInfo: getLastPortPlayingStat");
                            mRoomPresenter.getLastPortPlayingStat(Integer.parseInt(mDollMachineBean.getDevice_id()), SPUtil.getString("access_token"), f);
                        }
                    } else {
                        String counter = "0";
                        String rank = "--";
                        if (response.getData().getUser_stat() != null) {
                            Log.i(TAG, "onResponsePortDeviceInfo: response.getData().getUser_stat() = " + response.getData().getUser_stat().toString());
                            mUserStatBean = response.getData().getUser_stat();
                            counter = mUserStatBean.getCounter();
                            // Rank −1 or any value of 0 or less shows "--"; rank 3 shows "3".
                            rank = mUserStatBean.getRank() == -1 ? "--" : mUserStatBean.getRank() <= 0 ? "--" : String.valueOf(mUserStatBean.getRank());
                        } else {
                            Log.i(TAG, "onResponsePortDeviceInfo: response.getData().getUser_stat() == null");
                        }
                        SpanUtils utils = new SpanUtils()
                                .append(getString(R.string.you_grab)).setForegroundColor(getResources().getColor(R.color.mb_ffffff))
                                .append(counter).setForegroundColor(getResources().getColor(R.color.mb_ffe24f))
                                .append(getString(R.string.count_wawa)).setForegroundColor(getResources().getColor(R.color.mb_ffffff))
                                .append(rank).setForegroundColor(getResources().getColor(R.color.mb_ffe24f))
                                .append(getString(R.string.this_stage_count_down)).setForegroundColor(getResources().getColor(R.color.mb_ffffff));
                        mLayoutMatchTip.setVisibility(View.VISIBLE);
                        mTvMatchTip.setText(utils.create());
                        Log.i(TAG, "onResponsePortDeviceInfo: mCurrentPortDataBean.getEnd_timestamp() - mCurrentPortDataBean.getCurrent_timestamp() = " + (mCurrentPortDataBean.getEnd_timestamp() - mCurrentPortDataBean.getCurrent_timestamp()));
                        matchTipTimer(mCurrentPortDataBean.getEnd_timestamp() - mCurrentPortDataBean.getCurrent_timestamp());
                    }
                }
            } else {
                Log.i(TAG, "onResponsePortDeviceInfo: response.getStatus() = " + response.getStatus());
            }
        }
    }

    @Override
    public void onResponsePortCaughtLog(com.cyverel.mixiong.sdk.base.Response<PortCaughtLog> response, int can_re_try) {
        Log.i(TAG, "onResponsePortCaughtLog: ");
        if (response != null) {
            Log.i(TAG, "onResponsePortCaughtLog: response.getStatus() = " + response.getStatus());
            // Status 10002 with data builds the summary (title, count, rank, rate with %) for
            // catchMatchDialog and returns to watch mode; 10002 without data and 10003 open
            // tryAgainDialog; any other status goes to watch mode.
            if (response.getStatus() == 10002) {
                if (response.getData() != null) {
                    String counter = "1";
                    String rank = "--";
                    String rate = "0%";
                    String port_title = "";
                    SpanUtils utils = new SpanUtils();

                    mPortCaughtLog = response.getData();
                    if (mPortCaughtLog.getUser_stat() != null) {
                        counter = String.valueOf(mPortCaughtLog.getUser_stat().getCounter());
                        rank = String.valueOf(mPortCaughtLog.getUser_stat().getRank());
                        rate = String.valueOf(mPortCaughtLog.getUser_stat().getDevide_rate()) + "%";
                    }
                    // The title falls back to the last port-info bean when the response lacks
                    // current port data.
                    if (mPortCaughtLog.getCurrent_port_dat() != null) {
                        port_title = mPortCaughtLog.getCurrent_port_dat().getPort_title();
                    } else if (mCurrentPortDataBean != null) {
                        port_title = mCurrentPortDataBean.getPort_title();
                    }

                    utils.append(port_title).setForegroundColor(getResources().getColor(R.color.mb_f64a37))
                            .append(getString(R.string.all_grab)).setForegroundColor(getResources().getColor(R.color.mb_000000))
                            .append(counter).setForegroundColor(getResources().getColor(R.color.mb_f64a37))
                            .append(getString(R.string.wawa_count)).setForegroundColor(getResources().getColor(R.color.mb_000000))
                            .append(rank).setForegroundColor(getResources().getColor(R.color.mb_f64a37))
                            .append(getString(R.string.get_star_in_port)).setForegroundColor(getResources().getColor(R.color.mb_000000))
                            .append(rate).setForegroundColor(getResources().getColor(R.color.mb_f64a37));
                    catchMatchDialog(utils);

                    showLook();
                } else {
                    tryAgainDialog(can_re_try);
                }
            } else if (response.getStatus() == 10003) {
                tryAgainDialog(can_re_try);
            } else {
                showLook();
            }
        }
    }

    @Override
    public void onResponseLastPortPlayingStat(com.cyverel.mixiong.sdk.base.Response<LastPortPlayingStat> response, int f) {
        // f comes from the request, so it tells matchResultDialog which variant to show.
        if (response != null && response.getData() != null) {
            matchResultDialog(response.getData(), f);
        }
    }

    private TimerTask mMatchTipStartTimerTask;
    private Timer mMatchTipStartTimer;
    private boolean isMatchTipStartRun = false;
    /**
     * Counts down time seconds as HH:MM:SS on the banner; e.g. 3725 gives h = 1, m = 62 % 60 = 2,
     * s = 5, shown as 01:02:05. isMatchTipStartRun stops repeated port-info responses from
     * restarting it. At zero, match rooms refresh port info and re-enable the start button.
     */
    private void matchTipStartTimer(final long time) {
        LogUtil.i(TAG, "MatchTipTimer: ");
        if (isMatchTipStartRun) {
            return;
        }
        stopMatchTipStartTimer();
        isMatchTipStartRun = true;
        mMatchTipStartTimer = new Timer();
        mMatchTipStartTimerTask = new TimerTask() {
            long t = time;
            @Override
            public void run() {
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        // A starting value of 0 or less ends the countdown on the first tick.
                        if (t <= 0) {
                            stopMatchTipStartTimer();
                            isMatchTipStartRun = false;

                            if (mCurType == TYPE_MATCH && mDollMachineBean != null && mRoomPresenter != null) {
                                mRoomPresenter.getPortDeviceInfo(
                                        Integer.parseInt(mDollMachineBean.getDevice_id()),
                                        SPUtil.getString("access_token"));
                                mLayoutGrab.setEnabled(true);
                            }
                        } else {
                            long rt = t;
                            long h = rt / 60 / 60 % 60;
                            long m = rt / 60 % 60;
                            long s = rt % 60;
                            String str = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
                            mTvMatchTipTime.setText(str);
                        }
                        t--;
                    }
                });
            }
        };
        mMatchTipStartTimer.schedule(mMatchTipStartTimerTask, 0, 1000);
    }

    private void stopMatchTipStartTimer() {
        if (mMatchTipStartTimerTask != null) {
            mMatchTipStartTimerTask.cancel();
            mMatchTipStartTimerTask = null;
        }
        if (mMatchTipStartTimer != null) {
            mMatchTipStartTimer.cancel();
            mMatchTipStartTimer = null;
        }
    }

    private TimerTask mMatchTipTimerTask;
    private Timer mMatchTipTimer;
    private boolean isMatchTipRun = false;

    /**
     * EventBus delivers this on the main thread. On reconnect, each socket whose isRunning is
     * false is destroyed, rebuilt and given its listener again, whose onOpen rejoins the room;
     * rebuilding the device socket also enables the controls. The host stream restarts only after
     * a network error, when it isn't playing and no round is on. Disconnect events change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent event) {
        if (event != null) {
            Log.i(TAG, "onNetEvent: event.isConnect() = " + event.isConnect());

            if (event.isConnect()) {
                if (!RetrofitFactory.getDeviceApi().isRunning()) {
                    RetrofitFactory.getDeviceApi().destory();

                    RetrofitFactory.getDeviceApi().init().setDeviceWebSocketListener(mDeviceWebSocketListener);

                    mBtnGrabTop.setEnabled(true);
                    mBtnGrabBottom.setEnabled(true);
                    mBtnGrabLeft.setEnabled(true);
                    mBtnGrabRight.setEnabled(true);
                    mBtnGrab.setEnabled(true);
                }
                if (!RetrofitFactory.getChatApi().isRunning()) {
                    RetrofitFactory.getChatApi().destory();
                    RetrofitFactory
                            .getChatApi()
                            .init().setChatWebSocketListener(mChatWebSocketListener);
                }
                if (mVodPlayer != null
                        && mVodPlayer.isNetworkError()
                        && !mVodPlayer.isPlaying()
                        && !isGrab) {
                    mVodPlayer.startPlay();
                }
            }
        }
    }

    /**
     * Same HH:MM:SS countdown as matchTipStartTimer, guarded by isMatchTipRun. At zero, if the
     * current port has type 2, it stores the port date and, in match rooms, refreshes port info;
     * it doesn't touch the start button.
     */
    private void matchTipTimer(final long time) {
        LogUtil.i(TAG, "MatchTipTimer: ");
        if (isMatchTipRun) {
            return;
        }
        stopMatchTipTimer();
        isMatchTipRun = true;
        mMatchTipTimer = new Timer();
        mMatchTipTimerTask = new TimerTask() {
            long t = time;
            @Override
            public void run() {
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (t <= 0) {
                            stopMatchTipTimer();
                            isMatchTipRun = false;

                            if (mCurrentPortDataBean.getPort_type() == 2) {
                                mCurPortDate = mCurrentPortDataBean.getPort_date() == null ? "" : mCurrentPortDataBean.getPort_date();
                                if (mCurType == TYPE_MATCH && mDollMachineBean != null && mRoomPresenter != null) {
                                    mRoomPresenter.getPortDeviceInfo(
                                            Integer.parseInt(mDollMachineBean.getDevice_id()),
                                            SPUtil.getString("access_token"));
                                }
                            }
                        } else {
                            long rt = t;
                            long h = rt / 60 / 60 % 60;
                            long m = rt / 60 % 60;
                            long s = rt % 60;
                            String str = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
                            mTvMatchTipTime.setText(str);
                        }
                        t--;
                    }
                });
            }
        };
        mMatchTipTimer.schedule(mMatchTipTimerTask, 0, 1000);
    }

    private void stopMatchTipTimer() {
        if (mMatchTipTimerTask != null) {
            mMatchTipTimerTask.cancel();
            mMatchTipTimerTask = null;
        }
        if (mMatchTipTimer != null) {
            mMatchTipTimer.cancel();
            mMatchTipTimer = null;
        }
    }

    /**
     * Device-socket events. State changes come from onStartGameCur (enter play), onStartGameLogCur
     * (round id), onNoticeGameOverCur (end of round), onRetrySuccessCur (protection flag), the two
     * protection notices and onError; the rest update labels, dialogs or only log.
     */
    private DeviceWebSocketListener mDeviceWebSocketListener = new DeviceWebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            LogUtil.i(TAG, "onOpen: DeviceWebSocket");
            // Without a token the socket stays open but no join is sent.
            if (mDollMachineBean != null && !TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                RetrofitFactory.getDeviceApi()
                        .joinRoom(
                                SPUtil.getString("access_token"),
                                Integer.parseInt(mDollMachineBean.getDevice_id()),
                                Integer.parseInt(mDollMachineBean.getActor_uid()));
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LogUtil.i(TAG, "onFailure: DeviceWebSocket");
        }

        @Override
        public void onError(String type, String time, int error_no, String message) {
            LogUtil.i(TAG, "onError: type = " + type + ", time = " + time + ", error_no = " + error_no + ", message = " + message);
            // 按服务端错误码处理
            switch (error_no) {
                case 400001:
                    ToastUtil.getToast().toast(message);
                    break;
                case 410001:
                case 410002:
                case 410004:
                case 410009:
                case 410010:
                case 410012:
                    isCurDeviceUser = false;
                    ToastUtil.getToast().toast(message);
                    break;
                case 410003:
                    if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                        mRoomPresenter.userInfo(SPUtil.getString("access_token"));
                    }
                    isCurDeviceUser = false;
                    break;
                case 410005:
                    mLayoutMaintain.setVisibility(View.VISIBLE);
                    // 继续执行下一分支
                case 410011:
                case 410013:
                case 418001:
                    ToastUtil.getToast().toast(message);
                    mLayoutGrab.setEnabled(false);
                    isCurDeviceUser = false;
                    break;
                case 410014:
                    break;
                case 412001:
                case 414001:
                case 416001:
                case 416002:
                case 419001:
                    ToastUtil.getToast().toast(message);
                    break;
                case 440001:
                case 440002:
                case 450001:
                case 450002:
                    mBtnGrabTop.setEnabled(true);
                    mBtnGrabBottom.setEnabled(true);
                    mBtnGrabLeft.setEnabled(true);
                    mBtnGrabRight.setEnabled(true);
                    mBtnGrab.setEnabled(true);
                    // 继续执行下一分支
                case 470001:
                    ToastUtil.getToast().toast(message);
                    break;
                case 480002:
                    ToastUtil.getToast().toast(message);
                    showLook();
                    break;
                case 499900:
                case 499901:
                case 499902:
                case 499904:
                    mLayoutGrab.setEnabled(true);
                    ToastUtil.getToast().toast(message);
                    isCurDeviceUser = false;
                    break;
                default://默认弹框提示消息
                    ToastUtil.getToast().toast(message);
            }
        }

        @Override
        public void onJoinUserInfo(String type, String time, int user_id, String nickname, int room_users, String message) {
            LogUtil.i(TAG, "onJoinUserInfo: type = " + type
                    + ", time = " + time
                    + ", user_id = " + user_id
                    + ", nickname = " + nickname
                    + ", room_users = " + room_users
                    + ", message = " + message
                    + ", thread name = " + Thread.currentThread().toString());
            // e.g. room_users 12 sets the count label to "12人".
            String num = String.valueOf(room_users) + "人";
            if (mTvPeopleNum != null) {
                mTvPeopleNum.setText(num);
            }
            // 正在玩的提示显示时不覆盖
            if (mTvStarGame != null && !mTvStarGame.getText().toString().contains(getString(R.string.user_playing))) {
                // A missing nickname, or the literal text "null" in any case, skips the welcome
                // banner.
                if (!TextUtils.isEmpty(nickname) && !nickname.equalsIgnoreCase("null")) {
                    SpanUtils utils = new SpanUtils()
                            .append(getString(R.string.welcome)).setForegroundColor(getResources().getColor(R.color.mb_ffffff))
                            .append(" " + nickname + " ").setForegroundColor(getResources().getColor(R.color.mb_ffda59))
                            .append(getString(R.string.user_join_room)).setForegroundColor(getResources().getColor(R.color.mb_ffffff));
                    mTvStarGame.setTextDismiss(utils.create());
                }
            }
        }

        @Override
        public void onJoinUserInfoCur(String type, String time, String nickname, String message) {
            LogUtil.i(TAG, "onJoinUserInfoCur: type = " + type
                    + ", time = " + time
                    + ", nickname = " + nickname
                    + ", message = " + message
                    + ", thread name = " + Thread.currentThread().getName());
            // Sets the banner through setTextO with the nickname and the user_playing string,
            // which onJoinUserInfo then leaves in place.
            if (mTvStarGame != null && !TextUtils.isEmpty(nickname) && !nickname.equalsIgnoreCase("null")) {
                SpanUtils utils = new SpanUtils()
                        .append(nickname + " ").setForegroundColor(getResources().getColor(R.color.mb_ffda59))
                        .append(getString(R.string.user_playing)).setForegroundColor(getResources().getColor(R.color.mb_ffffff));
                mTvStarGame.setTextO(utils.create());
            }
        }

        @Override
        public void onCrashRoundProtection(String type, String time, String message, int start_timestamp, int protect_time, int current_timestamp) {
            LogUtil.i(TAG, "onCrashRoundProtection: type = " + type + ", time = " + time + ", message = " + message + ", start_timestamp = " + start_timestamp + ", protect_time = " + protect_time + ", current_timestamp = " + current_timestamp);
            isCurDeviceUser = false;
            // Remaining protection is protect_time − (current − start); e.g. protect 30, start
            // 100, current 110 gives 20 seconds for protectionCurTimer.
            protectionCurTimer(protect_time - (current_timestamp - start_timestamp));
        }

        @Override
        public void onUserInProtection(String type, String time, String nickname, String message, int start_timestamp, int protect_time, int current_timestamp) {
            LogUtil.i(TAG, "onUserInProtection: type = " + type + ", time = " + time + ", nickname = " + nickname + ", message = " + message + ",start_timestamp = " + start_timestamp + ", protect_time = " + protect_time + ", current_timestamp = " + current_timestamp);
            isCurDeviceUser = false;
            // Same remainder as onCrashRoundProtection, shown with the protecting user's nickname.
            protectionTimer(nickname, protect_time - (current_timestamp - start_timestamp));
        }

        @Override
        public void onStartGame(String type, String time, int device_id, String message) {
            LogUtil.i(TAG, "onStartGame: type = " + type + ", time = " + time + ", device_id = " + device_id + ", message = " + message);
        }

        @Override
        public void onStartGameCur(String type, String time, int device_id, String message) {
            LogUtil.i(TAG, "onStartGameCur: type = " + type + ", time = " + time + ", device_id = " + device_id + ", message = " + message + ",mDollMachineBean.getDevice_id() = " + mDollMachineBean.getDevice_id());
            // Enters play only for this room's device and only if this client asked to play;
            // messages for other devices or other users are ignored.
            if (device_id == Integer.parseInt(mDollMachineBean.getDevice_id()) && isCurDeviceUser) {
                showGrab();
                // 记录保护状态下的开局时间
                if (SPUtil.getBoolean("protection_state")) {
                    LogUtil.i(TAG, "onRetrySuccessCur: SPUtil.getLong(Parameter.PROTECTION_TIME_STAMP) 1 = " + SPUtil.getLong("protection_time_stamp"));
                    // In protection state the start time of each round is stored in milliseconds
                    // under protection_time_stamp.
                    SPUtil.setLong("protection_time_stamp", System.currentTimeMillis());
                    LogUtil.i(TAG, "onRetrySuccessCur: SPUtil.getLong(Parameter.PROTECTION_TIME_STAMP) 2 = " + SPUtil.getLong("protection_time_stamp"));
                }
            }
        }

        @Override
        public void onStartGameLog(String type, String time, String nickname, String message) {
            LogUtil.i(TAG, "onStartGameLog: type = " + type + ", time = " + time + ", nickname = " + nickname + ", message = " + message);
        }

        @Override
        public void onStartGameLogCur(String type, String time, int device_id, int data, int room_users, String message) {
            LogUtil.i(TAG, "onStartGameLogCur: type = " + type + ", time = " + time + ", device_id = " + device_id + ", data = " + data + ", room_users = " + room_users + ", message = " + message);
            // e.g. data 5678 sets mLogId to 5678 and the label to the log_no string followed by
            // 5678; getStartGameLog later sends this id.
            mLogId = data;
            mTvLogNo.setText(getString(R.string.log_no) + mLogId);
        }

        @Override
        public void onCtrlSuccess(String type, String time, int device_id, String message) {
            LogUtil.i(TAG, "onCtrlSuccess: type = " + type + ", time = " + time + ", device_id = " + device_id + ", message = " + message);
        }

        @Override
        public void onClipSuccess(String type, String time, int device_id, String message) {
            LogUtil.i(TAG, "onClipSuccess: type = " + type + ", time = " + time + ", device_id = " + device_id + ", message = " + message);
        }

        @Override
        public void onSendGiftSuccess(String type, String time, int id, String name, String icon, int number, int type0, String message) {
            // Another user's gift: the reward dialog shows their name and icon.
            rewardDialog(name, icon);
        }

        @Override
        public void onSendGiftSuccessCur(String type, String time, int device_id, String message) {
            // This user's own gift confirmation opens the self reward dialog.
            rewardDialog();
        }

        @Override
        public void onRetrySuccess(String type, String time, String message) {
            LogUtil.i(TAG, "onRetrySuccess: type = " + type + ", time = " + time + ", message = " + message);
            if (!TextUtils.isEmpty(message)) {
                // The server message is shown only in watch mode, not during a round.
                if (!isGrab) {
                    ToastUtil.getToast().toast(message);
                }
            }
        }

        @Override
        public void onRetrySuccessCur(String type, String time, int device_id, String message, int playing_count) {
            LogUtil.i(TAG, "onRetrySuccessCur: type = " + type + ", time = " + time + ", device_id = " + device_id + ", message = " + message + ", playing_count = " + playing_count);
            // Setting isCurDeviceUser lets the following onStartGameCur check pass so play starts
            // again.
            isCurDeviceUser = true;

            // playing_count >= 8时为保护状态
            if (playing_count >= 8) {
                beanToJson();
                SPUtil.setBoolean("protection_state", true);
            }
            LogUtil.i(TAG, "onRetrySuccessCur: SPUtil.getBoolean(Parameter.PROTECTION_STATE) = " + SPUtil.getBoolean("protection_state"));
        }

        @Override
        public void onGetStartGameLogCur(String type, String time, int device_id, String message, Object data) {
            LogUtil.i(TAG, "onGetStartGameLogCur: type = " + type + ", time = " + time + ", device_id = " + device_id + ", message = " + message + ", data = " + data);
        }

        @Override
        public void onRemoveProtectionSuccess(String type, String time, String message) {
            LogUtil.i(TAG, "onRemoveProtectionSuccess: type = " + type + ", time = " + time + ", message = " + message);
        }

        @Override
        public void onNoticeGameOver(String type, String time, int game_over_uid, String game_over_nickname, String game_over_avatar, int device_id, String message) {
            LogUtil.i(TAG, "onNoticeGameOver: type = " + type + ", time = " + time + ", game_over_uid = " + game_over_uid + ", game_over_nickname = " + game_over_nickname + ", game_over_avatar = " + game_over_avatar + ", device_id = " + device_id + ", message = " + message);

            // The game-over banner needs a usable nickname and a non-empty message.
            if (mTvStarGame != null) {
                if (!TextUtils.isEmpty(game_over_nickname) && !game_over_nickname.equalsIgnoreCase("null") && !TextUtils.isEmpty(message)) {
                    SpanUtils utils = new SpanUtils()
                            .append(game_over_nickname + " ").setForegroundColor(getResources().getColor(R.color.mb_ffda59))
                            .append(message).setForegroundColor(getResources().getColor(R.color.mb_ffffff));
                    mTvStarGame.setTextDismiss(utils.create());
                }
            }

            // The start button is re-enabled unless another user's protection countdown is
            // running.
            if (!isProtectioning) {
                mLayoutGrab.setEnabled(true);
            }

        }

        @Override
        public void onNoticeGameOverCur(String type, String time, int can_re_try, String holding_coin, int device_id, String message) {
            LogUtil.i(TAG, "onNoticeGameOverCur: type = " + type + ", time = " + time + ", can_re_try = " + can_re_try + ", holding_coin = " + holding_coin + ", device_id = " + device_id + ", message = " + message);

            // The balance is stored even when the message isn't for this client's round, so
            // tryAgainDialog sees the latest value.
            if (!TextUtils.isEmpty(holding_coin)) {
                mHoldingCoin = holding_coin;
            }
            // Only this room's device and this client's round reach getStartGameLog.
            if (device_id == Integer.parseInt(mDollMachineBean.getDevice_id()) && isCurDeviceUser) {
                getStartGameLog(can_re_try);
            }
        }

        @Override
        public void onSysCancelRetry(String type, String time, String message) {
            LogUtil.i(TAG, "onSysCancelRetry: type = " + type + ", time = " + time + ", message = " + message);
        }

        @Override
        public void onCongratulations(String type, String time, String room_id, int device_id, int product_id, String user_nickname, String user_avatar, String short_product_name, String product_name,
                                      String message) {
            LogUtil.i(TAG, "onCongratulations: type = " + type + ", time = " + time + ", room_id = " + room_id + ", device_id = " + device_id + ", product_id = " + product_id + ", user_nickname = " + user_nickname + ", user_avatar = " + user_avatar + " ,short_product_name = " + short_product_name + ", product_name = " + product_name + ", message = " + message);

            // Adds a congratulation line as danmaku with false as the second argument.
            DanmakuUtil.INSTANCE().addDanmaku(getString(R.string.congratulations) + " " + user_nickname + " 在 " + message, false);
        }

        @Override
        public void onNoticeClosing(String type, String time, String closing_date, String closing_time, String message) {
            LogUtil.i(TAG, "onSysCancelRetry: type = " + type + ", time = " + time + ", closing_date = " + closing_date + ", closing_time = " + closing_time + ", message = " + message);
            // Closing and offline notices both write the server message into the watch and play
            // state labels.
            if (mTvDeviceStateLook != null && !TextUtils.isEmpty(message)) {
                mTvDeviceStateLook.setText(message);
            }
            if (mTvDeviceStateGrab != null && !TextUtils.isEmpty(message)) {
                mTvDeviceStateGrab.setText(message);
            }
        }

        @Override
        public void onNoticeOffline(String type, String time, int error_no, String message) {
            LogUtil.i(TAG, "onNoticeOffline: type = " + type + ", time = " + time + ", error_no = " + error_no + ", message = " + message);
            if (mTvDeviceStateLook != null && !TextUtils.isEmpty(message)) {
                mTvDeviceStateLook.setText(message);
            }
            if (mTvDeviceStateGrab != null && !TextUtils.isEmpty(message)) {
                mTvDeviceStateGrab.setText(message);
            }
        }

        @Override
        public void onPong(Buffer payload) {
            LogUtil.i(TAG, "onPong: ");
        }

        @Override
        public void onClose(int code, String reason) {
            LogUtil.i(TAG, "onClose: code = " + code + ", reason = " + reason);
        }

        @Override
        public void ping(String type, long time) {

        }

        @Override
        public void pong(String type, long time) {

        }
    };

    /**
     * 心跳检测：
     * 抓取期间每 1 秒钟发送一条心跳检测包.
     */
    private Runnable mCheckHeartBeatActive = new Runnable() {
        @SuppressLint("CheckResult")
        @Override
        public void run() {
            RetrofitFactory.getDeviceApi().checkHeartBeatActive();
            // The run already posted still sends one heartbeat after showLook, then stops
            // reposting because isGrab is false; leave() also removes any posted copy.
            if (isGrab) {
                HandlerUtil.runOnUIDelay(mCheckHeartBeatActive, 1 * 1000);
            }
        }
    };

    private ChatWebSocketListener mChatWebSocketListener = new ChatWebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            LogUtil.i(TAG, "onOpen: ChatWebSocket");
            // Joining needs a token, but the history request below is sent with the bean alone,
            // token possibly empty.
            if (mDollMachineBean != null && !TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                RetrofitFactory.getChatApi()
                        .joinRoom(
                                SPUtil.getString("access_token"),
                                Integer.parseInt(mDollMachineBean.getDevice_id()),
                                Integer.parseInt(mDollMachineBean.getActor_uid()));
            }
            if (mDollMachineBean != null) {
                RetrofitFactory.getChatApi()
                        .roomChattingRecords(
                                SPUtil.getString("access_token"),
                                Integer.parseInt(mDollMachineBean.getDevice_id()),
                                Integer.parseInt(mDollMachineBean.getActor_uid()));
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LogUtil.i(TAG, "onFailure: ChatWebSocket");
        }

        @Override
        public void onLoginSuccess(String type, String time, int user_id, String nickname, int chat_users, String message) throws IOException {
            LogUtil.i(TAG, "onLoginSuccess: ChatWebSocket");
        }

        @Override
        public void onRun(String type, String time, int user_id, String nickname, int chat_users, String message) throws IOException {
            LogUtil.i(TAG, "onRun: ChatWebSocket");
        }

        @Override
        public void onSay(String type, String time, int user_id, String nickname, int chat_users, String content, String message) {
            LogUtil.i(TAG, "onSay: ChatWebSocket"
                    + " type = " + type
                    + ", time = " + time
                    + ", user_id = " + user_id
                    + ", nickname = " + nickname
                    + ", chat_users = " + chat_users
                    + ", content = " + content
                    + ", message = " + message
            );
            // A message missing nickname or content is skipped. Each accepted one is appended
            // through the adapter's single-item notifyDataSetChanged and the list scrolls to its
            // last row.
            if (mChatRvAdapter != null) {
                if (nickname != null && content != null) {
                    ChatData data = new ChatData();
                    data.setType(type);
                    data.setNickname(nickname);
                    data.setContent(content);
                    data.setUser_id(user_id);
                    data.setMessage(message);
                    data.setDate_time(time);
                    mChatRvAdapter.notifyDataSetChanged(data);
                    mRvChat.smoothScrollToPosition(mChatRvAdapter.getItemCount() - 1);
                }
            }
        }

        @Override
        public void onActorSay(String type, String time, int user_id, String nickname, int chat_users, String content, String message, int talking_type) {
            LogUtil.i(TAG, "onActorSay: ChatWebSocket"
                    + " type = " + type
                    + ", time = " + time
                    + ", user_id = " + user_id
                    + ", nickname = " + nickname
                    + ", chat_users = " + chat_users
                    + ", content = " + content
                    + ", message = " + message
                    + ", talking_type = " + talking_type
            );
            if (mChatRvAdapter != null) {
                if (nickname != null && content != null) {
                    // Same as onSay, plus talking_type.
                    ChatData data = new ChatData();
                    data.setType(type);
                    data.setNickname(nickname);
                    data.setContent(content);
                    data.setUser_id(user_id);
                    data.setMessage(message);
                    data.setDate_time(time);
                    data.setTalking_type(talking_type);
                    mChatRvAdapter.notifyDataSetChanged(data);
                    mRvChat.smoothScrollToPosition(mChatRvAdapter.getItemCount() - 1);
                }
            }
        }

        @Override
        public void onActorBoardcast(String type, String time, int user_id, String nickname, int chat_users, String content, String message, int talking_type) {
            LogUtil.i(TAG, "onActorBoardcast: ChatWebSocket"
                    + " type = " + type
                    + ", time = " + time
                    + ", user_id = " + user_id
                    + ", nickname = " + nickname
                    + ", chat_users = " + chat_users
                    + ", content = " + content
                    + ", message = " + message
                    + ", talking_type = " + talking_type
            );
            // 与 onActorSay 一样
            if (mChatRvAdapter != null) {
                if (nickname != null && content != null) {
                    ChatData data = new ChatData();
                    data.setType(type);
                    data.setNickname(nickname);
                    data.setContent(content);
                    data.setUser_id(user_id);
                    data.setMessage(message);
                    data.setDate_time(time);
                    data.setTalking_type(talking_type);
                    mChatRvAdapter.notifyDataSetChanged(data);
                    mRvChat.smoothScrollToPosition(mChatRvAdapter.getItemCount() - 1);
                }
            }
        }

        @Override
        public void onRoomChattingRecords(String type, String time, String message, ArrayList<ChatData> datas) {
            LogUtil.i(TAG, "onRoomChattingRecords: ChatWebSocket"
                    + " type = " + type
                    + ", time = " + time
                    + ", message = " + message
            );
            // 显示房间的历史聊天记录
            if (mChatRvAdapter != null) {
                // The list-based notifyDataSetChanged takes the whole history; the scroll is
                // skipped on an empty list because the target would be position −1.
                mChatRvAdapter.notifyDataSetChanged(datas);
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

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the DanmakuUtil.onResume call in onResume.
        DanmakuUtil.INSTANCE().onPause();
    }

    @Override
    protected void onDestroy() {
        // leave() runs before isRunning is cleared and before the presenter is released.
        // backGrab's exit path calls leave() and then finish(), so leave() runs again here.
        leave();
        isRunning = false;
        if (mRoomPresenter != null) {
            mRoomPresenter.onDestory();
        }
        super.onDestroy();
    }

    /**
     * Tears down what the room started: players, dialogs, posted runnables, every timer, the ping,
     * sounds, danmaku and the EventBus registration. The sockets aren't closed here;
     * onDetachedFromWindow does that.
     */
    private void leave() {
        if (mLivePlayer != null)
            mLivePlayer.onDestroy();
        if (mVodPlayer != null)
            mVodPlayer.onDestroy();

        if (mCatchDialogBuilder != null)
            mCatchDialogBuilder.dismiss();
        if (mDefeatedDialogBuilder != null)
            mDefeatedDialogBuilder.dismiss();
        if (mAreRewardDialogBuilder != null)
            mAreRewardDialogBuilder.dismiss();
        if (mRewardDialogBuilder != null)
            mRewardDialogBuilder.dismiss();
        if (mMixmonenyDeficiencyDialogBuilder != null)
            mMixmonenyDeficiencyDialogBuilder.dismiss();
        if (mTimingDialogBuilder != null) {
            mTimingDialogBuilder.dismiss();
        }
        if (mMatchResultDialogBuilder != null) {
            mMatchResultDialogBuilder.dismiss();
        }
        if (mCatchMatchDialogBuilder != null) {
            mCatchMatchDialogBuilder.dismiss();
        }
        if (mBadNetworkDialogBuilder != null) {
            mBadNetworkDialogBuilder.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }

        HandlerUtil.removeRunnable(mLineUpRunnable);
        HandlerUtil.removeRunnable(mCheckHeartBeatActive);
        stopTimingDialog();
        stopGrabCountDown();
        dismissTimer();
        stopMatchTipTimer();
        stopMatchTipStartTimer();
        cancelPing();

        stopSoundEffect();
        stopProtectionCurTimer();
        stopProtectionTimer();
        DanmakuUtil.INSTANCE().onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stops all five effects; each is created at field init, so the null checks don't normally
     * fire.
     */
    private void stopSoundEffect() {
        if (mShuiDiSoundEffect != null)
            mShuiDiSoundEffect.stop();
        if (mPlayGameBgSoundEffect != null)
            mPlayGameBgSoundEffect.stop();
        if (mWinSoundEffect != null)
            mWinSoundEffect.stop();
        if (mRetrySoundEffect != null)
            mRetrySoundEffect.stop();
        if (mSendGiftSoundEffect != null)
            mSendGiftSoundEffect.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with onAttachedToWindow: the sockets whose listeners were set there are destroyed
        // here.
        RetrofitFactory.getDeviceApi().destory();
        RetrofitFactory.getChatApi().destory();
    }

    private LinearLayout mAgoraLayout;
    private void joinAgoraRoom() {
        if (mDollMachineBean != null) {
            AgoraManager.getInstance().setupRemoteVideo(1);
            mAgoraLayout = (LinearLayout) findViewById(R.id.grid_video_view_container);
            mAgoraLayout.setVisibility(View.VISIBLE);
            mAgoraLayout.removeAllViews();

            mAgoraLayout.addView(AgoraManager.getInstance().getSurfaceView(1));

            AgoraManager.getInstance().joinChannel(mDollMachineBean.getEquipment_code(), 0);
        }
    }
    private void leaveAgoraRoom() {
        AgoraManager.getInstance().stopPreview();
        AgoraManager.getInstance().leaveChannel();
        if (mAgoraLayout != null) {
            mAgoraLayout.removeAllViews();
            mAgoraLayout.setVisibility(View.GONE);
        }
    }

    private void doPing() {
        try {
            if (TextUtils.isEmpty("api.example")) {
                return;
            }

            // Pings repeat up to Integer.MAX_VALUE times at 1 s intervals, so in practice they run
            // until cancelled. A ping left from an earlier round is cancelled before a new one starts.
            if (mPing != null) {
                mPing.cancel();
            }
            // A new ping replaces mPing; cancelPing keeps the reference, so the cancel above also
            // handles a ping that was stopped earlier.
            mPing = Ping.onAddress("api.example");

            mPing.setTimeOutMillis(1000) // to set the timeout until a response has to arrive until the ping fails
                    .setTimes(Integer.MAX_VALUE) // overwrite how often the ping will be send
                    .setDelayMillis(1000) // overwrite the wait time between pings
                    .doPing(new Ping.PingListener() {
                        @Override
                        public void onResult(final PingResult pingResult) {
                            // runOnUiThread moves the view update to the main thread, as Android
                            // views may only be changed there.
                            RoomActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The cast drops any fraction of the time taken, e.g. 37.8 ms
                                    // becomes 37.
                                    setNetState((int) pingResult.getTimeTaken());
                                }
                            });
                        }

                        @Override
                        public void onFinished(PingStats pingStats) {
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
    private Ping mPing;

    /**
     * Indicators are hidden only when a ping exists; the spinner, label and icon stay as they were
     * when no ping was ever started.
     */
    private void cancelPing() {
        try {
            if (mPing != null) {
                mPbNetwork.setVisibility(View.GONE);
                mTvNetwork.setVisibility(View.GONE);
                mIvNetwork.setVisibility(View.GONE);
                mPing.cancel();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Maps latency to the indicator: 1–39 ms good, 40–79 middle, 80 and above bad, with the label
     * capped at "120ms"; e.g. 25 shows "25ms" with the good icon and 150 shows "120ms" with the
     * bad icon. A value of 0 or less shows only the spinner.
     */
    private void setNetState(int status) {
        // Visibility changes are made only when needed; the branch for 0 or less reverses them.
        if (mPbNetwork.getVisibility() != View.GONE) {
            mPbNetwork.setVisibility(View.GONE);
        }
        if (mTvNetwork.getVisibility() != View.VISIBLE) {
            mTvNetwork.setVisibility(View.VISIBLE);
        }
        if (mIvNetwork.getVisibility() != View.VISIBLE) {
            mIvNetwork.setVisibility(View.VISIBLE);
        }

        if (status > 0 && status < 40) {
            mTvNetwork.setText(status + "ms");
            mTvNetwork.setTextColor(getResources().getColor(R.color.mb_28f69c));
            mIvNetwork.setImageResource(R.mipmap.network_good);
        } else if (status >= 40 && status < 80) {
            mTvNetwork.setText(status + "ms");
            mTvNetwork.setTextColor(getResources().getColor(R.color.mb_ff9600));
            mIvNetwork.setImageResource(R.mipmap.network_middle);
        } else if (status >= 80) {
            if (status < 120) {
                mTvNetwork.setText(status + "ms");
            } else {
                mTvNetwork.setText("120ms");
            }
            mTvNetwork.setTextColor(getResources().getColor(R.color.mb_ff1414));
            mIvNetwork.setImageResource(R.mipmap.network_bad);
        } else if (status <= 0) {
            if (mPbNetwork.getVisibility() != View.VISIBLE) {
                mPbNetwork.setVisibility(View.VISIBLE);
            }
            if (mTvNetwork.getVisibility() != View.GONE) {
                mTvNetwork.setVisibility(View.GONE);
            }
            if (mIvNetwork.getVisibility() != View.GONE) {
                mIvNetwork.setVisibility(View.GONE);
            }
        }
    }
}
