/*
 * Holds counts and ids for one item's fragments, all as strings: device and order ids, a compound
 * count, a star count, a coin amount, an image address and a total fragment count. Its only logic
 * is toString, which lists every field for logging.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

public class FragmentsBean implements Serializable {

    /**
     * device_id : 1181
     * compound_num : 3
     * star_num : 4
     * coin_num : 0
     * order_id : 0
     * count_fragments : 37
     */

    private String device_id;
    /**
     * The compound count and the fragment total are strings (3 and 37 in the sample), so comparing
     * them needs parsing first.
     */
    private String compound_num;
    private String product_image;
    private String star_num;
    private String coin_num;
    private String order_id;
    private String count_fragments;

    /**
     * Builds a description in fixed field order with each value in single quotes; a null field
     * prints as device_id='null', because string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "FragmentsBean{" +
                "device_id='" + device_id + '\'' +
                ", compound_num='" + compound_num + '\'' +
                ", product_image='" + product_image + '\'' +
                ", star_num='" + star_num + '\'' +
                ", coin_num='" + coin_num + '\'' +
                ", order_id='" + order_id + '\'' +
                ", count_fragments='" + count_fragments + '\'' +
                '}';
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getCompound_num() {
        return compound_num;
    }

    public void setCompound_num(String compound_num) {
        this.compound_num = compound_num;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getStar_num() {
        return star_num;
    }

    public void setStar_num(String star_num) {
        this.star_num = star_num;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCount_fragments() {
        return count_fragments;
    }

    public void setCount_fragments(String count_fragments) {
        this.count_fragments = count_fragments;
    }
}
