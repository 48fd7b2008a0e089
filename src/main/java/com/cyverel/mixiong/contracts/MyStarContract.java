/*
 * A single StarLog query filtered by type, page and String time bounds. It is answered through one
 * View callback carrying the StarLogBean list in a Response, plus loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarLogBean;

import java.util.ArrayList;

public interface MyStarContract {

    interface Presenter {
        void StarLog(String token, int type, int page, String startTime,String endTime);
    }

    interface View {

        void onResponseStarlog(Response<ArrayList<StarLogBean>> arrayListResponse);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
