/*
 * Wraps one shared Agora RtcEngine and keeps a SurfaceView for each user id so local and remote
 * video can be rendered. Callers get the instance, call init with a context and an event handler
 * to create and configure the engine, then chain setupLocalVideo, setupRemoteVideo and
 * joinChannel. destroy releases the engine. After that, engine calls outside init are skipped
 * while mRtcEngine is null.
 */
package com.cyverel.mixiong.openlive.agora;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;

import com.cyverel.mixiong.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理RtcEngine以及本地、远端的SurfaceView
 */
public class AgoraManager {
    private static final String TAG = "AgoraManager";
    /**
     * Public and static, set lazily by getInstance, so every caller shares one engine and one view
     * map.
     */
    public static AgoraManager sAgoraManager = null;
    /**
     * Never changed in this class, so it is always the map key for the local view. A remote user
     * registered with uid 0 would therefore replace the local view.
     */
    private int mLocalUid = 0;//如果是0代表使用sdk自动为用户分配一个随机id，如果是非零，代表使用该id
    public RtcEngine mRtcEngine;

    //一个map集合，存放的都是SurfaceView
    private SparseArray<SurfaceView> mSurfaceViews = new SparseArray<>();

    /**
     * Set by init and passed to CreateRendererView by both setup methods, so init must run before
     * any view is created.
     */
    private Context context;

    private AgoraManager() {
    }

    public static AgoraManager getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check, made
        // inside the lock, stops two threads that passed the first check from both creating one.
        if (sAgoraManager == null) {
            synchronized (AgoraManager.class) {
                if (sAgoraManager == null) {
                    sAgoraManager = new AgoraManager();
                }
            }
        }
        return sAgoraManager;
    }

    /**
     * 创建RtcEngine并设置参数
     */
    public void init(Context context, IRtcEngineEventHandler engineEventHandler) {
        this.context = context;
        Log.i(TAG, "init: RtcEngine.getSdkVersion() = " + RtcEngine.getSdkVersion());
        try {
            //创建时需要传入事件监听器，由调用方自己设置
            mRtcEngine = RtcEngine.create(context, context.getResources().getString(R.string.private_app_id), engineEventHandler);
        } catch (Exception e) {
            Log.e(TAG, "init: RtcEngine.create failed", e);
            // If create throws, the assignment never happens and the configuration calls below are
            // not reached, so they never run on a half-made engine.
            throw new RuntimeException(e);
        }

        //开启视频，关闭音频
        mRtcEngine.enableVideo();
        mRtcEngine.disableAudio();
        mRtcEngine.setVideoProfile(40, true);
        //允许与web端互通
        mRtcEngine.enableWebSdkInteroperability(true);

        //频道模式：
        //CHANNEL_PROFILE_COMMUNICATION = 0;
        //CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
        //CHANNEL_PROFILE_GAME = 2;
        mRtcEngine.setChannelProfile(1);
        //主播角色
        mRtcEngine.setClientRole(1, null);

        mRtcEngine.setVideoQualityParameters(true);
        //以下这几个都给Disable掉吧
        mRtcEngine.muteLocalVideoStream(true);
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.muteAllRemoteAudioStreams(true);

        /**
         * 启用外部视频源
         * @param enable true to enable using external video source, and false to disable. The default value is false.
         * @param useTexture true to use texture as input, and false to use byte buffer
         * @param encodedFrame whether the pushed frames are already encoded
         */
        mRtcEngine.setExternalVideoSource(true, true, true);

    }

    /**
     * 创建本地的SurfaceView并绑定到引擎
     */
    public AgoraManager setupLocalVideo() {
        // A new view is made on every call. It replaces any earlier entry under the same uid in
        // the map, and the earlier view is not touched here.
        SurfaceView surface = RtcEngine.CreateRendererView(context);
        mSurfaceViews.put(mLocalUid, surface);
        // Without an engine the view is still stored, so getLocalSurfaceView returns a view that
        // nothing renders into.
        if (mRtcEngine != null)
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface,
                    VideoCanvas.RENDER_MODE_HIDDEN, mLocalUid));

        return this;
    }

    /**
     * 播放对面过来的视频
     */
    public AgoraManager setupRemoteVideo(int uid) {

        // Same replace-on-repeat rule as the local view: calling twice for one uid keeps only the
        // newest view.
        SurfaceView surface = RtcEngine.CreateRendererView(context);
        // save to storage
        mSurfaceViews.put(uid, surface);
        if (mRtcEngine != null) {
            // Setup remote video to render
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface,
                    VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return this;
    }

    /**
     * 加入频道
     */
    public AgoraManager joinChannel(String channelname, int uid) {
        // Returns this whether or not an engine exists, so a chain started before init carries on
        // without joining anything.
        if (mRtcEngine != null)
            mRtcEngine.joinChannel(null, channelname, null,
                    uid /* 如果这里是0代表随机，如果非0是指定的uid */);
        //返回自身，便于链式调用
        return this;
    }

    public void startPreview() {
        if (mRtcEngine != null) {
            mRtcEngine.startPreview();
        }
    }

    public void stopPreview() {
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
        }
    }

    /**
     * 离开频道
     */
    public void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    public void startAudioMixing(String path) {
        // Pair with stopAudioMixing; both do nothing when no engine exists.
        if (mRtcEngine != null)
            mRtcEngine.startAudioMixing(path, true,
                    true, -1);
    }

    public void stopAudioMixing() {
        if (mRtcEngine != null)
            mRtcEngine.stopAudioMixing();
    }

    /**
     * Removes only the map entry and leaves the engine's render binding alone. A uid that is not
     * present is ignored.
     */
    public void removeSurfaceView(int uid) {
        if (mSurfaceViews != null)
            mSurfaceViews.remove(uid);
    }

    /**
     * 获取当前所有的SurfaceView
     */
    public List<SurfaceView> getSurfaceViews() {
        // SparseArray.valueAt walks keys in ascending order. For keys 1002, 0 and 57 the list
        // holds the views for 0, 57 and 1002, so the local view comes before any positive remote
        // uid.
        List<SurfaceView> views = new ArrayList<>();
        for (int i = 0; i < mSurfaceViews.size(); i++) {
            views.add(mSurfaceViews.valueAt(i));
        }
        return views;
    }

    /**
     * 获取本人的SurfaceView
     */
    public SurfaceView getLocalSurfaceView() {
        // Returns null until setupLocalVideo has run.
        return mSurfaceViews.get(mLocalUid);
    }

    /**
     * 获取对方的SurfaceView
     */
    public SurfaceView getSurfaceView(int ouid) {
        return mSurfaceViews.get(ouid);
    }

    /**
     * Destroy and release what you should release
     */
    public void destroy() {
        // Nulling the field turns later guarded calls into no-ops and lets init create a fresh
        // engine. mSurfaceViews is not cleared, so stored views outlive destroy.
        if (mRtcEngine != null) {
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }
}
