/*
 * Holds one delivery address: an int id, the receiver's name and phone, the address split into
 * province, city, area and street line, and an is_default flag. All values are stored as given,
 * with no checks and no formatting.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * A delivery address (ucenter/addresslist); is_default 1 marks the default one.
 */
public class AddressBean implements Serializable {

    private int id;
    private String accepter;
    private String mobile;
    /**
     * The address parts are kept apart; building one full text, such as province + city + area +
     * address, is up to the caller.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * This is an int flag, not a boolean: compare it with 1, since 0 is also what an absent value
     * leaves.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
