/*
 * Carries one dated entry and its optional rank list. The entry's id, date, coin amount, title and
 * type are strings, and an int flag records whether a rank list is present. Each nested row holds
 * one participant's id, nickname, photo address, rank, catch count and coin amount, all as
 * strings. The flag and the list are separate fields, so nothing here ensures the list is non-null
 * when the flag is set.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;
import java.util.List;

public class Dailyportranking implements Serializable{

    /**
     * These accessors come before the field declarations, which Java allows; the order has no
     * effect.
     */
    public String getPort_id() {
        return port_id;
    }
    public void setPort_id(String port_id) {
        this.port_id = port_id;
    }

    private String port_id;
    private String port_date;
    private String coin_num;
    private String port_title;
    private String type;
    /**
     * has_rank_list : 1
     */

    private int has_rank_list;
    /**
     * The getter returns this same list, not a copy, so edits made through it change this object;
     * it is null until set.
     */
    private List<RankListBean> rank_list;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHas_rank_list() {
        return has_rank_list;
    }

    public void setHas_rank_list(int has_rank_list) {
        this.has_rank_list = has_rank_list;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<RankListBean> rank_list) {
        this.rank_list = rank_list;
    }

    public static class RankListBean implements Serializable {
        /**
         * customer_id : 1
         * nickname : 昵称1
         * rank : 1
         * catch_num : 3
         * coin_num : 11.0
         */

        private String customer_id;
        private String nickname;
        private String photo_url;
        /**
         * Rank and counts are strings even though the sample shows numbers such as 1, 3 and 11.0,
         * so parse them before sorting; as strings "10" sorts before "2".
         */
        private String rank;
        private String catch_num;
        private String coin_num;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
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

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getCatch_num() {
            return catch_num;
        }

        public void setCatch_num(String catch_num) {
            this.catch_num = catch_num;
        }

        public String getCoin_num() {
            return coin_num;
        }

        public void setCoin_num(String coin_num) {
            this.coin_num = coin_num;
        }
    }
}
