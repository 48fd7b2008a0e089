/*
 * Serializable value object for a user shown in the push-coin room. PushCoinApi.fromUserBean fills
 * it from a frame's "data" object and hands it to the listener; the class itself only stores and
 * prints values.
 */
package com.cyverel.mixiong.sdk.base.bean.coin;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String user_id;
    private String nickname;
    private String photo_url;
    private String coins_out;
    private String round_id;
    /**
     * Filled with optInt, so a missing "users" key arrives as 0.
     */
    private int users;
    /**
     * Not set by fromUserBean, so objects built there always report 0.0.
     */
    private double coin_num;

    public double getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(double coin_num) {
        this.coin_num = coin_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getCoins_out() {
        return coins_out;
    }

    public void setCoins_out(String coins_out) {
        this.coins_out = coins_out;
    }

    public String getRound_id() {
        return round_id;
    }

    public void setRound_id(String round_id) {
        this.round_id = round_id;
    }

    public int getUsers() {
        return users;
    }

    public void setUsers(int users) {
        this.users = users;
    }

    /**
     * Prints all seven fields, including coin_num.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "user_id='" + user_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", photo_url='" + photo_url + '\'' +
                ", coins_out='" + coins_out + '\'' +
                ", round_id='" + round_id + '\'' +
                ", users=" + users +
                ", coin_num=" + coin_num +
                '}';
    }
}
