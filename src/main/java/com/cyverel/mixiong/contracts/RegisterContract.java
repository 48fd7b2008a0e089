/*
 * Presenter calls send an SMS, register by phone, register with a binding, and look up a bound
 * open user; both register operations are overloaded. The View has a single registration callback
 * for all the registration variants.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BindedOpenUserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;

public interface RegisterContract {

    interface Presenter {
        void onSendSms(String phone);

        void onRegisterBind(String openId,String nickname,String avatar,String unionId, String phone, String code, int channel,int type,int sex,String equipment,int sourceApp);

        void onRegister(String phone, String pwd, String rePwd,String smsCode,String friendCode,int registerType);

        /**
         * Compared with the overload above, adds equipment and extra before registerType.
         */
        void onRegister(String phone, String pwd, String rePwd,String smsCode,String friendCode,String equipment,String extra,int registerType);

        /**
         * A nine-argument variant of onRegisterBind with no phone or code. Its ints come as
         * registerType, sex, channel rather than channel, type, sex, so match arguments by
         * position with care.
         */
        void onRegisterBind(String threeLoginId, String nickName, String avatar, String unionId, int registerType, int sex, int channel, String equipment, int sourceApp);
        void onGetBindedOpenUser(String unionId);
        void onDestory();
    }

    interface View {
        void onResponseSendSms(Response response);
        void onResponseRegister(Response<UserBean> response);
        void onResponseGetBindedOpenUser(Response<BindedOpenUserBean> response);
        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
