/*
 * Starts coin purchases through four payment routes and checks an order's status. Every purchase
 * call takes a token, a double money amount, a goods id and a device type. Each route has its own
 * View callback, and the second and fourth routes share the PaycoinBean payload.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pmt.PayMentorderStatus;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBean;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBeanAli;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinviaallchannelBean;

public interface PaymentContract {

    interface Presenter {
        void payCoinViaAllChannel(String token, double money, int goodsId,int deviceType,String extra);
        void payCoinHuawei(String token, double money, int goodsId,int deviceType,String extra);
        /**
         * Unlike the first two routes, this one and the next take extra as an int and add a
         * clientIp String.
         */
        void payCoinAliPay(String token, double money, int goodsId,int deviceType,int extra,String clientIp);
        void payCoinWechatPay(String token, double money, int goodsId,int deviceType,int extra,String clientIp);
        void getPayMentorderStatus(String orderId,int payType);
    }

    interface View {
        /**
         * Receives the result of payCoinViaAllChannel; each of the other routes has its own named
         * callback.
         */
        void onResponse(Response<PaycoinviaallchannelBean> paycoinviaallchannelBeanResponse);

        void onResponseHuaweiPay(Response<PaycoinBean> paycoinBeanResponse);

        void onResponsePayCoinAliPay(Response<PaycoinBeanAli> paycoinBeanAliResponse);

        void onResponsePayCoinWechatPay(Response<PaycoinBean> paycoinBeanResponse);

         void onResponsePaymentorderstatus(Response<PayMentorderStatus> paymentorderstatus);
        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
