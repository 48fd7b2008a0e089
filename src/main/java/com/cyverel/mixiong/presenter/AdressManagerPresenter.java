/*
 * Presenter for the address screens: each public method shows the view's loader, sends one request
 * through the general API from RetrofitFactory, and routes the reply to the matching view
 * callback. Requests run on the RxJava io scheduler, and callbacks are delivered on the Android
 * main thread, so the view can update widgets directly. Every callback checks mView for null
 * before using it. The loader is hidden in whichever of next, error or completed runs, so the view
 * must cope with being told to hide more than once. Failures are logged and then passed to
 * onError.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.AdressManagerContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdressManagerPresenter implements AdressManagerContract.Presenter {
    private static final String TAG = AdressManagerPresenter.class.getSimpleName();
    /**
     * The view that receives every callback. It is set only in the constructor and may be null; in
     * that case requests still run, but their results are only logged.
     */
    private AdressManagerContract.View mView;

    public AdressManagerPresenter(AdressManagerContract.View view) {
        this.mView = view;
    }

    /**
     * Fetches the address data for actorId and type. Unlike the other methods here, the raw
     * Response is passed through ResponseFunc1 before subscribing. On success the result is handed
     * to the view before the loader is hidden, not after.
     */
    @Override
    public void Getaddressinfo(String access_token, int actorId, int type) {
        if (mView != null) {
            mView.onShowLoading();
        }
        // subscribeOn moves the network call off the caller's thread, and observeOn brings next,
        // error and completed back to the main thread, which the view's UI updates need.
        RetrofitFactory.getGeneralApi().getAddressInfo(access_token,actorId,type)
                .map(new ResponseFunc1<ArrayList<AddressBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<AddressBean>>>() {
                    // Completion hides the loader again, so if next has already hidden it, the
                    // view gets a second hide for the same request.
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        // The error is logged before the view check, so it is recorded even with
                        // no view attached. Hiding comes before onError in every error path here,
                        // so the view receives onError with the loader already dismissed.
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<AddressBean>> response) {
                        if (mView != null) {
                            mView.onResponseGetaddressinfo(response);
                            mView.onHideLoading();
                        }
                    }
                });
    }

    /**
     * Sends a set-default request for actorId and passes the bare Response to
     * onResponseSetDefaultAddress. No mapping step is applied, so the view inspects the reply
     * itself.
     */
    @Override
    public void Setdefaultaddress(String access_token, final int actorId) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().setDefaultAddress(access_token,actorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseSetDefaultAddress(response);
                        }
                    }
                });
    }

    /**
     * Removes the address identified by actorId. position is not sent to the server; it is final
     * so the anonymous subscriber can capture it and hand it back with the reply. This lets the
     * view tie the result to the item at that index.
     */
    @Override
    public void Removeaddress(String access_token, final int actorId, final int position) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().removeAddress(access_token,actorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseRemoveAddress(response,position);
                        }
                    }
                });
    }

    /**
     * Sends the address fields without an address_id. isdefault and all strings are forwarded
     * unchanged, with no validation here.
     */
    @Override
    public void addressmanage(String accessToken, String recipients, String phone, String province, String city, String region, String detail,int isdefault) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().addressManage(accessToken,recipients,phone,province,city,region,detail,isdefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseAddressmanage(response);
                        }
                    }
                });
    }

    /**
     * Same as the overload above but also sends address_id. Both overloads report through
     * onResponseAddressmanage, so the view cannot tell from the callback alone which one produced
     * the reply.
     */
    @Override
    public void addressmanage(String accessToken,int address_id, String recipients, String phone, String province, String city, String region, String detail,int isdefault) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().addressManage(accessToken,address_id,recipients,phone,province,city,region,detail,isdefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseAddressmanage(response);
                        }
                    }
                });
    }

    /**
     * Requests one page of addresses. page and per are forwarded as given, with no bounds check,
     * together with deviceId and platform. The reply reaches onResponseAddresslist as an unmapped
     * Response.
     */
    @Override
    public void Addresslist(String accessToken, int page, int per, String deviceId, String platform) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().addressList(accessToken,page,per,deviceId,platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseAddresslist(response);
                        }
                    }
                });

    }
}
