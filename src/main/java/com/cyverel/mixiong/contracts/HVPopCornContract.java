/*
 * Contract for the popcorn list. popcornList asks for one page filtered by foreign and type, and
 * the view receives an ArrayList of PopCornBean in onResponsePopCornList or an error.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;

import java.util.ArrayList;

public interface HVPopCornContract {

    interface Presenter {
        void popcornList(int page, int pageSize, int foreign, int type);

        void onDestory();
    }

    interface View {
        void onResponsePopCornList(Response<ArrayList<PopCornBean>> response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
