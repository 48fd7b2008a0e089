/*
 * Holds one coin log line: a time as an int, an int coin count, a remark and an int type. Every
 * value is stored and returned unchanged.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * A coin log entry; type 0 is an expense.
 */
public class CoinLogBean implements Serializable {

    private int add_time;
    /**
     * The coin count is a whole int, unlike the double amount of CashLogBean.
     */
    private int coin_num;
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

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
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
