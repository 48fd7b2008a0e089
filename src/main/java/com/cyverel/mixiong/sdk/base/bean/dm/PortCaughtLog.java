/*
 * Holds the caught-log result as two nested beans: the current round's data in CurrentPortDatBean
 * and one customer's standing in UserStatBean. Each bean is plain state behind getters and
 * setters. No logic ties the fields together and no call order is required. Field names mirror the
 * keys of the Javadoc samples, so renaming a field or changing its type breaks that match with the
 * sample keys.
 */
package com.cyverel.mixiong.sdk.base.bean.dm;

import java.io.Serializable;

/**
 * 获奖日志  port/caught_log
 */

public class PortCaughtLog implements Serializable {

    /**
     * current_port_dat : {"port_id":1,"port_date":"20170515","coin_num":368,"port_title":"","current_timestamp":1494823147,"start_timestamp":1494823047,"end_timestamp":1494832147}
     * user_stat : {"customer_id":100107,"rank":1,"counter":2,"divide_rate":1}
     */

    private UserStatBean user_stat;
    /**
     * Stays null until set. getCurrent_port_dat returns this same reference, so edits made through
     * the returned object show up here.
     */
    private CurrentPortDatBean current_port_dat;

    public UserStatBean getUser_stat() {
        return user_stat;
    }

    public void setUser_stat(UserStatBean user_stat) {
        this.user_stat = user_stat;
    }

    public CurrentPortDatBean getCurrent_port_dat() {
        return current_port_dat;
    }

    public void setCurrent_port_dat(CurrentPortDatBean current_port_dat) {
        this.current_port_dat = current_port_dat;
    }

    /**
     * The round descriptor. Its three timestamps are ints stored as given, with no check that
     * start <= current <= end. In the sample, current is 100 after start and end is 9000 after
     * current.
     */
    public static class CurrentPortDatBean  {
        /**
         * port_id : 1
         * port_date : 20170515
         * coin_num : 368
         * port_title :
         * current_timestamp : 1494823147
         * start_timestamp : 1494823047
         * end_timestamp : 1494832147
         * port_type : 1 场次类型（1 实物，2 纯虚拟， 3 虚实结合）
         */

        private int port_id;
        /**
         * Kept as text, an eight-digit string in the sample, so comparing or ordering it
         * numerically requires parsing first.
         */
        private String port_date;
        private int coin_num;
        /**
         * Can be an empty string, as in the sample, so display code should not assume it holds a
         * title.
         */
        private String port_title;
        /**
         * An int holds signed 32-bit values; the ten-digit sample values fit within that range.
         */
        private int current_timestamp;
        private int start_timestamp;
        private int end_timestamp;
        /**
         * The setter does no range check, so a value outside the three codes listed above is
         * stored unchanged. It reads 0 when never set.
         */
        private int port_type;

        public int getPort_id() {
            return port_id;
        }

        public void setPort_id(int port_id) {
            this.port_id = port_id;
        }

        public String getPort_date() {
            return port_date;
        }

        public void setPort_date(String port_date) {
            this.port_date = port_date;
        }

        public int getCoin_num() {
            return coin_num;
        }

        public void setCoin_num(int coin_num) {
            this.coin_num = coin_num;
        }

        public String getPort_title() {
            return port_title;
        }

        public void setPort_title(String port_title) {
            this.port_title = port_title;
        }

        public int getCurrent_timestamp() {
            return current_timestamp;
        }

        public void setCurrent_timestamp(int current_timestamp) {
            this.current_timestamp = current_timestamp;
        }

        public int getStart_timestamp() {
            return start_timestamp;
        }

        public void setStart_timestamp(int start_timestamp) {
            this.start_timestamp = start_timestamp;
        }

        public int getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(int end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public int getPort_type() {
            return port_type;
        }

        public void setPort_type(int port_type) {
            this.port_type = port_type;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and ints print bare, so an unset
            // port_title prints as port_title='null'.
            return "CurrentPortDatBean{" +
                    "port_id=" + port_id +
                    ", port_date='" + port_date + '\'' +
                    ", coin_num=" + coin_num +
                    ", port_title='" + port_title + '\'' +
                    ", current_timestamp=" + current_timestamp +
                    ", start_timestamp=" + start_timestamp +
                    ", end_timestamp=" + end_timestamp +
                    ", port_type=" + port_type +
                    '}';
        }
    }

    /**
     * One customer's standing. All four values are ints and read 0 when never set.
     */
    public static class UserStatBean {
        /**
         * customer_id : 100107
         * rank : 1
         * counter : 2
         * divide_rate : 1
         */

        private int customer_id;
        private int rank;
        private int counter;
        /**
         * An int, so a fractional rate cannot be held; the sample value is 1.
         */
        private int divide_rate;

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getCounter() {
            return counter;
        }

        public void setCounter(int counter) {
            this.counter = counter;
        }

        /**
         * The accessor pair spells the property Devide, while the field and toString use
         * divide_rate. Callers must use this accessor spelling.
         */
        public int getDevide_rate() {
            return divide_rate;
        }

        public void setDevide_rate(int divide_rate) {
            this.divide_rate = divide_rate;
        }

        @Override
        public String toString() {
            // Prints the field name divide_rate, not the accessor spelling.
            return "UserStatBean{" +
                    "customer_id=" + customer_id +
                    ", rank=" + rank +
                    ", counter=" + counter +
                    ", divide_rate=" + divide_rate +
                    '}';
        }
    }
}
