/*
 * Loads a page of popcorn entries by page, pageSize, foreign and type, and hands the list response
 * to the view. The request runs on the RxJava I/O scheduler and its callbacks run on the Android
 * main thread. No loading is shown, so only next and error reach the view, each after a null
 * check.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.HVPopCornContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 爆米花的Presenter 逻辑处理
 */

public class HVPopCornPresenter implements HVPopCornContract.Presenter {

    private static final String TAG = "HVPopCornPresenter";
    /**
     * The only receiver, set in the constructor; with a null view both results and errors are
     * dropped.
     */
    private HVPopCornContract.View mView;

    public HVPopCornPresenter(HVPopCornContract.View view) {
        mView = view;
    }

    @Override
    public void popcornList(int page, int pageSize, int foreign, int type) {

        // The arguments go straight to popcornList on the general API, and ResponseFunc1 maps the
        // response on the I/O thread before the switch to the main thread.
        Observable<Response<ArrayList<PopCornBean>>> observable = RetrofitFactory.getGeneralApi().popcornList(page, pageSize, foreign, type)
                .map(new ResponseFunc1<ArrayList<PopCornBean>>());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<PopCornBean>>>() {

                    // Empty because the popcorn list shows no loading state to clear.
                    @Override
                    public void completed() {

                    }

                    @Override
                    public void error(Throwable e) {
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<PopCornBean>> popCornBeanResponse) {
                        if (mView != null) {
                            mView.onResponsePopCornList(popCornBeanResponse);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
