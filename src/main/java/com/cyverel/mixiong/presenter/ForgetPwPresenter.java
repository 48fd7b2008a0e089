/*
 * Both requests go through RetrofitFactory.getGeneralApi(), run on the io scheduler and report to
 * the view on the main thread. onSendSms runs without a loading indicator, while onFindPassword
 * shows one before the call and hides it in next, error and completed. Every view call first
 * checks that mView is not null.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.ForgetPwContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the forgotten password screen: sends the sms code and sets the new password.
 */
public class ForgetPwPresenter implements ForgetPwContract.Presenter {

    private static final String TAG = "ForgetPwPresenter";

    private ForgetPwContract.View mView;

    public ForgetPwPresenter(ForgetPwContract.View view) {
        this.mView = view;
    }

    /**
     * 发送找回密码验证码短信. Register sends type 1; this code is for finding the password, type 2.
     *
     * @param mobile 手机号码
     */
    @Override
    public void onSendSms(String mobile) {
        // No onShowLoading here, so none of the callbacks below hides one either.
        RetrofitFactory.getGeneralApi()
                .sendSms(mobile, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (null != mView) {
                            // The Throwable goes to the view unchanged, after it has been logged.
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (null != mView) {
                            // The raw Response is forwarded without any check of its status;
                            // judging success is left to the view.
                            mView.onResponseSendSms(response);
                        }
                    }
                });
    }

    /**
     * 找回密码
     */
    @Override
    public void onFindPassword(String mobile, String password, String rePassword, String verifyCode) {
        // Shown before the request is built, so the view shows loading even while the call is
        // still being set up.
        if (null != mView) {
            mView.onShowLoading();
        }
        // password and rePassword are both sent as given; this class does not compare them.
        RetrofitFactory.getGeneralApi()
                .findPassword(mobile, password, rePassword, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (null != mView) {
                            // Hidden before onError, so any error UI the view shows is not covered
                            // by the loading indicator.
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (null != mView) {
                            // Hidden here and again in completed on success, so the view sees two
                            // hides for one show.
                            mView.onHideLoading();
                            mView.onResponseFindPassword(response);
                        }
                    }
                });
    }
}
