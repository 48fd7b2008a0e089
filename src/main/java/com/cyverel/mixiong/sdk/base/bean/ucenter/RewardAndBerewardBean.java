/*
 * Holds two string fields, each with a getter and setter, plus toString for logging; the sample
 * above shows both fields present with no content.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/** {"queue_reward_stat":"","queue_be_reward_stat":""}*/
public class RewardAndBerewardBean implements Serializable {
    /**
     * An explicit no-argument constructor that does nothing; both fields start as null until set.
     */
    public RewardAndBerewardBean() {
    }

    /**
     * queue_reward_stat :
     * queue_be_reward_stat :
     */

    private String queue_reward_stat;
    private String queue_be_reward_stat;

    public String getQueue_reward_stat() {
        return queue_reward_stat;
    }

    public void setQueue_reward_stat(String queue_reward_stat) {
        this.queue_reward_stat = queue_reward_stat;
    }

    public String getQueue_be_reward_stat() {
        return queue_be_reward_stat;
    }

    public void setQueue_be_reward_stat(String queue_be_reward_stat) {
        this.queue_be_reward_stat = queue_be_reward_stat;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a field that was never set reads as 'null'.
        return "RewardAndBerewardBean{" +
                "queue_reward_stat='" + queue_reward_stat + '\'' +
                ", queue_be_reward_stat='" + queue_be_reward_stat + '\'' +
                '}';
    }
}
