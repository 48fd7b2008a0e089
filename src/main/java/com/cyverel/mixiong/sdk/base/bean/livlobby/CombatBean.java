package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部滚动栏
 * combat
 */
public class CombatBean implements Serializable {
    /**
     * title : 正在拼中（4s-5s）
     * list : [{"sw_nickname":1234,"user_nickname":"娃娃大王","machine_id":1,"short_name":"机械视界","price":888,"jackpot":67889067,"jackpot_time":435,"actor_id":"2","actor_short_name":"机械视界"}]
     */

    private JackpotMachineBean jackpot_machine;

    public JackpotMachineBean getJackpot_machine() {
        return jackpot_machine;
    }

    public void setJackpot_machine(JackpotMachineBean jackpot_machine) {
        this.jackpot_machine = jackpot_machine;
    }

    @Override
    public String toString() {
        // Appends jackpot_machine through string concatenation, so a null value prints as null.
        return "CombatBean{" +
                "jackpot_machine=" + jackpot_machine +
                '}';
    }

    /**
     * Serializable. title sits beside list, and each list entry carries the per-machine
     * jackpot fields shown in the sample.
     */
    public static class JackpotMachineBean implements Serializable {
        private String title;
        /**
         * sw_nickname : 1234
         * user_nickname : 娃娃大王
         * machine_id : 1
         * short_name : 机械视界
         * price : 888
         * jackpot : 67889067
         * jackpot_time : 435
         * actor_id : 2
         * actor_short_name : 机械视界
         */

        private List<JackpotBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<JackpotBean> getList() {
            return list;
        }

        public void setList(List<JackpotBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // Also appends list through string concatenation, so a null list prints as null.
            return "JackpotMachineBean{" +
                    "title='" + title + '\'' +
                    ", list=" + list +
                    '}';
        }
    }
}
