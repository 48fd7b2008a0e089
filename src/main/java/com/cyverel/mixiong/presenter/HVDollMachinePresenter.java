/*
 * Loads a page of doll machine entries and passes the list response to the view, with the loading
 * indicator shown around the request. The paging and filter values go to the general API
 * unchanged. The request runs on the RxJava I/O scheduler and its callbacks arrive on the Android
 * main thread. The view is null-checked before each call.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.HVDollMachineContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 娃娃机的Presenter 逻辑处理
 */

public class HVDollMachinePresenter implements HVDollMachineContract.Presenter {

    private static final String TAG = "HVDollMachinePresenter";
    /**
     * Set once in the constructor; while it is null the presenter neither shows loading nor
     * reports results or errors.
     */
    private HVDollMachineContract.View mView;

    public HVDollMachinePresenter(HVDollMachineContract.View view) {
        mView = view;
    }

    /**
     * Loading is shown here and hidden in completed or, before onError is called, in error.
     */
    @Override
    public void dollMachine(int need_total_union_spec, int page, int pageSize, int type) {
        if(mView != null){
            mView.onShowLoading();
        }
        // page, pageSize, type and need_total_union_spec are not checked here, so whatever the
        // caller passes is what the API receives.
        Observable<Response<ArrayList<DollMachineBean>>> observable = RetrofitFactory.getGeneralApi().dollMachine(need_total_union_spec, page, pageSize, type)
                .map(new ResponseFunc1<ArrayList<DollMachineBean>>());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<DollMachineBean>>>() {

                    @Override
                    public void completed() {
                        if(mView != null){
                            mView.onHideLoading();
                        }

                    }

                    @Override
                    public void error(Throwable e) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<DollMachineBean>> dollMachineBeanResponse) {
                        // next leaves loading visible; it is hidden only when the stream completes
                        // or fails.
                        if (mView != null) {
                            mView.onResponseDollMachine(dollMachineBeanResponse);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
