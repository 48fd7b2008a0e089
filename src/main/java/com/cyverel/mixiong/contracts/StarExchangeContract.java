/*
 * Loads an address list for an order and exchanges stars for products against an address id. Both
 * calls take token, orderId and tip, and the exchange answers with a raw Response.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;

import java.util.List;

public interface StarExchangeContract {

    interface Presenter {
        void onAddressList(String token, int orderId, int tip, String startTime, String endTime);

        void onStarsToProducts(String token, int addressId, int number, int orderId, int tip);
        void onDestory();
    }

    interface View {
        void onResponseAddressList(Response<List<AddressBean>> listResponse);
        void onResponseStarsToProducts(Response response);
        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
