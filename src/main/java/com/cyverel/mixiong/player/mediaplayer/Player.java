/*
 * Plays one video from a URL with Android's MediaPlayer, drawing frames onto a TextureView inside
 * a black FrameLayout that fills the caller's container. play() registers the instance with
 * PlayerManager and attaches the TextureView. The surface-available callback then sets the source
 * and surface and starts async preparation. The prepared callback seeks and calls play() again,
 * which now starts playback. MediaPlayer listeners keep mCurrentState in step with buffering,
 * completion and errors, and that state gates the calls that touch the player. Window helpers
 * handle brightness, keep-screen-on and moving the view into the activity's content view for full
 * screen.
 */
package com.cyverel.mixiong.player.mediaplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

public class Player implements
        TextureView.SurfaceTextureListener{
    private static final String TAG = Player.class.getSimpleName();

    /**
     * The states run IDLE, PREPARING, PREPARED, then PLAYING or PAUSED. The two buffering states
     * record whether the user had paused when buffering began. ERROR and PLAYBACK_COMPLETED are
     * the states restart() recovers from by preparing again.
     */
    public static final int STATE_ERROR = -1;           //播放错误
    public static final int STATE_IDLE = 0;             //播放未开始
    public static final int STATE_PREPARING = 1;        //播放准备中，调用了prepareAsync
    public static final int STATE_PREPARED = 2;         //播放准备好了，调用了onPrepared
    public static final int STATE_PLAYING = 3;          //正在播放
    public static final int STATE_PAUSED = 4;           //暂停播放
    public static final int STATE_BUFFERING_PLAYING = 5;    //缓冲播放中，调用了onInfo(..., MEDIA_INFO_BUFFERING_START,...)
    public static final int STATE_BUFFERING_PAUSED = 6; //缓冲暂停中，暂停状态下开始缓冲
    public static final int STATE_PLAYBACK_COMPLETED = 7;//播放完成，调用onCompletion(MediaPlayer mediaPlayer)
    /**
     * Screen states are separate from the playback states. enterFullScreen and exitFullScreen
     * switch between them, and PlayerManager reads them to handle the back key.
     */
    public static final int SCREEN_NORMAL = 1;
    public static final int SCREEN_FULL = 2;

    private int mCurrentState = STATE_IDLE;  //当前播放状态
    private int mScreenState = SCREEN_NORMAL; //当前屏幕状态
    private boolean mIsLockScreen; //是否锁定屏幕
    private String mTitle;  //视频的title
    private String mPosterUrl; //视频的封面
    /**
     * Start position in milliseconds, applied when preparation finishes and only if it is greater
     * than zero and shorter than the duration.
     */
    private int mSeekMs;  //播放位置
    /**
     * Last percent reported by the buffering listener; release() does not reset it.
     */
    private int mBufferPercentage; //缓冲比例

    private ViewGroup mViewGroup; //播放器的容器
    private Context mContext;
    private FrameLayout mPlayerView; //播放器的View
    private SWTextureView mSWTextureView;
    /**
     * Kept across detach and reattach of the view and released only in release(), because
     * onSurfaceTextureDestroyed returns false.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * Wraps mSurfaceTexture. It is created once in initMediaPlayer and reused when restart()
     * prepares again.
     */
    private Surface mSurface;

    private MediaPlayer mMediaPlayer;
    private AudioManager mAudioManager;
    private String mUrl;
    private Uri mUri;

    private int mVideoWidth;
    private int mVideoHeight;

    private boolean mNeedHistory = true;

    /**
     * Clears the container and fills it with a black FrameLayout that later hosts the TextureView.
     * With a null container nothing is created and the context stays null.
     */
    public Player(ViewGroup viewGroup) {
        this.mViewGroup = viewGroup;
        if (mViewGroup != null) {
            this.mContext = mViewGroup.getContext();
            mViewGroup.removeAllViews();//清除容器内的所有View
            mPlayerView = new FrameLayout(mContext);
            mPlayerView.setBackgroundColor(Color.BLACK);
            mViewGroup.addView(mPlayerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));// 将播放器的View添加到播放器容器
        }
    }

    /**
     * Same setup as the one-argument constructor, also storing the title.
     */
    public Player(ViewGroup viewGroup, String title) {
        this.mViewGroup = viewGroup;
        this.mTitle = title;
        if (mViewGroup != null) {
            this.mContext = mViewGroup.getContext();
            mViewGroup.removeAllViews();//清除容器内的所有View
            mPlayerView = new FrameLayout(mContext);
            mPlayerView.setBackgroundColor(Color.BLACK);
            mViewGroup.addView(mPlayerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));// 将播放器的View添加到播放器容器
        }
    }

    //初始化TextureView
    private void initSWTextureView() {
        // Created once and kept after release(), so the listener is set only once.
        if (mSWTextureView == null) {
            mSWTextureView = new SWTextureView(mContext);
            mSWTextureView.setSurfaceTextureListener(this);
        }
    }

    private void addSWTextureView() {
        // Removing first lets the same view be added again after release() or a second play()
        // without it already being a child here. Index 0 keeps it below any other children of the
        // player view.
        mPlayerView.removeView(mSWTextureView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mPlayerView.addView(mSWTextureView, 0, layoutParams);
    }

    //创建MediaPlayer
    private void createMediaPlayer() {
        // Reused if it exists. STREAM_MUSIC is the same stream that the volume methods read and
        // set.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    //初始化MediaPlayer
    private void initMediaPlayer() {
        // Called from onSurfaceTextureAvailable and from restart(). Without a URL it returns early
        // and the state is left unchanged.
        if (mUrl == null) {
            Log.i(TAG, "initMediaPlayer: mUrl == null");
            return;
        }
        createMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        //视频缓冲更新监听器
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        //设置监听资源信息
        mMediaPlayer.setOnInfoListener(mInfoListener);
        //拖动完毕监听器
        mMediaPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
        //播放发生错误监听器
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        try {
            mMediaPlayer.setDataSource(mContext.getApplicationContext(), Uri.parse(mUrl));
            // The Surface is built once from the stored texture. If no texture exists yet, the
            // player is prepared without a video output.
            if (mSurface == null && mSurfaceTexture != null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            // Preparation is asynchronous: onPrepared later moves the state on and starts
            // playback, so the player is not playing when this returns.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException e) {
            Log.i(TAG, "initMediaPlayer: e = " + e);
            e.printStackTrace();
            // An unreadable source sets ERROR, from which restart() can try again.
            mCurrentState = STATE_ERROR;
        }
    }

    private void initAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Runs after prepareAsync. The state must be PREPARED first, because getDurationMs and play()
     * only act in playback states. Example: mSeekMs 5000 with a 120000 ms duration seeks to 5 s; 0
     * or 130000 starts from the beginning. The seek is not awaited before play().
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener(){
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Log.i(TAG, "onPrepared: ");
            mCurrentState = STATE_PREPARED;
            if (mSeekMs > 0 && getDurationMs() > 0 && (mSeekMs < getDurationMs())) {
                seekTo(mSeekMs);
            }
            play();
        }
    };

    private MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: mediaPlayer = " + mediaPlayer.hashCode() + ", width = " + width + ", height = " + height);
        }
    };

    /**
     * Completion leaves the MediaPlayer prepared; restart() resets it and prepares again from this
     * state.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Log.i(TAG, "onCompletion: mediaPlayer = " + mediaPlayer.hashCode());
            mCurrentState = STATE_PLAYBACK_COMPLETED;
        }
    };

    /**
     * Turns MediaPlayer info events into states; returning true marks each event as handled.
     */
    private MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            Log.i(TAG, "onInfo: mediaPlayer = " + mediaPlayer.hashCode() + ", what = " + what + ", extra = " + extra);
            // The first rendered frame sets PLAYING whatever the earlier state.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                //如果正在播放
                mCurrentState = STATE_PLAYING;
                Log.i(TAG, "onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：STATE_PLAYING");
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                //如果不是暂停，说明在播放
                if (mCurrentState != STATE_PAUSED && mCurrentState != STATE_BUFFERING_PAUSED) {
                    mCurrentState = STATE_BUFFERING_PLAYING;
                    Log.i(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PLAYING");
                } else {
                    mCurrentState = STATE_BUFFERING_PAUSED;
                    Log.i(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PAUSED");
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                //如果正在缓冲播放，说明正在播放
                if (mCurrentState == STATE_BUFFERING_PLAYING) {
                    mCurrentState = STATE_PLAYING;
                    Log.i(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PLAYING");
                }
                //如果正在缓冲暂停，说明播放用户暂停的
                if (mCurrentState == STATE_BUFFERING_PAUSED) {
                    mCurrentState = STATE_PAUSED;
                    Log.i(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PAUSED");
                }
            } else {
                Log.i(TAG, "onInfo ——> what：" + what);
            }
            return true;
        }
    };

    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            Log.i(TAG, "onBufferingUpdate: mediaPlayer = " + mediaPlayer.hashCode() + ", percent = " + percent);
            mBufferPercentage = percent;
        }
    };

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener. The ERROR state lets restart() retry.
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            Log.i(TAG, "Error: " + framework_err + "," + impl_err);
            mCurrentState = STATE_ERROR;
            return true;
        }
    };

    private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            Log.i(TAG, "onSeekComplete: mediaPlayer = " + mediaPlayer.hashCode());
        }
    };

    /**
     * The first available texture is stored and starts initMediaPlayer. On later callbacks, such
     * as after the view moves into or out of full screen, the stored texture is handed back to the
     * view. This lets the existing Surface keep drawing into it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        Log.i(TAG, "onSurfaceTextureAvailable: surfaceTexture = " + surfaceTexture.hashCode() + ", i = " + i + ", i1 = " + i1);
            if (mSurfaceTexture == null) {
                mSurfaceTexture = surfaceTexture;
                initMediaPlayer();
            } else {
                mSWTextureView.setSurfaceTexture(mSurfaceTexture);
            }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        Log.i(TAG, "onSurfaceTextureSizeChanged: i = " + i + ", i1 = " + i1);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.i(TAG, "onSurfaceTextureDestroyed: surfaceTexture = " + surfaceTexture.hashCode());
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Log.i(TAG, "onSurfaceTextureUpdated: surfaceTexture = " + surfaceTexture.hashCode());
    }

    public void setUrl(String url) {
        this.mUrl = url;
        Log.i(TAG, "setUrl: mUrl = " + mUrl);
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Read only when the next preparation finishes; it does not move the current playback.
     */
    public void setSeekMs(int seekMs) {
        this.mSeekMs = seekMs;
        Log.i(TAG, "setSeekMs: mSeekMs = " + mSeekMs);
    }

    public int getSeekMs() {
        return mSeekMs;
    }

    //开始播放
    public void play(String url, int seekMs, String title) {
        this.mUrl = url;
        this.mSeekMs = seekMs;
        this.mTitle = title;
        Log.i(TAG, "setUrl: mUrl = " + mUrl + ", mSeekMs = " + mSeekMs + ", mTitle = " + mTitle);
        play();
    }

    //开始播放
    public void play(Uri uri) {
        this.mUri = uri;
        this.mUrl = uri == null ? null : uri.toString();
        Log.i(TAG, "setUrl: mUrl = " + mUrl + ", mSeekMs = " + mSeekMs + ", mTitle = " + mTitle);
        play();
    }

    //开始播放
    public void play(String url) {
        this.mUrl = url;
        Log.i(TAG, "setUrl: mUrl = " + mUrl + ", mSeekMs = " + mSeekMs + ", mTitle = " + mTitle);
        play();
    }

    //开始播放
    public void play() {
        Log.i(TAG, "play: ");
        // A missing URL is only logged here; initMediaPlayer skips preparation later.
        if (mUrl == null) {
            Log.i(TAG, "play: mUrl == null");
        }
        if (isInPlaybackState()) {
            Log.i(TAG, "play: mMediaPlayer.start()");
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        } else {
            PlayerManager.getInstance().setCurPlayer(this);//将Player加入PlayerManager统一管理
            initAudioManager(); //初始化AudioManager
            createMediaPlayer();//创建MediaPlayer
            initSWTextureView();//初始化TextureView
            addSWTextureView(); //添加TextureView
        }
    }

    //暂停播放
    public void pause() {
        // Pauses only while MediaPlayer reports it is playing, so buffering or completed states
        // stay unchanged.
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
            }
        }
    }

    //停止播放
    public void stopPlay() {
        release();
    }

    //跳转至指定位置
    public void seekTo(int msec) {
        // Forwards the position in milliseconds to MediaPlayer without a state check.
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(msec);
        }
    }

    //设置音量
    public void setVolume(int volume) {
        // Sets the device-wide music stream volume, not a per-player level; the useful range is 0
        // to getMaxVolume(). Flag 0 shows no system volume UI.
        if (mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    //获取声音
    public int getVolume() {
        if (mAudioManager != null) {
            Log.i(TAG, "getVolume: mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) = " + mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    //获取最大声音
    public int getMaxVolume() {
        if (mAudioManager != null) {
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            return maxVolume;
        }
        return 0;
    }

    //当前播放时间
    public int getCurrentPositionMs() {
        // Returns 0 before preparation and after release().
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    //设置亮度
    public void setBrightness(int brightness) {
        // Requires mContext to resolve to an Activity. -1 returns the window to the system
        // brightness. Other values are on a 0–255 scale, with values at or below 0 raised to 1.
        // For example, 128 gives 128/255 ≈ 0.502 and 0 gives 1/255.
        Window window = scanForActivity(mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        scanForActivity(mContext).getWindow().setAttributes(lp);
    }

    //获取当前屏幕的亮度
    public int getBrightness() {
        // Requires an Activity context. With no window override it returns the system brightness
        // setting, or 0 if that cannot be read. Otherwise it scales the window value back, so 0.5
        // gives 127 after truncation.
        Window window = scanForActivity(mContext).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            try {
                int brightness = Settings.System.getInt(scanForActivity(mContext).getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                return brightness;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            int brightness = (int) (255 * attributes.screenBrightness);
            return brightness;
        }
    }

    //视频总长度
    public int getDurationMs() {
        // Returns -1 before preparation; onPrepared relies on this to skip seeking when no
        // duration is known.
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        return -1;
    }

    //第二播放进度
    public int getBufferPercentage() {
        // Returns the listener's last value without a state check.
        return mBufferPercentage;
    }

    //是否在播放状态
    private boolean isInPlaybackState() {
        // True for PREPARED, PLAYING, PAUSED, both buffering states and PLAYBACK_COMPLETED, and
        // only while a MediaPlayer exists.
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    /**
     * Resumes from a user pause, keeping the buffering flag. After completion or an error, reset()
     * returns the player to idle, as setDataSource requires, and it is prepared again; onPrepared
     * then replays from mSeekMs. Any other state is only logged.
     */
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            Log.i(TAG, "STATE_PLAYING");
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaPlayer.start();
            mCurrentState = STATE_BUFFERING_PLAYING;
            Log.i(TAG, "STATE_BUFFERING_PLAYING");
        } else if (mCurrentState == STATE_PLAYBACK_COMPLETED || mCurrentState == STATE_ERROR) {
            mMediaPlayer.reset();
            initMediaPlayer();
        } else {
            Log.i(TAG, "restart: Player在mCurrentState == " + mCurrentState + "时不能调用restart()方法");
        }
    }

    /**
     * Frees audio focus, the MediaPlayer, the view, then the Surface before its texture, and
     * returns to IDLE. The TextureView object is kept, so a later play() adds it again. With the
     * texture cleared, the next surface callback prepares from scratch.
     */
    public void release() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayerView.removeView(mSWTextureView);//移除TextureView
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mCurrentState = STATE_IDLE;

        // Only requests a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public ViewGroup getViewGroup() {
        return mViewGroup;
    }

    public FrameLayout getPlayerView() {
        return mPlayerView;
    }

    public int getScreenState() {
        return mScreenState;
    }

    public void setScreenState(int screenState) {
        this.mScreenState = screenState;
    }

    public boolean getLockScreen() {
        return mIsLockScreen;
    }

    public void setLockScreen(boolean isLockScreen) {
        mIsLockScreen = isLockScreen;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setPosterUrl(String posterUrl) {
        mPosterUrl = posterUrl;
    }

    public String getPosterUrl() {
        return mPosterUrl;
    }

    /**
     * Requires an Activity context. Sets full-screen and landscape, then moves the player view
     * from the container into the activity's content view. The TextureView detaches and reattaches
     * with it, which onSurfaceTextureAvailable handles by restoring the stored texture.
     */
    public void enterFullScreen() {
        if (mScreenState == SCREEN_FULL) {
            return;
        }
        scanForActivity(mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup contentView = (ViewGroup) scanForActivity(mContext).findViewById(android.R.id.content);

        mViewGroup.removeView(mPlayerView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentView.addView(mPlayerView, layoutParams);
        mScreenState = SCREEN_FULL;

        Log.i(TAG, "PLAYER_FULL_SCREEN");
    }

    /**
     * Reverses enterFullScreen. Returns true only when it changed the screen state, so back
     * handling can consume the key.
     */
    public boolean exitFullScreen() {
        if (mScreenState == SCREEN_FULL) {
            scanForActivity(mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup contentView = (ViewGroup) scanForActivity(mContext).findViewById(android.R.id.content);

            contentView.removeView(mPlayerView);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mViewGroup.addView(mPlayerView, layoutParams);
            mScreenState = SCREEN_NORMAL;

            Log.i(TAG, "PLAYER_NORMAL");
            return true;
        }
        return false;
    }


    /**
     * Toggles keep-screen-on on the activity window; requires an Activity context.
     */
    public void setFlagKeepScreen(boolean keepScreen) {
        if (keepScreen) {
            scanForActivity(mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            scanForActivity(mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @SuppressLint("WrongConstant")
    public static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour on. Values at or below 0, or of a
     * full day or more, give 00:00. Example: 3725000 ms is 3725 s, that is 1 h 2 min 5 s, giving
     * 1:02:05; 65000 gives 01:05. Digits follow the default locale.
     */
    public static String formatTime(long time) {

        if (time <= 0 || time >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }

        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
