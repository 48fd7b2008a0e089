/*
 * Wraps a Tencent TXVodPlayer that renders into a TXCloudVideoView, which the constructor places
 * as the only child of the given container. Callers set a URL and call startPlay, which applies
 * the stored render settings and retry config, attaches this object as listener and starts
 * autoplay. The player then reports through onPlayEvent and onNetStatus, which update isPlaying,
 * mVideoPlay and mNetworkError. stopPlay, onStop and onDestroy release progressively more:
 * stopPlay keeps the player reusable, while onDestroy drops it, so later calls to mute or
 * setRenderMode do nothing and startPlay returns false. A nested phone-state listener pauses and
 * resumes a weakly held player around calls.
 */
package com.cyverel.mixiong.player;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VodPlayer implements ITXVodPlayListener {
    private static final String TAG = "VodPlayer";

    private ViewGroup mViewGroup;
    private Activity mActivity;

    private TXVodPlayer mVodPlayer = null;
    private TXCloudVideoView mPlayerView;
    private TXVodPlayer mVodPlayerPreload = null;
    private boolean mHWDecode = true;
    private String mUrl;
    private TXVodPlayConfig mPlayConfig;
    /**
     * Applied to the player on every startPlay; setRenderMode changes the player directly without
     * updating this field.
     */
    private int mCurrentRenderMode = 0;
    private int mCurrentRenderRotation = 0;
    /**
     * While true, progress events are ignored in onPlayEvent.
     */
    private boolean mStartSeek = false;
    /**
     * Wall-clock time of the last successful startPlay, used to log how long the first render
     * took.
     */
    private long mStartPlayTS = 0;
    private boolean mVideoPlay;
    private boolean isPlaying;
    private boolean mEnableCache;
    private boolean mIsLogShow = false;
    private ImageView mLoadingView;
    private TXPhoneStateListener mPhoneListener = null;
    /**
     * Set by event 2006 and cleared by events 2004 and 2003; read through isNetworkError.
     */
    private boolean mNetworkError;


    public VodPlayer(Activity mActivity, ViewGroup mViewGroup) {
        Log.i(TAG, "VodPlayer: 1");
        this.mActivity = mActivity;
        this.mViewGroup = mViewGroup;
        mPlayConfig = new TXVodPlayConfig();

        Log.i(TAG, "VodPlayer: 2");
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(mActivity);
        }

        Log.i(TAG, "VodPlayer: 3");
        mPlayerView = new TXCloudVideoView(mActivity);

        Log.i(TAG, "VodPlayer: 4");
        mPlayerView.showLog(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mPlayerView.setLayoutParams(layoutParams);
        // Clears the container first so the video view fills it alone; any views already in it are
        // dropped.
        mViewGroup.removeAllViews();
        mViewGroup.addView(mPlayerView);

        Log.i(TAG, "VodPlayer: 5");
        mVideoPlay = false;
        // The result is ignored: on Android M and later the permission request is asynchronous, so
        // the constructor finishes before the user answers.
        checkPublishPermission();

        Log.i(TAG, "VodPlayer: 6");
    }

    /**
     * 返回内置SD卡路径
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Returns true before Android M or when write-storage access is already granted; otherwise it
     * asks for it with request code 100 and returns false. The answer is delivered to the
     * Activity's permission callback.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> permissions = new ArrayList<>();
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(mActivity,
                    permissions.toArray(new String[0]),
                    100);
            return false;
        }
        return true;
    }


    /**
     * 设置静音
     *
     * @param mute
     */
    public void mute(boolean mute) {
        if (mVodPlayer != null) {
            mVodPlayer.setMute(mute);
        }
    }

    /**
     * 设置模式
     *
     * @param renderMode
     */
    public void setRenderMode(int renderMode) {
        // Because mCurrentRenderMode is not updated, a mode set here is replaced by
        // mCurrentRenderMode on the next startPlay.
        if (mVodPlayer != null) {
            mVodPlayer.setRenderMode(renderMode);
        }
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // The listener is detached before stopping so no callbacks arrive during teardown, and the
        // references are nulled so the other methods' null checks turn them into no-ops.
        // Exceptions are logged and swallowed.
        Log.d(TAG, "onDestroy");
        try {
            if (mVodPlayer != null) {
                mVodPlayer.setVodListener(null);
                mVodPlayer.stopPlay(true);
                mVodPlayer = null;
            }
            if (mPlayerView != null) {
                mPlayerView.onDestroy();
                mPlayerView = null;
            }
            mPlayConfig = null;
        } catch (Exception e) {
            Log.i(TAG, "onDestroy: Exception");
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // The player and view stay usable, and startPlay attaches the listener again.
        try {
            if (mVodPlayer != null) {
                mVodPlayer.setVodListener(null);
                mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
            }
            isPlaying = false;
        } catch (Exception e) {
            Log.i(TAG, "stopPlay: Exception");
        }

    }


    /**
     * 页面停止时停止播放
     */
    public void onStop() {
        // Unlike stopPlay, this leaves the listener attached and isPlaying unchanged, and it
        // destroys the view while keeping the reference to it.
        Log.d(TAG, "onStop");
        try {
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
            }
            if (mPlayerView != null) {
                mPlayerView.onDestroy();
            }
        } catch (Exception e) {
            Log.i(TAG, "onStop: Exception");
        }
    }

    /**
     * 获取视频地址
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 视频播放地址
     */
    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * 播放地址
     */
    public boolean startPlay() {
        // A null URL returns false without a toast; an empty string goes on to the overload, which
        // shows one.
        if (mUrl != null) {
            return startPlay(mUrl);
        }
        return false;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isNetworkError() {
        return mNetworkError;
    }

    /**
     * 开始播放
     */
    public boolean startPlay(String mUrl) {
        try {
            // Restarting stops the current playback first, so an empty URL below still ends the
            // previous video.
            if (isPlaying) {
                stopPlay();
            }
            // Set early so every failure path below can reset it to false.
            isPlaying = true;

            if (TextUtils.isEmpty(mUrl)) {
                ToastUtil.getToast().toast("\u65e0\u64ad\u653e\u5730\u5740", Toast.LENGTH_SHORT);
                isPlaying = false;
                return false;
            }
            // Stored so getUrl and the no-argument startPlay can replay the same address.
            this.mUrl = mUrl;
            mVodPlayer.setPlayerView(mPlayerView);
            mVodPlayer.setVodListener(this);
            mVodPlayer.setRenderRotation(mCurrentRenderRotation);
            mVodPlayer.setRenderMode(mCurrentRenderMode);

            mPlayConfig.setCacheFolderPath(null);

            //设置重连次数与频率
            mPlayConfig.setConnectRetryCount(10);
            mPlayConfig.setConnectRetryInterval(3);
            mVodPlayer.setConfig(mPlayConfig);

            // With autoplay on, playback begins as soon as the stream loads, without a separate
            // resume call.
            mVodPlayer.setAutoPlay(true);
            // A non-zero return means the player refused to start, so the playing flag is rolled
            // back.
            int result = mVodPlayer.startPlay(mUrl);
            if (result != 0) {
                isPlaying = false;
                return false;
            }
            Log.w("video render", "timetrack start play");
            // Example: if play starts at 1000 ms and event 2004 arrives at 1450 ms, onPlayEvent
            // logs cost=450.
            mStartPlayTS = System.currentTimeMillis();

        } catch (Exception e) {
            Log.i(TAG, "startPlay: Exception");
            isPlaying = false;
            return false;
        }
        return true;
    }

    /**
     * 播放器状态回调
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
        Log.d(TAG, msg);
        // Event 2004 logs the time elapsed since mStartPlayTS under the AutoMonitor tag and clears
        // the network error flag.
        if (event == 2004) {
            long playDuration = System.currentTimeMillis() - mStartPlayTS;
            Log.d("AutoMonitor", "PlayFirstRender,cost=" + playDuration);
            mNetworkError = false;
        } else if (event == 2003) {
            // Event 2003 marks playback as active and clears any earlier network error.
            mVideoPlay = true;
            isPlaying = true;
            mNetworkError = false;
        } else if (event == 2005) {
            // Progress values are only read when no seek is in progress.
            if (mStartSeek) {
                return;
            }
            int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
            int duration = param.getInt("EVT_PLAY_DURATION_MS");
            int playable = param.getInt("EVT_PLAYABLE_DURATION_MS");
        } else if (event == -2301
                || event == 2006
                || event == -2303) {
            // 重置播放状态
            isPlaying = false;
            // All three events reset the play flags, but only 2006 also raises mNetworkError,
            // which stays true until event 2004 or 2003 arrives.
            mVideoPlay = false;
            if (event == 2006) {
                mNetworkError = true;
            }
        }

        // Every negative event shows its message as a toast, including -2301 and -2303 after the
        // reset above.
        if (event < 0) {
            ToastUtil.getToast().toast(param.getString("EVT_MSG"), Toast.LENGTH_SHORT);
        }
    }

    //获取直播网络信息
    protected String getNetStatusString(Bundle status) {
        // Lays out twelve labelled values as four lines of three left-aligned columns padded to 14
        // or 12 characters; for example "SPD:800Kbps" is followed by spaces up to 14 characters.
        String str = String.format("%-14s %-14s %-12s\n%-14s %-14s %-12s\n%-14s %-14s %-12s\n%-14s %-12s %-12s",
                "CPU:" + status.getString("CPU_USAGE"),
                "RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT"),
                "SPD:" + status.getInt("NET_SPEED") + "Kbps",
                "JIT:" + status.getInt("NET_JITTER"),
                "FPS:" + status.getInt("VIDEO_FPS"), // 帧率
                "ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps",
                "QUE:" + status.getInt("CODEC_CACHE") + "|" + status.getInt("CACHE_SIZE"),
                "DRP:" + status.getInt("CODEC_DROP_CNT") + "|" + status.getInt("DROP_SIZE"),
                "VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps",
                "SVR:" + status.getString("SERVER_IP"),
                "AVRA:" + status.getInt("SET_VIDEO_BITRATE"),
                "PLA:" + status.getInt("EVT_PLAYABLE_DURATION"));

        return str;
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        String str = getNetStatusString(status);
        // Starts with the player's toString, so log lines from different player instances can be
        // told apart.
        String msg = player.toString() + " Current status CPU:" +
                status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" +
                status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps";

        Log.d(TAG, msg);
    }

    /**
     * Observer 用于监听手机通话状态，在接听电话时暂停，在通话结束后继续播放。
     */
    static class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks {
        WeakReference<TXVodPlayer> mPlayer;
        Context mContext;
        /**
         * Incremented on each activity resume and decremented on each stop, starting at 0.
         * Example: if registration happens while an activity is already resumed and that activity
         * then stops, the count becomes -1 and isInBackground returns true.
         */
        int activityCount;

        public TXPhoneStateListener(Context context, TXVodPlayer player) {
            super();
            mPlayer = new WeakReference<TXVodPlayer>(player);
            mContext = context;
        }

        /**
         * Registers for call-state changes and for app-wide activity callbacks through the
         * MXApplication singleton; stopListen must be called later to undo both registrations.
         */
        public void startListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(this, LISTEN_CALL_STATE);

            // Lifecycle callbacks go through the application instance rather than mContext, so
            // activity events from the whole app feed activityCount.
            MXApplication.INSTANCE().registerActivityLifecycleCallbacks(this);
        }

        public void stopListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(this, LISTEN_NONE);

            MXApplication.INSTANCE().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d(TAG, "CALL_STATE_IDLE");
                    if (player != null) {
                        // This is the inverse of isInBackground, so playback resumes only while
                        // the activity count is not negative.
                        if (activityCount >= 0) {
                            player.resume();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d(TAG, "CALL_STATE_OFFHOOK");
                    if (player != null) {
                        player.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d(TAG, "CALL_STATE_RINGING");
                    if (player != null) {
                        player.pause();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityCount++;
            Log.d(TAG, "onActivityResumed" + activityCount);

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Since it pairs with onActivityResumed, a resume and stop of the same activity leave
            // the count unchanged.
            activityCount--;
            Log.d(TAG, "onActivityStopped" + activityCount);

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        boolean isInBackground() {
            return activityCount < 0;
        }
    }

    /**
     * The values 0 and 8 are View.VISIBLE and View.GONE; the image's drawable must be an
     * AnimationDrawable, or the cast throws.
     */
    private void startLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(0);
            ((AnimationDrawable) mLoadingView.getDrawable()).start();
        }
    }

    private void stopLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(8);
            ((AnimationDrawable) mLoadingView.getDrawable()).stop();
        }
    }
}
