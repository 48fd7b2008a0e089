/*
 * Loads a page of scratch card entries filtered by page, pageSize, foreign, type and the uid
 * string, and passes the list response to the view. The request runs on the RxJava I/O scheduler
 * and its callbacks are delivered on the Android main thread. No loading is shown; only results
 * and errors are forwarded, each behind a null check on the view.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.HVScratchContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 刮刮卡的Presenter 逻辑处理
 */

public class HVScratchPresenter implements HVScratchContract.Presenter {

    private static final String TAG = "HVScratchPresenter";
    /**
     * The sole receiver, set in the constructor; when it is null, results and errors are
     * discarded.
     */
    private HVScratchContract.View mView;

    public HVScratchPresenter(HVScratchContract.View view) {
        mView = view;
    }

    @Override
    public void scratchList(int page, int pageSize, int foreign, int type, String uid) {

        // All five arguments, including uid, are passed to scratchList unchanged; mapping through
        // ResponseFunc1 happens on the I/O thread.
        Observable<Response<ArrayList<ScratchBean>>> observable = RetrofitFactory.getGeneralApi().scratchList(page, pageSize, foreign, type, uid)
                .map(new ResponseFunc1<ArrayList<ScratchBean>>());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<ScratchBean>>>() {

                    // No loading state exists for this request, so the end of the stream needs no
                    // handling.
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
                    public void next(Response<ArrayList<ScratchBean>> scratchBeanResponse) {
                        if (mView != null) {
                            mView.onResponseScratchList(scratchBeanResponse);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
