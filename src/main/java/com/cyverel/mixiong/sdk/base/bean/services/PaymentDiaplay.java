/*
 * Holds one PayTypeBean per payment channel, Alipay and WeChat, each carrying only a type string.
 * A channel that was never set stays null, so check it before reading its type.
 */
package com.cyverel.mixiong.sdk.base.bean.services;

import java.io.Serializable;

/**
 * Answer of services/getPaymentDiaplay: per channel, type "2" means pay through the native SDK.
 */
public class PaymentDiaplay implements Serializable {

    private PayTypeBean alipay;
    private PayTypeBean wechat;

    public PayTypeBean getAlipay() {
        return alipay;
    }

    public void setAlipay(PayTypeBean alipay) {
        this.alipay = alipay;
    }

    public PayTypeBean getWechat() {
        return wechat;
    }

    public void setWechat(PayTypeBean wechat) {
        this.wechat = wechat;
    }

    public static class PayTypeBean implements Serializable {
        /**
         * Compare it as a string, for example "2".equals(type), which also copes with a null type.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
