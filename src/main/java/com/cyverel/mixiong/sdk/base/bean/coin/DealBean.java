package com.cyverel.mixiong.sdk.base.bean.coin;

import java.io.Serializable;

/**
 * One top-up package: bean is the coin count and money the price, both numeric strings.
 */
public class DealBean implements Serializable {

    private String id;
    private String bean;
    private String money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
