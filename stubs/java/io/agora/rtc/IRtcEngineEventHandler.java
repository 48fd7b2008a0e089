// Stand-in for the not-served Agora RTC engine's event handler: a class whose callbacks do nothing,
// so the app's anonymous subclasses can call super.onXxx(...). The stand-in engine never calls them.
package io.agora.rtc;

/**
 * Like the engine's handler, its callbacks do nothing, but its four stats classes here have no
 * fields, while the engine's versions carry public fields, such as uid and volume in
 * AudioVolumeInfo, so app code that reads them will not compile against this stub.
 */
public abstract class IRtcEngineEventHandler {
    public static class RtcStats {}
    public static class AudioVolumeInfo {}
    public static class RemoteVideoStats {}
    public static class LocalVideoStats {}

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onWarning(int warn) {}
    public void onError(int err) {}
    public void onApiCallExecuted(String api, int error) {}
    public void onCameraReady() {}
    public void onVideoStopped() {}
    public void onAudioQuality(int uid, int quality, short delay, short lost) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onRtcStats(RtcStats stats) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}
    public void onLastmileQuality(int quality) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onUserMuteVideo(int uid, boolean muted) {}
    public void onUserEnableVideo(int uid, boolean enabled) {}
    public void onUserEnableLocalVideo(int uid, boolean enabled) {}
    public void onLocalVideoStat(int sentBitrate, int sentFrameRate) {}
    public void onRemoteVideoStat(int uid, int delay, int receivedBitrate, int receivedFrameRate) {}
    public void onRemoteVideoStats(RemoteVideoStats stats) {}
    public void onLocalVideoStats(LocalVideoStats stats) {}
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {}
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {}
    public void onConnectionLost() {}
    public void onConnectionInterrupted() {}
    public void onConnectionBanned() {}
    public void onRefreshRecordingServiceStatus(int status) {}
    public void onStreamMessage(int uid, int streamId, byte[] data) {}
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {}
    public void onMediaEngineLoadSuccess() {}
    public void onMediaEngineStartCallSuccess() {}
    public void onAudioMixingFinished() {}
    public void onRequestChannelKey() {}
    public void onAudioRouteChanged(int routing) {}
    public void onFirstLocalAudioFrame(int elapsed) {}
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {}
    public void onActiveSpeaker(int uid) {}
    public void onAudioEffectFinished(int soundId) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
}
