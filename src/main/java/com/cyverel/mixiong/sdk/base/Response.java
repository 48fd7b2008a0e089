/*
 * Generic holder for one server answer: an int status, several String messages and ids, an int
 * order_id and the payload data of type T, all read and written through plain getters and setters.
 * toString prints all nine fields, and data is printed through its own toString.
 */
package com.cyverel.mixiong.sdk.base;

/**
 * The envelope every REST answer comes in; data holds the typed payload.
 */
public class Response<T> {

    /**
     * An int, so an answer without a status leaves it at 0.
     */
    private int status;
    private String info;
    private String chn_info;
    private String state;
    private String referer;
    private String open_user_id;
    private String user_id;
    /**
     * An int, so it stays 0 unless the answer sets it.
     */
    private int order_id;
    /**
     * null when the answer carries no payload. Its type is fixed by the caller, for example
     * Response<CoinPushInfo> in CoinPushRoomPresenter.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getChn_info() {
        return chn_info;
    }

    public void setChn_info(String chn_info) {
        this.chn_info = chn_info;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getOpen_user_id() {
        return open_user_id;
    }

    public void setOpen_user_id(String open_user_id) {
        this.open_user_id = open_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so an ArrayList payload prints every element
        // of the list.
        return "Response{" +
                "status=" + status +
                ", info='" + info + '\'' +
                ", chn_info='" + chn_info + '\'' +
                ", state='" + state + '\'' +
                ", referer='" + referer + '\'' +
                ", open_user_id='" + open_user_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", order_id=" + order_id +
                ", data=" + data +
                '}';
    }
}
