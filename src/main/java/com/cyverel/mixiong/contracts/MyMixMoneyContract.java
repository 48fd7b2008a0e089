/*
 * Pairs a coin-log query and a user-info query with one View callback each. The coin-log query is
 * filtered by type, page and String time bounds. Both requests share the loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CoinLogBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

import java.util.ArrayList;

public interface MyMixMoneyContract {

    interface Presenter {
        void coinLog(String token, int type, int page, String startTime,String endTime);
        void userInfo(String token);
    }

    interface View {
        void onResponseUserInfo(Response<UserInfoBean> userInfoResponse);
        void onResponseCoinlog(Response<ArrayList<CoinLogBean>> arrayListResponse);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
