/*
 * Keeps one chat WebSocket connection open through OkHttp, sends chat commands as JSON text frames
 * and turns incoming frames into calls on a ChatWebSocketListener. init cancels any previous
 * socket and opens a new one to BASE_URL; OkHttp's listener callbacks then update isRunning and
 * mWebSocket and forward open, close and failure events. Outgoing frames go through a
 * single-thread executor, which keeps them in submission order and off the caller's thread.
 * Incoming text frames are moved to the Android main thread and dispatched by their type field,
 * and server pings are answered with a pong.
 */
package com.cyverel.mixiong.sdk.api;

import android.text.TextUtils;
import android.util.Log;

import com.cyverel.mixiong.sdk.base.bean.other.ChatData;
import com.cyverel.mixiong.sdk.websocket.ChatWebSocketListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChatApi {

    private static final String TAG = ChatApi.class.getSimpleName();

    /**
     * Public and mutable, but read only in the constructor, so changing it affects only instances
     * created afterwards.
     */
    public static String BASE_URL = "wss://chat.service.example/";

    /**
     * Volatile because init may replace it while execute reads it; onClosed shuts it down and init
     * creates a fresh one.
     */
    private volatile ExecutorService sendExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set by init and again by onOpen, cleared only by destory; execute reads it on the executor
     * thread when each send runs.
     */
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private Request mRequest;

    /**
     * True from onOpen until onClosed or onFailure; destory does not reset it.
     */
    private boolean isRunning = false;

    private ChatWebSocketListener mChatWebSocketListener;
    /**
     * OkHttp calls these methods on its own threads, not the main thread.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {


        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            isRunning = true;
            // Stores the opened socket so later sends go to it.
            mWebSocket = webSocket;
            Log.i(TAG, "onOpen");
            Log.i(TAG, "onOpen request header:" + response.request().headers());
            Log.i(TAG, "onOpen response header:" + response.headers());
            Log.i(TAG, "onOpen response:" + response);

            // Connection events reach the listener on OkHttp's thread, while parsed chat messages
            // reach it on the main thread.
            if (mChatWebSocketListener != null) {
                mChatWebSocketListener.onOpen(webSocket, response);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            super.onMessage(webSocket, text);
            Log.i(TAG, "onMessage: text = " + text);

            // Handle the message on the main thread
            Observable.just(text).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String text) {
                    dealMassage(text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Binary frames are only logged; nothing reaches the listener.
            Log.i(TAG, "onMessage: ");
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            Log.i(TAG, "onClosing: code : " + code + ", reason : " + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Log.i(TAG, "onClosed: code:" + code + ",reason:" + reason);

            isRunning = false;
            // After this, init must run before further sends, since init replaces a shut-down
            // executor and nothing else does.
            sendExecutor.shutdown();

            if (mChatWebSocketListener != null) {
                mChatWebSocketListener.onClose(code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.i(TAG, "onFailure");
            Log.i(TAG, "onFailure t:" + t.toString());
            Log.i(TAG, "onFailure response:" + response);

            // The executor is left running here, so a later init reuses it.
            isRunning = false;

            if (mChatWebSocketListener != null) {
                mChatWebSocketListener.onFailure(webSocket, t, response);
            }
        }
    };

    public ChatApi(OkHttpClient client) {
        mOkHttpClient = client;
        // The request is built once, so every init reconnects to the same URL.
        mRequest = new Request.Builder().url(BASE_URL).build();
    }

    public ChatApi init() {
        // Cancels the current socket first, so only the newest connection is tracked in
        // mWebSocket.
        destory();

        if (sendExecutor.isShutdown()) {
            sendExecutor = Executors.newSingleThreadExecutor();
        }

        // Returns at once; the connection opens asynchronously and onOpen fires later.
        mWebSocket = mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
        return this;
    }

    public ChatApi init(ChatWebSocketListener onWebSocketListener) {

        // The listener is stored before connecting so that the onOpen event reaches it.
        setChatWebSocketListener(onWebSocketListener);

        return init();
    }

    public void setChatWebSocketListener(ChatWebSocketListener onWebSocketListener) {
        // A null argument is ignored and the previous listener kept, so this method cannot clear
        // the listener.
        if (onWebSocketListener != null) {
            mChatWebSocketListener = onWebSocketListener;
        } else {
            Log.i(TAG, "init: onWebSocketListener == null");
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Drops the socket reference without touching isRunning or the executor; later sends are
     * logged and dropped until a new socket is set.
     */
    public void destory() {
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket = null;
        }
    }

    /**
     * 检测心跳
     */
    public void checkHeartBeat() {
        // Sent in reply to each server ping handled in dealMassage.
        String json = "{ \"type\":\"pong\"}";
        execute(json);
    }

    public void joinRoom(String access_token, int device_id, int actor_id) {
        // Built by string concatenation, so device_id and actor_id are always included, even when
        // zero, whereas createJson omits ids that are not positive.
        String json = "{ \"type\":\"run\", \"access_token\":\"" + access_token + "\", \"device_id\":" + device_id + ", \"actor_id\":" + actor_id + "}";
        execute(json);
    }

    public void say(String access_token, int device_id, int actor_id, String json) {
        String type = "say";

        // A talking_type of 0 makes createJson leave that key out.
        createJson(type, access_token, device_id, actor_id, json, 0);
    }

    public void actorSay(String access_token, int device_id, int actor_id, String json, int talking_type) {
        String type = "actor_say";

        createJson(type, access_token, device_id, actor_id, json, talking_type);
    }

    public void actorBoardcast(String access_token, int device_id, int actor_id, String json, int talking_type) {
        String type = "actor_boardcast";

        createJson(type, access_token, device_id, actor_id, json, talking_type);
    }

    public void roomChattingRecords(String access_token, int device_id, int actor_id) {

        // A null or empty token leaves out the access_token key, so the request is sent without a
        // token.
        if (!TextUtils.isEmpty(access_token)) {
            String json = "{ \"type\":\"room_chatting_records\", \"access_token\":\"" + access_token + "\", \"device_id\":" + device_id + ", \"actor_id\":" + actor_id + "}";
            execute(json);
        } else {
            String json = "{ \"type\":\"room_chatting_records\", \"device_id\":" + device_id + ", \"actor_id\":" + actor_id + "}";
            execute(json);
        }

    }

    /**
     * Adds only the fields that carry a value: strings must be non-empty and ints positive. For
     * example, type "say" with an empty token, device 5, actor 0, content "hi" and talking_type 0
     * gives an object with only type, device_id and content. The content string is stored as a
     * JSON string, so JSON passed in arrives escaped inside quotes rather than as a nested object.
     * A JSONException is only printed and nothing is sent.
     */
    private void createJson(String type, String access_token, int device_id, int actor_id, String json, int talking_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);

            if (!TextUtils.isEmpty(access_token)) {
                jsonObject.put("access_token", access_token);
            }

            if (device_id > 0) {
                jsonObject.put("device_id", device_id);
            }

            if (actor_id > 0) {
                jsonObject.put("actor_id", actor_id);
            }

            if (!TextUtils.isEmpty(json)) {
                jsonObject.put("content", json);
            }

            if (talking_type > 0) {
                jsonObject.put("talking_type", talking_type);
            }

            Log.i(TAG, "createJson: jsonObject.toString() = " + jsonObject.toString());

            execute(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Queues the send; the null check on mWebSocket happens when the task runs, so a socket set or
     * cleared in between decides whether the frame goes out.
     */
    private void execute(final String json) {

        if (null != sendExecutor) {
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "run: json = " + json);
                    if (mWebSocket != null) {
                        mWebSocket.send(json);
                    } else {
                        Log.i(TAG, "run: null == mWebSocket");
                    }
                }
            });
        } else {
            Log.i(TAG, "execute: null == sendExecutor");
        }


    }

    private void dealMassage(String json) {
        try {
            // A null frame is logged and skipped before JSON parsing.
            if (json == null) {
                Log.i(TAG, "dealMassage: json == null");
                return;
            }

            // Malformed text throws JSONException, caught below, so the frame is dropped.
            JSONObject jsonObject = new JSONObject(json);
            // optString gives an empty string when type is missing, which the next check skips;
            // unknown types fall through every branch and are ignored.
            String type = jsonObject.optString("type");

            if (!TextUtils.isEmpty(type)) {

                // Types are matched case-insensitively.
                if (type.equalsIgnoreCase("ping")) {
                    checkHeartBeat();
                } else if (type.equalsIgnoreCase("login_success")) {
                    if (mChatWebSocketListener != null) {
                        // Missing fields arrive as defaults from the opt calls: empty strings for
                        // text and 0 for ints.
                        mChatWebSocketListener.onLoginSuccess(type, jsonObject.optString("time"), jsonObject.optInt("user_id"), jsonObject.optString("nickname"), jsonObject.optInt("chat_users"), jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("run")) {
                    if (mChatWebSocketListener != null) {
                        mChatWebSocketListener.onRun(type, jsonObject.optString("time"), jsonObject.optInt("user_id"), jsonObject.optString("nickname"), jsonObject.optInt("chat_users"), jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("say")) {
                    if (mChatWebSocketListener != null) {
                        mChatWebSocketListener.onSay(type, jsonObject.optString("time"), jsonObject.optInt("user_id"), jsonObject.optString("nickname"), jsonObject.optInt("chat_users"), jsonObject.optString("content"), jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("actor_say")) {
                    if (mChatWebSocketListener != null) {
                        mChatWebSocketListener.onActorSay(type, jsonObject.optString("time"), jsonObject.optInt("user_id"), jsonObject.optString("nickname"), jsonObject.optInt("chat_users"), jsonObject.optString("content"), jsonObject.optString("message"), jsonObject.optInt("talking_type"));
                    }
                } else if (type.equalsIgnoreCase("actor_boardcast")) {
                    if (mChatWebSocketListener != null) {
                        mChatWebSocketListener.onActorBoardcast(type, jsonObject.optString("time"), jsonObject.optInt("user_id"), jsonObject.optString("nickname"), jsonObject.optInt("chat_users"), jsonObject.optString("content"), jsonObject.optString("message"), jsonObject.optInt("talking_type"));
                    }
                } else if (type.equalsIgnoreCase("room_chatting_records")) {
                    if (mChatWebSocketListener != null) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");

                        // Without a data array the listener is not called at all.
                        if (null == jsonArray) {
                            return;
                        }

                        ArrayList<ChatData> list = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ChatData chatData = new ChatData();

                            // getJSONObject throws if an entry is not an object, which abandons
                            // the whole list, so the listener is not called.
                            JSONObject _jsonObject = jsonArray.getJSONObject(i);

                            chatData.setTime(_jsonObject.optString("time"));
                            chatData.setDate_time(_jsonObject.optString("date_time"));
                            chatData.setDevice_id(_jsonObject.optInt("device_id"));
                            chatData.setUser_id(_jsonObject.optInt("user_id"));
                            chatData.setNickname(_jsonObject.optString("nickname"));
                            chatData.setContent(_jsonObject.optString("content"));
                            chatData.setMessage(_jsonObject.optString("message"));

                            list.add(chatData);
                        }

                        // Per-entry fields come from each array object; the time and message
                        // passed here come from the top-level frame.
                        mChatWebSocketListener.onRoomChattingRecords(type, jsonObject.optString("time"), jsonObject.optString("message"), list);
                    }
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
