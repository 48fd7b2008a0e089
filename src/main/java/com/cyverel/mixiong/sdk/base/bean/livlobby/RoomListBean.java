/*
 * Holds twenty-four values in one flat, mutable Serializable bean, each with a plain getter and
 * setter that do no validation, plus a toString that prints them all. Most values are Strings.
 * play_price is a double, and is_work, equipment_type and new_spec are ints, so unset fields read
 * as null, 0.0 or 0 depending on their type.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping any field changes the derived
 * one and breaks deserializing earlier streams.
 */
public class RoomListBean implements Serializable {

    private String id;
    private String product_name;
    private String short_name;
    private String product_code;
    /**
     * Stored as a binary double, so a whole price such as 2 is kept as 2.0 and toString prints
     * play_price=2.0. Sums of decimals can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double play_price;
    /**
     * percent and star_num are text. Parsing them with Integer.parseInt throws
     * NumberFormatException for null or non-numeric input, so callers must guard that.
     */
    private String percent;
    private String status;
    private String add_time;
    private String product_image;
    private String is_replace;
    private String star_num;
    private String type;
    private String equipment_id;
    private String equipment_no;
    private String equipment_code;
    /**
     * is_work is an int here but a String in PortDeviceInfo.DeviceInfoBean, so moving the value
     * between the two needs a conversion. Here an unset value reads 0, not null.
     */
    private int is_work;
    private String is_normal;
    private String live_url;
    private String backup_url;
    private String actor_uid;
    private String room_id;
    /**
     * A String here, whereas DeviceInfoBean holds the same-named field as Object.
     */
    private String catch_url;
    /**
     * equipment_type and new_spec are ints that default to 0; no constants or range are attached
     * to them in this class.
     */
    private int equipment_type;
    private int new_spec;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    /**
     * Returns a primitive, so there is no null case and an unset price reads 0.0.
     */
    public double getPlay_price() {
        return play_price;
    }

    public void setPlay_price(double play_price) {
        this.play_price = play_price;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getIs_replace() {
        return is_replace;
    }

    public void setIs_replace(String is_replace) {
        this.is_replace = is_replace;
    }

    public String getStar_num() {
        return star_num;
    }

    public void setStar_num(String star_num) {
        this.star_num = star_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getEquipment_no() {
        return equipment_no;
    }

    public void setEquipment_no(String equipment_no) {
        this.equipment_no = equipment_no;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public void setEquipment_code(String equipment_code) {
        this.equipment_code = equipment_code;
    }

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public String getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(String is_normal) {
        this.is_normal = is_normal;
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

    public String getActor_uid() {
        return actor_uid;
    }

    public void setActor_uid(String actor_uid) {
        this.actor_uid = actor_uid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getCatch_url() {
        return catch_url;
    }

    public void setCatch_url(String catch_url) {
        this.catch_url = catch_url;
    }

    public int getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(int equipment_type) {
        this.equipment_type = equipment_type;
    }

    public int getNew_spec() {
        return new_spec;
    }

    public void setNew_spec(int new_spec) {
        this.new_spec = new_spec;
    }

    /**
     * Every String field appears in single quotes and the numeric ones bare. With nothing set, the
     * output starts RoomListBean{id='null' and shows play_price=0.0, is_work=0 and new_spec=0.
     */
    @Override
    public String toString() {
        return "RoomListBean{" +
                "id='" + id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", product_code='" + product_code + '\'' +
                ", play_price=" + play_price +
                ", percent='" + percent + '\'' +
                ", status='" + status + '\'' +
                ", add_time='" + add_time + '\'' +
                ", product_image='" + product_image + '\'' +
                ", is_replace='" + is_replace + '\'' +
                ", star_num='" + star_num + '\'' +
                ", type='" + type + '\'' +
                ", equipment_id='" + equipment_id + '\'' +
                ", equipment_no='" + equipment_no + '\'' +
                ", equipment_code='" + equipment_code + '\'' +
                ", is_work=" + is_work +
                ", is_normal='" + is_normal + '\'' +
                ", live_url='" + live_url + '\'' +
                ", backup_url='" + backup_url + '\'' +
                ", actor_uid='" + actor_uid + '\'' +
                ", room_id='" + room_id + '\'' +
                ", catch_url='" + catch_url + '\'' +
                ", equipment_type=" + equipment_type +
                ", new_spec=" + new_spec +
                '}';
    }
}
