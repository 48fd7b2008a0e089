/*
 * Fetches info for one product by its int id. The View receives StarProductDetailInfo in a
 * Response and has loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pdt.StarProductDetailInfo;

public interface StarDetailContract {

    interface Presenter {
        void getStarProductInfo(int productId);

        void onDestory();
    }

    interface View {
        void onResponseStarProductInfo(Response<StarProductDetailInfo> response);

        void onShowLoading();

        void onHideLoading();

        void onError(Throwable e);
    }
}
