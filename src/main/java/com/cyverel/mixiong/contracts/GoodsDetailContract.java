/*
 * Contract for the goods detail screen. The presenter loads normal or popcorn product info, the
 * product's spec list, the user info and the scratch specs, and each result reaches the view
 * through its own typed callback. All failures share one onError, which also receives an int type;
 * the values of that type are chosen by the implementing presenter.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.ProductInfo;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornInfoBean;
import com.cyverel.mixiong.sdk.base.bean.scratch.AllScratchSpec;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

import java.util.List;

public interface GoodsDetailContract {

    interface Presenter {
        void getProductInfo(int product_id, int type);

        void getPopcornProductInfo(int product_id, int type);

        /**
         * The only product request here that needs a token.
         */
        void productSpecList(String token, int product_id);

        void userInfo(String token);

        /**
         * Takes only the product id: no token and no type.
         */
        void allScratchSpecList(int productId);

        void onDestory();
    }

    interface View {
        void onResponseProductInfo(Response<ProductInfo> productInfo);

        void onResponsePopcornProductInfo(Response<PopCornInfoBean> popCornInfoBean);

        void onResponseProductSpecList(Response<List<ProductSpecBean>> productSpecList);

        void onResponseUserInfo(Response<UserInfoBean> userInfo);

        void onResponseAllScratchSpec(Response<List<AllScratchSpec>> allScratchSpec);

        void onShowLoading();
        void onHideLoading();

        /**
         * type tells which request failed.
         */
        void onError(Throwable e, int type);
    }
}
