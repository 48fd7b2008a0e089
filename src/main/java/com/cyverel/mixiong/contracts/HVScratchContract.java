/*
 * Contract for the scratch list. scratchList sends paging values, the foreign and type filters and
 * a String uid, and the view receives an ArrayList of ScratchBean or an error.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;

import java.util.ArrayList;

public interface HVScratchContract {

    interface Presenter {
        void scratchList(int page, int pageSize, int foreign, int type, String uid);

        void onDestory();
    }

    interface View {
        void onResponseScratchList(Response<ArrayList<ScratchBean>> response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
