/*
 * Loads one page of coin pusher entries for the given page and page size, and passes the list
 * response to the view. The request is made on the RxJava I/O scheduler and its callbacks are
 * observed on the Android main thread. No loading indicator is used; results and errors reach the
 * view only when it is non-null.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.HVPushCoinContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推币机的Presenter 逻辑处理
 */

public class HVPushCoinPresenter implements HVPushCoinContract.Presenter {

    private static final String TAG = "HVPushCoinPresenter";
    /**
     * Assigned once by the constructor; every callback checks it, so a null view simply drops the
     * outcome.
     */
    private HVPushCoinContract.View mView;

    public HVPushCoinPresenter(HVPushCoinContract.View view) {
        mView = view;
    }

    @Override
    public void coinPusherList(int page, int pageSize) {

        // page and pageSize are forwarded as given; ResponseFunc1 runs on the I/O thread before
        // the result moves to the main thread.
        Observable<Response<ArrayList<PushCoinBean>>> observable = RetrofitFactory.getGeneralApi().coinPusherList(page, pageSize)
                .map(new ResponseFunc1<ArrayList<PushCoinBean>>());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<PushCoinBean>>>() {

                    // Left empty because no loading state was shown for this request.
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
                    public void next(Response<ArrayList<PushCoinBean>> pushCoinBeanResponse) {
                        if (mView != null) {
                            mView.onResponseCoinPusherList(pushCoinBeanResponse);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
