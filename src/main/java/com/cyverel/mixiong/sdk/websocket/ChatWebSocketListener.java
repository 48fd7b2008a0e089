/*
 * Callback contract for a chat WebSocket connection, which implementers fill in to receive parsed
 * chat events (login, room history, private and broadcast messages, room entry, plain messages)
 * alongside OkHttp's raw connection events (open, close, pong, failure). It holds no state of its
 * own; the code that reads the socket decides when each method is called.
 */
package com.cyverel.mixiong.sdk.websocket;

import com.cyverel.mixiong.sdk.base.bean.other.ChatData;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.Buffer;

public interface ChatWebSocketListener {
    /**
     * Declared to throw IOException, as onRun is, so whoever dispatches these events must catch or
     * pass on that exception.
     */
    void onLoginSuccess(String roomId, String userId, int role, String nickname, int avatarId, String avatarUrl) throws IOException;

    /**
     * The two time values arrive as strings, and the records come as a list of ChatData for the
     * given room.
     */
    void onRoomChattingRecords(String roomId, String last_change_time, String current_time, ArrayList<ChatData> data);

    //私聊
    void onActorSay(final String token, final String roomId, final int role, final String fromNickname, final int avatarId, final String avatarUrl, final String content, final int playerStatus);

    // 房间 广播
    void onActorBoardcast(final String token, final String roomId, final int role, final String fromNickname, final int avatarId, final String avatarUrl, final String content, final int playerStatus);

    // 进房
    void onRun(String token, String roomId, int role, String nickname, int avatarId, String avatarUrl) throws IOException;

    void onSay(String roomId, String userId, int role, String nickname, int level, String avatarUrl, String content);


    void onOpen(WebSocket webSocket, Response response);

    void onClose(int code, String reason);

    void onPong(Buffer payload);

    void onFailure(WebSocket webSocket, Throwable t, Response response);
}
