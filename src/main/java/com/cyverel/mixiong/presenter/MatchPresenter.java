/*
 * Runs the match screen's network requests and reports each result to the MatchContract.View. Each
 * public method builds a call from RetrofitFactory's general API, runs it on an RxJava io thread
 * and delivers the callbacks on the Android main thread. Every subscription goes into one shared
 * CompositeSubscription, and onDestory clears it so pending replies stop reaching the view. Only
 * getDeviceStat drives the loading indicator; the other calls report only a result or an error.
 * The methods may be called in any order and several may run at once, so results arrive in
 * whatever order the server answers.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MatchContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.dm.PortCaughtLog;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DeviceStatBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.LastPortPlayingStat;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PortDeviceInfo;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MatchPresenter implements MatchContract.Presenter {

    private static final String TAG = MatchPresenter.class.getSimpleName();

    /**
     * Set once in the constructor and never null-checked, so every method and callback here
     * assumes a non-null view.
     */
    private MatchContract.View mView;

    /** Every request still running; onDestory unsubscribes them, so no callback reaches a view that is gone. */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * The caller must pass a non-null view, because getDeviceStat dereferences it synchronously
     * and every callback dereferences it later.
     */
    public MatchPresenter(MatchContract.View view) {
        mView = view;
    }

    /**
     * Shows the loading indicator at once, before the request is subscribed, then hides it from
     * whichever callback ends the exchange, so the indicator is also cleared after a failure.
     */
    @Override
    public void getDeviceStat(int portid) {
        mView.onShowLoading();
        //获取设备状态
        mSubscriptions.add(RetrofitFactory.getGeneralApi().getDeviceStat(portid)
                .map(new ResponseFunc1<DeviceStatBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<DeviceStatBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "getDeviceStat completed: ");
                        // Hiding here as well as in next means a stream that completes without
                        // emitting a value still clears the indicator.
                        mView.onHideLoading();
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "getDeviceStat error: e.toString() = " + e.toString());
                        // Hiding comes before onError, so the view handling the error already
                        // finds the indicator gone.
                        mView.onHideLoading();
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response<DeviceStatBean> deviceStatBeanResponse) {
                        LogUtil.i(TAG, "getDeviceStat deviceStatBeanResponse = " + deviceStatBeanResponse.toString());
                        mView.onHideLoading();
                        // The view receives the whole Response wrapper rather than the bean, so
                        // any unwrapping is left to the view.
                        mView.onResponseDevice(deviceStatBeanResponse);
                    }
                }));
    }

    /**
     * Unlike the typed calls, this one skips the ResponseFunc1 map and uses the raw Response type,
     * so whatever the API emits goes straight to onResponseMultiPlaying; no loading indicator is
     * involved.
     */
    @Override
    public void isMultiPlaying(int userid,int roomid) {
        mSubscriptions.add(RetrofitFactory.getGeneralApi().isMultiPlaying(userid,roomid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "isMultiPlaying completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "isMultiPlaying error: e.toString() = " + e.toString());
                        // Reports the error without touching the loading indicator, since this
                        // call never showed it.
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response response) {
                        LogUtil.i(TAG, "isMultiPlaying = " + response.toString());
                        mView.onResponseMultiPlaying(response);
                    }
                }));
    }

    /**
     * Uses the same untyped pattern as isMultiPlaying, taking the access token and the port id,
     * and forwards the unmapped Response to onResponseStartGameLog.
     */
    @Override
    public void getStartGameLog(String accesstoken,int portid) {
        mSubscriptions.add(RetrofitFactory.getGeneralApi().getStartGameLog(accesstoken,portid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "getStartGameLog completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "getStartGameLog error: e.toString() = " + e.toString());
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response response) {
                        LogUtil.i(TAG, "getStartGameLog startGameLog = " + response.toString());
                        mView.onResponseStartGameLog(response);
                    }
                }));
    }

    /**
     * Passes the access token and a caller-chosen type code straight to the API without inspecting
     * type, and forwards the raw Response to onResponseUserCallback.
     */
    @Override
    public void userCallback(String access_token,int type) {
        mSubscriptions.add(RetrofitFactory.getGeneralApi().userCallback(access_token,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "userCallback completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "userCallback error: e.toString() = " + e.toString());
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response response) {
                        LogUtil.i(TAG, "userCallback response = " + response.toString());
                        mView.onResponseUserCallback(response);
                    }
                }));
    }

    /**
     * Maps the stream through ResponseFunc1 typed with UserInfoBean so the subscriber receives
     * Response<UserInfoBean>; an exception thrown in that map step reaches error the same way a
     * network failure does.
     */
    @Override
    public void userInfo(String access_token) {
        mSubscriptions.add(RetrofitFactory.getGeneralApi().userInfo(access_token)
                .map(new ResponseFunc1<UserInfoBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserInfoBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "userInfo completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "userInfo error: e.toString() = " + e.toString());
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response<UserInfoBean> userInfoBeanResponse) {
                        LogUtil.i(TAG, "userInfo userInfoBeanResponse = " + userInfoBeanResponse.toString());
                        mView.onResponseUserInfo(userInfoBeanResponse);
                    }
                }));
    }

    /**
     * Requests the port's device info and forwards Response<PortDeviceInfo> to
     * onResponsePortDeviceInfo; as with every call here except getDeviceStat, the loading
     * indicator is left alone.
     */
    @Override
    public void getPortDeviceInfo(int portid,String access_token) {
        mSubscriptions.add(RetrofitFactory.getGeneralApi().getPortDeviceInfo(portid)
                .map(new ResponseFunc1<PortDeviceInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PortDeviceInfo>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "getPortDeviceInfo completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "getPortDeviceInfo error: e.toString() = " + e.toString());
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response<PortDeviceInfo> portDeviceInfoResponse) {
                        LogUtil.i(TAG, "getPortDeviceInfo portDeviceInfoResponse = " + portDeviceInfoResponse.toString());
                        mView.onResponsePortDeviceInfo(portDeviceInfoResponse);
                    }
                }));
    }

    /**
     * Takes the token first and the port id second, the same order as the API call, and delivers
     * Response<PortCaughtLog> to onResponsePortCaughtLog.
     */
    @Override
    public void getPortCaughtLog(String access_token,int portid) {
        mSubscriptions.add(RetrofitFactory.getGeneralApi().getPortCaughtLog(access_token,portid)
                .map(new ResponseFunc1<PortCaughtLog>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PortCaughtLog>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "getPortCaughtLog completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "getPortCaughtLog error: e.toString() = " + e.toString());
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response<PortCaughtLog> portCaughtLogResponse) {
                        LogUtil.i(TAG, "getPortCaughtLog portCaughtLogResponse = " + portCaughtLogResponse.toString());
                        mView.onResponsePortCaughtLog(portCaughtLogResponse);
                    }
                }));
    }

    /**
     * Takes the port id first and the token second, the reverse of getPortCaughtLog, so callers
     * must keep the two argument orders apart.
     */
    @Override
    public void getLastPortPlayingStat(int portid,String token) {
        mSubscriptions.add(RetrofitFactory.getGeneralApi().getLastPortPlayingStat(portid,token)
                .map(new ResponseFunc1<LastPortPlayingStat>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<LastPortPlayingStat>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "getLastPortPlayingStat completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "getLastPortPlayingStat error: e.toString() = " + e.toString());
                        mView.onError(e);
                    }

                    @Override
                    public void next(Response<LastPortPlayingStat> lastPortPlayingStatResponse) {
                        LogUtil.i(TAG, "getLastPortPlayingStat lastPortPlayingStatResponse = " + lastPortPlayingStatResponse.toString());
                        mView.onResponseLastPortPlayingStat(lastPortPlayingStatResponse);
                    }
                }));
    }


    /**
     * clear() unsubscribes every stored request but, unlike unsubscribe(), leaves the composite
     * usable. A method called after onDestory therefore still starts a request and calls the view,
     * so the view must stop calling the presenter once it is torn down.
     */
    @Override
    public void onDestory() {
        mSubscriptions.clear();
    }
}
