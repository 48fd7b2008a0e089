/*
 * Requests room data for a device and its ports from the general API and hands each answer to
 * RoomContract.View. Each public method builds one RxJava chain from
 * RetrofitFactory.getGeneralApi(), subscribes on the IO scheduler and observes on the Android main
 * thread. In each subscriber, next forwards the response to a matching onResponse callback, error
 * logs and calls onError, and completed only logs. Only getDeviceStat shows and hides the loading
 * indicator. The calls do not depend on each other and can be made in any order.
 */
package com.cyverel.mixiong.presenter;

import android.text.TextUtils;

import com.cyverel.mixiong.contracts.RoomContract;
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

/**
 * Every method returns at once after subscribing; its result reaches the view later through one of
 * the callbacks below.
 */
public class RoomPresenter implements RoomContract.Presenter {

    /**
     * Assigned in the constructor and cleared in onDestory. Every callback checks it for null, so a
     * presenter built with null still sends its requests but reports nothing.
     */
    private RoomContract.View mView;
    /**
     * The simple class name, so every LogUtil line written here is tagged RoomPresenter.
     */
    private static final String TAG = RoomPresenter.class.getSimpleName();

    /**
     * Only stores the view; no request is made until one of the methods is called.
     */
    public RoomPresenter(RoomContract.View mView){
        this.mView = mView;
    }

    /**
     * Shows the loader before subscribing, so it is already visible when any callback can run;
     * each outcome path below hides it again.
     */
    @Override
    public void getDeviceStat(int deviceId) {
        if(mView != null){
            mView.onShowLoading();
        }
        // The ResponseFunc1 map comes before observeOn, so it runs on the IO thread along with the
        // request; only the subscriber callbacks run on the main thread.
        RetrofitFactory.getGeneralApi().getDeviceStat(deviceId)
                .map(new ResponseFunc1<DeviceStatBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<DeviceStatBean>>() {
                    // On success both next and completed call onHideLoading, so the view gets two
                    // hide calls per request and must accept the repeat.
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"completed: ");
                        if(mView != null){
                            mView.onHideLoading();
                        }
                    }

                    // RxJava never calls completed after an error, so this is the only hide on the
                    // failure path, and it runs before the error is reported with code 0.
                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(0,e);
                        }
                    }

                    // Hides before forwarding, so the loader is already gone when the view handles
                    // the response.
                    @Override
                    public void next(Response<DeviceStatBean> response) {
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onResponseDevice(response);
                        }
                    }
                });
    }

    /**
     * Has no ResponseFunc1 step and no loading indicator; the untyped Response goes straight to
     * onResponseMultiPlaying.
     */
    @Override
    public void isMultiPlaying(int deviceId, int portId) {
        RetrofitFactory.getGeneralApi().isMultiPlaying(deviceId, portId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onError(0,e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if(mView != null){
                            mView.onResponseMultiPlaying(response);
                        }
                    }
                });
    }

    /**
     * The request does not use can_re_try; it is final so the anonymous subscriber can capture it,
     * and the view gets back the same value it passed in.
     */
    @Override
    public void getStartGameLog(String deviceSn, int portId, final int can_re_try) {
        RetrofitFactory.getGeneralApi().getStartGameLog(deviceSn,portId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"getStartGameLog completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"getStartGameLog error: e.toString() = " + e.toString());
                        if(mView != null){
                            // This method reports failures with code 1, and every other request in
                            // this class uses 0, so onError can tell a start-game-log failure
                            // apart from the rest.
                            mView.onError(1,e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if(mView != null){
                            mView.onResponseStartGameLog(response,can_re_try);
                        }
                    }
                });
    }

    /**
     * The Subscriptions returned by subscribe are never kept, so nothing is cancelled here;
     * requests still in flight finish, and setting the view to null is the only thing that mutes
     * them.
     */
    @Override
    public void onDestory() {
        mView = null;
    }

    /**
     * Sends userId and callbackType exactly as given and forwards the raw Response; this method
     * does not check either argument.
     */
    @Override
    public void userCallback(String userId, int callbackType) {
        RetrofitFactory.getGeneralApi().userCallback(userId,callbackType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onError(0,e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if(mView != null){
                            mView.onResponseUserCallback(response);
                        }
                    }
                });
    }

    /**
     * Follows the same pipeline as getDeviceStat but has no loading indicator; the response goes
     * through ResponseFunc1<UserInfoBean> before it reaches onResponseUserInfo.
     */
    @Override
    public void userInfo(String userId) {
        RetrofitFactory.getGeneralApi().userInfo(userId)
                .map(new ResponseFunc1<UserInfoBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserInfoBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onError(0,e);
                        }
                    }

                    @Override
                    public void next(Response<UserInfoBean> response) {
                        if(mView != null){
                            mView.onResponseUserInfo(response);
                        }
                    }
                });
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one selects the one-argument
     * overload. For example, portNo "" calls getPortDeviceInfo(deviceId), while any non-empty
     * string, even " ", goes to the two-argument call.
     */
    @Override
    public void getPortDeviceInfo(int deviceId,String portNo) {
        if(!TextUtils.isEmpty(portNo)){
            RetrofitFactory.getGeneralApi().getPortDeviceInfo(deviceId,portNo)
                    .map(new ResponseFunc1<PortDeviceInfo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AbsSubscriber<Response<PortDeviceInfo>>() {
                        @Override
                        public void completed() {
                            LogUtil.i(TAG,"getPortDeviceInfo completed: ");
                        }

                        @Override
                        public void error(Throwable e) {
                            LogUtil.e(TAG,"getPortDeviceInfo error: e.toString() = " + e.toString());
                            if(mView != null){
                                mView.onError(0,e);
                            }
                        }

                        @Override
                        public void next(Response<PortDeviceInfo> response) {
                            if(mView != null){
                                mView.onResponsePortDeviceInfo(response);
                            }
                        }
                    });
        }else{
            // Both branches map to PortDeviceInfo and call the same view methods, so the view
            // cannot tell which endpoint answered.
            RetrofitFactory.getGeneralApi().getPortDeviceInfo(deviceId)
                    .map(new ResponseFunc1<PortDeviceInfo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AbsSubscriber<Response<PortDeviceInfo>>() {
                        @Override
                        public void completed() {
                            LogUtil.i(TAG,"getPortDeviceInfo completed: ");
                        }

                        @Override
                        public void error(Throwable e) {
                            LogUtil.e(TAG,"getPortDeviceInfo error: e.toString() = " + e.toString());
                            if(mView != null){
                                mView.onError(0,e);
                            }
                        }

                        @Override
                        public void next(Response<PortDeviceInfo> response) {
                            if(mView != null){
                                mView.onResponsePortDeviceInfo(response);
                            }
                        }
                    });
        }

    }

    /**
     * As in getStartGameLog, can_re_try is captured as final and returned unchanged, but a failure
     * here is reported with code 0 instead of 1.
     */
    @Override
    public void getPortCaughtLog(String deviceSn, int portId, final int can_re_try) {
        RetrofitFactory.getGeneralApi().getPortCaughtLog(deviceSn,portId)
                .map(new ResponseFunc1<PortCaughtLog>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PortCaughtLog>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"getPortCaughtLog completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"getPortCaughtLog error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onError(0,e);
                        }
                    }

                    @Override
                    public void next(Response<PortCaughtLog> response) {
                        if(mView != null){
                            mView.onResponsePortCaughtLog(response,can_re_try);
                        }
                    }
                });
    }

    /**
     * Unlike getPortDeviceInfo, this method passes portNo to the API without an empty check; type
     * is captured as final and given back to the view with the response.
     */
    @Override
    public void getLastPortPlayingStat(int deviceId, String portNo, final int type) {
        RetrofitFactory.getGeneralApi().getLastPortPlayingStat(deviceId,portNo)
                .map(new ResponseFunc1<LastPortPlayingStat>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<LastPortPlayingStat>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"getLastPortPlayingStat completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"getLastPortPlayingStat error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onError(0,e);
                        }
                    }

                    @Override
                    public void next(Response<LastPortPlayingStat> response) {
                        if(mView != null){
                            mView.onResponseLastPortPlayingStat(response,type);
                        }
                    }
                });
    }


}
