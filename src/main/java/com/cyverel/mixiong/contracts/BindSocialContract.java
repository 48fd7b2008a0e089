/*
 * Contract for binding a third-party account. onBindOpenUser sends the union id and name, the
 * login mode and the device details, and the view gets onResponseBindOpenUser or onError.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;

public interface BindSocialContract {

    interface Presenter {
        void onBindOpenUser(String access_token, String serialno, String union_id, String union_name, int login_mode, String device_id, int device_type);

        void onDestory();
    }

    interface View {
        void onResponseBindOpenUser(Response response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
