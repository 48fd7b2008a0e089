/*
 * Holds four text values from a signature-and-user record, each with a plain getter and setter: a
 * signature, a user name, and two time strings.
 */
package com.cyverel.mixiong.sdk.base.bean.services;

import java.io.Serializable;

public class TLSUsertokenBean implements Serializable {

    /**
     * The signature is stored and returned unchanged, and nothing here checks it for null or
     * empty.
     */
    private String sig;
    private String user_name;
    /**
     * Both times are kept as strings, so any comparison or arithmetic on them needs parsing by the
     * caller first.
     */
    private String init_time;
    private String expire_time;

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getInit_time() {
        return init_time;
    }

    public void setInit_time(String init_time) {
        this.init_time = init_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
