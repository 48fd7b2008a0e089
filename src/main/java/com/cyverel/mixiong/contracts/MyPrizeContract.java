/*
 * Presenter calls convert a shelf item into coin or stars, fetch a share picture, and load seven
 * order lists, each taking token, page and pageSize. Each request has its own View callback. The
 * share picture also has a failure callback that takes no argument.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean2;

import java.util.ArrayList;

public interface MyPrizeContract {

    interface Presenter {
        void dollToCoin(String token, int shelfId);
        void getSharedPic(String token,String orderId);
        void dollToStars(String token, int shelfId);

        /**
         * Orderlist through Orderlist_seven share one signature, so no parameter selects which
         * list is loaded; only the method called does.
         */
        void Orderlist(String token, int page, int pageSize);

        void Orderlist_two(String token, int page, int pageSize);

        void Orderlist_three(String token, int page, int pageSize);

        void Orderlist_four(String token, int page, int pageSize);

        void Orderlist_five(String token, int page, int pageSize);

        void Orderlist_six(String token, int page, int pageSize);

        void Orderlist_seven(String token, int page, int pageSize);
    }

    interface View {
        void onResponseDollToCoin(Response response);

        void onResponseOderlist(Response<ArrayList<OrderBean>> arrayListResponse);

        void onResponseOrderlist_two(Response<ArrayList<OrderBean>> arrayListResponse);

        void onResponseOrderlist_three(Response<ArrayList<OrderBean>> arrayListResponse);

        void onResponseOrderlist_four(Response<ArrayList<OrderBean>> arrayListResponse);

        void onResponseGetSharePic(Response response);

        /**
         * The fifth list is the only one carrying OrderBean2 rather than OrderBean.
         */
        void onResponseOrderlist_five(Response<ArrayList<OrderBean2>> arrayListResponse);

        void onResponseOrderlist_six(Response<ArrayList<OrderBean>> arrayListResponse);
        void onResponseOrderlist_seven(Response<ArrayList<OrderBean>> arrayListResponse);

        void onResponseDollToStars(Response response1);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

        /**
         * Takes no Throwable, unlike onError, so no failure cause reaches the View through this
         * callback.
         */
        void onGetSharePicError();

    }
}
