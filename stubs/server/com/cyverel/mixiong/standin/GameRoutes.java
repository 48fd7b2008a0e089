// Part of the backend stand-in (see BackendStandIn): the coin-pusher REST calls (a coin costs the
// machine's price and may push out gifts, which reach the player as coin-socket events) and the
// match rooms (stages over the claw machines of a jackpot, ranked by the rounds won on them, with a
// wait between stages: State.stageSeconds and breakSeconds).
// Each answer is computed from the request and State.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.State.Account;
import com.cyverel.mixiong.standin.State.Machine;
import com.cyverel.mixiong.standin.State.Pusher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import static com.cyverel.mixiong.standin.BackendStandIn.envelope;
import static com.cyverel.mixiong.standin.BackendStandIn.fail;
import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static com.cyverel.mixiong.standin.BackendStandIn.ok;
import static com.cyverel.mixiong.standin.CenterRoutes.find;
import static com.cyverel.mixiong.standin.CenterRoutes.num;

final class GameRoutes {
    /** A pusher round ends when its player has not put in a coin for this many seconds. */
    static final int IDLE_SECONDS = 30;
    /** Pushed-out coins land this long after the coin that pushed them. */
    static final int GIFT_DELAY_MS = 800;
    private final BackendStandIn mServer;
    private final State mState;
    private final Random mRandom = new Random();
    private final Timer mTimer = new Timer("coin-pusher-gifts", true);

    private GameRoutes(BackendStandIn server) {
        mServer = server;
        mState = server.state;
    }

    static void register(BackendStandIn server) {
        GameRoutes routes = new GameRoutes(server);
        routes.pushers();
        routes.match();
    }

    private Pusher pusher(int deviceId) {
        for (Pusher pusher : mState.pushers) {
            if (pusher.deviceId == deviceId) {
                return pusher;
            }
        }
        return null;
    }

    /** coin.UserBean of the pusher's player. */
    private static Map<String, Object> player(Pusher pusher, Account account, int coinsOut) {
        return map("user_id", String.valueOf(pusher.userId), "nickname", account == null ? "" : account.nickname,
                "photo_url", account == null ? "" : account.avatar, "coins_out", String.valueOf(coinsOut), "round_id", String.valueOf(pusher.roundId));
    }

    /** Ends the round (player gave up or went idle) and tells the room. */
    private void endRound(Pusher pusher) {
        Account account = mState.byId(pusher.userId);
        mServer.sockets.send("coin", pusher.deviceId, 0, map("type", "end_game", "code", 100001, "data", player(pusher, account, 0),
                "message", "本局结束，共获得" + pusher.won + "米豆"));
        pusher.userId = 0;
    }

    private void endIdleRound(Pusher pusher) {
        if (pusher.userId != 0 && State.now() - pusher.lastCoin >= IDLE_SECONDS) {
            endRound(pusher);
        }
    }

    private void pushers() {
        mServer.route("coinpusher/getCoinPuserInfo", call -> {
            Pusher pusher = pusher(call.i("device_id"));
            if (pusher == null) {
                return fail(45010, "机器不存在");
            }
            endIdleRound(pusher);
            Account account = mState.byId(pusher.userId);
            return ok(map("device_id", String.valueOf(pusher.deviceId), "is_work", String.valueOf(pusher.isWork), "play_coin", String.valueOf(pusher.price),
                    "coin_per_gift", String.valueOf(pusher.coinPerGift), "type", "1", "gift_times", String.valueOf(pusher.giftTimes),
                    "playing_user", account == null ? null : map("user_id", String.valueOf(pusher.userId), "actor_uid", "1", "nickname", account.nickname,
                            "photo_url", account.avatar, "coin_consumption", pusher.spent, "round_id", String.valueOf(pusher.roundId), "coin_time", pusher.lastCoin),
                    "maintenance", pusher.isWork == 2 ? 1 : 0, "repair", pusher.isWork == 4 ? 1 : 0));
        });
        CenterRoutes.user(mServer, "coinpusher/coin", (call, account) -> {
            Pusher pusher = pusher(call.i("device_id"));
            if (pusher == null) {
                return fail(45010, "机器不存在");
            }
            if (pusher.isWork != 1) {
                return fail(45011, "机器维护中");
            }
            endIdleRound(pusher);
            if (pusher.userId != 0 && pusher.userId != account.id) {
                return fail(45012, "机器正在游戏中，请稍候");
            }
            if (account.coins < pusher.price) {
                return fail(45019, "米豆不足，请充值");
            }
            if (pusher.userId == 0) {
                pusher.userId = account.id;
                pusher.roundId = ++mState.nextId;
                pusher.spent = 0;
                pusher.won = 0;
                mServer.sockets.send("coin", pusher.deviceId, 0, map("type", "gaming", "code", 100000, "data", player(pusher, account, 0),
                        "message", account.nickname + "正在游戏中"));
            }
            account.addCoins(-pusher.price, pusher.title + "投币");
            pusher.spent += pusher.price;
            pusher.lastCoin = State.now();
            Map<String, Object> data = player(pusher, account, 0);
            data.put("coin_num", pusher.won);
            int out = mRandom.nextInt(100) < pusher.percent ? 1 + mRandom.nextInt(2) : 0;
            if (out > 0) {
                Map<String, Object> gift = map("type", "gift", "code", 100000, "data", player(pusher, account, out),
                        "message", "出币" + out + "个，获得" + out * pusher.coinPerGift + "米豆");
                int deviceId = pusher.deviceId;
                int userId = account.id;
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            synchronized (mServer) {
                                account.addCoins(out * pusher.coinPerGift, pusher.title + "出币");
                                pusher.won += out * pusher.coinPerGift;
                                pusher.giftTimes += out;
                            }
                            mServer.sockets.send("coin", deviceId, userId, gift);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }, GIFT_DELAY_MS);
            }
            return ok(data);
        });
        CenterRoutes.user(mServer, "coinpusher/wipers", (call, account) -> {
            Pusher pusher = pusher(call.i("device_id"));
            if (pusher == null || pusher.userId != account.id) {
                return fail(45013, "您当前不在游戏中");
            }
            pusher.lastCoin = State.now();
            return ok(1);
        });
        CenterRoutes.user(mServer, "coinpusher/giveUp", (call, account) -> {
            Pusher pusher = pusher(call.i("device_id"));
            if (pusher == null || pusher.userId != account.id) {
                return fail(45013, "您当前不在游戏中");
            }
            endRound(pusher);
            return ok(1);
        });
    }

    private Map<String, Object> jackpotOf(int deviceId) {
        for (Map<String, Object> jackpot : mState.jackpots) {
            if (((List<?>) jackpot.get("device_ids")).contains(deviceId)) {
                return jackpot;
            }
        }
        return null;
    }

    /** Start in seconds of the stage running, or last run, at the given time of today. */
    static long stageStart(State state, long time) {
        int cycle = state.stageSeconds + state.breakSeconds;
        return midnight() + (time - midnight()) / cycle * cycle;
    }

    /** The match's stage running, or last run, at the given time of today: the rounds won on its machines
     *  in that stage by each user, ranked, sharing the pool. */
    static Map<String, Object> liveStage(BackendStandIn server, Map<String, Object> jackpot, long time) {
        Map<Integer, Integer> catches = new LinkedHashMap<>();
        int total = 0;
        long start = stageStart(server.state, time);
        for (Object deviceId : (List<?>) jackpot.get("device_ids")) {
            for (Sockets.Round round : server.sockets.roundsOf((Integer) deviceId)) {
                if (round.won && round.start >= start && round.start < start + server.state.stageSeconds) {
                    catches.merge(round.userId, 1, Integer::sum);
                    total++;
                }
            }
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(catches.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        int pool = num(jackpot.get("coin_num"));
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : sorted) {
            Account account = server.state.byId(entry.getKey());
            ranks.add(map("customer_id", entry.getKey(), "nickname", account == null ? "" : account.nickname, "photo_url", account == null ? "" : account.avatar,
                    "rank", ranks.size() + 1, "catch_num", entry.getValue(), "coin_num", pool * entry.getValue() / total));
        }
        String today = State.day(0);
        return map("jackpot_id", jackpot.get("jackpot_id"), "port_id", State.portId(num(jackpot.get("jackpot_id")), today), "port_date", today,
                "coin_num", pool, "port_title", jackpot.get("title"), "type", "1", "total", total, "rank_list", ranks);
    }

    /** Today's 00:00 in seconds. */
    static int midnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        return (int) (midnight.getTimeInMillis() / 1000);
    }

    /** The stage's data now: while it runs, its start and end; in the wait after it, the wait's start and end. */
    private Map<String, Object> portData(Map<String, Object> stage) {
        long now = State.now(), start = stageStart(mState, now), end = start + mState.stageSeconds;
        boolean gaming = now < end;
        return map("port_id", stage.get("port_id"), "port_date", stage.get("port_date"), "coin_num", stage.get("coin_num"),
                "port_title", stage.get("port_title"), "divide_rule", "按抓中次数瓜分奖池", "current_timestamp", (int) now,
                "start_timestamp", (int) (gaming ? start : end), "end_timestamp", (int) (gaming ? end : end + mState.breakSeconds),
                "is_gaming", gaming ? 1 : 0, "port_type", 2, "settlement_delay", mState.settleSeconds);
    }

    /** The user's standing in a stage: catches, rank (-1 without any) and share of the pool in percent. */
    private static Map<String, Object> userStat(Map<String, Object> stage, Account account) {
        Map<String, Object> mine = find((List<Map<String, Object>>) stage.get("rank_list"), "customer_id", account.id);
        int counter = mine == null ? 0 : num(mine.get("catch_num"));
        return map("customer_id", account.id, "counter", counter, "latest_caught_time", "", "rank", mine == null ? -1 : mine.get("rank"),
                "divide_rate", counter == 0 ? 0 : counter * 100 / num(stage.get("total")));
    }

    private void match() {
        mServer.route("livroom/getportdeviceinfo", call -> {
            Machine machine = mState.machine(call.i("device_id"));
            Map<String, Object> jackpot = machine == null ? null : jackpotOf(machine.deviceId);
            if (jackpot == null) {
                return fail(42001, "该机器没有比赛");
            }
            Map<String, Object> stage = liveStage(mServer, jackpot, State.now());
            Map<String, Object> bean = Routes.machineBean(machine);
            return ok(map("device_info", map("id", bean.get("device_id"), "is_work", String.valueOf(machine.isWork), "is_normal", "1",
                    "live_url", bean.get("live_url"), "backup_url", bean.get("backup_url"), "catch_url", ""),
                    "current_port_data", portData(stage), "user_stat", call.user() == null ? null : userStat(stage, call.user())));
        });
        CenterRoutes.user(mServer, "livroom/getlastportplayingstat", (call, account) -> {
            Map<String, Object> jackpot = jackpotOf(call.i("device_id"));
            Map<String, Object> last = null;
            for (Map<String, Object> stage : mState.portHistory) {
                if (jackpot != null && stage.get("jackpot_id").equals(jackpot.get("jackpot_id"))
                        && (last == null || ((String) stage.get("port_date")).compareTo((String) last.get("port_date")) > 0)) {
                    last = stage;
                }
            }
            long now = State.now(), start = stageStart(mState, now), ended = now >= start + mState.stageSeconds ? now : start - 1;
            if (jackpot != null && ended >= midnight()) {
                last = liveStage(mServer, jackpot, ended);
            }
            if (last == null) {
                return fail(42002, "暂无往期比赛结果");
            }
            List<Map<String, Object>> ranks = (List<Map<String, Object>>) last.get("rank_list");
            Map<String, Object> first = ranks.isEmpty() ? map("catch_num", 0, "rank", 0, "coin_num", 0) : ranks.get(0);
            Map<String, Object> mine = find(ranks, "customer_id", account.id);
            return ok(map("first_user_caught_data", map("port_date", last.get("port_date"), "catch_num", first.get("catch_num"),
                    "rank", first.get("rank"), "coin_num", first.get("coin_num")),
                    "user_caught_data", map("port_date", last.get("port_date"), "catch_num", mine == null ? 0 : mine.get("catch_num"),
                            "rank", mine == null ? 0 : mine.get("rank"), "coin_num", mine == null ? 0 : mine.get("coin_num"),
                            "is_consume", mine == null ? 0 : 1, "show_ranking", mine == null ? 0 : 1),
                    "port_data", map("port_id", last.get("port_id"), "port_date", last.get("port_date"), "coin_num", last.get("coin_num"),
                            "port_title", last.get("port_title"))));
        });
        CenterRoutes.user(mServer, "dm/getportcaughtlog", (call, account) -> {
            Sockets.Round round = mServer.sockets.round(call.i("log_id"));
            if (round == null || round.userId != account.id) {
                return fail(40012, "游戏记录不存在");
            }
            Map<String, Object> jackpot = jackpotOf(round.deviceId);
            if (!round.over || jackpot == null) {
                return fail(40013, round.over ? "该机器没有比赛" : "游戏尚未结束");
            }
            if (!round.won) {
                return fail(10003, "很遗憾没抓中");
            }
            Map<String, Object> stage = liveStage(mServer, jackpot, round.start);
            Map<String, Object> stat = userStat(stage, account);
            stat.remove("latest_caught_time");
            return envelope(10002, "ok", "恭喜抓中", map("user_stat", stat, "current_port_dat", portData(stage)), null);
        });
    }
}
