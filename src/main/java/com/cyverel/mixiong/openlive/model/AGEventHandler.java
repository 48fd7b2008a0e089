/*
 * Callbacks for channel events: the first remote frame decoded, this client joining, and remote
 * users joining or going offline.
 */
package com.cyverel.mixiong.openlive.model;

public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    //加入频道的回调
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    //对方用户加入
    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);
}
