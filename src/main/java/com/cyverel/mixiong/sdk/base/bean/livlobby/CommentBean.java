/*
 * Comment with an id, a nickname and a content, exposing getters only. Its fields can be filled
 * only by writing them directly, as deserialization can; otherwise id stays 0 and the Strings stay
 * null.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * One comment of livlobby/commentslist.
 */
public class CommentBean implements Serializable {
    private int id;
    private String nickname;
    private String content;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
