/*
 * Contract for the user center. The presenter fetches the user info, sets the nickname, counts
 * orders by status and loads the actor's element, and each request has its own View callback.
 * onResponseSetNickname and onResponseCountOrders take an untyped Response.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.element.Element;

public interface CenterContract {

    interface Presenter {
        void userInfo(String accessToken);

        void setNickname(String accessToken, String nickname);

        void countOrders(String accessToken, String status);

        /**
         * Takes only an actor id as a String, with no access token, unlike the other requests
         * here.
         */
        void getMyElement(String actorId);
    }

    interface View {
        void onResponseUserInfo(Response<UserInfoBean> response);

        void onResponseSetNickname(Response response);

        /**
         * data is the order count as an Integer.
         */
        void onResponseCountOrders(Response response);

        void onResponseMyelement(Response<Element> response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
