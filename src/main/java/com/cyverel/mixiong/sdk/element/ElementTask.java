/*
 * Serializable description of one element task: a required value, a multiple, a completion flag
 * and a type string, with toString for logging.
 */
package com.cyverel.mixiong.sdk.element;

import java.io.Serializable;

public class ElementTask implements Serializable {
    //要求值
    private int require;
    //倍数
    private int multiple;
    //是否完成
    private boolean is_ok;
    //类型
    private String type;

    public int getRequire() {
        return require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    /**
     * multiple is returned as stored; nothing in this class applies it to require.
     */
    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    /**
     * Getter named isIs_ok after the is_ok field; the flag is false until it is set.
     */
    public boolean isIs_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ElementTask{" +
                "require=" + require +
                ", multiple=" + multiple +
                ", is_ok=" + is_ok +
                ", type='" + type + '\'' +
                '}';
    }
}
