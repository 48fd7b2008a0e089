/*
 * Holds one payment choice: a coin count plus give and pay amounts, with an optional id, filled by
 * constructor or setters.
 */
package com.cyverel.mixiong.sdk.base.bean.other;

public class PaySelectBean {
    private long coin;
    private double give;
    private double pay;
    private String id;

    public PaySelectBean() {
    }

    /**
     * Takes long give and pay and widens them to double, so new PaySelectBean(100, 20, 6) stores
     * give 20.0 and pay 6.0; id stays null.
     */
    public PaySelectBean(long coin, long give, long pay) {
        this.coin = coin;
        this.give = give;
        this.pay = pay;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public double getGive() {
        return give;
    }

    public void setGive(double give) {
        this.give = give;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // id is not part of the output.
        return "PaySelectBean{" +
                "coin=" + coin +
                ", give=" + give +
                ", pay=" + pay +
                '}';
    }
}
