/*
 * Holds one prize order as the order list gives it: the product's id, names and image, the
 * quantity, time, send state and order kind, the exchange values in coin and star, the chosen
 * spec, and the delivery details. Every field is a plain stored value and the class has no logic,
 * so rules such as whether a spec must still be chosen are applied by callers reading these
 * fields.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * A prize order (ucenter/orderlist). is_send 2 or 3: the spec must be chosen first; order_type 2 is a scratch order.
 */
public class OrderBean implements Serializable {

    /**
     * An int id, so it reads 0 until set.
     */
    private int id;
    private int product_id;
    private String product_name;
    /**
     * A second, shorter name kept beside product_name; nothing here picks between the two.
     */
    private String short_name;
    private String product_image;
    /**
     * An int here, while StarOrderBean keeps add_time as a String.
     */
    private int add_time;
    private int num;
    /**
     * The spec must be chosen first when this is 2 or 3, so a check reads is_send == 2 || is_send
     * == 3.
     */
    private int is_send;
    /**
     * 2 marks a scratch order; the default 0 left by an absent value is not 2.
     */
    private int order_type;
    /**
     * Both exchange values are doubles, so they may carry fractions and need formatting before
     * they are shown.
     */
    private double exchange_coin;
    private double exchange_star;
    /**
     * A separate int from order_type; nothing here relates the two.
     */
    private int type;
    private String spec_name;
    private String spec_product_image;
    /**
     * The delivery details sit on the order as plain strings, with the address as a single string
     * rather than the separate parts of AddressBean.
     */
    private String accepter;
    private String mobile;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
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

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_product_image() {
        return spec_product_image;
    }

    public void setSpec_product_image(String spec_product_image) {
        this.spec_product_image = spec_product_image;
    }

    public String getAccepter() {
        return accepter;
    }

    public void setAccepter(String accepter) {
        this.accepter = accepter;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
