/*
 * Holds one popcorn record: the popcorn id, the single and double values, coins won and lost, the
 * periods count, the result and the add time, all stored as numbers. Gson binds the JSON key
 * double to doubleX, and every other key matches its field name.
 */
package com.cyverel.mixiong.sdk.base.bean.popcorn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Also Serializable: Java serialization keys fields by their Java names, so it records doubleX
 * while Gson reads and writes double.
 */
public class PopcornRecordBean implements Serializable {

    private int popcorn_id;
    private int single;
    // "double" is a Java keyword, so the JSON key is mapped explicitly
    @SerializedName("double")
    private int doubleX;
    /**
     * win_coins and lose_coins are double, so fractional coin amounts are kept.
     */
    private double win_coins;
    private double lose_coins;
    private int periods;
    private int result;
    /**
     * add_time is an int here, so it holds at most 2147483647; unlike the String add_time in the
     * other popcorn beans, it needs no parsing.
     */
    private int add_time;

    public int getPopcorn_id() {
        return popcorn_id;
    }

    public void setPopcorn_id(int popcorn_id) {
        this.popcorn_id = popcorn_id;
    }

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public int getDoubleX() {
        return doubleX;
    }

    public void setDoubleX(int doubleX) {
        this.doubleX = doubleX;
    }

    public double getWin_coins() {
        return win_coins;
    }

    public void setWin_coins(double win_coins) {
        this.win_coins = win_coins;
    }

    public double getLose_coins() {
        return lose_coins;
    }

    public void setLose_coins(double lose_coins) {
        this.lose_coins = lose_coins;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    @Override
    public String toString() {
        return "PopcornRecordBean{" +
                "popcorn_id=" + popcorn_id +
                ", single=" + single +
                ", doubleX=" + doubleX +
                ", win_coins=" + win_coins +
                ", periods=" + periods +
                ", result=" + result +
                ", add_time=" + add_time +
                '}';
    }
}
