package com.cyverel.mixiong.view;

import android.media.MediaPlayer;

/**
 * Callbacks a presenter uses to report video loading and playback state.
 */
public interface VideoLoadMvpView {

    void videoStopped();

    void videoBeginning();

    /**
     * 用于设置视频源
     * @param videoResource 视频资源
     */
    void videoResourceReady(String videoResource);

    /**
     * 用于设置多媒体组件控制器
     * @param mediaPlayer 视频播放器
     */
    void videoPrepared(MediaPlayer mediaPlayer);
}
