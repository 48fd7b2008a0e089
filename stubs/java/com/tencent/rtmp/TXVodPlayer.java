// Stand-in for the not-served Tencent video player (a native decoder that cannot run here): it
// decodes nothing, only keeps the player state. startPlay remembers the url and, on the main
// looper, reports the start events the app's listener expects (2004 first render, then 2003 playing
// when auto-play is on); stopPlay/pause/resume change the state.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true, playing;
    private int session;
    private String url;

    public TXVodPlayer(Context context) {}

    public void setPlayerView(TXCloudVideoView view) {}

    public void setVodListener(ITXVodPlayListener listener) { this.listener = listener; }

    public void setConfig(TXVodPlayConfig config) {}

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setMute(boolean mute) {}

    public void setRenderMode(int mode) {}

    public void setRenderRotation(int rotation) {}

    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        url = playUrl;
        playing = autoPlay;
        final int s = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (s != session) return;
                report(2004, "first frame of " + url);
                if (playing) report(2003, "playing " + url);
            }
        });
        return 0;
    }

    private void report(int event, String msg) {
        if (listener == null) return;
        Bundle b = new Bundle();
        b.putString("EVT_MSG", msg);
        listener.onPlayEvent(this, event, b);
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        url = null;
        playing = false;
        return 0;
    }

    public void pause() { playing = false; }

    public void resume() { playing = url != null; }
}
