/*
 * Contract for the campaign screen. getPromotion(pid) asks for one promotion, and the view
 * receives it as Response<PromoteBean> in onResponse or as a Throwable in onError.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PromoteBean;

public interface CampaignContract {

    interface Presenter {
        void getPromotion(int pid);

        void onDestory();
    }

    interface View {
        void onResponse(Response<PromoteBean> baseResponse);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable throwable);
    }
}
