/*
 * Holds one ranking as a list of DataArrayBean rows, each with a customer id, an element value as
 * a string, a nickname, a photo and an int rank. The list is kept in the order given, and nothing
 * here sorts it by rank.
 */
package com.cyverel.mixiong.sdk.element;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An element ranking (week or yesterday).
 */
public class ElemenTrank implements Serializable {

    /**
     * Declared as ArrayList rather than List, so callers of the setter must pass that exact type;
     * it is null until set.
     */
    private ArrayList<DataArrayBean> data_array;

    public ArrayList<DataArrayBean> getData_array() {
        return data_array;
    }

    public void setData_array(ArrayList<DataArrayBean> data_array) {
        this.data_array = data_array;
    }

    public static class DataArrayBean implements Serializable {
        private int customer_id;
        /**
         * A String, so comparing two elements as numbers needs a parse first.
         */
        private String element;
        private String nick_name;
        private String photo_url;
        /**
         * The rank is stored as given, not derived from the row's index in the list.
         */
        private int rank;

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getElement() {
            return element;
        }

        public void setElement(String element) {
            this.element = element;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
