// Part of the backend stand-in (see BackendStandIn): livlobby/index, the lobby of the older home
// screen (MainActivity): the actor, the win stats and win list of every account, the two image
// slots and the claw machines as room_list. Computed from State on every call.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.State.Account;
import com.cyverel.mixiong.standin.State.Machine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static com.cyverel.mixiong.standin.BackendStandIn.ok;

final class IndexRoutes {
    private IndexRoutes() {
    }

    static void register(BackendStandIn server) {
        State state = server.state;
        server.route("livlobby/index", call -> {
            Map<String, Object> actor = map("actor_id", String.valueOf(Math.max(call.i("actor_id"), 1)), "actor_uid", "1", "type", "1",
                    "live_url", "rtmp://live.example/actor1", "actor_avatar", "", "actor_nickname", "米熊", "actor_real_name", "米熊", "sex", "2");
            List<Map<String, Object>> caught = new ArrayList<>();
            int price = 0;
            for (Account account : state.accounts.values()) {
                for (Map<String, Object> order : account.orders) {
                    caught.add(map("id", String.valueOf(order.get("id")), "customer_id", String.valueOf(account.id),
                            "product_id", String.valueOf(order.get("product_id")), "product_name", order.get("product_name"),
                            "short_product_name", order.get("short_name"), "product_image", order.get("product_image"),
                            "actor_nickname", "米熊", "actor_real_name", "米熊", "customer_nickname", account.nickname,
                            "customer_photo_url", account.avatar));
                    price += (Integer) order.get("exchange_coin");
                }
            }
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Machine machine : state.machines) {
                Map<String, Object> room = Routes.machineBean(machine);
                room.put("id", String.valueOf(machine.deviceId));
                room.put("equipment_id", String.valueOf(machine.deviceId));
                room.put("equipment_no", machine.equipmentNo);
                rooms.add(room);
            }
            Map<String, Object> image = map("image_url", "", "link_url", "", "remark", "");
            return ok(map("actor_info", actor,
                    "stat", map("success_clipping", String.valueOf(caught.size()), "success_clipping_price", String.valueOf(price)),
                    "pos_1_image_data", image, "pos_2_image_data", image, "success_clipping_list", caught,
                    "room_list", rooms, "actors_list", Collections.singletonList(actor)));
        });
    }
}
