/*
 * Plain holder for one push-coin room entry: identifiers, title, images, stream URLs and price,
 * all kept as strings. It adds these fields to TopBean and offers only getters, setters and a
 * toString for logging.
 */
package com.cyverel.mixiong.sdk.base.bean.coin;

import com.cyverel.mixiong.sdk.base.bean.livlobby.TopBean;

/**
 * Inherits from TopBean; nothing here overrides or reads inherited state.
 */
public class PushCoinBean extends TopBean{

    /**
     * Every field is a String, null until its setter runs, so callers must parse and null-check
     * values such as play_price themselves.
     */
    private String device_id;
    private String room_title;
    private String cover_image;
    private String add_time;
    private String live_url;
    private String backup_url;
    private String play_url;
    private String play_video_code;
    private String type;
    private String is_work;
    private String play_price;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getRoom_title() {
        return room_title;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getBackup_url() {
        return backup_url;
    }

    public void setBackup_url(String backup_url) {
        this.backup_url = backup_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getPlay_video_code() {
        return play_video_code;
    }

    public void setPlay_video_code(String play_video_code) {
        this.play_video_code = play_video_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
        this.is_work = is_work;
    }

    public String getPlay_price() {
        return play_price;
    }

    public void setPlay_price(String play_price) {
        this.play_price = play_price;
    }


    /**
     * Lists only the fields declared in this class; super.toString is not called, so inherited
     * values do not appear.
     */
    @Override
    public String toString() {
        return "PushCoinBean{" +
                "device_id='" + device_id + '\'' +
                ", room_title='" + room_title + '\'' +
                ", cover_image='" + cover_image + '\'' +
                ", add_time='" + add_time + '\'' +
                ", live_url='" + live_url + '\'' +
                ", backup_url='" + backup_url + '\'' +
                ", play_url='" + play_url + '\'' +
                ", play_video_code='" + play_video_code + '\'' +
                ", type='" + type + '\'' +
                ", is_work='" + is_work + '\'' +
                ", play_price='" + play_price + '\'' +
                '}';
    }
}
