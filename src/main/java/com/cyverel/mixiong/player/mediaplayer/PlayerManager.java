/*
 * Process-wide holder of the single current Player, so starting one video releases the previous
 * one. Player.play() registers itself through setCurPlayer, and the back-key and resume paths act
 * on whichever player is current.
 */
package com.cyverel.mixiong.player.mediaplayer;

import android.util.Log;

public class PlayerManager {

    private static final String TAG = PlayerManager.class.getSimpleName();

    private static PlayerManager sPlayerManager;

    private Player mPlayer;

    private PlayerManager() {

    }

    public static synchronized PlayerManager getInstance() {
        if (sPlayerManager == null) {
            sPlayerManager = new PlayerManager();
        }
        return sPlayerManager;
    }

    public Player getCurPlayer() {
        return mPlayer;
    }

    //防止播放多条视频
    public void setCurPlayer(Player player) {
        // Passing the current player again does nothing, so repeated play() calls do not release
        // it.
        if (mPlayer != player) {
            release();
            mPlayer = player;
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void restart() {
        if (mPlayer != null && (mPlayer.getCurrentState() == Player.STATE_PAUSED || mPlayer.getCurrentState() == Player.STATE_BUFFERING_PAUSED)) {
            mPlayer.restart();
        }
    }

    /**
     * True only when leaving full screen consumed the key; in normal mode the player is released
     * and false is returned.
     */
    public boolean onBackPressd() {
        if (mPlayer != null) {
            Log.i(TAG, "onBackPressd: mPlayer.getScreenState() = " + mPlayer.getScreenState());
            switch (mPlayer.getScreenState()) {
                case Player.SCREEN_FULL:
                    return mPlayer.exitFullScreen();
                case Player.SCREEN_NORMAL:
                    mPlayer.release();
                    return false;
            }
        }
        return false;
    }

}
