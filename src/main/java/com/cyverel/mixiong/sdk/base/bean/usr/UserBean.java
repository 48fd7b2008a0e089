/*
 * Holds the result of login or register: the access token, the int user id, the nickname and the
 * avatar, all stored as given.
 */
package com.cyverel.mixiong.sdk.base.bean.usr;

import java.io.Serializable;

/**
 * Answer of the login and register calls.
 */
public class UserBean implements Serializable {

    /**
     * Null until set; check it before use.
     */
    private String access_token;
    /**
     * An int, so it reads 0 until set rather than null.
     */
    private int user_id;
    private String nick_name;
    private String avatar;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
