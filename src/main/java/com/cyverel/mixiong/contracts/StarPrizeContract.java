/*
 * Two star-order list queries with identical signatures, paged and bounded by String times plus a
 * tip. Each is answered by its own View callback carrying StarOrderBean items.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarOrderBean;

import java.util.ArrayList;

public interface StarPrizeContract {

    interface Presenter {
               void starorderlist(String token, int page, int pageSize, String startTime,String endTime,int tip);

        /**
         * Same parameters as starorderlist, so only the method called selects which list is
         * loaded.
         */
        void starorderlist_two(String token, int page, int pageSize, String startTime,String endTime,int tip);
    }

    interface View {
               void onResponseStarorderlist(Response<ArrayList<StarOrderBean>> arrayListResponse);

        void onResponseStarorderlist_two(Response<ArrayList<StarOrderBean>> arrayListResponse);

        void onShowLoading();

        void onHideLoading();

        void onError(Throwable e);

    }
}
