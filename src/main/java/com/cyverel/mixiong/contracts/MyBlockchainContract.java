/*
 * Each of the five token-based Presenter queries maps to one View callback: element totals, a take
 * action, a paged log, and day and week rankings. The two ranking calls share the ElemenTrank
 * payload type. All five requests share the loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElemenTrank;
import com.cyverel.mixiong.sdk.element.Element;
import com.cyverel.mixiong.sdk.element.ElementTake;
import com.cyverel.mixiong.sdk.element.MyElementLog;

import java.util.ArrayList;

public interface MyBlockchainContract {

    interface Presenter {
        void getelement(String token);
        void takemyelement(String token);
        void myelementlog(String token, int page, int pageSize);
        void elementydayrank(String token);
        void elementweekrank(String token);
    }

    interface View {
        void onResponseElement(Response<Element> elementResponse);
        void onResponseElementydayrank(Response<ElemenTrank> elemenTrankResponse);
        void onResponseElementweekrank(Response<ElemenTrank> elemenTrankResponse);
        /**
         * Receives the result of takemyelement. The callbacks are not in the same order as the
         * Presenter methods, so pair them by name rather than by position.
         */
        void onResponseTakeMyElement(Response<ElementTake> elementTakeResponse);
        void onResponseMyelementlog(Response<ArrayList<MyElementLog>> arrayListResponse);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
