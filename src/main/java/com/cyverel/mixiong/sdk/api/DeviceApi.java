/*
 * Keeps one OkHttp WebSocket to a fixed server address, sends game commands as JSON text, and
 * turns received JSON messages into calls on a DeviceWebSocketListener. The command methods build
 * their JSON by joining strings and hand it to execute, which queues each send on a single worker
 * thread so messages go out one at a time in call order. Incoming text arrives on OkHttp's thread,
 * is moved to the Android main thread through RxJava, and dealMassage picks a listener callback
 * from the message's "type" field. init must run before any command can reach the server, and
 * isRunning only turns true once onOpen fires.
 */
package com.cyverel.mixiong.sdk.api;

import android.text.TextUtils;
import android.util.Log;

import com.cyverel.mixiong.sdk.websocket.DeviceWebSocketListener;
import com.cyverel.mixiong.utils.LogShow;

import java.util.HashMap;
import java.util.Map;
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

public class DeviceApi {
    private static final String TAG = DeviceApi.class.getSimpleName();

    /**
     * A single worker thread keeps sends in call order. onClosed shuts it down and init makes a
     * new one, so a command queued after a close and before the next init is refused by the
     * executor with a RejectedExecutionException.
     */
    private ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    /**
     * Read only once, in the constructor, so changing this static later has no effect on an
     * instance that already exists.
     */
    public static String BASE_URL = "wss://gaming.apphost.example/";
    /**
     * Set true in onOpen and false in onClosed or onFailure, so it follows the socket callbacks
     * rather than whether init was called.
     */
    private boolean isRunning = false;
    /**
     * Optional receiver for connection events and parsed messages; every forward checks it for
     * null first, so with no listener the messages are parsed and then dropped.
     */
    private DeviceWebSocketListener mDeviceWebSocketListener;
    /**
     * OkHttp calls these methods on its own thread; each one logs the event and passes it on to
     * mDeviceWebSocketListener where that makes sense.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            isRunning = true;
            // Stores the socket handed to this callback, so later sends from the queue use it.
            mWebSocket = webSocket;
            Log.i(TAG, "onOpen");
            Log.i(TAG, "onOpen request header:" + response.request().headers());
            Log.i(TAG, "onOpen response header:" + response.headers());
            Log.i(TAG, "onOpen response:" + response);
            if (mDeviceWebSocketListener != null) {
                mDeviceWebSocketListener.onOpen(webSocket, response);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            super.onMessage(webSocket, text);
            Log.i(TAG, "onMessage: text = " + text);

            // Parsing and every listener call made by dealMassage run on the Android main thread,
            // not on OkHttp's reader thread.
            Observable.just(text).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    dealMassage(s);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Binary frames are only logged; the messages handled here are JSON text.
            Log.i(TAG, "onMessage: ");
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // A close started by the server is only logged here; state is reset later, in
            // onClosed.
            Log.i(TAG, "onClosing: code : " + code + ", reason : " + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Log.i(TAG, "onClosed: code:" + code + ",reason:" + reason);
            isRunning = false;
            // Stops the send queue once the socket has fully closed; init checks isShutdown and
            // creates a fresh executor before it reconnects.
            sendExecutor.shutdown();
            if (mDeviceWebSocketListener != null) {
                mDeviceWebSocketListener.onClose(code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.i(TAG, "onFailure");
            Log.i(TAG, "onFailure t:" + t.toString());
            Log.i(TAG, "onFailure response:" + response);
            // Failure clears isRunning but, unlike onClosed, leaves the executor running, so a
            // later init reuses the same queue.
            isRunning = false;
            if (mDeviceWebSocketListener != null) {
                mDeviceWebSocketListener.onFailure(webSocket, t, response);
            }
        }
    };

    private OkHttpClient mOkHttpClient;
    private Request mRequest;
    private WebSocket mWebSocket;

    /**
     * Derives a client from the given one with a read timeout of 10 * 1000 = 10000 ms. It also
     * builds the one request that every later init reuses.
     */
    public DeviceApi(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient.newBuilder()
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();

        mRequest = new Request.Builder()
                .url(BASE_URL)
                .build();
    }

    private boolean isFirst = true;

    /**
     * Drops any current socket, restores the executor if onClosed shut it down, then starts a new
     * connection and returns this for chaining. It does not wait for the connection: the outcome
     * arrives later through onOpen or onFailure.
     */
    public DeviceApi init() {
        // Cancels the previous socket first, so the instance holds only one connection at a time.
        destory();
        if (sendExecutor.isShutdown()) {
            sendExecutor = Executors.newSingleThreadExecutor();
        }
        // The socket is stored at once, so commands sent before onOpen are passed to it instead of
        // being dropped for lack of a socket.
        mWebSocket = mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
        return this;
    }

    public DeviceApi init(DeviceWebSocketListener onWebSocketListener) {
        // The listener is registered before connecting, so it can receive onOpen for the new
        // socket.
        setDeviceWebSocketListener(onWebSocketListener);
        return init();
    }


    /**
     * A null argument keeps whatever listener was set before, so this method cannot clear one.
     */
    public void setDeviceWebSocketListener(DeviceWebSocketListener onWebSocketListener) {
        if (onWebSocketListener != null) {
            mDeviceWebSocketListener = onWebSocketListener;
        } else {
            Log.i(TAG, "init: onWebSocketListener == null");
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Cancels without a close handshake and forgets the socket. Commands sent after this are
     * logged and lost until init runs again.
     */
    public void destory() {
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket = null;
        }
    }


    public void checkHeartBeat() {
        // Answer to a server ping; dealMassage calls it when a message of type ping arrives.
        execute("{ \"type\":\"pong\"}");
    }

    /**
     * Ping started by the client. The listener gets the send time here and the receive time later
     * in pong from dealMassage, and both come from System.currentTimeMillis.
     */
    public void checkHeartBeatActive() {
        Log.i(TAG, "checkHeartBeatActive: ");
        execute("{ \"type\":\"ping\"}");
        if (mDeviceWebSocketListener != null) {
            mDeviceWebSocketListener.ping("ping", System.currentTimeMillis());
        }
    }

    public void joinRoom(String token, int deviceId, int accountId) {//加入房间
        // Example: token abc, deviceId 7, accountId 3 gives { "type":"join", "access_token":"abc",
        // "device_id":7, "actor_id":3}, with the token placed between quotes unchanged and the ids
        // as bare numbers.
        String json = "{ \"type\":\"join\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + "}";
        execute(json);
    }

    public void lineUp(String token, int deviceId, int accountId) { //上机（开始游戏）
        LogShow.e("lineUp");
        // Same shape as joinRoom, only with type line_up.
        String json = "{ \"type\":\"line_up\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + "}";
        execute(json);
    }

    public void ctrl(String token, int deviceId, int accountId, int direction, int directionStatus) {//操作游戏
        // The common fields come first, then direction and direction_status as bare integers.
        String json = "{ \"type\":\"ctrl\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + ", \"direction\":" + direction + ", \"direction_status\":" + directionStatus + "}";
        execute(json);
    }

    public void clip(String token, int deviceId, int accountId) {//点击抓取按钮
        // Same shape as joinRoom, only with type clip.
        String json = "{ \"type\":\"clip\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + "}";
        execute(json);
    }

    public void sendGift(String token, int deviceId, int accountId, int giftId) {//发送礼物
        // The giftId argument is sent under the key order_id.
        String json = "{ \"type\":\"send_gift\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + ", \"order_id\":" + giftId + "}";
        execute(json);
    }

    public void reTry(String token, int deviceId, int accountId) {//再试一次（上机）
        // Same shape as joinRoom, only with type re_try.
        String json = "{ \"type\":\"re_try\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + "}";
        execute(json);
    }

    public void getStartGameLog(String token, int deviceId, int accountId, int id) {//历史抓取记录
        // The id argument goes out under the key log_id.
        String json = "{ \"type\":\"get_start_game_log\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + ", \"log_id\":" + id + "}";
        execute(json);
    }

    public void manualRemoveProtection(String token, int deviceId, int accountId) {//取消保护模式
        Map<String, Integer> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("actor_id", accountId);
        // Same shape as joinRoom, only with type manual_remove_protection.
        String json = "{ \"type\":\"manual_remove_protection\", \"access_token\":\"" + token + "\", \"device_id\":" + deviceId + ", \"actor_id\":" + accountId + "}";
        execute(json);
    }


    /**
     * Builds the JSON with JSONObject instead of joining strings. The type is always written, the
     * access_token only when it is non-empty, and each map entry only when its value is above
     * zero, so a deviceId of 0 would be left out. The result is then queued like the other
     * commands.
     */
    private void createJson(String type, String token, Map<String, Integer> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            if (!TextUtils.isEmpty(token)) jsonObject.put("access_token", token);
            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    // Unboxing the Integer here throws a NullPointerException for a key mapped to
                    // null, and that exception is not a JSONException.
                    if (params.get(key) > 0) {
                        jsonObject.put(key, params.get(key));
                    }
                }
            }
            String json = jsonObject.toString();
            execute(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The worker reads mWebSocket when the task runs, not when it is queued, so if init replaces
     * the socket in between, the message goes to the new socket. If the socket is null at that
     * moment, the message is only logged and lost.
     */
    private void execute(final String json) {
        if (sendExecutor != null) {
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "run: send json");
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

    /**
     * 接受消息处理
     */

    private void dealMassage(String json) {
        // A null message returns early. Text that cannot be parsed is handled by the catch below,
        // and a message with no type, or a type not listed here, is dropped without notice.
        try {
            if (json == null) {
                Log.i(TAG, "dealMassage: json == null");
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            // optString gives an empty string when type is absent, and the isEmpty check then
            // skips every branch.
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type)) {
                // Matching ignores case, so PING and ping both get a pong in reply.
                if (type.equalsIgnoreCase("ping")) {
                    // A server ping is answered through the send queue only; the listener is not
                    // told about it.
                    checkHeartBeat();
                } else if (type.equalsIgnoreCase("pong")) {
                    // A pong answers checkHeartBeatActive, and the time passed here pairs with the
                    // one given to ping.
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.pong(type, System.currentTimeMillis());
                    }

                } else if (type.equalsIgnoreCase("join")) {
                    if (mDeviceWebSocketListener != null) {
                        // A missing field arrives as an empty string from optString or as 0 from
                        // optInt, so listeners cannot tell an absent value from a zero.
                        mDeviceWebSocketListener.onJoinUserInfo(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("user_id"),
                                jsonObject.optString("nickname"),
                                jsonObject.optInt("room_users"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("playing_user_info")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onJoinUserInfoCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("nickname"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("user_in_protection")) {
                    if (mDeviceWebSocketListener != null) {
                        // optInt narrows each number to an int, so a timestamp beyond the int
                        // range wraps around instead of causing an error.
                        mDeviceWebSocketListener.onUserInProtection(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("nickname"),
                                jsonObject.optString("message"),
                                jsonObject.optInt("start_timestamp"),
                                jsonObject.optInt("protect_time"),
                                jsonObject.optInt("current_timestamp"));
                    }
                } else if (type.equalsIgnoreCase("crash_round_protection")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onCrashRoundProtection(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("message"),
                                jsonObject.optInt("start_timestamp"),
                                jsonObject.optInt("protect_time"),
                                jsonObject.optInt("current_timestamp"));
                    }
                } else if (type.equalsIgnoreCase("game_start")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onStartGame(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("notice_start_game")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onStartGameCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("start_game_log")) {
                    if (mDeviceWebSocketListener != null) {
                        // Here data is read as an int, while get_start_game_log passes its data on
                        // as an untyped value.
                        mDeviceWebSocketListener.onStartGameLogCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optInt("data"),
                                jsonObject.optInt("room_users"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("start_game_log")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onStartGameLogCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optInt("data"),
                                jsonObject.optInt("room_users"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("dollmachine_ctrl_success")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onCtrlSuccess(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("dollmachine_clip_success")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onClipSuccess(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("send_gift_success")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onSendGiftSuccessCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("user_sent_gift")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onSendGiftSuccess(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("nickname"),
                                jsonObject.optString("avatar"),
                                jsonObject.optInt("user_id"),
                                jsonObject.optInt("actor_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("re_try_success")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onRetrySuccessCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"),
                                jsonObject.optInt("playing_count"));
                    }
                } else if (type.equalsIgnoreCase("notice_retry")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onRetrySuccess(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("get_start_game_log")) {
                    if (mDeviceWebSocketListener != null) {
                        // opt returns data untyped, as a JSONArray, a JSONObject or a plain value,
                        // or null if it is absent, and leaves the shape for the listener to
                        // handle.
                        mDeviceWebSocketListener.onGetStartGameLogCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"),
                                jsonObject.opt("data")
                        );
                    }
                } else if (type.equalsIgnoreCase("remove_protection_success")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onRemoveProtectionSuccess(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("notice_game_over")) {
                    if (mDeviceWebSocketListener != null) {
                        // holding_coin goes through optString, so a numeric value from the server
                        // reaches the listener as text.
                        mDeviceWebSocketListener.onNoticeGameOverCur(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("can_re_try"),//（0否、1是）是否能再试一次
                                jsonObject.optString("holding_coin"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("notice_room_game_over")) {
                    if (mDeviceWebSocketListener != null) {
                        // The room-wide game-over message carries who finished the game rather
                        // than the retry flag and coin data of notice_game_over.
                        mDeviceWebSocketListener.onNoticeGameOver(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("game_over_uid"),
                                jsonObject.optString("game_over_nickname"),
                                jsonObject.optString("game_over_avatar"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("sys_cancel_retry")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onSysCancelRetry(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("congratulations")) {
                    if (mDeviceWebSocketListener != null) {
                        // room_id is read as a string, while device_id and product_id are read as
                        // ints.
                        mDeviceWebSocketListener.onCongratulations(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("room_id"),
                                jsonObject.optInt("device_id"),
                                jsonObject.optInt("product_id"),
                                jsonObject.optString("user_nickname"),
                                jsonObject.optString("user_avatar"),
                                jsonObject.optString("short_product_name"),
                                jsonObject.optString("product_name"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("notice_closing")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onNoticeClosing(type,
                                jsonObject.optString("time"),
                                jsonObject.optString("closing_date"),
                                jsonObject.optString("closing_time"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("notice_offline")) {
                    if (mDeviceWebSocketListener != null) {
                        // notice_offline and error carry the same fields but go to separate
                        // callbacks.
                        mDeviceWebSocketListener.onNoticeOffline(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("error_no"),
                                jsonObject.optString("message"));
                    }
                } else if (type.equalsIgnoreCase("error")) {
                    if (mDeviceWebSocketListener != null) {
                        mDeviceWebSocketListener.onError(type,
                                jsonObject.optString("time"),
                                jsonObject.optInt("error_no"),
                                jsonObject.optString("message"));
                    }
                }

            }
        } catch (JSONException e) {
            // Text that is not a JSON object ends here: the exception is printed, the message is
            // dropped, and the socket stays open.
            e.printStackTrace();
        }
    }
}
