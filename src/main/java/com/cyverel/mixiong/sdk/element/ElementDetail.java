/*
 * Serializable detail record that pairs platform-wide totals (AllBean) with the current user's
 * share (MyBean), plus a day string. The two nested beans mirror each other: both carry bases,
 * consume_coin, invites, logins and onlookers. AllBean also has element_output and element_assign,
 * and MyBean has element and ratio in their place. Decimal amounts are Strings and counts are
 * ints, matching the sample values. No member computes anything; every getter returns its stored
 * field.
 */
package com.cyverel.mixiong.sdk.element;

import java.io.Serializable;

public class ElementDetail implements Serializable {

    /**
     * Both nested beans are null until set, so getAll and getMy return null before then.
     */
    private AllBean all;
    private MyBean my;
    /**
     * day is an opaque String; nothing here parses it or checks its format.
     */
    private String day;

    public AllBean getAll() {
        return all;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    public MyBean getMy() {
        return my;
    }

    public void setMy(MyBean my) {
        this.my = my;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Aggregate figures. The class is static, so it serializes without an ElementDetail instance.
     * It must implement Serializable itself, or serializing the outer object would throw once all
     * is set.
     */
    public static class AllBean implements Serializable {
        /**
         * element_output : 24405789.71
         * element_assign : 47751738.76
         * bases : 4566
         * consume_coin : 823044028.35
         * invites : 1412
         * logins : 949
         * onlookers : 2350
         */

        private String element_output;
        private String element_assign;
        /**
         * Counts are ints that default to 0 until set, so a zero cannot be told apart from a value
         * that was never filled.
         */
        private int bases;
        /**
         * consume_coin is a String while the counts are ints, matching decimal samples such as
         * 823044028.35.
         */
        private String consume_coin;
        private int invites;
        private int logins;
        private int onlookers;

        public String getElement_output() {
            return element_output;
        }

        public void setElement_output(String element_output) {
            this.element_output = element_output;
        }

        public String getElement_assign() {
            return element_assign;
        }

        public void setElement_assign(String element_assign) {
            this.element_assign = element_assign;
        }

        public int getBases() {
            return bases;
        }

        public void setBases(int bases) {
            this.bases = bases;
        }

        public String getConsume_coin() {
            return consume_coin;
        }

        public void setConsume_coin(String consume_coin) {
            this.consume_coin = consume_coin;
        }

        public int getInvites() {
            return invites;
        }

        public void setInvites(int invites) {
            this.invites = invites;
        }

        public int getLogins() {
            return logins;
        }

        public void setLogins(int logins) {
            this.logins = logins;
        }

        public int getOnlookers() {
            return onlookers;
        }

        public void setOnlookers(int onlookers) {
            this.onlookers = onlookers;
        }
    }

    /**
     * The user's own figures, with the same shape as AllBean but with element and ratio instead of
     * element_output and element_assign.
     */
    public static class MyBean implements Serializable {
        /**
         * element : 180034.59
         * ratio : 97.32
         * bases : 8
         * consume_coin : 65490
         * invites : 3
         * logins : 6
         * onlookers : 3
         */

        private String element;
        /**
         * ratio is a String, for example 97.32; nothing here scales it or checks its range.
         */
        private String ratio;
        private int bases;
        private String consume_coin;
        private int invites;
        private int logins;
        private int onlookers;

        public String getElement() {
            return element;
        }

        public void setElement(String element) {
            this.element = element;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public int getBases() {
            return bases;
        }

        public void setBases(int bases) {
            this.bases = bases;
        }

        public String getConsume_coin() {
            return consume_coin;
        }

        public void setConsume_coin(String consume_coin) {
            this.consume_coin = consume_coin;
        }

        public int getInvites() {
            return invites;
        }

        public void setInvites(int invites) {
            this.invites = invites;
        }

        public int getLogins() {
            return logins;
        }

        public void setLogins(int logins) {
            this.logins = logins;
        }

        public int getOnlookers() {
            return onlookers;
        }

        public void setOnlookers(int onlookers) {
            this.onlookers = onlookers;
        }
    }
}
