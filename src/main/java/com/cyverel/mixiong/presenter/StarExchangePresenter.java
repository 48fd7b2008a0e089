/*
 * Sends two authenticated requests through the general API and reports their results to a
 * StarExchangeContract view: one exchanges stars for a product, the other fetches a sorted page of
 * the user's addresses. Each request runs on an RxJava IO thread and is observed on the Android
 * main thread, so the view callbacks can update the UI directly. The view's loading indicator is
 * shown when a request starts and hidden on every outcome before the result goes to its response
 * callback or onError.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.StarExchangeContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StarExchangePresenter implements StarExchangeContract.Presenter {

    private static final String TAG = StarExchangePresenter.class.getSimpleName();

    /**
     * Set once by the constructor and never cleared in this class, since onDestory does nothing.
     */
    private StarExchangeContract.View mView;

    public StarExchangePresenter(StarExchangeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onStarsToProducts(String accessToken, int serial_num, int product_id, int objectCount, int page_size) {
        // On success both next and completed call onHideLoading, so the view receives it twice and
        // must tolerate repeat calls.
        mView.onShowLoading();
        // subscribeOn moves the network call off the caller's thread; observeOn brings every
        // callback back to the main thread.
        RetrofitFactory.getGeneralApi().starsToProducts(accessToken, serial_num, product_id, objectCount, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        mView.onHideLoading();
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = "+e.toString());
                        mView.onHideLoading();
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response arg) {
                        mView.onHideLoading();
                        LogUtil.i(TAG,"response = "+arg.toString());
                        // The raw Response goes to the view without passing through ResponseFunc1,
                        // unlike the address list below.
                        mView.onResponseStarsToProducts(arg);
                    }
                });
    }


    @Override
    public void onAddressList(String access_token, int page, int page_size, String sort_field, String sort_type) {
        if (mView!=null){
            mView.onShowLoading();
        }
        // The result passes through ResponseFunc1 before the subscriber sees it; an exception
        // thrown inside map arrives in error rather than next.
        RetrofitFactory.getGeneralApi().addressList(access_token, page, page_size, sort_field, sort_type)
                .map(new ResponseFunc1<List<AddressBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<List<AddressBean>>>() {
                    @Override
                    public void completed() {
                        if (mView!=null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = "+ e.toString());
                        if (mView!=null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<List<AddressBean>> arg) {
                        if (mView!=null){
                            mView.onHideLoading();
                            mView.onResponseAddressList(arg);
                        }
                    }
                });
    }

}
