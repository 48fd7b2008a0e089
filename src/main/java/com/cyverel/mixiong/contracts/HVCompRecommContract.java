/*
 * Contract for the recommended competitions. compRecomm sends a user id and password, and the
 * result arrives as Response<CompRecommBean> or through onError.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CompRecommBean;

public interface HVCompRecommContract {

    interface Presenter {
        void compRecomm(int userId, String password);

        void onDestory();
    }

    interface View {
        void onResponseCompRecomm(Response<CompRecommBean> data);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
