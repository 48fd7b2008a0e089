/*
 * Carries one host's details as flat fields. All of them are Strings except the two room images,
 * which are Objects. There is no logic: setters store what they receive, getters return it, and
 * toString prints every field. Field names match the keys of the sample, where even numeric ids
 * appear as quoted text.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * 娃娃机里面的主播信息
 */

public class ActorInfoBean implements Serializable {
    /**
     * actor_id : 1
     * actor_uid : 333
     * type : apple//谁发送弹幕，谁过来弹幕则触发此动作播放
     * live_url : rtmp://live.hkstv.hk.lxdns.com/live/hks
     * actor_avatar :
     * room_main_image : null
     * room_rest_image : null
     * actor_nickname :
     * actor_real_name :
     * sex :
     */

    private String actor_id;
    /**
     * actor_id and actor_uid are Strings even when numeric, so compare them with equals, not ==.
     */
    private String actor_uid;
    /**
     * Free text; the setter accepts any value without checking it.
     */
    private String type;
    /**
     * Stored exactly as given, with no check on the address format.
     */
    private String live_url;
    private String actor_avatar;
    /**
     * Typed as Object because the sample holds only null, so callers must test the runtime type
     * before casting. The same applies to room_rest_image.
     */
    private Object room_main_image;
    private Object room_rest_image;
    /**
     * Nickname, real name and sex are empty strings in the sample, so an empty value must be
     * handled separately from null.
     */
    private String actor_nickname;
    private String actor_real_name;
    private String sex;

    public String getActor_id() {
        return actor_id;
    }

    public void setActor_id(String actor_id) {
        this.actor_id = actor_id;
    }

    public String getActor_uid() {
        return actor_uid;
    }

    public void setActor_uid(String actor_uid) {
        this.actor_uid = actor_uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getActor_avatar() {
        return actor_avatar;
    }

    public void setActor_avatar(String actor_avatar) {
        this.actor_avatar = actor_avatar;
    }

    public Object getRoom_main_image() {
        return room_main_image;
    }

    public void setRoom_main_image(Object room_main_image) {
        this.room_main_image = room_main_image;
    }

    public Object getRoom_rest_image() {
        return room_rest_image;
    }

    public void setRoom_rest_image(Object room_rest_image) {
        this.room_rest_image = room_rest_image;
    }

    public String getActor_nickname() {
        return actor_nickname;
    }

    public void setActor_nickname(String actor_nickname) {
        this.actor_nickname = actor_nickname;
    }

    public String getActor_real_name() {
        return actor_real_name;
    }

    public void setActor_real_name(String actor_real_name) {
        this.actor_real_name = actor_real_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Single quotes wrap the String fields but not the two Object fields, which print through
        // their own toString or as null.
        return "ActorInfoBean{" +
                "actor_id='" + actor_id + '\'' +
                ", actor_uid='" + actor_uid + '\'' +
                ", type='" + type + '\'' +
                ", live_url='" + live_url + '\'' +
                ", actor_avatar='" + actor_avatar + '\'' +
                ", room_main_image=" + room_main_image +
                ", room_rest_image=" + room_rest_image +
                ", actor_nickname='" + actor_nickname + '\'' +
                ", actor_real_name='" + actor_real_name + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
