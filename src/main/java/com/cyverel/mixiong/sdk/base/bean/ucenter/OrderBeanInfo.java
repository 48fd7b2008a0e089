package com.cyverel.mixiong.sdk.base.bean.ucenter;

/**
 * A prize order inside an OrderBean2 group, the same entry as OrderBean.
 */
public class OrderBeanInfo extends OrderBean {
}
