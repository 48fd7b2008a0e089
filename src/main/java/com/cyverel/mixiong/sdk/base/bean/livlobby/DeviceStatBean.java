/*
 * Holds a machine's play and win counts as two Strings, so parse them before any arithmetic. A
 * rate of winning_times over play_times must also guard play_times being 0, as in the sample.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * 娃娃机统计
 */
public class DeviceStatBean implements Serializable{
    /**
     * play_times : 0
     * winning_times : 1
     */

    private String play_times;
    private String winning_times;

    public String getPlay_times() {
        return play_times;
    }

    public void setPlay_times(String play_times) {
        this.play_times = play_times;
    }

    public String getWinning_times() {
        return winning_times;
    }

    public void setWinning_times(String winning_times) {
        this.winning_times = winning_times;
    }
}
