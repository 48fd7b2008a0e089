/*
 * Holds one record of twenty-one String values in a mutable Serializable bean with plain accessors
 * and a toString that prints them all. Every field is a String, so numeric-looking values such as
 * consume_coin must be parsed by the caller, and any unset field reads as null rather than 0. No
 * setter checks or converts its input; each stores the reference as passed.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field list changes the derived one and
 * earlier serialized instances no longer deserialize.
 */
public class SuccessClippingListBean implements Serializable {

    private String id;
    private String customer_id;
    /**
     * Text, not a number. Integer.parseInt turns "12" into 12 but throws NumberFormatException for
     * null or for "12.5", so totals need a guarded parse.
     */
    private String consume_coin;
    private String add_time;
    private String equipment_id;
    private String product_id;
    private String status;
    /**
     * The anctor_ fields and the actor_ fields are separate, so setting one group leaves the other
     * unchanged.
     */
    private String anctor_id;
    private String invite_id;
    private String anctor_no;
    private String anctor_image;
    private String product_name;
    private String short_product_name;
    private String product_image;
    private String actor_nickname;
    private String actor_real_name;
    /**
     * Stored as free text with no check, so any value passed to the setter is kept as given,
     * including null.
     */
    private String actor_sex;
    private String customer_nickname;
    private String customer_real_name;
    /**
     * Kept as a plain String, and nothing here checks that it is a well-formed address.
     */
    private String customer_photo_url;
    private String customer_sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getConsume_coin() {
        return consume_coin;
    }

    public void setConsume_coin(String consume_coin) {
        this.consume_coin = consume_coin;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnctor_id() {
        return anctor_id;
    }

    public void setAnctor_id(String anctor_id) {
        this.anctor_id = anctor_id;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getAnctor_no() {
        return anctor_no;
    }

    public void setAnctor_no(String anctor_no) {
        this.anctor_no = anctor_no;
    }

    public String getAnctor_image() {
        return anctor_image;
    }

    public void setAnctor_image(String anctor_image) {
        this.anctor_image = anctor_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getShort_product_name() {
        return short_product_name;
    }

    public void setShort_product_name(String short_product_name) {
        this.short_product_name = short_product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getActor_nickname() {
        return actor_nickname;
    }

    public void setActor_nickname(String actor_nickname) {
        this.actor_nickname = actor_nickname;
    }

    public String getActor_real_name() {
        return actor_real_name;
    }

    public void setActor_real_name(String actor_real_name) {
        this.actor_real_name = actor_real_name;
    }

    public String getActor_sex() {
        return actor_sex;
    }

    public void setActor_sex(String actor_sex) {
        this.actor_sex = actor_sex;
    }

    public String getCustomer_nickname() {
        return customer_nickname;
    }

    public void setCustomer_nickname(String customer_nickname) {
        this.customer_nickname = customer_nickname;
    }

    public String getCustomer_real_name() {
        return customer_real_name;
    }

    public void setCustomer_real_name(String customer_real_name) {
        this.customer_real_name = customer_real_name;
    }

    public String getCustomer_photo_url() {
        return customer_photo_url;
    }

    public void setCustomer_photo_url(String customer_photo_url) {
        this.customer_photo_url = customer_photo_url;
    }

    public String getCustomer_sex() {
        return customer_sex;
    }

    public void setCustomer_sex(String customer_sex) {
        this.customer_sex = customer_sex;
    }

    /**
     * Prints all twenty-one fields in declaration order, each in single quotes, so an unset one
     * shows as 'null'. The output includes the name fields exactly as stored.
     */
    @Override
    public String toString() {
        return "SuccessClippingListBean{" +
                "id='" + id + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", consume_coin='" + consume_coin + '\'' +
                ", add_time='" + add_time + '\'' +
                ", equipment_id='" + equipment_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", status='" + status + '\'' +
                ", anctor_id='" + anctor_id + '\'' +
                ", invite_id='" + invite_id + '\'' +
                ", anctor_no='" + anctor_no + '\'' +
                ", anctor_image='" + anctor_image + '\'' +
                ", product_name='" + product_name + '\'' +
                ", short_product_name='" + short_product_name + '\'' +
                ", product_image='" + product_image + '\'' +
                ", actor_nickname='" + actor_nickname + '\'' +
                ", actor_real_name='" + actor_real_name + '\'' +
                ", actor_sex='" + actor_sex + '\'' +
                ", customer_nickname='" + customer_nickname + '\'' +
                ", customer_real_name='" + customer_real_name + '\'' +
                ", customer_photo_url='" + customer_photo_url + '\'' +
                ", customer_sex='" + customer_sex + '\'' +
                '}';
    }
}
