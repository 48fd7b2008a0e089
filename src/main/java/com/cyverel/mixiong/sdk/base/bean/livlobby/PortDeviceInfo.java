/*
 * Groups three nested Serializable holders (device values, current port values and one user's
 * stats) into one object that carries no logic of its own. Each nested class is a mutable bean.
 * Fields start as null or 0, setters store whatever is passed, getters return the same reference,
 * and toString builds a readable dump by string concatenation. The outer object holds the three
 * nested beans as fields, so serializing it also serializes each of them, and every one must stay
 * Serializable or a NotSerializableException is thrown.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and streams written before the change then fail to deserialize with
 * InvalidClassException.
 */
public class PortDeviceInfo implements Serializable {

    /**
     * Stays null until setDevice_info is called, so code that reads nested values through
     * getDevice_info() has to check for null first.
     */
    private DeviceInfoBean device_info;

    private CurrentPortDataBean current_port_data;

    /**
     * The setter keeps the caller's object by reference, so a change made through either reference
     * is seen by both; the same holds for the other two fields.
     */
    private UserStatBean user_stat;

    public DeviceInfoBean getDevice_info() {
        return device_info;
    }

    public void setDevice_info(DeviceInfoBean device_info) {
        this.device_info = device_info;
    }

    public CurrentPortDataBean getCurrent_port_data() {
        return current_port_data;
    }

    public void setCurrent_port_data(CurrentPortDataBean current_port_data) {
        this.current_port_data = current_port_data;
    }

    public UserStatBean getUser_stat() {
        return user_stat;
    }

    public void setUser_stat(UserStatBean user_stat) {
        this.user_stat = user_stat;
    }

    /**
     * Nested beans are printed through their own toString. A null field prints as the text null
     * instead of throwing, because concatenation turns a null reference into "null"; with only
     * device_info set, the output ends in ", current_port_data=null, user_stat=null}".
     */
    @Override
    public String toString() {
        return "PortDeviceInfo{" +
                "device_info=" + device_info +
                ", current_port_data=" + current_port_data +
                ", user_stat=" + user_stat +
                '}';
    }

    /**
     * Every field here is a String or Object, so flag-like values such as is_work and is_normal
     * are held as text and must be compared or parsed as strings.
     */
    public static class DeviceInfoBean implements Serializable {
        private String id;
        private String is_work;
        private String is_normal;
        private String live_url;
        private String backup_url;
        /**
         * Typed as Object, so it accepts any value. Serializing this bean only succeeds when the
         * stored object is itself Serializable or null; otherwise NotSerializableException is
         * thrown.
         */
        private Object catch_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_work() {
            return is_work;
        }

        public void setIs_work(String is_work) {
            this.is_work = is_work;
        }

        public String getIs_normal() {
            return is_normal;
        }

        public void setIs_normal(String is_normal) {
            this.is_normal = is_normal;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        public String getBackup_url() {
            return backup_url;
        }

        public void setBackup_url(String backup_url) {
            this.backup_url = backup_url;
        }

        /**
         * Returns the raw Object, so callers must check or cast its runtime type before using it.
         */
        public Object getCatch_url() {
            return catch_url;
        }

        public void setCatch_url(Object catch_url) {
            this.catch_url = catch_url;
        }

        /**
         * String fields are wrapped in single quotes, while catch_url is printed bare through its
         * own toString.
         */
        @Override
        public String toString() {
            return "DeviceInfoBean{" +
                    "id='" + id + '\'' +
                    ", is_work='" + is_work + '\'' +
                    ", is_normal='" + is_normal + '\'' +
                    ", live_url='" + live_url + '\'' +
                    ", backup_url='" + backup_url + '\'' +
                    ", catch_url=" + catch_url +
                    '}';
        }
    }

    /**
     * Mixes String fields with int fields. The int ones default to 0 when never set, which can't
     * be told apart from a real 0.
     */
    public static class CurrentPortDataBean implements Serializable {
        private String port_id;
        private String port_date;
        private String coin_num;
        private String port_title;
        private String divide_rule;
        /**
         * These three are int, so each holds at most 2,147,483,647. A larger value cannot be
         * stored, and narrowing a long into one of them wraps around.
         */
        private int current_timestamp;
        private int start_timestamp;
        private int end_timestamp;
        /**
         * Held as an int rather than a boolean, so any integer can be stored; nothing here limits
         * it to two values.
         */
        private int is_gaming;
        private int port_type;
        private int settlement_delay;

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

        public String getDivide_rule() {
            return divide_rule;
        }

        public void setDivide_rule(String divide_rule) {
            this.divide_rule = divide_rule;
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

        public int getIs_gaming() {
            return is_gaming;
        }

        public void setIs_gaming(int is_gaming) {
            this.is_gaming = is_gaming;
        }

        public int getPort_type() {
            return port_type;
        }

        public void setPort_type(int port_type) {
            this.port_type = port_type;
        }

        public int getSettlement_delay() {
            return settlement_delay;
        }

        public void setSettlement_delay(int settlement_delay) {
            this.settlement_delay = settlement_delay;
        }

        /**
         * Unset String fields show inside quotes, so a port_id that was never set prints as
         * port_id='null'.
         */
        @Override
        public String toString() {
            return "CurrentPortDataBean{" +
                    "port_id='" + port_id + '\'' +
                    ", port_date='" + port_date + '\'' +
                    ", coin_num='" + coin_num + '\'' +
                    ", port_title='" + port_title + '\'' +
                    ", divide_rule='" + divide_rule + '\'' +
                    ", current_timestamp=" + current_timestamp +
                    ", start_timestamp=" + start_timestamp +
                    ", end_timestamp=" + end_timestamp +
                    ", is_gaming=" + is_gaming +
                    ", port_type='" + port_type + '\'' +
                    ", settlement_delay=" + settlement_delay +
                    '}';
        }
    }

    /**
     * counter and latest_caught_time are Strings, so an unset one reads null, while rank is an int
     * that reads 0.
     */
    public static class UserStatBean implements Serializable {
        private String customer_id;
        private String counter;
        private String latest_caught_time;
        private int rank;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }

        public String getLatest_caught_time() {
            return latest_caught_time;
        }

        public void setLatest_caught_time(String latest_caught_time) {
            this.latest_caught_time = latest_caught_time;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * With nothing set, the output reads customer_id='null', counter='null' and so on.
         */
        @Override
        public String toString() {
            return "UserStatBean{" +
                    "customer_id='" + customer_id + '\'' +
                    ", counter='" + counter + '\'' +
                    ", latest_caught_time='" + latest_caught_time + '\'' +
                    ", rank='" + rank + '\'' +
                    '}';
        }
    }
}
