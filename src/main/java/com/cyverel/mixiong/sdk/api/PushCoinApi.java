/*
 * Keeps one WebSocket connection to the coin server and turns its JSON text frames into typed
 * calls on a PushCoinWebSocketListener. Call init (optionally with a listener) first: it cancels
 * any earlier socket, makes sure the send executor is alive and starts an asynchronous connect
 * whose callbacks set isRunning and the socket reference. Outgoing messages (joinRoom, heartbeats)
 * are built as JSON strings and sent in order on a single background thread. Incoming text is
 * moved to the Android main thread, parsed by dealMassage and routed by its "type" field, with
 * user payloads converted through fromUserBean.
 */
package com.cyverel.mixiong.sdk.api;

import android.text.TextUtils;
import android.util.Log;

import com.cyverel.mixiong.sdk.base.bean.coin.UserBean;
import com.cyverel.mixiong.sdk.websocket.PushCoinWebSocketListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PushCoinApi {
    /**
     * Read only in the constructor, where the Request is built, so changing it affects only
     * instances created afterwards.
     */
    public static String BASE_URL = "wss://coin-server.example:4000/";
    private static final String TAG = PushCoinApi.class.getSimpleName();

    private WebSocket mWebSocket;
    /**
     * One worker thread means sends leave the caller's thread yet reach the socket in the order
     * they were submitted; onClosed shuts it down and only init replaces it, so sends belong
     * between init and close.
     */
    private ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    private PushCoinWebSocketListener mPushCoinWebSocketListener;
    /**
     * Set true in onOpen and false in onClosed or onFailure; these writes happen on OkHttp's
     * callback thread while isRunning() may be read from any thread.
     */
    private boolean isRunning = false;
    /**
     * All callbacks below run on OkHttp's thread; only the text-message path hops to the main
     * thread, so listener calls from onOpen, onClosed and onFailure arrive off the main thread.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            isRunning = true;
            // Replaces the reference init already stored with the socket that actually opened.
            mWebSocket = webSocket;
            Log.i(TAG, "onOpen");
            Log.i(TAG, "onOpen request header:" + response.request().headers());
            Log.i(TAG, "onOpen response header:" + response.headers()); //记录返回头部信息
            Log.i(TAG, "onOpen response:" + response);
            if (mPushCoinWebSocketListener != null)
                mPushCoinWebSocketListener.onOpen(webSocket, response);
        }

        @Override
        public void onMessage(final WebSocket webSocket, final String text) {
            super.onMessage(webSocket, text);
            Log.i(TAG, "onMessage: text = " + text);
            // handle incoming messages on the main thread
            Observable.just(text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String text) {
                            // Because parsing happens here, every listener callback fired from
                            // dealMassage runs on the main thread.
                            dealMassage(text);
                        }
                    });

        }


        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only logged and never reach the listener.
            super.onMessage(webSocket, bytes);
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
            // After this, execute would hand work to a shut-down executor, so init must run again
            // before further sends.
            sendExecutor.shutdown();
            if (mPushCoinWebSocketListener != null)
                mPushCoinWebSocketListener.onClose(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.i(TAG, "onFailure");
            Log.i(TAG, "onFailure t:" + t.toString());
            Log.i(TAG, "onFailure response:" + response);
            // Unlike onClosed, the executor is left running here, so a later init reuses it.
            isRunning = false;
            if (mPushCoinWebSocketListener != null)
                mPushCoinWebSocketListener.onFailure(webSocket, t, response);
        }
    };

    private boolean isFirst = true;
    private OkHttpClient mOkHttpClient;
    private Request mRequest;

    public PushCoinApi(OkHttpClient okHttpClient) {
        // newBuilder works on a copy, so the caller's client keeps its own timeouts; only this
        // derived client gets the 10000 ms read timeout.
        mOkHttpClient = okHttpClient.newBuilder()
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        // Built once and reused by every init, so each reconnect targets the same URL.
        mRequest = new Request.Builder().url(BASE_URL).build();
    }

    public PushCoinApi init() {
        // Cancelling first means one instance never holds two sockets started by init at the same
        // time.
        destory();
        // Needed only after onClosed shut the old executor down; otherwise the existing one is
        // reused.
        if (sendExecutor.isShutdown())
            sendExecutor = Executors.newSingleThreadExecutor();
        // newWebSocket returns at once and connects in the background; isRunning stays false until
        // onOpen fires.
        mWebSocket = mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
        return this;
    }

    public PushCoinApi init(PushCoinWebSocketListener onWebSocketListener) {
        // The listener is stored before connecting so the coming onOpen already reaches it.
        setPushCoinWebSocketListener(onWebSocketListener);
        return init();
    }

    public void setPushCoinWebSocketListener(PushCoinWebSocketListener onWebSocketListener) {
        // A null argument is ignored, so the previous listener stays in place and cannot be
        // cleared this way.
        if (onWebSocketListener != null)
            this.mPushCoinWebSocketListener = onWebSocketListener;
        else
            Log.i(TAG, "init: onWebSocketListener == null");
    }


    public boolean isRunning() {
        return isRunning;
    }

    public void destory() {
        if (mWebSocket == null) return;
        // cancel drops the connection at once without a closing handshake.
        mWebSocket.cancel();
        mWebSocket = null;
    }

    public void checkHeartBeat() {
        // Reply sent when the server sends a "ping" frame.
        execute("{ \"type\":\"pong\"}");
    }

    public void checkHeartBeatActive() {
        Log.i(TAG, "checkHeartBeatActive: ");
        // Client-started heartbeat; the listener gets the send time here and the receive time when
        // the "pong" arrives in dealMassage, e.g. 1000 and 1040 ms give a 40 ms round trip.
        execute("{ \"type\":\"ping\"}");
        if (mPushCoinWebSocketListener != null)
            mPushCoinWebSocketListener.ping("ping", System.currentTimeMillis());
    }

    public void joinRoom(String accessToken, int deviceId, int actorUid) {
        try {
            // Produces e.g.
            // {"type":"users/joinRoom","access_token":"t","device_id":5,"actor_uid":9}.
            JSONObject json = new JSONObject();
            json.put("type", "users/joinRoom");
            json.put("access_token", accessToken);
            json.put("device_id", deviceId);
            json.put("actor_uid", actorUid);
            execute(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void createJson(String type, String accessToken, Map<String, Integer> params) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            // An empty or null token leaves the key out rather than sending an empty value.
            if (!TextUtils.isEmpty(accessToken))
                json.put("access_token", accessToken);
            if (params != null && params.size() > 0) {
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    // Only positive values are sent: {"a":3,"b":0} yields just "a":3 besides type
                    // and token.
                    if (params.get(key) > 0)
                        json.put(key, params.get(key));
                }
            }
            execute(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void execute(final String json) {
        if (sendExecutor != null)
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "run: send json");
                    // The socket is read when the task runs, not when it was queued, so a message
                    // queued before destory is dropped with a log line.
                    if (null != mWebSocket)
                        mWebSocket.send(json);
                    else
                        Log.i(TAG, "run: null == mWebSocket");
                }
            });
        else
            Log.i(TAG, "execute: null == sendExecutor");
    }

    private void dealMassage(String json) {
        try {
            // Guards the JSONObject constructor, which cannot take null.
            if (json == null) {
                Log.i(TAG, "dealMassage: json == null");
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string when "type" is missing, so such frames skip every
            // branch below.
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type)) {
                // Matching ignores case, so "PING" is handled too; unknown types fall through
                // without any callback.
                if (type.equalsIgnoreCase("ping")) {
                    checkHeartBeat();
                } else if (type.equalsIgnoreCase("pong")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.pong(type, System.currentTimeMillis());
                } else if (type.equalsIgnoreCase("join_room_success")) {
                    // For user-bearing types, a missing or non-object "data" becomes null via
                    // fromUserBean, missing time and message become "", and missing code becomes
                    // 0.
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onJoinRoomSuccess(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), fromUserBean(jsonObject.optJSONObject("data")),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("new_user_in")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onNewUserIn(type, jsonObject.optString("time"),
                                fromUserBean(jsonObject.optJSONObject("data")),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("gaming")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onGaming(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), fromUserBean(jsonObject.optJSONObject("data")),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("gift")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onGift(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), fromUserBean(jsonObject.optJSONObject("data")),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("end_game")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onEndGame(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), fromUserBean(jsonObject.optJSONObject("data")),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("maintenance")) {
                    // Maintenance and repair types pass "data" as a raw string; optString turns an
                    // object into its JSON text.
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onMaintenance(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), jsonObject.optString("data"),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("finish_maintenance")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onFinishMaintenance(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), jsonObject.optString("data"),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("repair")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onRepair(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), jsonObject.optString("data"),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("finish_repair")) {
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onFinishRepair(type, jsonObject.optString("time"),
                                jsonObject.optInt("code"), jsonObject.optString("data"),
                                jsonObject.optString("message"));
                } else if (type.equalsIgnoreCase("error")) {
                    // Error frames carry their number under "error_no", not "code".
                    if (mPushCoinWebSocketListener != null)
                        mPushCoinWebSocketListener.onError(type, jsonObject.optString("time"),
                                jsonObject.optInt("error_no"), jsonObject.optString("message"));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and the frame is dropped; no listener call happens.
            e.printStackTrace();
        }
    }

    public UserBean fromUserBean(JSONObject jsonObject) {
        // Null in gives null out, which the listener receives as the user argument.
        if (jsonObject == null) return null;
        UserBean userBean = new UserBean();
        // Missing keys give 0 or ""; coin_num is not filled here and stays 0.0.
        userBean.setUsers(jsonObject.optInt("users"));
        userBean.setUser_id(jsonObject.optString("user_id"));
        userBean.setNickname(jsonObject.optString("nickname"));
        userBean.setPhoto_url(jsonObject.optString("photo_url"));
        userBean.setCoins_out(jsonObject.optString("coins_out"));
        userBean.setRound_id(jsonObject.optString("round_id"));
        return userBean;
    }
}
