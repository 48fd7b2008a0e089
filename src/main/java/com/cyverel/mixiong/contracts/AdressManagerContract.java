/*
 * Contract between the address management screen's presenter and its view. Each Presenter request
 * has its own onResponse callback on View: both addressmanage overloads answer in
 * onResponseAddressmanage. onShowLoading, onHideLoading and onError are shared by all the
 * requests.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;

import java.util.ArrayList;

public interface AdressManagerContract {

    interface Presenter {
        void Getaddressinfo(String access_token, int actorId, int type);

        void Setdefaultaddress(String access_token, int actorId);

        /**
         * position is not an address id; it is the row that the view gets back in
         * onResponseRemoveAddress.
         */
        void Removeaddress(String access_token, int actorId, int position);

        /**
         * Adds a new address. The overload with address_id edits an existing one.
         */
        void addressmanage(String accessToken, String recipients, String phone, String province, String city, String region, String detail, int isdefault);

        void addressmanage(String accessToken, int address_id, String recipients, String phone, String province, String city, String region, String detail, int isdefault);

        /**
         * page and per select one page of the list, and the answer arrives typed as
         * Response<ArrayList<AddressBean>>.
         */
        void Addresslist(String accessToken, int page, int per, String deviceId, String platform);
    }

    interface View {
        /**
         * The only callback here with a typed payload; the others take a raw Response.
         */
        void onResponseAddresslist(Response<ArrayList<AddressBean>> response);

        void onResponseAddressmanage(Response response);

        void onResponseSetDefaultAddress(Response response);

        /**
         * position is the list row that was removed.
         */
        void onResponseRemoveAddress(Response response, int position);

        void onResponseGetaddressinfo(Response response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
