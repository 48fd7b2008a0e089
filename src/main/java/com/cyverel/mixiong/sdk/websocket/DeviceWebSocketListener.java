/*
 * Callback contract for a device-room WebSocket: implementers receive game events (start, retry,
 * clip, gift, game over, congratulations), protection state changes, closing, offline and error
 * notices, and OkHttp's connection events. Several events come in pairs, a plain form and a "Cur"
 * form, with different parameter lists, so an implementation must handle each form on its own.
 * Nothing here keeps state or fixes an order; the dispatching code decides which method runs for
 * each message.
 */
package com.cyverel.mixiong.sdk.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.Buffer;

public interface DeviceWebSocketListener {
    void onRetrySuccess(String token, String roomId, String actorId);

    /**
     * The first parameter is named toekn as it stands; it sits in the same position as the token
     * in the other callbacks.
     */
    void onSysCancelRetry(String toekn, String roomId, String actorId);

    void onJoinUserInfo(String subType, String roomId, int mUserStatus, String userPuid, int level, String content);

    void onJoinUserInfoCur(String subType, String roomId, String nickName, String headUrl);

    void onStartGame(String token, String roomId, int result, String msg);

    void onStartGameCur(String roomId, String token, int result, String msg);

    void onStartGameLog(String token, String roomId, String userId, String maxRepairNum);

    void onClipSuccess(String token, String roomId, int clipNum, String msg);

    void onSendGiftSuccess(String token, String roomId, int num, String id, String nickName, int giftId, int giftNum, String gifUrl);

    void onSendGiftSuccessCur(String token, String roomId, int num, String msg);

    /**
     * Unlike onRetrySuccess, this form carries a count after the retry as an int and the count
     * before it as a String.
     */
    void onRetrySuccessCur(String token, String roomId, int afterRetryCount, String retryPreCount, int state);

    void onNoticeGameOver(String token, String roomId, int result, String userId, String println, int state, String printnum);

    void onNoticeGameOverCur(String token, String roomId, int result, String printnum, int state, String msg);

    void onCongratulations(String result, String roomId, String mGiftType, int mGoldCoin, int mIncCoin, String mAvatar, String mNickName, String mGiftUrl, String mGiftName, String content);

    void onStartGameLogCur(String token, String roomId, int debugDebug, int state, int retryNumSuc, String nickName);

    void onNoticeClosing(String subType, String roomId, String cmd, String subCmd, String content);

    void onNoticeOffline(String token, String roomId, int state, String content);

    void onError(String token, String roomId, int state, String message);

    /**
     * The protection callbacks take type, status and protect time as ints;
     * onRemoveProtectionSuccess reports only a message.
     */
    void onUserInProtection(String token, String roomId, String userId, String msg, int type, int status, int protectTime);

    void onCrashRoundProtection(String token, String roomId, String userId, int type, int status, int protectTime);

    void onRemoveProtectionSuccess(String token, String roomId, String msg);


    void onOpen(WebSocket webSocket, Response response);

    void onClose(int code, String reason);

    /**
     * Receives OkHttp's raw pong payload, separate from the ping and pong methods below, which
     * take a device id and a timestamp.
     */
    void onPong(Buffer payload);

    void onFailure(WebSocket webSocket, Throwable t, Response response);

    /**
     * ping and pong carry a device id and a long timestamp rather than a socket frame.
     */
    void ping(String deviceId, long timestamp);

    void pong(String deviceId, long timestamp);

    void onCtrlSuccess(String token, String roomId, int state, String message);

    /**
     * The last argument is an untyped Object, so an implementation must check its type before
     * casting it.
     */
    void onGetStartGameLogCur(String token, String roomId, int state, String message, Object o);
}
