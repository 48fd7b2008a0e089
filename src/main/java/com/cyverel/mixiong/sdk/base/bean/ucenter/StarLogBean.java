/*
 * Holds one star log line: a time as an int, an int star count, a remark and an int type. Every
 * value is stored and returned unchanged.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * A star log entry; type 2 is an expense.
 */
public class StarLogBean implements Serializable {

    private int add_time;
    private int star_num;
    private String remark;
    /**
     * Here 2 marks an expense, not 0 as in CoinLogBean and CashLogBean.
     */
    private int type;

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
