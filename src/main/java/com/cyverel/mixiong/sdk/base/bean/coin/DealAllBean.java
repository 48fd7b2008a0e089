/*
 * Serializable pair of a String content and a List of DealBean packages, with getters and setters.
 * list stays null until it is set, so code that iterates it must check for null first.
 */
package com.cyverel.mixiong.sdk.base.bean.coin;

import java.io.Serializable;
import java.util.List;

/**
 * Top-up packages (pmt/paynumberlist): a notice text and the packages.
 */
public class DealAllBean implements Serializable {

    private String content;
    private List<DealBean> list;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DealBean> getList() {
        return list;
    }

    public void setList(List<DealBean> list) {
        this.list = list;
    }
}
