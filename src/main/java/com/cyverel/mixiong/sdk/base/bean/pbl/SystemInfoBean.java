/*
 * Carries app-wide status text in three groups (update, maintenance and close), each with a title
 * and description plus a time or link, together with two int status codes. All values pass through
 * plain getters and setters with no checks, and toString prints every field.
 */
package com.cyverel.mixiong.sdk.base.bean.pbl;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding or removing a field stops earlier serialized copies from reading back.
 */
public class SystemInfoBean implements Serializable {

    private String update_title;
    private String update_desc;
    /**
     * version is a String, so comparing versions as text misorders them: "1.10".compareTo("1.9")
     * is negative although 10 is above 9.
     */
    private String version;
    private String update_url;
    private String update_time;
    /**
     * Both status codes are primitive int, so an absent value reads as 0 and cannot be told from a
     * sent 0.
     */
    private int app_status;
    private int device_status;
    private String maintenance_title;
    private String maintenance_desc;
    private String maintenance_time;
    private String close_title;
    private String close_desc;

    public String getUpdate_title() {
        return update_title;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getApp_status() {
        return app_status;
    }

    public void setApp_status(int app_status) {
        this.app_status = app_status;
    }

    public int getDevice_status() {
        return device_status;
    }

    public void setDevice_status(int device_status) {
        this.device_status = device_status;
    }

    public String getMaintenance_title() {
        return maintenance_title;
    }

    public void setMaintenance_title(String maintenance_title) {
        this.maintenance_title = maintenance_title;
    }

    public String getMaintenance_desc() {
        return maintenance_desc;
    }

    public void setMaintenance_desc(String maintenance_desc) {
        this.maintenance_desc = maintenance_desc;
    }

    public String getMaintenance_time() {
        return maintenance_time;
    }

    public void setMaintenance_time(String maintenance_time) {
        this.maintenance_time = maintenance_time;
    }

    public String getClose_title() {
        return close_title;
    }

    public void setClose_title(String close_title) {
        this.close_title = close_title;
    }

    public String getClose_desc() {
        return close_desc;
    }

    public void setClose_desc(String close_desc) {
        this.close_desc = close_desc;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null shows as 'null'; update_time and
        // the two ints are printed bare.
        return "SystemInfoBean{" +
                "update_title='" + update_title + '\'' +
                ", update_desc='" + update_desc + '\'' +
                ", version='" + version + '\'' +
                ", update_url='" + update_url + '\'' +
                ", update_time=" + update_time +
                ", app_status=" + app_status +
                ", device_status=" + device_status +
                ", maintenance_title='" + maintenance_title + '\'' +
                ", maintenance_desc='" + maintenance_desc + '\'' +
                ", maintenance_time='" + maintenance_time + '\'' +
                ", close_title='" + close_title + '\'' +
                ", close_desc='" + close_desc + '\'' +
                '}';
    }
}
