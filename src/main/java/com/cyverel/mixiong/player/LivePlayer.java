package com.cyverel.mixiong.player;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays a device's camera stream into a TXCloudVideoView that belongs to the caller's layout.
 * onDestroy stops the stream and clears the last frame but leaves the view itself alive, because
 * the screen builds a new LivePlayer on the same view each time it returns to viewing.
 */
public class LivePlayer {
    private static final String TAG = "LivePlayer";

    private TXVodPlayer mPlayer;

    public LivePlayer(Activity activity, TXCloudVideoView playerView) {
        mPlayer = new TXVodPlayer(activity);
        mPlayer.setPlayerView(playerView);
        mPlayer.setAutoPlay(true);
    }

    /**
     * 开始播放; an empty URL plays nothing.
     */
    public void startPlay(String url) {
        Log.i(TAG, "startPlay: url = " + url);
        if (mPlayer != null && !TextUtils.isEmpty(url)) {
            mPlayer.startPlay(url);
        }
    }

    /**
     * 销毁; later calls do nothing.
     */
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
    }
}
