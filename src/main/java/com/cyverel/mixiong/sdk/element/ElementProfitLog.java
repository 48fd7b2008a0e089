/*
 * Holds one profit log line: an int time, plus bonus, ratio, rmb and a type label as strings, all
 * stored as given.
 */
package com.cyverel.mixiong.sdk.element;

import java.io.Serializable;

/**
 * An element profit log entry; ratio and rmb are numeric strings.
 */
public class ElementProfitLog implements Serializable {

    private int add_time;
    private String bonus;
    /**
     * For arithmetic, parse it first: new BigDecimal("0.1") gives 0.1, while a non-numeric text
     * throws NumberFormatException.
     */
    private String ratio;
    private String rmb;
    /**
     * A string label, unlike the int type of the other log beans.
     */
    private String type_str;

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }
}
