// Part of the backend stand-in (see BackendStandIn): the element wallet's day detail and its tasks
// (ElementDetailActivity, ElementExploitActivity), computed from the accounts' element and coin logs.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.State.Account;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.cyverel.mixiong.standin.BackendStandIn.fail;
import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static com.cyverel.mixiong.standin.BackendStandIn.ok;

final class ElementRoutes {
    private ElementRoutes() {
    }

    static void register(BackendStandIn server) {
        State state = server.state;
        CenterRoutes.user(server, "element/elementdetail", (call, account) -> {
            String day = day(call);
            long from = dayStart(call);
            if (from < 0) {
                return fail(46002, "日期格式不正确");
            }
            double output = 0;
            int bases = 0;
            int consumed = 0;
            int logins = 0;
            for (Account each : state.accounts.values()) {
                double got = sum(each.elementLog, "amount", from, 1);
                output += got;
                bases += got > 0 ? 1 : 0;
                consumed += (int) sum(each.coinLog, "coin_num", from, 0);
                logins += each.token == null ? 0 : 1;
            }
            double mine = sum(account.elementLog, "amount", from, 1);
            int myConsumed = (int) sum(account.coinLog, "coin_num", from, 0);
            return ok(map("day", day,
                    "all", map("element_output", String.format("%.2f", output), "element_assign", String.format("%.2f", output),
                            "bases", bases, "consume_coin", String.valueOf(consumed), "invites", 0, "logins", logins, "onlookers", 0),
                    "my", map("element", String.format("%.2f", mine), "ratio", String.format("%.2f", output > 0 ? mine * 100 / output : 0),
                            "bases", mine > 0 ? 1 : 0, "consume_coin", String.valueOf(myConsumed), "invites", 0,
                            "logins", account.token == null ? 0 : 1, "onlookers", 0)));
        });
        CenterRoutes.user(server, "element/elementtask", (call, account) -> {
            long today = GameRoutes.midnight();
            List<Map<String, Object>> tasks = new ArrayList<>();
            tasks.add(map("type", "每日登录", "require", 1, "multiple", 1, "is_ok", account.token != null));
            tasks.add(map("type", "消耗米豆", "require", 100, "multiple", 2, "is_ok", sum(account.coinLog, "coin_num", today, 0) >= 100));
            tasks.add(map("type", "获得次元", "require", 1, "multiple", 3, "is_ok", sum(account.elementLog, "amount", today, 1) >= 1));
            return ok(tasks);
        });
    }

    /** The yyyy-MM-dd day the call asks about: today when it names none. */
    private static String day(BackendStandIn.Call call) {
        return call.s("day").isEmpty() ? State.day(0) : call.s("day");
    }

    /** Start in seconds of the day the call asks about, or -1 when the day is malformed. */
    static long dayStart(BackendStandIn.Call call) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day(call)).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The sum of key over the log entries of type type in the day that starts at from (seconds). */
    private static double sum(List<Map<String, Object>> log, String key, long from, int type) {
        double sum = 0;
        for (Map<String, Object> entry : log) {
            long time = ((Number) entry.get("add_time")).longValue();
            if (time >= from && time < from + 86400 && CenterRoutes.num(entry.get("type")) == type) {
                sum += ((Number) entry.get(key)).doubleValue();
            }
        }
        return sum;
    }
}
