/*
 * Presenter that loads one page of popcorn game records for a user and hands the list, or the
 * failure, to the view. The request goes through the popcorn API rather than the general API, runs
 * on the IO scheduler and reports back on the main thread, with a loading indicator shown for its
 * duration. It keeps nothing but the view.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.PopcornRecordContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopcornRecordBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PopcornPresenter implements PopcornRecordContract.Presenter {

    private PopcornRecordContract.View mView;

    public PopcornPresenter(PopcornRecordContract.View view) {
        mView = view;
    }

    @Override
    public void onDestory() {
    }

    @Override
    public void getGameLog(String uid, int page, int pageSize) {
        if (null != mView) {
            mView.onShowLoading();
        }
        // page and pageSize are forwarded unchanged, so their base and limits are whatever the
        // popcorn API expects. Failures are not logged here, only passed to onError.
        RetrofitFactory.getPopCornApi()
                .getPopcornRecordList(uid, page, pageSize)
                .map(new ResponseFunc1<ArrayList<PopcornRecordBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<PopcornRecordBean>>>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<PopcornRecordBean>> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponseGameLog(response);
                        }
                    }
                });
    }
}
