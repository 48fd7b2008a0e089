/*
 * Loads one page of element profit records from RetrofitFactory's blockchain API and hands the
 * Response to the view. The request runs on an io thread and its results arrive on the Android
 * main thread. The loading indicator shown at the start is hidden again by every callback. View
 * calls are null-checked, and the subscription is not kept, so the request cannot be cancelled
 * here.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MyBlockchainProfitContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElementProfitLog;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBlockchainProfitPresenter implements MyBlockchainProfitContract.Presenter {
    private static final String TAG = MyBlockchainProfitPresenter.class.getSimpleName();

    private MyBlockchainProfitContract.View mView;

    public MyBlockchainProfitPresenter(MyBlockchainProfitContract.View view){
        mView = view;
    }

    @Override
    public void elementprofitlog(String access_token,int page, int pageSize) {
        if (mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getBlockChainApi().elementprofitlog(access_token,page, pageSize)
                .map(new ResponseFunc1<ArrayList<ElementProfitLog>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<ElementProfitLog>>>() {
                    @Override
                    public void completed() {
                        if (mView != null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());

                        if (mView != null) {
                            // Hiding comes before onError, so the indicator is already cleared
                            // when the view reports the failure.
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<ElementProfitLog>> elementProfitLog) {
                        LogUtil.i(TAG, "elementProfitLog = " + elementProfitLog.toString());
                        if (mView != null) {
                            // Hidden here and again in completed, so the view may receive
                            // onHideLoading twice for one successful request.
                            mView.onHideLoading();
                            mView.onResponseElementprofitlog(elementProfitLog);
                        }
                    }
                });
    }
}
