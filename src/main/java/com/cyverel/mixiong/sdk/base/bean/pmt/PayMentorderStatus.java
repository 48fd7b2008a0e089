/*
 * Holds two gift amounts, coin and money, kept as strings; callers parse them before arithmetic,
 * and either may be null when unset.
 */
package com.cyverel.mixiong.sdk.base.bean.pmt;

import java.io.Serializable;

public class PayMentorderStatus implements Serializable {
    private String gift_coin;
    private String gift_money;

    public String getGift_coin() {
        return gift_coin;
    }

    public void setGift_coin(String gift_coin) {
        this.gift_coin = gift_coin;
    }

    public String getGift_money() {
        return gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }
}
