/*
 * Holds one star store order: an id, the time as a String, the delivery address, the send state,
 * quantity, product name and image, and a trace number. Fields are stored and returned as given.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * An order of the star store (ucenter/starorderlist).
 */
public class StarOrderBean implements Serializable {

    private int id;
    /**
     * A String, unlike the int add_time of OrderBean, so the caller shows it or parses it rather
     * than treating it as a number.
     */
    private String add_time;
    private String address;
    /**
     * An int send state; nothing here gives meaning to its values.
     */
    private int is_send;
    private int num;
    private String product_image;
    private String product_name;
    /**
     * A String that stays null until set, so check it before showing it.
     */
    private String trace_no;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getTrace_no() {
        return trace_no;
    }

    public void setTrace_no(String trace_no) {
        this.trace_no = trace_no;
    }
}
