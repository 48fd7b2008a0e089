/*
 * Callback contract for a push-coin device room over WebSocket: join success, new user arrival,
 * maintenance and repair start and finish, gaming, gift, end of game and errors, plus OkHttp's
 * connection events. Every room callback starts with a tag and a device id, so an implementation
 * can tell which device an event belongs to. Most room callbacks pass either a UserBean or a
 * message string, along with a nickname.
 */
package com.cyverel.mixiong.sdk.websocket;

import com.cyverel.mixiong.sdk.base.bean.coin.UserBean;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.Buffer;

public interface PushCoinWebSocketListener {
    void onJoinRoomSuccess(String tag, String deviceId, int code, UserBean userBean, String nickname);

    void onNewUserIn(String tag, String deviceId, UserBean userBean, String nickname);

    void onMaintenance(String tag, String deviceId, int code, String msg, String nickname);

    void onFinishMaintenance(String tag, String deviceId, int code, String msg, String nickname);

    void onRepair(String tag, String deviceId, int code, String msg, String nickname);

    void onFinishRepair(String tag, String deviceId, int code, String msg, String nickname);

    void onGaming(String tag, String deviceId, int code, UserBean userBean, String nickname);

    void onGift(String tag, String deviceId, int code, UserBean userBean, String nickname);

    void onEndGame(String tag, String deviceId, int code, UserBean userBean, String nickname);

    /**
     * Unlike the other room callbacks, the error callback carries no nickname.
     */
    void onError(String tag, String deviceId, int code, String msg);

    void onOpen(WebSocket webSocket, Response response);

    void onClose(int code, String reason);

    void onPong(Buffer payload);

    void onFailure(WebSocket webSocket, Throwable t, Response response);

    /**
     * ping and pong take a device id and a long timestamp, while onPong above receives OkHttp's
     * raw payload.
     */
    void ping(String deviceId, long timestamp);

    void pong(String deviceId, long timestamp);

}
