// Stand-in for the not-served Agora RTC video engine (a native engine that cannot run here):
// every call changes nothing and answers 0; no video arrives and no event is reported.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

/**
 * Each create call returns a new engine object.
 */
public class RtcEngine {
    private RtcEngine() {}

    /**
     * The handler is ignored here, unlike Agora's create, whose engine reports events such as a
     * successful join through this handler.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine();
    }

    public static void destroy() {}

    public static String getSdkVersion() { return "stand-in"; }

    public static SurfaceView CreateRendererView(Context context) { return new SurfaceView(context); }

    public int enableVideo() { return 0; }
    public int disableAudio() { return 0; }
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) { return 0; }
    public int enableWebSdkInteroperability(boolean enabled) { return 0; }
    public int setChannelProfile(int profile) { return 0; }
    public int setClientRole(int role, String permissionKey) { return 0; }
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) { return 0; }
    public int muteLocalVideoStream(boolean muted) { return 0; }
    public int muteLocalAudioStream(boolean muted) { return 0; }
    public int muteAllRemoteAudioStreams(boolean muted) { return 0; }
    public int setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) { return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { return 0; }
    public int joinChannel(String key, String channelName, String optionalInfo, int uid) { return 0; }
    public int leaveChannel() { return 0; }
    public int startPreview() { return 0; }
    public int stopPreview() { return 0; }
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) { return 0; }
    public int stopAudioMixing() { return 0; }
}
