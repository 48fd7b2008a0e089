/*
 * Pairs a paged product listing with a tag-based image lookup. The View gets each result through
 * its own Response callback, plus loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;

import java.util.List;

public interface StarStoreContract {

    interface Presenter {
        void starProductsList(int page, int pageSize);
        void getImagesListByTag(String tag);
        void onDestory();
    }

    interface View {
        /**
         * Carries the starProductsList result despite its generic name.
         */
        void onResponse(Response<List<StarProductInfo>> response);

        void onResponseImagesListByTag(Response<List<ImagesListByTagBean>> responseImagesTag);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
