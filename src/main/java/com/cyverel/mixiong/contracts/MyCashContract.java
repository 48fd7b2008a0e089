/*
 * One Presenter query filtered by type, page, and start and end times given as Strings. The View
 * receives the CashLogBean list wrapped in a Response, plus loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CashLogBean;

import java.util.ArrayList;

public interface MyCashContract {

    interface Presenter {
        void cashLog(String token, int type, int page, String startTime,String endTime);
    }

    interface View {
        void onResponseCashlog(Response<ArrayList<CashLogBean>> arrayListResponse);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
