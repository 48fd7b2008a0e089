/*
 * Fetches recommendation data for a user id and password and forwards it to the view. The call
 * runs on the RxJava I/O scheduler and the callbacks return on the Android main thread. Each
 * callback writes a line to the Android log under TAG before it calls the view. No loading
 * indicator is involved, so completed only logs.
 */
package com.cyverel.mixiong.presenter;

import android.util.Log;

import com.cyverel.mixiong.contracts.HVCompRecommContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CompRecommBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拟真竞钟推荐的Presenter 逻辑处理
 */

public class HVCompRecommPresenter implements HVCompRecommContract.Presenter {

    private static final String TAG = HVCompRecommPresenter.class.getSimpleName();
    /**
     * The only receiver of results; it is null-checked in error and next, so with a null view
     * results are logged but dropped.
     */
    private HVCompRecommContract.View mView;

    public HVCompRecommPresenter(HVCompRecommContract.View view) {
        mView = view;
    }

    @Override
    public void compRecomm(int userId, String password) {

        // userId and password reach the API unchanged, and ResponseFunc1 is applied on the I/O
        // thread before delivery switches to the main thread.
        Observable<Response<CompRecommBean>> observable = RetrofitFactory.getGeneralApi().compRecomm(userId, password)
                .map(new ResponseFunc1<CompRecommBean>());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<CompRecommBean>>() {

                    @Override
                    public void completed() {
                        Log.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        // The error text is logged before the view sees it, so failures show in
                        // the log even with no view.
                        Log.i(TAG, "error: e = " + e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<CompRecommBean> compRecommBeanResponse) {
                        Log.i(TAG, "next: ");
                        if (mView != null) {
                            mView.onResponseCompRecomm(compRecommBeanResponse);
                        }

                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
