/*
 * Holds one cash log line: a time as an int, a double amount, a remark and an int type. Every
 * value is stored and returned unchanged.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * A cash log entry; type 0 is an expense.
 */
public class CashLogBean implements Serializable {

    private int add_time;
    /**
     * A double, unlike the int coin_num of CoinLogBean, so cash amounts may carry fractions.
     */
    private double amount;
    private String remark;
    /**
     * 0 marks an expense, but 0 is also the value left when type is absent.
     */
    private int type;

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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
