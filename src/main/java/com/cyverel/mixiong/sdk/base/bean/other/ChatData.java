/*
 * Holds one chat line: two timestamps as strings, sender device and user ids, a nickname, the text
 * in content and message, a type string and an int talking_type. Only plain getters and setters;
 * no value is checked or derived.
 */
package com.cyverel.mixiong.sdk.base.bean.other;

import java.io.Serializable;

/**
 * One chat line, filled from the chat socket JSON.
 */
public class ChatData implements Serializable {

    /**
     * Both time values are kept as strings exactly as received; nothing here parses them.
     */
    private String time;
    private String date_time;
    /**
     * These ids are ints, so an absent id reads as 0.
     */
    private int device_id;
    private int user_id;
    private String nickname;
    private String content;
    private String message;
    /**
     * The room history records come without a type; they are user lines, so "say".
     */
    private String type = "say";
    /**
     * This value is separate from type; both are stored as given, and nothing here relates them.
     */
    private int talking_type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    /**
     * Passing null replaces the "say" default with null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getTalking_type() {
        return talking_type;
    }

    public void setTalking_type(int talking_type) {
        this.talking_type = talking_type;
    }
}
