/*
 * Holds the previous round's stats in three nested beans: first_user_caught_data, the current
 * user's own catch data, and the round itself. The two user beans share field names but not all
 * types. catch_num is a String in FirstUserCaughtDataBean but an int in UserCaughtDataBean.
 * coin_num is a double in both user beans but a String in PortDataBean. Code that moves values
 * between these beans must convert them explicitly. The sample has no first_user_caught_data key,
 * so that field stays null until set.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * 用于 首页，倒计时显示上期数据 动漫人偶 和 动手能力
 * port/last_caught_stat
 */
public class LastPortPlayingStat implements Serializable{
    /**
     * user_caught_data : {"port_date":"","catch_num":"0","rank":-1,"coin_num":"0"}
     * port_data : {"port_id":"0","port_date":"","coin_num":"0","port_title":""}
     */

    private FirstUserCaughtDataBean first_user_caught_data;
    private UserCaughtDataBean user_caught_data;
    private PortDataBean port_data;

    public FirstUserCaughtDataBean getFirst_user_caught_data() {
        return first_user_caught_data;
    }

    public void setFirst_user_caught_data(FirstUserCaughtDataBean first_user_caught_data) {
        this.first_user_caught_data = first_user_caught_data;
    }

    public UserCaughtDataBean getUser_caught_data() {
        return user_caught_data;
    }

    public void setUser_caught_data(UserCaughtDataBean user_caught_data) {
        this.user_caught_data = user_caught_data;
    }

    public PortDataBean getPort_data() {
        return port_data;
    }

    public void setPort_data(PortDataBean port_data) {
        this.port_data = port_data;
    }

    @Override
    public String toString() {
        // Concatenates all three nested objects; any that are unset print as null.
        return "LastPortPlayingStat{" +
                "first_user_caught_data=" + first_user_caught_data +
                ", user_caught_data=" + user_caught_data +
                ", port_data=" + port_data +
                '}';
    }

    //上期获奖用户信息
    public static class FirstUserCaughtDataBean implements Serializable {
        /**
         * port_date :
         * catch_num : 0
         * rank : -1
         * coin_num : 0
         */

        private String port_date;
        /**
         * A String here; parse it before comparing it with the int catch_num in
         * UserCaughtDataBean.
         */
        private String catch_num;
        /**
         * Can be negative (-1 in the sample), so any code that indexes by rank must guard against
         * it.
         */
        private int rank;
        /**
         * A double, so toString prints a whole value such as 368 as 368.0.
         */
        private double coin_num;

        public String getPort_date() {
            return port_date;
        }

        public void setPort_date(String port_date) {
            this.port_date = port_date;
        }

        public String getCatch_num() {
            return catch_num;
        }

        public void setCatch_num(String catch_num) {
            this.catch_num = catch_num;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public double getCoin_num() {
            return coin_num;
        }

        public void setCoin_num(double coin_num) {
            this.coin_num = coin_num;
        }

        @Override
        public String toString() {
            // port_date and catch_num are quoted as text, while rank and coin_num print bare.
            return "FirstUserCaughtDataBean{" +
                    "port_date='" + port_date + '\'' +
                    ", catch_num='" + catch_num + '\'' +
                    ", rank=" + rank +
                    ", coin_num=" + coin_num +
                    '}';
        }
    }

    //动手能力（我的获奖信息）
    public static class UserCaughtDataBean implements Serializable {
        /**
         * port_date :
         * catch_num : 0
         * rank : -1
         * coin_num : 0
         */

        private String port_date;
        /**
         * An int here, unlike the String catch_num in FirstUserCaughtDataBean.
         */
        private int catch_num;
        private int rank;
        private double coin_num;
        /*
        是否购买（是否消耗了代币参与游戏）
        (1 代币已经消耗了即点击获取代币  2: 代币还没消耗即点击获取代币)
         */
        private int is_consume;

        /**
         * Reads 0 when never set, so the ranking stays hidden unless it is explicitly set to 1.
         */
        private int show_ranking;//0 不显示  1 显示

        public String getPort_date() {
            return port_date;
        }

        public void setPort_date(String port_date) {
            this.port_date = port_date;
        }

        public int getCatch_num() {
            return catch_num;
        }

        public void setCatch_num(int catch_num) {
            this.catch_num = catch_num;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public double getCoin_num() {
            return coin_num;
        }

        public void setCoin_num(double coin_num) {
            this.coin_num = coin_num;
        }

        /**
         * Returns 0 when never set, which matches neither of the two codes listed on the field.
         */
        public int getIs_consume() {
            return is_consume;
        }

        public void setIs_consume(int is_consume) {
            this.is_consume = is_consume;
        }

        public int getShow_ranking() {
            return show_ranking;
        }

        public void setShow_ranking(int show_ranking) {
            this.show_ranking = show_ranking;
        }

        @Override
        public String toString() {
            // Unlike FirstUserCaughtDataBean's toString, this one also prints is_consume and
            // show_ranking.
            return "UserCaughtDataBean{" +
                    "port_date='" + port_date + '\'' +
                    ", catch_num=" + catch_num +
                    ", rank=" + rank +
                    ", coin_num=" + coin_num +
                    ", is_consume=" + is_consume +
                    ", show_ranking=" + show_ranking +
                    '}';
        }
    }

    //上期数据（共多少代币 中，多少粉丝看）
    public static class PortDataBean implements Serializable {
        /**
         * port_id : 0
         * port_date :
         * coin_num : 0
         * port_title :
         */

        private String port_id;
        private String port_date;
        /**
         * A String here. Converting it to the double used by the user beans needs
         * Double.parseDouble, which throws on an empty string.
         */
        private String coin_num;
        private String port_title;

        public String getPort_id() {
            return port_id;
        }

        public void setPort_id(String port_id) {
            this.port_id = port_id;
        }

        public String getPort_date() {
            return port_date;
        }

        public void setPort_date(String port_date) {
            this.port_date = port_date;
        }

        public String getCoin_num() {
            return coin_num;
        }

        public void setCoin_num(String coin_num) {
            this.coin_num = coin_num;
        }

        public String getPort_title() {
            return port_title;
        }

        public void setPort_title(String port_title) {
            this.port_title = port_title;
        }

        @Override
        public String toString() {
            // All four values are Strings, so each one prints in single quotes.
            return "PortDataBean{" +
                    "port_id='" + port_id + '\'' +
                    ", port_date='" + port_date + '\'' +
                    ", coin_num='" + coin_num + '\'' +
                    ", port_title='" + port_title + '\'' +
                    '}';
        }
    }
}
