// Part of the backend stand-in (see BackendStandIn): the REST endpoints of accounts, lobby and the
// claw-machine room. Each answer is computed from the request and State.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.BackendStandIn.Call;
import com.cyverel.mixiong.standin.State.Account;
import com.cyverel.mixiong.standin.State.Machine;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.cyverel.mixiong.standin.BackendStandIn.envelope;
import static com.cyverel.mixiong.standin.BackendStandIn.fail;
import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static com.cyverel.mixiong.standin.BackendStandIn.needLogin;
import static com.cyverel.mixiong.standin.BackendStandIn.ok;
import static com.cyverel.mixiong.standin.BackendStandIn.page;

final class Routes {
    private final BackendStandIn mServer;
    private final State mState;
    private final Random mRandom = new Random();
    /** Third-party accounts that logged in before a phone was bound, by open_user_id. */
    private final Map<Integer, Object[]> mOpenUsers = new HashMap<>();

    private Routes(BackendStandIn server) {
        mServer = server;
        mState = server.state;
    }

    static void register(BackendStandIn server) {
        new Routes(server).accounts();
        new Routes(server).lobby();
        new Routes(server).room();
        CenterRoutes.register(server);
        StoreRoutes.register(server);
        GameRoutes.register(server);
        ElementRoutes.register(server);
        ShareRoutes.register(server);
        IndexRoutes.register(server);
    }

    private static Map<String, Object> userBean(Account account) {
        return map("access_token", account.token, "user_id", account.id, "nick_name", account.nickname, "avatar", account.avatar);
    }

    static Map<String, Object> userInfo(Account account) {
        return map("nick_name", account.nickname, "photo_url", account.avatar, "coin_num", String.valueOf(account.coins),
                "star_num", String.valueOf(account.stars), "rmb", String.format("%.2f", account.cash), "type", account.type,
                "channel_sign", "official", "display_huawei_pay", 0);
    }

    private void accounts() {
        mServer.route("usr/login", call -> {
            Account account = mState.accounts.get(call.s("mobile"));
            if (account == null) {
                return fail(40002, "该手机号未注册");
            }
            if (!account.password.equals(call.s("password"))) {
                return fail(40003, "密码错误");
            }
            mState.logIn(account);
            return ok(userBean(account));
        });
        mServer.route("usr/applogin", call -> {
            Account account = call.user();
            if (account == null) {
                return fail(40004, "登录已失效，请重新登录");
            }
            mState.logIn(account);
            return ok(userBean(account));
        });
        mServer.route("usr/openlogin", call -> {
            int type = call.i("type");
            Account account = mState.byOpenId(type, call.s("user_id"));
            if (account != null) {
                mState.logIn(account);
                return ok(userBean(account));
            }
            int openUserId = ++mState.nextId;
            mOpenUsers.put(openUserId, new Object[]{type, call.s("user_id"), call.s("nickname")});
            return envelope(40015, "need mobile", "请绑定手机号", "",
                    map("user_id", String.valueOf(++mState.nextId), "open_user_id", String.valueOf(openUserId)));
        });
        mServer.route("usr/sendsms", call -> {
            if (!call.s("mobile").matches("1\\d{10}")) {
                return fail(40005, "手机号格式不正确");
            }
            mState.smsCodes.put(call.s("mobile"), String.format("%06d", mRandom.nextInt(1000000)));
            return ok(1);
        });
        mServer.route("usr/register", call -> {
            String mobile = call.s("mobile");
            String error = checkCode(call, mobile, call.s("repassword"));
            if (error != null) {
                return error;
            }
            if (mState.accounts.containsKey(mobile)) {
                return fail(40007, "该手机号已注册");
            }
            Account account = mState.newAccount(mobile, call.s("password"));
            Object[] open = mOpenUsers.remove(call.i("bind_open_user_id"));
            if (call.i("bind_open_user") == 1 && open != null) {
                account.openIds.put((Integer) open[0], (String) open[1]);
                account.nickname = (String) open[2];
            }
            mState.smsCodes.remove(mobile);
            mState.logIn(account);
            return ok(userBean(account));
        });
        mServer.route("usr/findpassword", call -> {
            String mobile = call.s("mobile");
            String error = checkCode(call, mobile, call.s("re_password"));
            if (error != null) {
                return error;
            }
            Account account = mState.accounts.get(mobile);
            if (account == null) {
                return fail(40002, "该手机号未注册");
            }
            account.password = call.s("password");
            mState.smsCodes.remove(mobile);
            return ok(1);
        });
        mServer.route("usr/userinfo", call -> call.user() == null ? needLogin() : ok(userInfo(call.user())));
        mServer.route("ucenter/basesecurityinfo", call -> call.user() == null ? needLogin() : ok(userInfo(call.user())));
        mServer.route("ucenter/getbindedopenuser", call -> {
            Account account = call.user();
            if (account == null) {
                return needLogin();
            }
            return ok(map("wechat", openUser(account, 1), "qq", openUser(account, 3), "weibo", openUser(account, 2),
                    "is_binded", account.openIds.isEmpty() ? 0 : 1));
        });
        mServer.route("ucenter/bindopenuser", call -> {
            Account account = call.user();
            if (account == null) {
                return needLogin();
            }
            Account owner = mState.byOpenId(call.i("type"), call.s("user_id"));
            if (owner != null && owner != account) {
                return fail(41040, "该第三方账号已绑定其他手机号");
            }
            account.openIds.put(call.i("type"), call.s("user_id"));
            return ok(1);
        });
        mServer.route("ucenter/setnickname", call -> {
            Account account = call.user();
            if (account == null) {
                return needLogin();
            }
            if (call.s("nickname").trim().isEmpty()) {
                return fail(40008, "昵称不能为空");
            }
            account.nickname = call.s("nickname");
            return ok(1);
        });
        mServer.route("usr/setsharedevice", call -> call.user() == null ? needLogin() : ok(1));
    }

    /** The error answer when the SMS code or the repeated password is wrong, else null. */
    private String checkCode(Call call, String mobile, String repeated) {
        if (!call.s("verify_code").equals(mState.smsCodes.get(mobile))) {
            return fail(40006, "验证码错误");
        }
        if (!call.s("password").equals(repeated)) {
            return fail(40009, "两次输入的密码不一致");
        }
        return null;
    }

    private static Map<String, Object> openUser(Account account, int type) {
        String openId = account.openIds.get(type);
        return map("open_user_id", openId == null ? "0" : openId, "is_binded", openId == null ? 0 : 1);
    }

    static Map<String, Object> machineBean(Machine machine) {
        return map("product_id", String.valueOf(machine.productId), "product_name", machine.productName,
                "short_name", machine.productName, "play_price", machine.price, "add_time", "1546300800",
                "product_image", "http://images.mall.example/p" + machine.productId + ".png", "device_id", String.valueOf(machine.deviceId),
                "equipment_code", machine.equipmentNo, "is_work", machine.isWork, "is_normal", "1",
                "live_url", "rtmp://live.example/" + machine.deviceId, "backup_url", "rtmp://live.example/" + machine.deviceId + "b",
                "actor_uid", String.valueOf(machine.actorUid), "room_id", String.valueOf(machine.deviceId), "new_spec", 0, "equipment_type", 1);
    }

    private void lobby() {
        mServer.route("livlobby/indexTop", call -> {
            List<Map<String, Object>> caught = new ArrayList<>();
            int price = 0;
            for (Account account : mState.accounts.values()) {
                for (Map<String, Object> order : account.orders) {
                    caught.add(map("product_name", order.get("product_name"), "short_product_name", order.get("short_name"),
                            "actor_nickname", "米熊", "actor_real_name", "米熊", "user_nickname", account.nickname));
                    price += (Integer) order.get("exchange_coin");
                }
            }
            return ok(map("actor_info", map("actor_id", "1", "actor_uid", "1", "type", "1", "live_url", "rtmp://live.example/actor1",
                    "actor_avatar", "", "actor_nickname", "米熊", "actor_real_name", "米熊", "sex", "2"),
                    "stat", map("success_clipping", String.valueOf(caught.size()), "success_clipping_price", String.valueOf(price)),
                    "pos_video_image_data", map("image_url", "", "link_url", "", "remark", ""),
                    "success_clipping_list", caught));
        });
        mServer.route("livlobby/dollMachine", call -> {
            List<Machine> sorted = new ArrayList<>(mState.machines);
            int sort = call.i("sort_type");
            if (sort == 2 || sort == 3) {
                sorted.sort(Comparator.comparingInt(m -> m.deviceId));
            } else if (sort == 4 || sort == 5) {
                sorted.sort(Comparator.comparingInt(m -> m.price));
            }
            if (sort == 2 || sort == 4) {
                java.util.Collections.reverse(sorted);
            }
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Machine machine : page(sorted, call)) {
                beans.add(machineBean(machine));
            }
            return ok(beans);
        });
        mServer.route("public/getannouncement", call -> ok(mState.announcements));
        mServer.route("public/getimageslistbytag", call -> {
            List<Map<String, Object>> banners = mState.bannersByTag.get(call.s("tag_name"));
            return banners == null ? fail(40010, "没有图片") : ok(banners);
        });
        mServer.route("public/dollMachineByEquipmentNo", call -> {
            for (Machine machine : mState.machines) {
                if (machine.equipmentNo.equals(call.s("equipment_no"))) {
                    Map<String, Object> bean = machineBean(machine);
                    bean.put("actor_id", "1");
                    return ok(bean);
                }
            }
            return fail(40011, "机器不存在");
        });
    }

    private void room() {
        mServer.route("livroom/getdevicestat", call -> {
            Sockets.Round[] rounds = mServer.sockets.roundsOf(call.i("device_id"));
            int wins = 0;
            for (Sockets.Round round : rounds) {
                wins += round.won ? 1 : 0;
            }
            return ok(map("play_times", String.valueOf(rounds.length), "winning_times", String.valueOf(wins)));
        });
        mServer.route("livroom/ismultiplaying", call -> {
            Sockets.Round round = mServer.sockets.playing(call.i("user_id"));
            if (round != null && round.deviceId != call.i("device_id")) {
                return fail(41046, "您正在其他机器上游戏");
            }
            return ok(0);
        });
        mServer.route("dm/usercallback", call -> call.user() == null ? needLogin() : ok(call.i("log_id")));
        mServer.route("dm/getstartgamelog", call -> {
            Account account = call.user();
            Sockets.Round round = mServer.sockets.round(call.i("log_id"));
            if (account == null || round == null || round.userId != account.id) {
                return fail(40012, "游戏记录不存在");
            }
            return envelope(BackendStandIn.OK, "ok", round.won ? "恭喜抓中" : "很遗憾没抓中", "",
                    map("order_id", round.orderId));
        });
    }

    /** Adds a won prize order to the account (order_type 1: a claw prize waiting to be handled). */
    static Map<String, Object> addOrder(State state, Account account, Machine machine) {
        Map<String, Object> order = map("id", ++state.nextId, "product_id", machine.productId, "product_name", machine.productName,
                "short_name", machine.productName, "product_image", "http://images.mall.example/p" + machine.productId + ".png",
                "add_time", State.now(), "num", 1, "is_send", 0, "order_type", 1, "exchange_coin", machine.price,
                "exchange_star", machine.price * 10, "type", 1, "spec_name", "", "spec_product_image", "",
                "accepter", "", "mobile", "", "address", "");
        account.orders.add(0, order);
        return order;
    }
}
