/*
 * Holds the detail record for one popcorn entry. It has the same id, title, cover, types, add time
 * and product id as the list bean, plus product name, short name, product image, description and
 * two exchange amounts. Every field is reached through an unchecked getter and setter, and
 * toString prints them all.
 */
package com.cyverel.mixiong.sdk.base.bean.popcorn;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID; the JVM computes one from the fields, so
 * changing them breaks reading earlier serialized copies.
 */
public class PopCornInfoBean implements Serializable {

    /**
     * popcorn_id is text here, matching PopCornBean but not the int in PopcornRecordBean.
     */
    private String popcorn_id;
    private String popcorn_title;
    private String cover_image;
    private String types;
    private String add_time;
    private String product_id;
    private String product_image;
    /**
     * description is free text; no length or content limit is enforced here.
     */
    private String description;
    private String product_name;
    private String short_name;
    /**
     * exchange_coin and exchange_star are double, so fractional amounts survive, but decimal
     * values are binary approximations: 0.1 + 0.2 evaluates to 0.30000000000000004, so compare
     * with a tolerance or round for display.
     */
    private double exchange_coin;
    private double exchange_star;

    public String getPopcorn_id() {
        return popcorn_id;
    }

    public void setPopcorn_id(String popcorn_id) {
        this.popcorn_id = popcorn_id;
    }

    public String getPopcorn_title() {
        return popcorn_title;
    }

    public void setPopcorn_title(String popcorn_title) {
        this.popcorn_title = popcorn_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public double getExchange_coin() {
        return exchange_coin;
    }

    public void setExchange_coin(double exchange_coin) {
        this.exchange_coin = exchange_coin;
    }

    public double getExchange_star() {
        return exchange_star;
    }

    public void setExchange_star(double exchange_star) {
        this.exchange_star = exchange_star;
    }

    @Override
    public String toString() {
        // Strings print in single quotes, so a null appears as 'null'; the two doubles print bare,
        // for example 5.0 for a whole value.
        return "PopCornInfoBean{" +
                "popcorn_id='" + popcorn_id + '\'' +
                ", popcorn_title='" + popcorn_title + '\'' +
                ", cover_image='" + cover_image + '\'' +
                ", types='" + types + '\'' +
                ", add_time='" + add_time + '\'' +
                ", product_id='" + product_id + '\'' +
                ", product_image='" + product_image + '\'' +
                ", description='" + description + '\'' +
                ", product_name='" + product_name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", exchange_coin=" + exchange_coin +
                ", exchange_star=" + exchange_star +
                '}';
    }
}
