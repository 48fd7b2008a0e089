/*
 * Describes one popcorn entry, adding title, cover and product images, types, add time, product id
 * and an int new_spec to whatever TopBean holds. Plain getters and setters store and return values
 * unchanged.
 */
package com.cyverel.mixiong.sdk.base.bean.popcorn;

import com.cyverel.mixiong.sdk.base.bean.livlobby.TopBean;

/**
 * Extends TopBean, so an instance can go wherever a TopBean is expected; inherited state belongs
 * to that class and is not touched here.
 */
public class PopCornBean extends TopBean {

    /**
     * popcorn_id is a String here but an int in PopcornRecordBean, so matching records to entries
     * needs a conversion, for example String.valueOf(7) giving "7".
     */
    private String popcorn_id;
    private String popcorn_title;
    private String cover_image;
    private String product_image;
    private String types;
    private String add_time;
    private String product_id;
    /**
     * Primitive int that reads 0 until set.
     */
    private int new_spec;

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

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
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

    public int getNew_spec() {
        return new_spec;
    }

    public void setNew_spec(int new_spec) {
        this.new_spec = new_spec;
    }


    @Override
    public String toString() {
        // Built from this class's own fields only; no super.toString() call is made, so TopBean
        // state does not appear.
        return "PopCornBean{" +
                "popcorn_id='" + popcorn_id + '\'' +
                ", popcorn_title='" + popcorn_title + '\'' +
                ", cover_image='" + cover_image + '\'' +
                ", types='" + types + '\'' +
                ", add_time='" + add_time + '\'' +
                ", product_id='" + product_id + '\'' +
                ", new_spec=" + new_spec +
                '}';
    }
}
