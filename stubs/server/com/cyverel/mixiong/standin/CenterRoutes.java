// Part of the backend stand-in (see BackendStandIn): the user centre's prizes (orders by state, crush
// to coins or stars, spec and address choice, giving away), fragments, star shop orders, addresses,
// money logs and match records. Each answer is computed from the request and State.
// An order's "state" is the list it is in: 1 untreated, 2 waiting for delivery, 3 shipped,
// 4 exchanged, 6 given away, 7 given to me, 8 being given, 9 a scratch fragment.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.BackendStandIn.Call;
import com.cyverel.mixiong.standin.State.Account;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cyverel.mixiong.standin.BackendStandIn.fail;
import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static com.cyverel.mixiong.standin.BackendStandIn.needLogin;
import static com.cyverel.mixiong.standin.BackendStandIn.ok;
import static com.cyverel.mixiong.standin.BackendStandIn.page;

final class CenterRoutes {
    private final BackendStandIn mServer;
    private final State mState;

    /** An endpoint that needs the account of the access_token. */
    interface UserHandler {
        String handle(Call call, Account account);
    }

    private CenterRoutes(BackendStandIn server) {
        mServer = server;
        mState = server.state;
    }

    static void register(BackendStandIn server) {
        CenterRoutes routes = new CenterRoutes(server);
        routes.prizes();
        routes.specsAndFragments();
        routes.stars();
        routes.addresses();
        routes.logs();
    }

    /** Registers an endpoint that answers "please log in" without a valid access_token. */
    static void user(BackendStandIn server, String path, UserHandler handler) {
        server.route(path, call -> {
            Account account = call.user();
            return account == null ? needLogin() : handler.handle(call, account);
        });
    }

    private void user(String path, UserHandler handler) {
        user(mServer, path, handler);
    }

    static int state(Map<String, Object> order) {
        Object state = order.get("state");
        return state == null ? 1 : (Integer) state;
    }

    static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get(key)).equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> inState(Account account, int state) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : account.orders) {
            if (state(order) == state) {
                orders.add(order);
            }
        }
        return orders;
    }

    private void prizes() {
        user("ucenter/countorders", (call, account) -> ok(inState(account, Math.max(call.i("search_type"), 1)).size()));
        user("ucenter/orderlist", (call, account) -> {
            int type = Math.max(call.i("search_type"), 1);
            if (type != 8) {
                return ok(page(inState(account, type), call));
            }
            Map<Object, Map<String, Object>> shares = new LinkedHashMap<>();
            for (Map<String, Object> order : inState(account, 8)) {
                Map<String, Object> share = shares.get(order.get("share_no"));
                if (share == null) {
                    share = map("share_src", shareUrl(order.get("share_no")), "order_no", order.get("share_no"), "order_list", new ArrayList<>());
                    shares.put(order.get("share_no"), share);
                }
                ((List<Object>) share.get("order_list")).add(order);
            }
            return ok(page(new ArrayList<>(shares.values()), call));
        });
        user("ucenter/dolltocoin", (call, account) -> crush(account, call.i("order_id"), true));
        user("ucenter/dolltostars", (call, account) -> crush(account, call.i("order_id"), false));
        user("ucenter/setorderproductspec", (call, account) -> {
            Map<String, Object> order = find(account.orders, "id", call.i("order_id"));
            if (order == null || state(order) > 2) {
                return fail(41001, "奖品不存在或已处理");
            }
            Map<String, Object> spec = specs(order) == null ? null : find(specs(order), "id", call.i("spec_id"));
            if (spec == null || num(spec.get("status")) != 1) {
                return fail(41002, "该规格缺货，请选择其他规格");
            }
            order.put("spec_id", spec.get("id"));
            order.put("spec_name", order.get("short_name") + " " + spec.get("spec_name"));
            order.put("spec_product_image", spec.get("product_image"));
            order.put("is_send", 0);
            return ok(call.i("order_id"));
        });
        user("ucenter/setorderaddress", (call, account) -> {
            Map<String, Object> order = find(account.orders, "id", call.i("order_id"));
            Map<String, Object> address = find(account.addresses, "id", call.i("address_id"));
            if (order == null || state(order) > 2) {
                return fail(41001, "奖品不存在或已处理");
            }
            if (address == null) {
                return fail(41003, "请选择收货地址");
            }
            int isSend = num(order.get("is_send"));
            if (isSend == 2 || isSend == 3 || specs(order) != null && num(order.get("order_type")) != 2 && order.get("spec_id") == null) {
                return fail(41004, "请先选择规格");
            }
            State.ship(order, null, address);
            return ok(call.i("order_id"));
        });
        user("share/createSharePage", (call, account) -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            for (String id : call.s("customer_order_ids").split(",")) {
                Map<String, Object> order = find(account.orders, "id", id.trim());
                if (order == null || state(order) != 1) {
                    return fail(41005, "只能转赠未处理的奖品");
                }
                orders.add(order);
            }
            String shareNo = "G" + (++mState.nextId);
            for (Map<String, Object> order : orders) {
                order.put("state", 8);
                order.put("share_no", shareNo);
            }
            return ok(map("url", shareUrl(shareNo)));
        });
    }

    private static String shareUrl(Object shareNo) {
        return "http://m.mall.example/game/gift?share_no=" + shareNo;
    }

    /** Turns an untreated prize or a fragment into its exchange coins or stars. */
    private String crush(Account account, int orderId, boolean toCoins) {
        Map<String, Object> order = find(account.orders, "id", orderId);
        if (order == null || state(order) != 1 && state(order) != 9) {
            return fail(41001, "奖品不存在或已处理");
        }
        String remark = "粉碎" + order.get("short_name");
        if (toCoins) {
            account.addCoins(num(order.get("exchange_coin")), remark);
        } else {
            account.addStars(num(order.get("exchange_star")), remark);
        }
        if (state(order) == 9) {
            account.orders.remove(order);
        } else {
            order.put("state", 4);
            order.put("type", toCoins ? 3 : 4);
        }
        return ok(map("coin_num", account.coins, "star_num", account.stars));
    }

    /** The specs of an order's product (the claw prize or the scratch prize), or null. */
    private List<Map<String, Object>> specs(Map<String, Object> order) {
        return mState.specs.get(num(order.get("product_id")));
    }

    private static List<Map<String, Object>> inStock(List<Map<String, Object>> specs) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> spec : specs == null ? new ArrayList<Map<String, Object>>() : specs) {
            if (num(spec.get("status")) == 1) {
                list.add(spec);
            }
        }
        return list;
    }

    private void specsAndFragments() {
        mServer.route("ucenter/productspeclist", call -> {
            List<Map<String, Object>> specs = mState.specs.get(call.i("product_id"));
            return specs == null ? fail(41006, "商品不存在") : ok(specs);
        });
        user("ucenter/getScratchSimilarSpecList", (call, account) -> {
            Map<String, Object> order = find(account.orders, "id", call.i("order_id"));
            return order == null ? fail(41001, "奖品不存在或已处理") : ok(inStock(specs(order)));
        });
        user("ucenter/getScratchBiggestPrizeSpec", (call, account) -> {
            Map<String, Object> scratch = find(mState.scratches, "device_id", call.i("device_id"));
            return scratch == null ? fail(41007, "机器不存在") : ok(inStock(mState.specs.get(num(scratch.get("prize_id")))));
        });
        user("ucenter/fragmentsList", (call, account) -> {
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Map<String, Object> scratch : mState.scratches) {
                List<Map<String, Object>> pieces = fragments(account, scratch);
                if (!pieces.isEmpty()) {
                    Map<String, Object> first = pieces.get(0);
                    beans.add(map("device_id", scratch.get("device_id"), "compound_num", String.valueOf(scratch.get("compound_num")),
                            "product_image", first.get("product_image"), "star_num", String.valueOf(first.get("exchange_star")),
                            "coin_num", String.valueOf(first.get("exchange_coin")), "order_id", String.valueOf(first.get("id")),
                            "count_fragments", String.valueOf(pieces.size())));
                }
            }
            return ok(page(beans, call));
        });
        user("ucenter/fragmentsToDoll", (call, account) -> {
            Map<String, Object> scratch = find(mState.scratches, "device_id", call.s("device_id"));
            if (scratch == null) {
                return fail(41007, "机器不存在");
            }
            List<Map<String, Object>> pieces = fragments(account, scratch);
            int needed = num(scratch.get("compound_num"));
            if (pieces.size() < needed) {
                return fail(41008, "碎片不足，还差" + (needed - pieces.size()) + "片");
            }
            Map<String, Object> spec = find(inStock(mState.specs.get(num(scratch.get("prize_id")))), "id", call.i("spec_id"));
            if (spec == null) {
                return fail(41002, "该规格缺货，请选择其他规格");
            }
            account.orders.removeAll(pieces.subList(0, needed));
            return ok(State.withSpec(mState.prize(account, State.prizeOf(scratch), 2), spec).get("id"));
        });
    }

    private static List<Map<String, Object>> fragments(Account account, Map<String, Object> scratch) {
        List<Map<String, Object>> pieces = new ArrayList<>();
        for (Map<String, Object> order : inState(account, 9)) {
            if (scratch.get("device_id").equals(order.get("device_id"))) {
                pieces.add(order);
            }
        }
        return pieces;
    }

    private void stars() {
        user("ucenter/starstoproducts", (call, account) -> {
            Map<String, Object> product = find(mState.starProducts, "id", call.i("product_id"));
            Map<String, Object> spec = product == null ? null : find(inStock(mState.specs.get(call.i("product_id"))), "id", call.i("product_spec_id"));
            Map<String, Object> address = find(account.addresses, "id", call.i("address_id"));
            int quantity = call.i("quantity");
            if (spec == null || quantity < 1) {
                return fail(41009, "商品规格不可兑换");
            }
            if (address == null) {
                return fail(41003, "请选择收货地址");
            }
            int cost = num(product.get("star_num")) * quantity;
            if (account.stars < cost) {
                return fail(41010, "星尘不足");
            }
            account.addStars(-cost, "兑换" + product.get("product_name"));
            product.put("count_exchange", num(product.get("count_exchange")) + quantity);
            int id = ++mState.nextId;
            account.starOrders.add(0, map("id", id, "add_time", State.now(), "address", State.address(address), "is_send", 0, "num", quantity,
                    "product_image", spec.get("product_image"), "product_name", product.get("product_name") + " " + spec.get("spec_name"),
                    "trace_no", "", "product_id", product.get("id")));
            return ok(id);
        });
        user("ucenter/starorderlist", (call, account) -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> order : account.starOrders) {
                if ((num(order.get("is_send")) == 1) == (call.i("search_type") == 2)) {
                    // The list gives the order's time as a date the app shows as it is.
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(num(order.get("add_time")) * 1000L)));
                    orders.add(row);
                }
            }
            return ok(page(orders, call));
        });
    }

    private void addresses() {
        user("ucenter/addresslist", (call, account) -> {
            List<Map<String, Object>> sorted = new ArrayList<>(account.addresses);
            sorted.sort((a, b) -> num(b.get("is_default")) - num(a.get("is_default")));
            List<Map<String, Object>> rows = page(sorted, call);
            // No rows: no data (the screens then offer "add an address" instead of an empty card).
            return rows.isEmpty() ? BackendStandIn.envelope(BackendStandIn.OK, "ok", "暂无收货地址", "", null) : ok(rows);
        });
        user("ucenter/addressmanage", (call, account) -> {
            if (call.s("receiver").trim().isEmpty() || call.s("address").trim().isEmpty() || call.s("province").isEmpty()) {
                return fail(41011, "请填写完整的收货信息");
            }
            if (!call.s("mobile").matches("1\\d{10}")) {
                return fail(40005, "手机号格式不正确");
            }
            Map<String, Object> address = call.i("address_id") > 0 ? find(account.addresses, "id", call.i("address_id")) : map("id", ++mState.nextId);
            if (address == null) {
                return fail(41012, "地址不存在");
            }
            address.put("accepter", call.s("receiver"));
            for (String key : new String[]{"mobile", "province", "city", "area", "address"}) {
                address.put(key, call.s(key));
            }
            address.put("is_default", num(address.getOrDefault("is_default", 0)));
            if (!account.addresses.contains(address)) {
                account.addresses.add(address);
            }
            if (call.i("is_default") == 1 || account.addresses.size() == 1) {
                makeDefault(account, address);
            }
            return ok(address.get("id"));
        });
        user("ucenter/setdefaultaddress", (call, account) -> {
            Map<String, Object> address = find(account.addresses, "id", call.i("address_id"));
            if (address == null) {
                return fail(41012, "地址不存在");
            }
            makeDefault(account, address);
            return ok(address.get("id"));
        });
        user("ucenter/removeaddress", (call, account) -> {
            Map<String, Object> address = find(account.addresses, "id", call.i("address_id"));
            if (address == null) {
                return fail(41012, "地址不存在");
            }
            account.addresses.remove(address);
            if (num(address.get("is_default")) == 1 && !account.addresses.isEmpty()) {
                makeDefault(account, account.addresses.get(0));
            }
            return ok(address.get("id"));
        });
    }

    private static void makeDefault(Account account, Map<String, Object> chosen) {
        for (Map<String, Object> address : account.addresses) {
            address.put("is_default", address == chosen ? 1 : 0);
        }
    }

    private void logs() {
        user("ucenter/coinlog", (call, account) -> ok(page(account.coinLog, call)));
        user("ucenter/starlog", (call, account) -> ok(page(account.starLog, call)));
        user("ucenter/cashlog", (call, account) -> ok(page(account.cashLog, call)));
        user("ucenter/userportranklist", (call, account) -> {
            List<Map<String, Object>> ranks = new ArrayList<>();
            for (Map<String, Object> stage : mState.portHistory) {
                Map<String, Object> mine = find((List<Map<String, Object>>) stage.get("rank_list"), "customer_id", account.id);
                if (mine != null) {
                    ranks.add(map("port_date", stage.get("port_date"), "catch_num", mine.get("catch_num"), "rank", mine.get("rank"),
                            "add_time", stage.get("add_time"), "coin_num", mine.get("coin_num"), "status", 1, "port_title", stage.get("port_title")));
                }
            }
            return ok(page(ranks, call));
        });
        user("ucenter/dailyportrankinglist", (call, account) -> {
            List<Map<String, Object>> stages = new ArrayList<>();
            for (Map<String, Object> stage : mState.portHistory) {
                if (stage.get("port_date").equals(call.s("search_date"))) {
                    stages.add(stage);
                }
            }
            if (State.day(0).equals(call.s("search_date"))) {
                for (Map<String, Object> jackpot : mState.jackpots) {
                    stages.add(GameRoutes.liveStage(mServer, jackpot, State.now()));
                }
            }
            for (Map<String, Object> stage : stages) {
                stage.put("has_rank_list", ((List<?>) stage.get("rank_list")).isEmpty() ? 0 : 1);
            }
            return ok(stages);
        });
    }
}
