/*
 * Contract for the fragments screen: a paged fragment list, plus crushing an order into coins or
 * into stars, each with its own View callback.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.FragmentsBean;

import java.util.ArrayList;

public interface FragmentsCompaseContract {

    interface Presenter {
        void fragmentsList(String token, int page, int pageSize);

        /**
         * orderId is a boxed Integer in both crush requests.
         */
        void dollToCoin(String token, Integer orderId);

        void dollToStars(String token, Integer orderId);
    }

    interface View {
        void onResponseFragmentsList(Response<ArrayList<FragmentsBean>> response);

        void onResponseDollToCoin(Response response);

        void onResponseDollToStars(Response response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
