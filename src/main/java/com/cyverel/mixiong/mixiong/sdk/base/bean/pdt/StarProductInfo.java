/*
 * Serializable holder of one star-store product, with an id, a name, an image and two int counts,
 * read and written through plain getters and setters. Fields that are never set keep the Java
 * defaults: 0 for the ints and null for the Strings. Because the class is Serializable, it can be
 * placed in Intent extras or a Bundle as it is.
 */
package com.cyverel.mixiong.mixiong.sdk.base.bean.pdt;

import java.io.Serializable;

/**
 * A product of the star store (pdt/starproductslist); star_num is its price in stars.
 */
public class StarProductInfo implements Serializable {

    private int id;
    private String product_name;
    private String product_image;
    private int star_num;
    /**
     * An int count kept exactly as received; this class does no arithmetic on it.
     */
    private int count_exchange;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public int getCount_exchange() {
        return count_exchange;
    }

    public void setCount_exchange(int count_exchange) {
        this.count_exchange = count_exchange;
    }
}
