/*
 * Presenter entry points cover phone, token and app sign-in, security info, and binding and lookup
 * of an open user. Each returns void, and the View receives the matching Response, loading toggles
 * or a Throwable.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BindedOpenUserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

public interface LoginContract {

    interface Presenter {
        void onStart(String phone, String pwd,String friendCode);
        void onTokenLogin(String token, String friendCode);
        void onAppLogin(String openId, String unionId,String nickname,int sex,String header, int type,String iemi);
        /**
         * Differs from the overload above only by the extra accessToken argument, which sits
         * before type.
         */
        void onAppLogin(String openId, String unionId,String nickname,int sex,String header, String accessToken,int type,String iemi);

        void baseSecurityInfo(String token);

        void onBindOpenUser(String threeLoginId, String appId, String unionId, String smsCode, int type,String accessToken,int channel);

        void onGetBindedOpenUser(String unionId);
        void onDestory();
    }

    interface View {
        void onResponse(Response<UserBean> response);

        void onResponseAppLogin(Response<UserBean> response);

        void onResponseSecurityInfo(Response<UserInfoBean> userInfoResponse);


        /**
         * Takes the raw Response type, so a bind result carries no compile-time payload type.
         */
        void onResponseBindOpenUser(Response response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

        void onResponseGetBindedOpenUser(Response<BindedOpenUserBean> response);
    }
}
