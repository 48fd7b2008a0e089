/*
 * Holds the user profile: nickname, photo, the coin, star and rmb balances, an int type, a channel
 * sign and a display_huawei_pay flag. It does no parsing, so a caller that needs numbers must
 * convert the balance strings itself.
 */
package com.cyverel.mixiong.sdk.base.bean.usr;

import java.io.Serializable;

/**
 * Answer of usr/userinfo and ucenter/basesecurityinfo; the balances are strings shown as they come.
 */
public class UserInfoBean implements Serializable {

    private String nick_name;
    private String photo_url;
    /**
     * Integer.parseInt throws NumberFormatException on a null or non-integer text such as "1.5",
     * so check this value before converting it.
     */
    private String coin_num;
    private String star_num;
    private String rmb;
    /**
     * An int whose values are not interpreted anywhere in this class.
     */
    private int type;
    private String channel_sign;
    /**
     * An int flag that is 0 until set; this class gives its values no meaning.
     */
    private int display_huawei_pay;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getStar_num() {
        return star_num;
    }

    public void setStar_num(String star_num) {
        this.star_num = star_num;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannel_sign() {
        return channel_sign;
    }

    public void setChannel_sign(String channel_sign) {
        this.channel_sign = channel_sign;
    }

    public int getDisplay_huawei_pay() {
        return display_huawei_pay;
    }

    public void setDisplay_huawei_pay(int display_huawei_pay) {
        this.display_huawei_pay = display_huawei_pay;
    }
}
