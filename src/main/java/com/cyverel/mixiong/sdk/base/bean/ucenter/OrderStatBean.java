/*
 * Holds five order counts as ints, each read and written on its own.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/** {"total_exchange":1,"total_reward":7}*/

public class OrderStatBean implements Serializable {
    /**
     * total_unprocessed : 2 未处理
     * total_waiting_for_delivery : 3 等待发货
     * total_shipped : 3  已经发货
     * total_exchange : 1
     * total_reward : 7
     */

    private int total_unprocessed;
    /**
     * A count that is never set stays at the int default of 0, so an unset count cannot be told
     * apart from a real zero.
     */
    private int total_waiting_for_delivery;
    private int total_shipped;
    /**
     * The one-line sample above the class lists only the exchange and reward totals, while the
     * field comment also gives the processing-stage counts; the class holds all five either way.
     */
    private int total_exchange;
    private int total_reward;

    public int getTotal_unprocessed() {
        return total_unprocessed;
    }

    public void setTotal_unprocessed(int total_unprocessed) {
        this.total_unprocessed = total_unprocessed;
    }

    public int getTotal_waiting_for_delivery() {
        return total_waiting_for_delivery;
    }

    public void setTotal_waiting_for_delivery(int total_waiting_for_delivery) {
        this.total_waiting_for_delivery = total_waiting_for_delivery;
    }

    public int getTotal_shipped() {
        return total_shipped;
    }

    public void setTotal_shipped(int total_shipped) {
        this.total_shipped = total_shipped;
    }

    public int getTotal_exchange() {
        return total_exchange;
    }

    public void setTotal_exchange(int total_exchange) {
        this.total_exchange = total_exchange;
    }

    public int getTotal_reward() {
        return total_reward;
    }

    public void setTotal_reward(int total_reward) {
        this.total_reward = total_reward;
    }
}
