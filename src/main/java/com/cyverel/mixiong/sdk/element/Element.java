/*
 * Serializable holder of an account's element figures: current, total, total output, unreceived,
 * and the element-to-RMB ratio. Every figure is kept as a String, as the sample values show, so
 * callers parse it before any arithmetic. toString dumps all five fields for logging, and no
 * member computes or checks anything.
 */
package com.cyverel.mixiong.sdk.element;

import java.io.Serializable;

public class Element implements Serializable {
    /**
     * element : 1241.88
     * element_all : 8993.18
     * element_output : 13958.29
     * element_unreceived : 1929.59
     * rmb : 1
     */
    //当前元素
    private String element;
    //总元素
    private String element_all;
    //总产出
    private String element_output;
    //未领取元素
    private String element_unreceived;
    //元素转人民币比例
    private String rmb;

    public String getElement() {
        return element;
    }

    /**
     * Wraps each value in quotes, so a null field prints as 'null', while an empty string prints
     * as ''.
     */
    @Override
    public String toString() {
        return "Element{" +
                "element='" + element + '\'' +
                ", element_all='" + element_all + '\'' +
                ", element_output='" + element_output + '\'' +
                ", element_unreceived='" + element_unreceived + '\'' +
                ", rmb='" + rmb + '\'' +
                '}';
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getElement_all() {
        return element_all;
    }

    public void setElement_all(String element_all) {
        this.element_all = element_all;
    }

    public String getElement_output() {
        return element_output;
    }

    public void setElement_output(String element_output) {
        this.element_output = element_output;
    }

    public String getElement_unreceived() {
        return element_unreceived;
    }

    public void setElement_unreceived(String element_unreceived) {
        this.element_unreceived = element_unreceived;
    }

    public String getRmb() {
        return rmb;
    }

    /**
     * No format check is done; any string, numeric or not, is stored as given.
     */
    public void setRmb(String rmb) {
        this.rmb = rmb;
    }
}
