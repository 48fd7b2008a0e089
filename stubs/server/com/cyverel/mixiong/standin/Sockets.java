// Part of the backend stand-in (see BackendStandIn): the three WebSockets. The claw-machine socket
// plays rounds (line_up, ctrl, clip, game over with a result decided by the machine's catch rate;
// a round also ends State.roundSeconds after its start and when its player's socket closes),
// the chat socket keeps and relays each room's messages, the coin-pusher socket joins rooms and
// carries the events the coin REST calls cause. Every side answers a close with a close.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.State.Account;
import com.cyverel.mixiong.standin.State.Machine;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static com.cyverel.mixiong.standin.BackendStandIn.map;

public final class Sockets {
    private final BackendStandIn mServer;
    private final Random mRandom = new Random();
    private final List<Peer> mPeers = Collections.synchronizedList(new ArrayList<Peer>());
    private final Map<Integer, Round> mRounds = new HashMap<>();
    private final Timer mTimer = new Timer("claw-rounds", true);
    /** Chat history of each device, oldest first. */
    public final Map<Integer, List<Map<String, Object>>> chats = new HashMap<>();

    /** One claw round: its log id is what dm/getstartgamelog asks about. */
    public static final class Round {
        public int logId, userId, deviceId, orderId;
        /** Start time in seconds (the match stage it counts for). */
        public long start;
        public boolean won, over;
        /** The claw's moves, as "direction:status" (direction 0 left, 1 right, 2 bottom, 3 top; status 1 press, 0 release). */
        public final List<String> moves = Collections.synchronizedList(new ArrayList<String>());
    }

    Sockets(BackendStandIn server) {
        mServer = server;
    }

    synchronized void reset() {
        mRounds.clear();
        chats.clear();
    }

    public synchronized Round round(int logId) {
        return mRounds.get(logId);
    }

    public synchronized Round[] roundsOf(int deviceId) {
        List<Round> rounds = new ArrayList<>();
        for (Round round : mRounds.values()) {
            if (round.deviceId == deviceId) {
                rounds.add(round);
            }
        }
        return rounds.toArray(new Round[0]);
    }

    /** The round the user is playing now, or null. */
    public synchronized Round playing(int userId) {
        for (Round round : mRounds.values()) {
            if (round.userId == userId && !round.over) {
                return round;
            }
        }
        return null;
    }

    WebSocketListener listenerFor(int port, String host) {
        return new Peer(port == 4000 ? "coin" : host.startsWith("chat.") ? "chat" : "claw");
    }

    /** Sends a message to every peer of that socket kind in the device's room (to one user when userId > 0). */
    public void send(String kind, int deviceId, int userId, Map<String, Object> message) {
        message.put("time", String.valueOf(State.now()));
        String text = BackendStandIn.GSON.toJson(message);
        synchronized (mPeers) {
            for (Peer peer : mPeers) {
                if (peer.kind.equals(kind) && peer.deviceId == deviceId && (userId <= 0 || peer.account != null && peer.account.id == userId)) {
                    peer.socket.send(text);
                }
            }
        }
    }

    private int count(String kind, int deviceId) {
        int users = 0;
        synchronized (mPeers) {
            for (Peer peer : mPeers) {
                users += peer.kind.equals(kind) && peer.deviceId == deviceId ? 1 : 0;
            }
        }
        return users;
    }

    private final class Peer extends WebSocketListener {
        final String kind;
        WebSocket socket;
        Account account;
        int deviceId;

        Peer(String kind) {
            this.kind = kind;
        }

        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            socket = webSocket;
            mPeers.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            String type = json.get("type").getAsString();
            if ("ping".equals(type)) {
                webSocket.send("{\"type\":\"pong\"}");
                return;
            }
            synchronized (mServer) {
                if (json.has("access_token")) {
                    account = mServer.state.byToken(json.get("access_token").getAsString());
                }
                if (json.has("device_id")) {
                    deviceId = json.get("device_id").getAsInt();
                }
                if ("claw".equals(kind)) {
                    claw(type, json);
                } else if ("chat".equals(kind)) {
                    chat(type, json);
                } else if ("users/joinRoom".equals(type)) {
                    Map<String, Object> data = userData(this);
                    send("coin", deviceId, account == null ? -1 : account.id, map("type", "join_room_success", "code", 100000, "data", data, "message", "进入房间"));
                    send("coin", deviceId, 0, map("type", "new_user_in", "code", 100000, "data", data, "message", ""));
                }
            }
        }

        private void claw(String type, JsonObject json) {
            Machine machine = mServer.state.machine(deviceId);
            if (account == null || machine == null) {
                error(400001, "请先登录");
                return;
            }
            Round round = playing(account.id);
            switch (type) {
                case "join":
                    send("claw", deviceId, 0, map("type", "join", "user_id", account.id, "nickname", account.nickname,
                            "room_users", count("claw", deviceId), "message", "进入房间"));
                    break;
                case "line_up":
                case "re_try":
                    for (Round other : mRounds.values()) {
                        if (other.deviceId == deviceId && !other.over) {
                            error(410004, "机器正在游戏中，请稍候");
                            return;
                        }
                    }
                    if (machine.isWork != 1) {
                        error(410005, "机器维护中");
                        return;
                    }
                    if (account.coins < machine.price) {
                        error(410003, "余额不足");
                        return;
                    }
                    account.addCoins(-machine.price, "抓娃娃 " + machine.productName);
                    Round next = new Round();
                    next.logId = ++mServer.state.nextId;
                    next.userId = account.id;
                    next.deviceId = deviceId;
                    next.start = State.now();
                    mRounds.put(next.logId, next);
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (mServer) {
                                gameOver(next);
                            }
                        }
                    }, mServer.state.roundSeconds * 1000L);
                    if ("re_try".equals(type)) {
                        send("claw", deviceId, account.id, map("type", "re_try_success", "device_id", deviceId,
                                "playing_count", streak(account.id, deviceId), "message", "继续游戏"));
                    }
                    send("claw", deviceId, 0, map("type", "notice_start_game", "device_id", deviceId, "message", "开始游戏"));
                    send("claw", deviceId, account.id, map("type", "start_game_log", "device_id", deviceId, "data", next.logId,
                            "room_users", count("claw", deviceId), "message", ""));
                    send("claw", deviceId, 0, map("type", "playing_user_info", "nickname", account.nickname, "message", "正在游戏中"));
                    break;
                case "ctrl":
                    if (round != null) {
                        round.moves.add(json.get("direction").getAsInt() + ":" + json.get("direction_status").getAsInt());
                        send("claw", deviceId, account.id, map("type", "dollmachine_ctrl_success", "device_id", deviceId, "message", ""));
                    }
                    break;
                case "clip":
                    if (round == null) {
                        return;
                    }
                    send("claw", deviceId, account.id, map("type", "dollmachine_clip_success", "device_id", deviceId, "message", ""));
                    gameOver(round);
                    break;
                case "send_gift":
                    Map<String, Object> order = CenterRoutes.find(account.orders, "id", json.get("order_id").getAsString());
                    if (order == null || CenterRoutes.state(order) != 1) {
                        error(416001, "奖品不存在或已处理");
                        return;
                    }
                    order.put("state", 6);
                    send("claw", deviceId, account.id, map("type", "send_gift_success", "device_id", deviceId, "message", "赠送成功"));
                    synchronized (mPeers) {
                        for (Peer peer : mPeers) {
                            if (peer != this && "claw".equals(peer.kind) && peer.deviceId == deviceId) {
                                peer.socket.send(BackendStandIn.GSON.toJson(map("type", "user_sent_gift", "time", String.valueOf(State.now()),
                                        "device_id", deviceId, "nickname", account.nickname, "avatar", account.avatar,
                                        "user_id", account.id, "actor_id", machine.actorUid, "message", "送出了礼物")));
                            }
                        }
                    }
                    break;
                case "manual_remove_protection":
                    send("claw", deviceId, account.id, map("type", "remove_protection_success", "message", ""));
                    break;
                default:
                    break;
            }
        }

        private void chat(String type, JsonObject json) {
            List<Map<String, Object>> history = chats.get(deviceId);
            if (history == null) {
                history = new ArrayList<>();
                chats.put(deviceId, history);
            }
            if ("run".equals(type) && account != null) {
                send("chat", deviceId, account.id, map("type", "run", "user_id", account.id, "nickname", account.nickname,
                        "chat_users", count("chat", deviceId), "message", ""));
            } else if ("room_chatting_records".equals(type)) {
                socket.send(BackendStandIn.GSON.toJson(map("type", type, "time", String.valueOf(State.now()), "message", "", "data", history)));
            } else if ("say".equals(type) && account != null && json.has("content")) {
                String content = json.get("content").getAsString();
                history.add(map("time", String.valueOf(State.now()), "date_time", "", "device_id", deviceId, "user_id", account.id,
                        "nickname", account.nickname, "content", content, "message", ""));
                send("chat", deviceId, 0, map("type", "say", "user_id", account.id, "nickname", account.nickname,
                        "chat_users", count("chat", deviceId), "content", content, "message", ""));
            }
        }

        private void error(int errorNo, String message) {
            socket.send(BackendStandIn.GSON.toJson(map("type", "error", "time", String.valueOf(State.now()), "error_no", errorNo, "message", message)));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            mPeers.remove(this);
            left();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
            mPeers.remove(this);
            left();
        }

        /** The player's claw socket is gone: the machine ends the round they play on it (an account of an earlier seed plays none). */
        private void left() {
            synchronized (mServer) {
                Round round = account == null ? null : playing(account.id);
                if ("claw".equals(kind) && round != null && round.deviceId == deviceId && mServer.state.byId(account.id) == account) {
                    gameOver(round);
                }
            }
        }
    }

    /** Ends a round as the machine does when its claw drops (clip, timer run out or player gone): the catch rate decides it. */
    private void gameOver(Round round) {
        if (round.over || mRounds.get(round.logId) != round) {
            return;
        }
        Machine machine = mServer.state.machine(round.deviceId);
        Account account = mServer.state.byId(round.userId);
        int deviceId = round.deviceId;
        round.over = true;
        round.won = mRandom.nextInt(100) < machine.percent;
        if (round.won) {
            round.orderId = (Integer) Routes.addOrder(mServer.state, account, machine).get("id");
        }
        send("claw", deviceId, account.id, map("type", "notice_game_over", "can_re_try", account.coins >= machine.price ? 1 : 0,
                "holding_coin", String.valueOf(account.coins), "device_id", deviceId, "message", "游戏结束"));
        send("claw", deviceId, 0, map("type", "notice_room_game_over", "game_over_uid", account.id,
                "game_over_nickname", account.nickname, "game_over_avatar", account.avatar, "device_id", deviceId,
                "message", round.won ? "抓中了" + machine.productName : "没有抓中"));
        if (round.won) {
            send("claw", deviceId, 0, map("type", "congratulations", "room_id", deviceId, "device_id", deviceId,
                    "product_id", machine.productId, "user_nickname", account.nickname, "user_avatar", account.avatar,
                    "short_product_name", machine.productName, "product_name", machine.productName,
                    "message", deviceId + "号机抓到" + machine.productName));
        }
    }

    /** How many rounds in a row, up to the newest, the user has played on the device. */
    private int streak(int userId, int deviceId) {
        Round[] rounds = roundsOf(deviceId);
        java.util.Arrays.sort(rounds, (a, b) -> b.logId - a.logId);
        int count = 0;
        while (count < rounds.length && rounds[count].userId == userId) {
            count++;
        }
        return count;
    }

    /** The coin-pusher socket's user data of a peer (coin.UserBean). */
    private Map<String, Object> userData(Peer peer) {
        Account account = peer.account;
        return map("users", count("coin", peer.deviceId), "user_id", account == null ? "0" : String.valueOf(account.id),
                "nickname", account == null ? "" : account.nickname, "photo_url", account == null ? "" : account.avatar,
                "coins_out", "0", "round_id", "");
    }
}
