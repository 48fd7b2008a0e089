/*
 * Holds one record with twelve fields: ids for the record, the customer and the bank; an rmb
 * amount and a fee as doubles; two times, a status and an auditor id as ints; and remark, bank
 * account and branch text. toString prints every field in declaration order for logging.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/** {"id":1,"customer_id":2,"rmb":200,"add_time":0,"fee":0,"status":0,"aduit_time":0,"aduiter":0,"remark":"fdsfsd","bank_account":"bsg","branch":"budsdfus","bank_id":1}*/

public class PresentRecordBean implements Serializable {

    /**
     * id : 1
     * customer_id : 2
     * rmb : 200
     * add_time : 0
     * fee : 0
     * status : 0
     * aduit_time : 0
     * aduiter : 0
     * remark : fdsfsd
     * bank_account : bsg
     * branch : budsdfus
     * bank_id : 1
     */

    private int id;
    private int customer_id;
    /**
     * Amounts are doubles, which cannot hold most decimal fractions exactly; for example 0.1 + 0.2
     * gives 0.30000000000000004, so totals summed from these may need rounding before display.
     */
    private double rmb;
    /**
     * Both time fields are ints that default to 0 when unset, which is also the value the sample
     * shows for each.
     */
    private int add_time;
    private double fee;
    private int status;
    private int aduit_time;
    private int aduiter;
    private String remark;
    /**
     * The account text is kept as given and printed in full by toString, so any log of this object
     * includes it.
     */
    private String bank_account;
    private String branch;
    private int bank_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAduit_time() {
        return aduit_time;
    }

    public void setAduit_time(int aduit_time) {
        this.aduit_time = aduit_time;
    }

    public int getAduiter() {
        return aduiter;
    }

    public void setAduiter(int aduiter) {
        this.aduiter = aduiter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    /**
     * Strings are quoted and numbers are not, and a double such as an rmb of 200 prints as 200.0.
     */
    @Override
    public String toString() {
        return "PresentRecordBean{" +
                "id=" + id +
                ", customer_id=" + customer_id +
                ", rmb=" + rmb +
                ", add_time=" + add_time +
                ", fee=" + fee +
                ", status=" + status +
                ", aduit_time=" + aduit_time +
                ", aduiter=" + aduiter +
                ", remark='" + remark + '\'' +
                ", bank_account='" + bank_account + '\'' +
                ", branch='" + branch + '\'' +
                ", bank_id=" + bank_id +
                '}';
    }
}
