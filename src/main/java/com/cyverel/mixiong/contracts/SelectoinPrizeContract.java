/*
 * Presenter calls list addresses and product specs for a shelf, attach an address or spec to an
 * order, fetch a scratch spec, and turn fragments into a doll. Three spec queries share the
 * List<ProductSpecBean> payload. Address and spec assignment and the fragment exchange answer with
 * a raw Response.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;

import java.util.List;

public interface SelectoinPrizeContract {

    interface Presenter {
        void Addresslist(String token, int shelf_id, int page, String startTime,String endTime);
        void getScratchSimilarSpecList(String token, int shelf_id);
        void productSpecList(String token, int shelf_id);
        /**
         * Keyed by order id, unlike the listing calls above, which take a shelf id.
         */
        void setOrderAddress(String token, int order_id, int address_id);
        void setOrderProductSpec(String token, int order_id, int spec_id);
        void getScratchBiggestPrizeSpec(String token, int order_id);
        /**
         * Unlike the other calls, shelfId arrives as a String here, as do fragments, while count
         * is an int.
         */
        void fragmentsToDoll(String token, String shelfId, String fragments, int count);
    }

    interface View {
        void onResponseAddressList(Response<List<AddressBean>> response);

        void onResponseScratchSimilarSpecList(Response<List<ProductSpecBean>> response);

        void onResponseProductSpecBean(Response<List<ProductSpecBean>> response);

        void onResponseScratchBiggestPrizeSpec(Response<List<ProductSpecBean>> response);

        void onResponseFragmentsToDoll(Response response);

        void onResponseOrderAddress(Response response);

        void onResponseOrderProductSpec(Response response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
