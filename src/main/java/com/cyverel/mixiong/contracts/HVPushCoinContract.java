/*
 * Contract for the coin pusher list. coinPusherList takes only paging values, and the view
 * receives an ArrayList of PushCoinBean or an error.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;

import java.util.ArrayList;

public interface HVPushCoinContract {

    interface Presenter {
        void coinPusherList(int page, int pageSize);

        void onDestory();
    }

    interface View {
        void onResponseCoinPusherList(Response<ArrayList<PushCoinBean>> response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
