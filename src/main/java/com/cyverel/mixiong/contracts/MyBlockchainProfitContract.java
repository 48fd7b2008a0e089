/*
 * A single paged, token-based Presenter query whose result reaches the View as an ArrayList of
 * ElementProfitLog inside a Response, alongside loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElementProfitLog;

import java.util.ArrayList;

public interface MyBlockchainProfitContract {

    interface Presenter {
        void elementprofitlog(String token, int page, int pageSize);
    }

    interface View {
        void onResponseElementprofitlog(Response<ArrayList<ElementProfitLog>> arrayListResponse);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
