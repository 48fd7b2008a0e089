/*
 * Three Presenter requests (user info, payment display settings and deal info) are each answered
 * by their own typed Response callback on the View.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.DealAllBean;
import com.cyverel.mixiong.sdk.base.bean.services.PaymentDiaplay;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

public interface PaySelectContract {

    interface Presenter {
        void userInfo(String token);
        void getPaymentDiaplay();
        void getDealinfo(String token);
        void onDestory();
    }

    interface View {
        void onResponseUserInfo(Response<UserInfoBean> userInfo);
        void onResponsePaymentDiaplay(Response<PaymentDiaplay> paymentDiaplay);
        void onResponseDealinfo(Response<DealAllBean> dealAllBeanResponse);

        /**
         * Deal-info failures are reported apart from onError, so the View can treat them
         * differently from other failures.
         */
        void onDealinfoError(Throwable e);


        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
