/*
 * Holds one spec of a prize product: an int id, a name, an image and an is_new flag, all stored
 * unchanged. AllScratchSpec extends this class, so any change here also reaches scratch specs.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * A spec of a prize product; is_new 1 marks a new one.
 */
public class ProductSpecBean implements Serializable {

    private int id;
    private String spec_name;
    private String product_image;
    /**
     * Compare it with 1; 0 is also what an absent flag leaves.
     */
    private int is_new;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
