/*
 * Backs the user centre screen: it fetches user info, updates the nickname, counts orders and
 * loads the user's element data. Each is a one-shot RxJava request whose result reaches a
 * dedicated view callback on the Android main thread. Three requests use the general API, and
 * getMyElement uses the blockchain API from RetrofitFactory. None of these methods touch a loading
 * indicator, so any progress display is left to the view. Errors are logged and passed to onError
 * when a view is attached.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.CenterContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.element.Element;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CenterPresenter implements CenterContract.Presenter {
    private static final String TAG = CenterPresenter.class.getSimpleName();
    /**
     * Set only by the constructor. Every callback checks it for null, so a presenter built with a
     * null view still sends requests but discards their results.
     */
    private CenterContract.View mView;

    public CenterPresenter(CenterContract.View view) {
        this.mView = view;
    }

    /**
     * Only userInfo passes the reply through ResponseFunc1 before subscribing; the other three
     * methods hand the unmapped Response straight to the view.
     */
    @Override
    public void userInfo(String accessToken) {
        RetrofitFactory.getGeneralApi().userInfo(accessToken)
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
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<UserInfoBean> response) {
                        if (mView != null) {
                            mView.onResponseUserInfo(response);
                        }
                    }
                });
    }

    /**
     * Sends the new nickname exactly as given, without trimming or length checks, and returns the
     * raw Response to onResponseSetNickname.
     */
    @Override
    public void setNickname(String accessToken, String nickname) {
        RetrofitFactory.getGeneralApi().setNickname(accessToken, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onResponseSetNickname(response);
                        }
                    }
                });
    }

    /**
     * status is forwarded as a string to countOrders, and the view reads the result from the
     * Response it receives in onResponseCountOrders.
     */
    @Override
    public void countOrders(String accessToken, String status) {
        RetrofitFactory.getGeneralApi().countOrders(accessToken, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onResponseCountOrders(response);
                        }
                    }
                });
    }

    /**
     * Takes actorId as a String, unlike the int actor ids in the address presenter, and calls the
     * blockchain API rather than the general one. The typed Response<Element> reaches
     * onResponseMyelement.
     */
    @Override
    public void getMyElement(String actorId) {
        RetrofitFactory.getBlockChainApi().getmyelement(actorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<Element>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "222: "+e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<Element> response) {
                        if (mView != null) {
                            mView.onResponseMyelement(response);
                        }
                    }
                });
    }

}
