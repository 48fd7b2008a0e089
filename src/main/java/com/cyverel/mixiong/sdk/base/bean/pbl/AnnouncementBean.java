/*
 * Holds one announcement as a title and a content string, both stored unchanged and null until
 * set; being Serializable, it can be passed in an Intent extra.
 */
package com.cyverel.mixiong.sdk.base.bean.pbl;

import java.io.Serializable;

public class AnnouncementBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
