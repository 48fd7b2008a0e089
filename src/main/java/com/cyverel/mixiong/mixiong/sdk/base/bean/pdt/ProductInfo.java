/*
 * Mutable, serializable data holder for one product record. Each field has a plain getter and
 * setter that store the value with no checks. toString prints every field in declaration order,
 * for logging.
 */
package com.cyverel.mixiong.mixiong.sdk.base.bean.pdt;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so Java serialization can write the whole object with no
 * extra hooks.
 */
public class ProductInfo implements Serializable {

    /**
     * Identifiers and text are kept as raw strings, and the setters accept null and store it as
     * given.
     */
    private String id;
    private String product_name;
    private String short_name;
    private String product_code;
    /**
     * play_price, percent and star_num are strings even though they look numeric, so callers must
     * parse them before doing arithmetic. A non-numeric value only fails at that parse.
     */
    private String play_price;
    private String percent;
    private String status;
    private String description;
    private String add_time;
    private String product_image;
    /**
     * is_replace, is_work and is_normal are strings rather than booleans, so any check on them
     * must compare string values.
     */
    private String is_replace;
    private String star_num;
    private String type;
    private String equipment_id;
    private String equipment_no;
    private String is_work;
    private String is_normal;
    /**
     * exchange_coin, exchange_star and getproductinfo default to 0 or 0.0 when never set, and that
     * cannot be told apart from an explicit zero.
     */
    private double exchange_coin;
    private int exchange_star;
    private int getproductinfo;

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

    public String getPlay_price() {
        return play_price;
    }

    public void setPlay_price(String play_price) {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
        this.is_work = is_work;
    }

    public String getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(String is_normal) {
        this.is_normal = is_normal;
    }

    public double getExchange_coin() {
        return exchange_coin;
    }

    public void setExchange_coin(double exchange_coin) {
        this.exchange_coin = exchange_coin;
    }

    public int getExchange_star() {
        return exchange_star;
    }

    public void setExchange_star(int exchange_star) {
        this.exchange_star = exchange_star;
    }

    /**
     * The doubled get prefix follows bean naming applied to the field getproductinfo.
     */
    public int getGetproductinfo() {
        return getproductinfo;
    }

    public void setGetproductinfo(int getproductinfo) {
        this.getproductinfo = getproductinfo;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes and numeric fields are not. A null string prints as
        // id='null', so a missing value and the literal text null look the same here.
        return "ProductInfo{" +
                "id='" + id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", product_code='" + product_code + '\'' +
                ", play_price='" + play_price + '\'' +
                ", percent='" + percent + '\'' +
                ", status='" + status + '\'' +
                ", description='" + description + '\'' +
                ", add_time='" + add_time + '\'' +
                ", product_image='" + product_image + '\'' +
                ", is_replace='" + is_replace + '\'' +
                ", star_num='" + star_num + '\'' +
                ", type='" + type + '\'' +
                ", equipment_id='" + equipment_id + '\'' +
                ", equipment_no='" + equipment_no + '\'' +
                ", is_work='" + is_work + '\'' +
                ", is_normal='" + is_normal + '\'' +
                ", exchange_coin=" + exchange_coin +
                ", exchange_star=" + exchange_star +
                ", getproductinfo=" + getproductinfo +
                '}';
    }
}
