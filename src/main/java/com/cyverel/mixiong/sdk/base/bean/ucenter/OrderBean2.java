/*
 * Groups an order number and a share source string with a list of OrderBeanInfo entries, all
 * through plain getters and setters.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;
import java.util.List;

public class OrderBean2 implements Serializable {

    private String share_src;
    private String order_no;
    /**
     * The getter hands back this same list, not a copy, so edits made through it change this
     * object; it is null until set.
     */
    private List<OrderBeanInfo> order_list;

    public String getShare_src() {
        return share_src;
    }

    public void setShare_src(String share_src) {
        this.share_src = share_src;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public List<OrderBeanInfo> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderBeanInfo> order_list) {
        this.order_list = order_list;
    }
}
