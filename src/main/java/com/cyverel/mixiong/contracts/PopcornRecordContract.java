/*
 * A paged, token-based game-log query whose PopcornRecordBean list comes back to the View in a
 * Response. The View also has loading and error hooks, and the Presenter has an onDestory hook.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopcornRecordBean;

import java.util.ArrayList;

public interface PopcornRecordContract {

    interface Presenter {
        void getGameLog(String token,int page,int pageSize);
        void onDestory();
    }

    interface View {
        void onResponseGameLog(Response<ArrayList<PopcornRecordBean>> response);

        void onShowLoading();

        void onHideLoading();

        void onError(Throwable e);
    }
}
