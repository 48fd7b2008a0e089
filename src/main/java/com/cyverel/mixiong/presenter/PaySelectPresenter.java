/*
 * Presenter for a payment-selection screen. It issues three independent network requests (user
 * info, payment display data and deal info) and forwards each result or failure to the view held
 * in mView. Each request is built from the general API, runs on the RxJava IO scheduler and
 * delivers its callbacks on the Android main thread, so view methods are always invoked on the UI
 * thread. The presenter keeps no state besides the view, and calls may come in any order since
 * each stands alone.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.PaySelectContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.DealAllBean;
import com.cyverel.mixiong.sdk.base.bean.services.PaymentDiaplay;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaySelectPresenter implements PaySelectContract.Presenter {

    private static final String TAG = RoomPresenter.class.getSimpleName();

    /**
     * Set only by the constructor and never cleared in this class, so every null check below only
     * guards against a presenter built with a null view.
     */
    private PaySelectContract.View mView;

    public PaySelectPresenter(PaySelectContract.View view) {
        this.mView = view;
    }

    @Override
    public void userInfo(String uid) {
        // No loading indicator is shown for this request; the response passes through
        // ResponseFunc1 before next hands it to onResponseUserInfo, and failures go to onError.
        RetrofitFactory.getGeneralApi()
                .userInfo(uid)
                .map(new ResponseFunc1<UserInfoBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserInfoBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (null != mView) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<UserInfoBean> response) {
                        if (null != mView) {
                            mView.onResponseUserInfo(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void getPaymentDiaplay() {
        // Loading is shown before the request starts and hidden in whichever of next, error or
        // completed runs; for a call that emits one response and then completes, onHideLoading
        // runs twice, so the view must accept a repeated hide.
        if (null != mView) {
            mView.onShowLoading();
        }
        // The response reaches next as the API returns it, with no ResponseFunc1 mapping step.
        RetrofitFactory.getGeneralApi()
                .getPaymentDiaplay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PaymentDiaplay>>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        // Failures are reported through onDealinfoError, the same view callback
                        // that getDealinfo uses for its errors.
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onDealinfoError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<PaymentDiaplay> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponsePaymentDiaplay(response);
                        }
                    }
                });
    }

    @Override
    public void getDealinfo(String channel) {
        // The channel string is passed unchanged to the API, and no loading indicator is toggled,
        // so the view only hears back through onResponseDealinfo or onDealinfoError.
        RetrofitFactory.getGeneralApi()
                .getDealinfo(channel)
                .map(new ResponseFunc1<DealAllBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<DealAllBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (null != mView) {
                            mView.onDealinfoError(e);
                        }
                    }

                    @Override
                    public void next(Response<DealAllBean> response) {
                        if (null != mView) {
                            mView.onResponseDealinfo(response);
                        }
                    }
                });
    }
}
