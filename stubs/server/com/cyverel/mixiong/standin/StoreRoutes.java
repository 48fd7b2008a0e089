// Part of the backend stand-in (see BackendStandIn): product pages (pdt/*, scratch specs), the other
// lobby lists (matches, scratch, popcorn and coin-pusher rooms, promotions, comments), top-ups
// (pmt/*: a merged order the user's cash balance covers is paid from it at once; others stay unpaid
// until State.markPaid, as no payment service runs here), the popcorn
// game log and the element wallet (element/* on go.api.example). Each answer is computed from the
// request and State.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.BackendStandIn.Call;
import com.cyverel.mixiong.standin.State.Account;
import com.cyverel.mixiong.standin.State.Machine;
import com.cyverel.mixiong.standin.State.Payment;
import com.cyverel.mixiong.standin.State.Pusher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cyverel.mixiong.standin.BackendStandIn.envelope;
import static com.cyverel.mixiong.standin.BackendStandIn.fail;
import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static com.cyverel.mixiong.standin.BackendStandIn.ok;
import static com.cyverel.mixiong.standin.BackendStandIn.page;
import static com.cyverel.mixiong.standin.CenterRoutes.find;
import static com.cyverel.mixiong.standin.CenterRoutes.num;

final class StoreRoutes {
    /** Yuan one element is worth. */
    static final double ELEMENT_RMB = 0.1;
    private final BackendStandIn mServer;
    private final State mState;

    private StoreRoutes(BackendStandIn server) {
        mServer = server;
        mState = server.state;
    }

    static void register(BackendStandIn server) {
        StoreRoutes routes = new StoreRoutes(server);
        routes.products();
        routes.lobbies();
        routes.payments();
        routes.element();
    }

    private void user(String path, CenterRoutes.UserHandler handler) {
        CenterRoutes.user(mServer, path, handler);
    }

    private void products() {
        mServer.route("pdt/getproductinfo", call -> {
            Machine machine = mState.machine(call.i("device_id"));
            for (Machine other : mState.machines) {
                machine = machine == null && other.productId == call.i("product_id") ? other : machine;
            }
            if (machine == null) {
                return fail(43001, "商品不存在");
            }
            Map<String, Object> bean = Routes.machineBean(machine);
            return ok(map("id", bean.get("product_id"), "product_name", machine.productName, "short_name", machine.productName,
                    "product_code", "P" + machine.productId, "play_price", String.valueOf(machine.price), "percent", String.valueOf(machine.percent),
                    "status", "1", "description", "", "add_time", bean.get("add_time"), "product_image", bean.get("product_image"), "is_replace", "0",
                    "star_num", String.valueOf(machine.price * 10), "type", "1", "equipment_id", bean.get("device_id"), "equipment_no", machine.equipmentNo,
                    "is_work", String.valueOf(machine.isWork), "is_normal", "1", "exchange_coin", machine.price, "exchange_star", machine.price * 10));
        });
        mServer.route("pdt/getPopcornProductInfo", call -> {
            Map<String, Object> popcorn = find(mState.popcorns, "popcorn_id", call.s("popcorn_id"));
            if (popcorn == null) {
                return fail(43001, "商品不存在");
            }
            Map<String, Object> bean = new HashMap<>(popcorn);
            bean.put("short_name", popcorn.get("product_name"));
            bean.put("description", "");
            bean.put("exchange_star", num(popcorn.get("exchange_coin")) * 10);
            return ok(bean);
        });
        mServer.route("pdt/starproductslist", call -> ok(page(mState.starProducts, call)));
        mServer.route("pdt/getstarproductinfo", call -> {
            Map<String, Object> product = find(mState.starProducts, "id", call.i("product_id"));
            if (product == null) {
                return fail(43001, "商品不存在");
            }
            List<Map<String, Object>> specs = new ArrayList<>();
            for (Map<String, Object> spec : mState.specs.get(call.i("product_id"))) {
                specs.add(map("id", String.valueOf(spec.get("id")), "spec_name", spec.get("spec_name"),
                        "product_image", spec.get("product_image"), "status", spec.get("status")));
            }
            return ok(map("id", product.get("id"), "product_image", product.get("product_image"), "spec_name", "颜色", "spec_list", specs));
        });
        mServer.route("scratch/allScratchSpecList", call -> {
            Map<String, Object> scratch = find(mState.scratches, "device_id", call.i("device_id"));
            return scratch == null ? fail(43002, "机器不存在") : ok(mState.specs.get(num(scratch.get("prize_id"))));
        });
    }

    private static Map<String, Object> pusherBean(Pusher pusher) {
        String id = String.valueOf(pusher.deviceId);
        return map("device_id", id, "room_title", pusher.title, "cover_image", "http://images.mall.example/c" + id + ".png",
                "add_time", "1546300800", "live_url", "rtmp://live.example/" + id, "backup_url", "rtmp://live.example/" + id + "b",
                "play_url", "rtmp://live.example/" + id + "p", "play_video_code", "coin" + id, "type", "1",
                "is_work", String.valueOf(pusher.isWork), "play_price", String.valueOf(pusher.price));
    }

    private List<Map<String, Object>> machinesOf(Map<String, Object> jackpot) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Object deviceId : (List<?>) jackpot.get("device_ids")) {
            beans.add(Routes.machineBean(mState.machine((Integer) deviceId)));
        }
        return beans;
    }

    private static Map<String, Object> section(String title, int sort, List<?> list) {
        return map("title", title, "sort", sort, "list", list.subList(0, Math.min(4, list.size())));
    }

    private void lobbies() {
        mServer.route("livlobby/jackpotMachine", call -> {
            Map<String, Object> jackpot = find(mState.jackpots, "jackpot_id", call.i("jackpot_id"));
            return jackpot == null ? fail(43003, "比赛不存在") : ok(page(machinesOf(jackpot), call));
        });
        mServer.route("livlobby/coinPusherList", call -> {
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Pusher pusher : mState.pushers) {
                beans.add(pusherBean(pusher));
            }
            return ok(page(beans, call));
        });
        mServer.route("livlobby/scratchList", call -> ok(page(mState.scratches, call)));
        mServer.route("livlobby/popcornList", call -> ok(page(mState.popcorns, call)));
        mServer.route("livlobby/combat", call -> ok(map("jackpot_machine", map("title", "比赛专区", "list", mState.jackpots))));
        mServer.route("livlobby/compRecomm", call -> {
            List<Map<String, Object>> machines = new ArrayList<>();
            for (Machine machine : mState.machines) {
                machines.add(Routes.machineBean(machine));
            }
            List<Map<String, Object>> pushers = new ArrayList<>();
            for (Pusher pusher : mState.pushers) {
                pushers.add(pusherBean(pusher));
            }
            return ok(map("top_jackpot", section("比赛专区", 1, mState.jackpots), "top_scratch", section("大摩擦", 2, mState.scratches),
                    "top_dollmachine", section("抓娃娃", 3, machines), "top_popcorn", section("爆米花", 4, mState.popcorns),
                    "top_coinpusher", section("推币机", 5, pushers)));
        });
        mServer.route("livlobby/getpromotion", call -> {
            for (Map<String, Object> promotion : mState.promotions) {
                if (num(promotion.get("promote_id")) == call.i("promote_id") || num(promotion.get("promote_type")) == call.i("promote_type")) {
                    return ok(promotion);
                }
            }
            return mState.promotions.isEmpty() || call.i("promote_id") + call.i("promote_type") > 0
                    ? fail(43004, "活动不存在") : ok(mState.promotions.get(0));
        });
        user("livlobby/comment", (call, account) -> {
            if (call.s("content").trim().isEmpty()) {
                return fail(43005, "评论内容不能为空");
            }
            int id = ++mState.nextId;
            mState.comments.add(0, map("id", id, "actor_id", call.i("actor_id"), "reply_id", call.i("reply_id"), "user_id", account.id,
                    "nickname", account.nickname, "avatar", account.avatar, "content", call.s("content"), "like_num", 0,
                    "likers", new ArrayList<Integer>(), "add_time", State.now()));
            return ok(id);
        });
        user("livlobby/likecomment", (call, account) -> {
            Map<String, Object> comment = find(mState.comments, "id", call.i("comment_id"));
            if (comment == null) {
                return fail(43006, "评论不存在");
            }
            List<Integer> likers = (List<Integer>) comment.get("likers");
            if (likers.contains(account.id)) {
                return fail(43007, "已经赞过了");
            }
            likers.add(account.id);
            comment.put("like_num", likers.size());
            return ok(likers.size());
        });
        mServer.route("livlobby/commentslist", call -> {
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> comment : mState.comments) {
                if (num(comment.get("actor_id")) == call.i("actor_id")) {
                    comments.add(comment);
                }
            }
            return ok(page(comments, call));
        });
        user("popcorn/getgamelog", (call, account) -> ok(page(account.popcornLog, call)));
    }

    private void payments() {
        mServer.route("services/getPaymentDiaplay", call -> ok(map("alipay", map("type", "1"), "wechat", map("type", "1"))));
        user("pmt/paynumberlist", (call, account) -> ok(map("content", "充值即时到账，赠送的米豆不可提现", "list", mState.payPackages)));
        user("pmt/paycoinnew", (call, account) -> payOrder(call, account));
        user("pmt/paycoinviaallchannel", (call, account) -> payOrder(call, account));
        user("pmt/getpaymentorderstatus", (call, account) -> {
            Payment payment = mState.payments.get(call.i("order_id"));
            if (payment == null || payment.userId != account.id) {
                return fail(45031, "订单不存在");
            }
            return payment.paid ? ok(map("gift_coin", String.valueOf(payment.giftCoins), "gift_money", "0")) : fail(45032, "订单未支付");
        });
    }

    /** Creates a top-up order for a package's amount or a typed one (10 coins a yuan). With is_merge 1 the cash balance
     *  pays first: an order it covers wholly is paid at once (pay_status 1), others stay unpaid (pay_status 0; the payment
     *  services are stand-ins). */
    private String payOrder(Call call, Account account) {
        Map<String, Object> pack = null;
        for (Map<String, Object> each : mState.payPackages) {
            pack = Double.parseDouble((String) each.get("money")) == call.d("payment_money") ? each : pack;
        }
        if (call.d("payment_money") <= 0) {
            return fail(45030, "充值金额无效");
        }
        Payment payment = new Payment();
        payment.orderId = ++mState.nextId;
        payment.userId = account.id;
        payment.money = call.d("payment_money");
        payment.coins = pack == null ? (int) (payment.money * 10) : num(pack.get("bean"));
        payment.giftCoins = pack == null ? 0 : num(pack.get("gift"));
        payment.merge = call.i("is_merge") == 1;
        mState.payments.put(payment.orderId, payment);
        if (payment.merge && account.cash >= payment.money) {
            mState.markPaid(payment.orderId);
        }
        return envelope(BackendStandIn.OK, "ok", "订单已创建", map("order_id", payment.orderId, "payment_money", payment.money,
                "platform", call.i("platform"), "pay_status", payment.paid ? 1 : 0), map("order_id", payment.orderId));
    }

    private static String element(double value) {
        return String.format("%.2f", value);
    }

    /** Ranks the accounts by the element they received between from and to (seconds): the first nums of them. */
    private String rank(long from, long to, int nums) {
        List<Object[]> sums = new ArrayList<>();
        for (Account account : mState.accounts.values()) {
            double sum = 0;
            for (Map<String, Object> log : account.elementLog) {
                long time = ((Number) log.get("add_time")).longValue();
                double amount = (Double) log.get("amount");
                sum += time >= from && time < to && amount > 0 ? amount : 0;
            }
            if (sum > 0) {
                sums.add(new Object[]{account, sum});
            }
        }
        sums.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (Object[] sum : sums.subList(0, Math.min(nums, sums.size()))) {
            Account account = (Account) sum[0];
            ranks.add(map("customer_id", account.id, "element", element((Double) sum[1]), "nick_name", account.nickname,
                    "photo_url", account.avatar, "rank", ranks.size() + 1));
        }
        return ok(map("data_array", ranks));
    }

    private void element() {
        CenterRoutes.UserHandler balance = (call, account) -> {
            double all = 0;
            double output = 0;
            for (Account each : mState.accounts.values()) {
                all += each.element + each.elementUnreceived;
                output += each.elementUnreceived;
            }
            return ok(map("element", element(account.element), "element_all", element(all), "element_output", element(output),
                    "element_unreceived", element(account.elementUnreceived), "rmb", element(account.element * ELEMENT_RMB)));
        };
        user("element/getmyelement", balance);
        user("element/getelement", balance);
        user("element/takemyelement", (call, account) -> {
            if (account.elementUnreceived <= 0) {
                return fail(46001, "暂无可领取的次元");
            }
            account.addElement(account.elementUnreceived, "领取产出");
            account.elementUnreceived = 0;
            return ok(map("element", element(account.element), "element_unreceived", element(0)));
        });
        user("element/elementweekrank", (call, account) -> rank(State.now() - 7 * 86400, Long.MAX_VALUE, Integer.MAX_VALUE));
        user("element/elementydayrank", (call, account) -> rank(GameRoutes.midnight() - 86400, GameRoutes.midnight(), Integer.MAX_VALUE));
        user("element/elementdayrank", (call, account) -> {
            long from = ElementRoutes.dayStart(call);
            return from < 0 ? fail(46002, "日期格式不正确") : rank(from, from + 86400, call.i("nums"));
        });
        user("element/myelementlog", (call, account) -> ok(page(account.elementLog, call)));
        user("element/elementprofitlog", (call, account) -> ok(page(account.profitLog, call)));
    }
}
