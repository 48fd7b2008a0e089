/*
 * Presenter that starts coin purchases through several payment routes and queries the status of a
 * payment order, reporting each outcome to the view. Each request method follows the same pattern:
 * show loading, issue one request on the general API with IO-thread execution and main-thread
 * callbacks, then hide loading and pass the response or error to a route-specific view method.
 * payCoinHuawei and payCoinWechatPay hit the same payCoin endpoint and differ only in the pay
 * method argument and the view callback. payCoinAliPay uses a separate endpoint with its own
 * result type. No state is kept between calls apart from the view.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.PaymentContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pmt.PayMentorderStatus;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBean;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBeanAli;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinviaallchannelBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenter implements PaymentContract.Presenter {

    private static final String TAG = "PaymentPresenter";

    /**
     * Assigned once in the constructor; the null checks in the callbacks guard only against a null
     * view being passed in.
     */
    private PaymentContract.View mView;

    public PaymentPresenter(PaymentContract.View view) {
        this.mView = view;
    }

    /**
     * 通过华为支付购买米币
     *
     * @param uid    用户id
     * @param amount 付款金额
     * @param coinId 目标米币id
     */
    @Override
    public void payCoinHuawei(String uid, double amount, int coinId, int payWay, String orderInfo) {
        // The indicator shown here is hidden in next, error and completed alike, so after a
        // successful single response onHideLoading is called twice and must be harmless to repeat.
        if (null != mView) {
            mView.onShowLoading();
        }
        // The fifth argument is fixed at 4 here, while payCoinWechatPay passes its caller's
        // pay_method in that slot, and the trailing "1" is the same in both. So calling
        // payCoinWechatPay with pay_method 4 sends an identical request but answers through
        // onResponsePayCoinWechatPay instead of onResponseHuaweiPay.
        RetrofitFactory.getGeneralApi()
                .payCoin(uid, amount, coinId, payWay, 4, orderInfo, "1")
                .map(new ResponseFunc1<PaycoinBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PaycoinBean>>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        if (null != mView) {
                            mView.onHideLoading();
                            // Errors from every route in this class share the single onError
                            // callback, so the view cannot tell from the callback alone which
                            // request failed.
                            mView.onError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<PaycoinBean> response) {
                        // Loading is hidden before the response is handed on, so the indicator is
                        // already gone when onResponseHuaweiPay runs.
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponseHuaweiPay(response);
                        }
                    }
                });

    }

    /**
     * 通过全渠道支付购买米币
     *
     * @param uid    用户id
     * @param amount 付款金额
     * @param coinId 目标米币id
     */
    @Override
    public void payCoinViaAllChannel(String uid, double amount, int coinId, int payWay, String orderInfo) {
        if (null != mView) {
            mView.onShowLoading();
        }
        // Unlike the payCoin-based methods, this call sends no pay method or trailing flag. The
        // caller's payWay and orderInfo are forwarded as given, and the result is delivered
        // through the generic onResponse.
        RetrofitFactory.getGeneralApi()
                .payCoinViaAllChannel(uid, amount, coinId, payWay, orderInfo)
                .map(new ResponseFunc1<PaycoinviaallchannelBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PaycoinviaallchannelBean>>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<PaycoinviaallchannelBean> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponse(response);
                        }
                    }
                });
    }

    @Override
    public void getPayMentorderStatus(String body_id, int serial_type) {
        if (null != mView) {
            mView.onShowLoading();
        }
        // body_id and serial_type are passed straight to the API, and the response goes to next
        // without a ResponseFunc1 step. The loading indicator is toggled on every call, so
        // repeated status checks show and hide it each time.
        RetrofitFactory.getGeneralApi()
                .getPayMentorderStatus(body_id, serial_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PayMentorderStatus>>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<PayMentorderStatus> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponsePaymentorderstatus(response);
                        }
                    }
                });
    }

    @Override
    public void payCoinWechatPay(String uid, double amount, int coinId, int payWay, int pay_method, String orderInfo) {
        if (null != mView) {
            mView.onShowLoading();
        }
        // Shares the payCoin endpoint and PaycoinBean result with payCoinHuawei; only the
        // caller-supplied pay_method and the view callback set the two apart.
        RetrofitFactory.getGeneralApi()
                .payCoin(uid, amount, coinId, payWay, pay_method, orderInfo, "1")
                .map(new ResponseFunc1<PaycoinBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PaycoinBean>>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<PaycoinBean> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponsePayCoinWechatPay(response);
                        }
                    }
                });
    }

    @Override
    public void payCoinAliPay(String uid, double amount, int coinId, int payWay, int pay_method, String orderInfo) {
        if (null != mView) {
            mView.onShowLoading();
        }
        // Uses the separate payCoinAli endpoint with the same argument order as payCoin and maps
        // to PaycoinBeanAli, so its result cannot be handled by the PaycoinBean callbacks.
        RetrofitFactory.getGeneralApi()
                .payCoinAli(uid, amount, coinId, payWay, pay_method, orderInfo, "1")
                .map(new ResponseFunc1<PaycoinBeanAli>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PaycoinBeanAli>>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<PaycoinBeanAli> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponsePayCoinAliPay(response);
                        }
                    }
                });
    }
}
