/*
 * Serializable value object holding one device's push-coin state plus, in the nested
 * PlayingUserBean, the player currently on it. It only stores what setters put in and prints
 * everything through toString; it does no parsing or checking of its own.
 */
package com.cyverel.mixiong.sdk.base.bean.coin;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping a field changes it and stored instances from before no longer deserialize.
 */
public class CoinPushInfo implements Serializable {

    /**
     * device_id through gift_times are Strings and stay null until set; toString then prints them
     * as 'null' inside quotes.
     */
    private String device_id;
    private String is_work;
    private String play_coin;
    private String coin_per_gift;
    private String type;
    private String gift_times;
    /**
     * Null until set; when present it is printed through PlayingUserBean.toString.
     */
    private PlayingUserBean playing_user;
    /**
     * maintenance and repair are ints, so an unset value reads as 0, the same as an explicit 0.
     */
    private int maintenance;
    private int repair;

    @Override
    public String toString() {
        return "CoinPushInfo{" +
                "device_id='" + device_id + '\'' +
                ", is_work='" + is_work + '\'' +
                ", play_coin='" + play_coin + '\'' +
                ", coin_per_gift='" + coin_per_gift + '\'' +
                ", type='" + type + '\'' +
                ", gift_times='" + gift_times + '\'' +
                ", playing_user=" + playing_user +
                ", maintenance=" + maintenance +
                ", repair=" + repair +
                '}';
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
        this.is_work = is_work;
    }

    public String getPlay_coin() {
        return play_coin;
    }

    public void setPlay_coin(String play_coin) {
        this.play_coin = play_coin;
    }

    public String getCoin_per_gift() {
        return coin_per_gift;
    }

    public void setCoin_per_gift(String coin_per_gift) {
        this.coin_per_gift = coin_per_gift;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGift_times() {
        return gift_times;
    }

    public void setGift_times(String gift_times) {
        this.gift_times = gift_times;
    }

    public PlayingUserBean getPlaying_user() {
        return playing_user;
    }

    public void setPlaying_user(PlayingUserBean playing_user) {
        this.playing_user = playing_user;
    }

    public int getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(int maintenance) {
        this.maintenance = maintenance;
    }

    public int getRepair() {
        return repair;
    }

    public void setRepair(int repair) {
        this.repair = repair;
    }

    /**
     * Static so it can be created without an outer instance; it must be Serializable too, or
     * serializing a CoinPushInfo with a non-null playing_user fails.
     */
    public static class PlayingUserBean implements Serializable {

        private String user_id;
        private String actor_uid;
        private String nickname;
        private String photo_url;
        /**
         * coin_consumption and coin_time are ints defaulting to 0, while the other player fields
         * are nullable Strings.
         */
        private int coin_consumption;
        private String round_id;
        private int coin_time;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getActor_uid() {
            return actor_uid;
        }

        public void setActor_uid(String actor_uid) {
            this.actor_uid = actor_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public int getCoin_consumption() {
            return coin_consumption;
        }

        public void setCoin_consumption(int coin_consumption) {
            this.coin_consumption = coin_consumption;
        }

        public String getRound_id() {
            return round_id;
        }

        public void setRound_id(String round_id) {
            this.round_id = round_id;
        }

        public int getCoin_time() {
            return coin_time;
        }

        public void setCoin_time(int coin_time) {
            this.coin_time = coin_time;
        }

        /**
         * Prints every field of the player, so the outer toString shows the full nested state.
         */
        @Override
        public String toString() {
            return "PlayingUserBean{" +
                    "user_id='" + user_id + '\'' +
                    ", actor_uid='" + actor_uid + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", photo_url='" + photo_url + '\'' +
                    ", coin_consumption=" + coin_consumption +
                    ", round_id='" + round_id + '\'' +
                    ", coin_time=" + coin_time +
                    '}';
        }
    }
}
