/*
 * Plays a raw sound resource through a single MediaPlayer per instance, either once or looping.
 * Each play call releases the previous player before creating the next, so one instance never
 * plays two sounds at once. The no-argument variants reuse the id from the constructor or the last
 * play call. Only play() requests audio focus, which stop abandons, and every method returns this
 * for chaining and prints exceptions instead of throwing them.
 */
package com.cyverel.mixiong.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.cyverel.mixiong.MXApplication;

public class SoundEffectUtil {
    private final static String TAG = "SoundEffectUtil";
    private MediaPlayer mp;
    /**
     * Resource id for the no-argument play methods; it is zero when the empty constructor was used
     * and no id has been set since.
     */
    private int id;
    private AudioManager mAudioManager;

    public SoundEffectUtil() {
    }

    public SoundEffectUtil(int id) {
        this.id = id;
    }

    public SoundEffectUtil play(int id) {
        this.id = id;
        try {
            if (mp != null) {
                // Releases the previous player before a new one is created, so the older sound
                // stops.
                mp.release();
            }
            // MediaPlayer.create returns null when the resource cannot be prepared; the next call
            // then throws a NullPointerException that the catch prints, leaving mp null.
            mp = MediaPlayer.create(MXApplication.getContext(), id);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops through the field, not the callback argument; the player stays
                    // unreleased until the next play or playLooping call.
                    SoundEffectUtil.this.mp.stop();
                }
            });
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    public SoundEffectUtil playLooping(int id) {
        this.id = id;
        try {
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(MXApplication.getContext(), id);
            // No completion listener is set, since a looping player does not complete.
            mp.setLooping(true);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public SoundEffectUtil play() {
        try {
            if (mp != null) {
                mp.release();
            }
            initAudioManager();
            mp = MediaPlayer.create(MXApplication.getContext(), id);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    SoundEffectUtil.this.mp.stop();
                }
            });
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public SoundEffectUtil playLooping() {
        try {
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(MXApplication.getContext(), id);
            mp.setLooping(true);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public SoundEffectUtil stop() {
        try {
            if (mp != null) {
                // Stops without releasing; the player is released only when a later play call
                // replaces it.
                mp.stop();
            }
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(null);
                mAudioManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    private void initAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) MXApplication.getContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }
}
