/*
 * Holds three values in a Serializable bean, two as Strings and one as an int. There is no
 * toString override, so printing an instance shows Object's class-name-and-hash form.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

public class StatBean implements Serializable {

    private String success_clipping;
    private String success_clipping_price;

    public String getSuccess_clipping() {
        return success_clipping;
    }

    public void setSuccess_clipping(String success_clipping) {
        this.success_clipping = success_clipping;
    }

    public String getSuccess_clipping_price() {
        return success_clipping_price;
    }

    public void setSuccess_clipping_price(String success_clipping_price) {
        this.success_clipping_price = success_clipping_price;
    }

    /**
     * Defaults to 0 when never set, unlike the two String fields, which default to null.
     */
    private int queue_reward_stat;

    public int getQueue_reward_stat() {
        return queue_reward_stat;
    }

    public void setQueue_reward_stat(int queue_reward_stat) {
        this.queue_reward_stat = queue_reward_stat;
    }

}
