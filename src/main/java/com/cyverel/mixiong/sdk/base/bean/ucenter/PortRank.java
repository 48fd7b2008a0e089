/*
 * Records one result for a dated entry. The date and title are strings; the catch count, rank, add
 * time and status are ints; the coin amount is a double. toString lists all seven fields for
 * logging.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/** {"port_date":"20150507","catch_num":1,"rank":3,"add_time":784317967,"coin_num":50,"status":1,"port_title":"测试文件"}*/

public class PortRank implements Serializable {
    /**
     * port_date : 20150507
     * catch_num : 1
     * rank : 3
     * add_time : 784317967
     * coin_num : 50
     * status : 1  0未派送 1派送成功
     * port_title : 测试文件
     */

    private String port_date;
    /**
     * Primitive fields stay at 0 until set, so an unset rank looks the same as a real rank of 0.
     */
    private int catch_num;
    private int rank;
    private int add_time;
    /**
     * Held as a double though the sample shows the whole number 50; toString prints it as 50.0,
     * because Java writes doubles with a decimal part.
     */
    private double coin_num;
    private int status;
    private String port_title;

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

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public double getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(double coin_num) {
        this.coin_num = coin_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPort_title() {
        return port_title;
    }

    public void setPort_title(String port_title) {
        this.port_title = port_title;
    }

    /**
     * String fields are quoted and numbers are not, so an unset title shows as port_title='null'.
     */
    @Override
    public String toString() {
        return "PortRank{" +
                "port_date='" + port_date + '\'' +
                ", catch_num=" + catch_num +
                ", rank=" + rank +
                ", add_time=" + add_time +
                ", coin_num=" + coin_num +
                ", status=" + status +
                ", port_title='" + port_title + '\'' +
                '}';
    }
}
