/*
 * Contract for password recovery. onSendSms asks for the sms code, onFindPassword submits the
 * mobile, both passwords and that code, and each answer comes back in its own View callback.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;

public interface ForgetPwContract {

    interface Presenter {
        void onSendSms(String mobile);

        void onFindPassword(String mobile, String password, String rePassword, String verifyCode);
    }

    interface View {
        void onResponseSendSms(Response response);

        void onResponseFindPassword(Response response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
