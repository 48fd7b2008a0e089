// Part of the backend stand-in (see BackendStandIn): the server's state in memory, with its seed.
package com.cyverel.mixiong.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {
    public final Map<String, Account> accounts = new HashMap<>();
    /** SMS codes sent by usr/sendsms, by mobile number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Machine> machines = new ArrayList<>();
    public final List<Map<String, Object>> announcements = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> bannersByTag = new HashMap<>();
    public int nextId;
    // Prizes, shop and games of the user centre and the other lobbies (CenterRoutes, StoreRoutes, GameRoutes).
    /** Specs of each prize or star product, by product id: id, spec_name, product_image, is_new, status (1 in stock, 2 out of stock). */
    public final Map<Integer, List<Map<String, Object>>> specs = new HashMap<>();
    /** Star products: id, product_name, product_image, star_num (price in stars), count_exchange. */
    public final List<Map<String, Object>> starProducts = new ArrayList<>();
    /** Scratch machines; prize_id/prize_name/prize_coin is the prize compound_num of its fragments make. */
    public final List<Map<String, Object>> scratches = new ArrayList<>();
    public final List<Map<String, Object>> popcorns = new ArrayList<>();
    /** Matches over the claw machines device_ids with a prize pool coin_num, and the results of past stages. */
    public final List<Map<String, Object>> jackpots = new ArrayList<>();
    public final List<Map<String, Object>> portHistory = new ArrayList<>();
    public final List<Map<String, Object>> promotions = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** Top-up packages: id, bean (coins), money (yuan), gift (extra coins). */
    public final List<Map<String, Object>> payPackages = new ArrayList<>();
    public final Map<Integer, Payment> payments = new HashMap<>();
    public final List<Pusher> pushers = new ArrayList<>();
    /** Seconds a claw round lasts without a clip; match stages follow midnight, each stageSeconds long and then
     *  breakSeconds of waiting, of which the stage's result is settled in the first settleSeconds. Tests shorten them. */
    public int roundSeconds, stageSeconds, breakSeconds, settleSeconds;
    private static final java.util.concurrent.atomic.AtomicInteger TOKENS = new java.util.concurrent.atomic.AtomicInteger();

    public static final class Account {
        public int id;
        public String mobile, password, token, nickname, avatar = "";
        public int coins, stars, type = 1;
        public double cash;
        /** Third-party accounts bound to this one, by type (1 WeChat, 3 QQ, 6 Huawei). */
        public final Map<Integer, String> openIds = new HashMap<>();
        public final List<Map<String, Object>> addresses = new ArrayList<>();
        public final List<Map<String, Object>> orders = new ArrayList<>();
        public final List<Map<String, Object>> coinLog = new ArrayList<>();
        public final List<Map<String, Object>> starLog = new ArrayList<>();
        public final List<Map<String, Object>> cashLog = new ArrayList<>();

        /** Changes the coin balance and writes the coin log, newest first. Logs hold the size of a change and its type
         *  as the app's lists read them: coins and cash 0 out, stars 2 out, anything else in. */
        public void addCoins(int amount, String remark) {
            coins += amount;
            coinLog.add(0, BackendStandIn.map("add_time", now(), "coin_num", Math.abs(amount), "remark", remark, "type", amount >= 0 ? 1 : 0));
        }

        public double element, elementUnreceived;
        public final List<Map<String, Object>> starOrders = new ArrayList<>();
        public final List<Map<String, Object>> elementLog = new ArrayList<>();
        public final List<Map<String, Object>> profitLog = new ArrayList<>();
        public final List<Map<String, Object>> popcornLog = new ArrayList<>();

        public void addStars(int amount, String remark) {
            stars += amount;
            starLog.add(0, BackendStandIn.map("add_time", now(), "star_num", Math.abs(amount), "remark", remark, "type", amount >= 0 ? 1 : 2));
        }

        public void addCash(double amount, String remark) {
            cash += amount;
            cashLog.add(0, BackendStandIn.map("add_time", now(), "amount", Math.abs(amount), "remark", remark, "type", amount >= 0 ? 1 : 0));
        }

        /** Changes the element balance and writes the element log (type 1 in, 0 out; "amount" keeps the sign). */
        public void addElement(double amount, String remark) {
            element += amount;
            elementLog.add(0, BackendStandIn.map("add_time", now(), "element", String.format("%.2f", Math.abs(amount)), "amount", amount,
                    "type", amount >= 0 ? 1 : 0, "species", 1, "species_str", remark));
        }
    }

    /** A claw machine of the lobby. percent is its chance (0-100) that a clip catches the prize. */
    public static final class Machine {
        public int deviceId, productId, actorUid = 1, isWork = 1, price, percent;
        public String productName, equipmentNo;
    }

    /** A top-up order. It stays unpaid until markPaid (the payment services are stand-ins). */
    public static final class Payment {
        public int orderId, userId, coins, giftCoins;
        public double money;
        public boolean merge, paid;
    }

    /** A coin pusher. percent is its chance (0-100) that a coin pushes out 1-2 gifts of coinPerGift coins each. */
    public static final class Pusher {
        public int deviceId, price, coinPerGift, percent, isWork = 1, giftTimes;
        public String title;
        /** The round now played: player (0 none), round id, coins spent and won, time of the last coin. */
        public int userId, roundId, spent, won;
        public long lastCoin;
    }

    synchronized void seed() {
        accounts.clear();
        smsCodes.clear();
        machines.clear();
        announcements.clear();
        bannersByTag.clear();
        nextId = 1000;
        roundSeconds = 30;
        stageSeconds = 86400 - 60;
        breakSeconds = 60;
        settleSeconds = 20;
        Account demo = newAccount("13800138000", "abc123");
        demo.nickname = "米熊玩家";
        demo.addCoins(200, "新用户赠送");
        demo.stars = 500;
        demo.cash = 20.5;
        String[] names = {"皮卡丘公仔", "小黄鸭抱枕", "熊猫挂件", "兔子玩偶"};
        for (int i = 0; i < names.length; i++) {
            Machine machine = new Machine();
            machine.deviceId = 101 + i;
            machine.productId = 501 + i;
            machine.productName = names[i];
            machine.price = 10 * (i + 1);
            machine.percent = 50;
            machine.equipmentNo = "M" + machine.deviceId;
            machine.isWork = i == 3 ? 2 : 1;
            machines.add(machine);
        }
        announcements.add(BackendStandIn.map("title", "系统公告", "content", "欢迎来到米熊，抓到的娃娃包邮到家。"));
        List<Map<String, Object>> home = new ArrayList<>();
        home.add(BackendStandIn.map("image_url", "http://images.mall.example/banner1.png", "link_url", "http://www.site.example/activity",
                "remark", "活动说明", "type", "2", "equipment_no", ""));
        home.add(BackendStandIn.map("image_url", "http://images.mall.example/banner2.png", "link_url", "",
                "remark", "皮卡丘公仔", "type", "3", "equipment_no", "M101"));
        bannersByTag.put("live_index", home);
        seedShop(demo);
    }

    public Account newAccount(String mobile, String password) {
        Account account = new Account();
        account.id = ++nextId;
        account.mobile = mobile;
        account.password = password;
        account.nickname = "用户" + account.id;
        accounts.put(mobile, account);
        return account;
    }

    /** Issues a new access token to the account (a log-in); tokens never repeat within a run. */
    public String logIn(Account account) {
        account.token = "T" + account.id + "x" + TOKENS.incrementAndGet();
        return account.token;
    }

    public Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        return null;
    }

    public Account byOpenId(int type, String openId) {
        for (Account account : accounts.values()) {
            if (openId.equals(account.openIds.get(type))) {
                return account;
            }
        }
        return null;
    }

    public Machine machine(int deviceId) {
        for (Machine machine : machines) {
            if (machine.deviceId == deviceId) {
                return machine;
            }
        }
        return null;
    }

    private void seedShop(Account demo) {
        for (List<?> list : new List<?>[]{starProducts, scratches, popcorns, jackpots, portHistory, promotions, comments, payPackages, pushers}) {
            list.clear();
        }
        specs.clear();
        payments.clear();
        String[] colours = {"红色", "黄色", "蓝色"};
        for (int product : new int[]{501, 502, 503, 504, 601, 602, 701, 702, 703}) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add(BackendStandIn.map("id", product * 10 + i, "spec_name", colours[i], "product_image", image("s" + (product * 10 + i)),
                        "is_new", i == 0 ? 1 : 0, "status", i == 2 ? 2 : 1));
            }
            specs.put(product, list);
        }
        String[] stars = {"米熊抱枕", "蓝牙耳机", "保温杯"};
        for (int i = 0; i < stars.length; i++) {
            starProducts.add(BackendStandIn.map("id", 701 + i, "product_name", stars[i], "product_image", image("p" + (701 + i)),
                    "star_num", 100 * (i + 1), "count_exchange", 0));
        }
        String[] prizes = {"巨型熊公仔", "掌上游戏机"};
        for (int i = 0; i < prizes.length; i++) {
            scratches.add(BackendStandIn.map("device_id", String.valueOf(201 + i), "title", "大摩擦" + (201 + i) + "号", "play_price", 20,
                    "room_image", image("r" + (201 + i)), "actor_uid", "1", "room_id", String.valueOf(201 + i), "new_spec", 0,
                    "prize_id", 601 + i, "prize_name", prizes[i], "prize_coin", 300, "compound_num", 5, "fragment_coin", 5));
        }
        popcorns.add(BackendStandIn.map("popcorn_id", "301", "popcorn_title", "爆米花1号", "cover_image", image("c301"), "product_image", image("p801"),
                "types", "1", "add_time", "1546300800", "product_id", "801", "new_spec", 0, "product_name", "爆米花机公仔", "exchange_coin", 50));
        jackpots.add(BackendStandIn.map("jackpot_id", 1, "title", "每日抓娃娃大赛", "cover_image", image("j1"), "wide_cover_image", image("j1w"),
                "coin_num", 1000, "device_ids", java.util.Arrays.asList(101, 102)));
        Account rival = newAccount("13900139000", "abc123");
        rival.nickname = "抓娃娃高手";
        List<Map<String, Object>> ranks = new ArrayList<>();
        ranks.add(BackendStandIn.map("customer_id", rival.id, "nickname", rival.nickname, "photo_url", "", "rank", 1, "catch_num", 3, "coin_num", 600));
        ranks.add(BackendStandIn.map("customer_id", demo.id, "nickname", demo.nickname, "photo_url", "", "rank", 2, "catch_num", 2, "coin_num", 400));
        portHistory.add(BackendStandIn.map("jackpot_id", 1, "port_id", String.valueOf(portId(1, day(-1))), "port_date", day(-1),
                "port_title", "每日抓娃娃大赛", "coin_num", "1000", "type", "1", "add_time", now() - 86400, "rank_list", ranks));
        promotions.add(BackendStandIn.map("promote_id", 1, "promote_type", 1, "title", "新人充值礼", "image_url", image("promo1"),
                "link_url", "http://dc.example/livlobby/getpromotiondetail?promote_id=1", "content", "首充送米豆"));
        promotions.add(BackendStandIn.map("promote_id", 2, "promote_type", 4, "title", "次元分红", "image_url", image("promo2"),
                "link_url", "http://dc.promo.example/livlobby/getpromotiondetail?promote_type=4", "content", "持有次元参与分红"));
        payPackages.add(BackendStandIn.map("id", "1", "bean", "60", "money", "6", "gift", 0));
        payPackages.add(BackendStandIn.map("id", "2", "bean", "300", "money", "30", "gift", 30));
        payPackages.add(BackendStandIn.map("id", "3", "bean", "1000", "money", "98", "gift", 150));
        for (int i = 0; i < 2; i++) {
            Pusher pusher = new Pusher();
            pusher.deviceId = 401 + i;
            pusher.title = "推币机" + (i + 1) + "号";
            pusher.price = 10 * (i + 1);
            pusher.coinPerGift = 5 * (i + 1);
            pusher.percent = 50;
            pushers.add(pusher);
        }
        List<Map<String, Object>> starBanners = new ArrayList<>();
        starBanners.add(BackendStandIn.map("image_url", image("star_banner"), "link_url", "http://www.site.example/star", "remark", "星尘商城",
                "type", "2", "equipment_no", ""));
        bannersByTag.put("star_index", starBanners);

        Map<String, Object> home = BackendStandIn.map("id", ++nextId, "accepter", "张三", "mobile", "13800138000", "province", "广东省",
                "city", "深圳市", "area", "南山区", "address", "科技园一路1号", "is_default", 1);
        demo.addresses.add(home);
        demo.addresses.add(BackendStandIn.map("id", ++nextId, "accepter", "李四", "mobile", "13700137000", "province", "北京市",
                "city", "北京市", "area", "海淀区", "address", "中关村大街2号", "is_default", 0));
        prize(demo, machines.get(0), 1);
        prize(demo, machines.get(1), 1).put("is_send", 2);
        withSpec(prize(demo, prizeOf(scratches.get(0)), 2), specs.get(601).get(0));
        ship(prize(demo, machines.get(2), 1), specs.get(503).get(0), home);
        Map<String, Object> shipped = ship(prize(demo, machines.get(3), 1), specs.get(504).get(1), home);
        shipped.put("state", 3);
        shipped.put("is_send", 1);
        Map<String, Object> exchanged = prize(demo, machines.get(0), 1);
        exchanged.put("state", 4);
        exchanged.put("type", 3);
        prize(demo, machines.get(1), 1).put("state", 7);
        for (int i = 0; i < 7; i++) {
            Map<String, Object> scratch = scratches.get(i < 5 ? 0 : 1);
            Machine fragment = new Machine();
            fragment.productId = (Integer) scratch.get("prize_id");
            fragment.productName = scratch.get("title") + "碎片";
            fragment.price = (Integer) scratch.get("fragment_coin");
            Map<String, Object> order = prize(demo, fragment, 2);
            order.put("state", 9);
            order.put("device_id", scratch.get("device_id"));
        }
        demo.starLog.add(BackendStandIn.map("add_time", now() - 86400, "star_num", 500, "remark", "抓娃娃奖励", "type", 1));
        demo.starOrders.add(BackendStandIn.map("id", ++nextId, "add_time", now() - 3 * 86400, "address", address(home), "is_send", 1, "num", 1,
                "product_image", image("p701"), "product_name", "米熊抱枕 红色", "trace_no", "SF1234567890", "product_id", 701));
        demo.starOrders.add(BackendStandIn.map("id", ++nextId, "add_time", now() - 86400, "address", address(home), "is_send", 0, "num", 1,
                "product_image", image("p702"), "product_name", "蓝牙耳机 黄色", "trace_no", "", "product_id", 702));
        demo.cashLog.add(BackendStandIn.map("add_time", now() - 86400, "amount", 1.25, "remark", "次元分红", "type", 1));
        demo.cashLog.add(BackendStandIn.map("add_time", now() - 5 * 86400, "amount", 19.25, "remark", "邀请奖励", "type", 1));
        demo.profitLog.add(BackendStandIn.map("add_time", now() - 86400, "bonus", "1.25", "ratio", "0.005", "rmb", "1.25", "type_str", "次元分红"));
        demo.addElement(10, "注册奖励");
        demo.elementLog.get(0).put("add_time", now() - 3 * 86400);
        demo.addElement(2.5, "每日产出");
        demo.elementLog.get(0).put("add_time", now() - 86400);
        demo.elementUnreceived = 3.2;
        rival.addElement(30, "每日产出");
        rival.elementLog.get(0).put("add_time", now() - 86400);
        demo.popcornLog.add(BackendStandIn.map("popcorn_id", 301, "single", 10, "double", 0, "win_coins", 20.0, "lose_coins", 0.0,
                "periods", 1001, "result", 1, "add_time", now() - 7200));
        demo.popcornLog.add(BackendStandIn.map("popcorn_id", 301, "single", 0, "double", 10, "win_coins", 0.0, "lose_coins", 10.0,
                "periods", 1000, "result", 2, "add_time", now() - 10800));
    }

    private static String image(String name) {
        return "http://images.mall.example/" + name + ".png";
    }

    /** Adds a won prize to the account (Routes.addOrder) with its order_type (1 claw, 2 scratch); "state" is its list. */
    public Map<String, Object> prize(Account account, Machine product, int orderType) {
        Map<String, Object> order = Routes.addOrder(this, account, product);
        order.put("order_type", orderType);
        order.put("state", 1);
        return order;
    }

    /** The prize of a scratch machine, as the product a new order is made of. */
    public static Machine prizeOf(Map<String, Object> scratch) {
        Machine product = new Machine();
        product.productId = (Integer) scratch.get("prize_id");
        product.productName = (String) scratch.get("prize_name");
        product.price = (Integer) scratch.get("prize_coin");
        return product;
    }

    /** Writes a chosen spec into an order: its id, its name after the order's short name, and its picture. */
    public static Map<String, Object> withSpec(Map<String, Object> order, Map<String, Object> spec) {
        order.put("spec_id", spec.get("id"));
        order.put("spec_name", order.get("short_name") + " " + spec.get("spec_name"));
        order.put("spec_product_image", spec.get("product_image"));
        return order;
    }

    /** Writes the spec (when given) and the address into an order and makes it wait for delivery. */
    public static Map<String, Object> ship(Map<String, Object> order, Map<String, Object> spec, Map<String, Object> address) {
        if (spec != null) {
            withSpec(order, spec).put("is_send", 0);
        } else if (order.get("spec_id") == null) {
            order.put("spec_name", order.get("short_name"));
            order.put("spec_product_image", order.get("product_image"));
        }
        order.put("accepter", address.get("accepter"));
        order.put("mobile", address.get("mobile"));
        order.put("address", address(address));
        order.put("state", 2);
        return order;
    }

    public static String address(Map<String, Object> address) {
        return "" + address.get("province") + address.get("city") + address.get("area") + address.get("address");
    }

    /** Marks a top-up order paid, as the payment service would: credits its coins and takes the cash part of a merged payment. */
    public void markPaid(int orderId) {
        Payment payment = payments.get(orderId);
        if (payment == null) {
            throw new IllegalArgumentException("no top-up order " + orderId);
        }
        Account account = byId(payment.userId);
        if (payment.paid || account == null) {
            return;
        }
        payment.paid = true;
        double fromCash = payment.merge ? Math.min(account.cash, payment.money) : 0;
        if (fromCash > 0) {
            account.addCash(-fromCash, "充值米豆");
        }
        account.addCoins(payment.coins + payment.giftCoins, "充值");
    }

    public Account byId(int id) {
        for (Account account : accounts.values()) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    /** The date offset days from today, as yyyy-MM-dd. */
    public static String day(int offset) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** The id of a match's stage on a date: jackpot id and yyMMdd. */
    public static int portId(int jackpotId, String day) {
        return jackpotId * 1000000 + Integer.parseInt(day.replace("-", "").substring(2));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
