/*
 * Groups the lobby payload: host info, a stat block, two image slots, and three lists (successful
 * catches, rooms and hosts). Nothing is derived from anything else. Each getter returns the stored
 * reference, so a caller that mutates a returned list changes this bean's own list. Any part stays
 * null until set.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;
import java.util.List;

public class IndexBean implements Serializable {
    /**
     * actor_info : {"actor_id":"1","actor_uid":"333","type":"apple","live_url":"rtmp://live.hkstv.hk.lxdns.com/live/hks","actor_avatar":"","room_main_image":null,"room_rest_image":null,"actor_nickname":"","actor_real_name":"","sex":""}
     * stat : {"success_clipping":"2","success_clipping_price":"2"}
     * pos_1_image_data : {"image_url":"","link_url":"https://www.baidu.com","remark":"娃娃机2"}
     * pos_2_image_data : {"image_url":"","link_url":"https://www.baidu.com","remark":"钜惠"}
     * success_clipping_list : [{"product_name":"衣服主打","short_product_name":"主打","actor_nickname":"ssss","user_nickname":"主播","actor_real_name":"狄仁杰"}]
     * room_list : [{"device_id":1,"service_room_id":"3","product_id":"1927","equipment_code":"372","equipment_type":1,"product_name":"x超级3D 黑色游戏机","short_name":"hhhhhhhhhhhhhhhhhhhhhhhhhhh","play_price":12,"live_url":"rtmp://live.hkstv.hk.lxdns.com/live/hks","backup_url":"","catch_url":null,"is_work":1,"is_normal":0}]
     * actors_list : [{"actor_id":"9","actor_uid":"333","type":"apple","live_url":"rtmp://live.hkstv.hk.lxdns.com/live/hks","actor_avatar":"","room_main_image":null,"room_rest_image":null,"actor_nickname":"","actor_real_name":"","sex":""}]
     */

    private ActorInfoBean actor_info;
    /**
     * This unqualified StatBean resolves to a type in this package, not to IndexTopBean's nested
     * StatBean, which would need the qualified name IndexTopBean.StatBean.
     */
    private StatBean stat;
    /**
     * Both image slots share the PosImageData type, so a change to that type affects both.
     */
    private PosImageData pos_1_image_data;
    private PosImageData pos_2_image_data;
    /**
     * As with StatBean, this unqualified name is not IndexTopBean's nested
     * SuccessClippingListBean.
     */
    private List<SuccessClippingListBean> success_clipping_list;
    private List<RoomListBean> room_list;
    private List<ActorsListBean> actors_list;

    public ActorInfoBean getActor_info() {
        return actor_info;
    }

    public void setActor_info(ActorInfoBean actor_info) {
        this.actor_info = actor_info;
    }

    public StatBean getStat() {
        return stat;
    }

    public void setStat(StatBean stat) {
        this.stat = stat;
    }

    public PosImageData getPos_1_image_data() {
        return pos_1_image_data;
    }

    public void setPos_1_image_data(PosImageData pos_1_image_data) {
        this.pos_1_image_data = pos_1_image_data;
    }

    public PosImageData getPos_2_image_data() {
        return pos_2_image_data;
    }

    public void setPos_2_image_data(PosImageData pos_2_image_data) {
        this.pos_2_image_data = pos_2_image_data;
    }

    public List<SuccessClippingListBean> getSuccess_clipping_list() {
        return success_clipping_list;
    }

    public void setSuccess_clipping_list(List<SuccessClippingListBean> success_clipping_list) {
        this.success_clipping_list = success_clipping_list;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<RoomListBean> getRoom_list() {
        return room_list;
    }

    public void setRoom_list(List<RoomListBean> room_list) {
        this.room_list = room_list;
    }

    public List<ActorsListBean> getActors_list() {
        return actors_list;
    }

    public void setActors_list(List<ActorsListBean> actors_list) {
        this.actors_list = actors_list;
    }

    @Override
    public String toString() {
        // Nested beans and lists print through their own toString, and any part that is unset
        // prints as null.
        return "IndexBean{" +
                "actor_info=" + actor_info +
                ", stat=" + stat +
                ", pos_1_image_data=" + pos_1_image_data +
                ", pos_2_image_data=" + pos_2_image_data +
                ", success_clipping_list=" + success_clipping_list +
                ", room_list=" + room_list +
                ", actors_list=" + actors_list +
                '}';
    }
}
