/*
 * Presenter for sign-up. It validates form inputs locally, then registers a user through one of
 * four overloaded register endpoints, looks up the account bound to a third-party open id, or
 * requests an SMS verification code. Each request runs on the IO scheduler with callbacks on the
 * main thread and reports to the view held in mView. All four registration variants deliver their
 * result through the same onResponseRegister callback, so the view does not learn which variant
 * answered. Inputs that fail the local check end the call silently, with only a log line and no
 * view callback.
 */
package com.cyverel.mixiong.presenter;

import android.text.TextUtils;

import com.cyverel.mixiong.contracts.RegisterContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BindedOpenUserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.Presenter {

    /**
     * Assigned only in the constructor; the null checks in each callback guard against a null
     * view, not against one detached later.
     */
    private RegisterContract.View mView;
    private static final String TAG = "RegisterPresenter";

    public RegisterPresenter(RegisterContract.View view) {
        this.mView = view;
    }

    @Override
    public void onDestory() {

    }

    /**
     * 注册用户
     *
     * @param mobile     手机号
     * @param password   密码
     * @param nickname   昵称
     * @param verifyCode 验证码
     * @param inviteCode 邀请码
     * @param type       注册类型
     */
    @Override
    public void onRegister(final String mobile, String password, String nickname, String verifyCode, String inviteCode, int type) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so any of the four
        // required fields missing stops the call before loading is shown. inviteCode is not
        // checked and may be empty or null.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(verifyCode)) {
            LogUtil.i(TAG, "onRegister: TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)");
            return;
        }
        // Shown only after validation passes, so an early return never leaves the indicator on.
        if (null != mView) {
            mView.onShowLoading();
        }
        // Six arguments select the register overload that takes the invite code and a registration
        // type; the response passes through ResponseFunc1 before next delivers it.
        RetrofitFactory.getGeneralApi()
                .register(mobile, password, nickname, verifyCode, inviteCode, type)
                .map(new ResponseFunc1<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Both the message and toString of the failure are logged before the view
                        // is told, so the log records the failure even when mView is null.
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<UserBean> response) {
                        if (null != mView) {
                            // Loading is hidden in next and again in completed for a normal single
                            // response, so onHideLoading must tolerate being called twice.
                            mView.onHideLoading();
                            mView.onResponseRegister(response);
                        }
                    }
                });
    }

    /**
     * 注册用户
     *
     * @param mobile     手机号
     * @param password   密码
     * @param nickname   昵称
     * @param verifyCode 验证码
     * @param bindType   绑定类型
     * @param provider   渠道标识
     * @param flag       注册方式标识
     * @param openId     第三方open id
     * @param type       注册类型
     */
    @Override
    public void onRegisterBind(final String mobile, String password, String nickname, String verifyCode, int bindType, int provider, int flag, String openId, int type) {
        // Same required-field check as the invite-code variant. openId, bindType, provider and
        // flag are forwarded without any local check, so an empty openId is still sent in the
        // request.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(verifyCode)) {
            LogUtil.i(TAG, "onRegister: TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)");
            return;
        }
        if (null != mView) {
            mView.onShowLoading();
        }
        // Nine arguments pick the binding overload of register; the result still comes back
        // through onResponseRegister, like a plain registration.
        RetrofitFactory.getGeneralApi()
                .register(mobile, password, nickname, verifyCode, bindType, provider, flag, openId, type)
                .map(new ResponseFunc1<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<UserBean> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponseRegister(response);
                        }
                    }
                });
    }

    /**
     * 注册用户
     *
     * @param mobile       手机号
     * @param password     密码
     * @param nickname     昵称
     * @param verifyCode   验证码
     * @param inviteCode   邀请码
     * @param channel_sign 渠道标识
     * @param deviceId     设备id
     * @param type         注册类型
     */
    @Override
    public void onRegister(final String mobile, String password, String nickname, String verifyCode, String inviteCode,
                           String channel_sign, String deviceId, int type) {
        // Adds channel_sign to the required fields, so a call with every other field filled but an
        // empty channel_sign returns here without any request. deviceId and inviteCode are not
        // checked.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(verifyCode)
                || TextUtils.isEmpty(channel_sign)) {
            LogUtil.i(TAG, "onRegister: TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)");
            return;
        }
        // Logged after validation, so only channel signs that passed the emptiness check appear in
        // the log.
        LogUtil.i(TAG, "onRegister: channel_sign = " + channel_sign);

        if (null != mView) {
            mView.onShowLoading();
        }
        // Eight arguments select the overload carrying the channel sign and device id.
        RetrofitFactory.getGeneralApi()
                .register(mobile, password, nickname, verifyCode, inviteCode, channel_sign, deviceId, type)
                .map(new ResponseFunc1<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<UserBean> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponseRegister(response);
                        }
                    }
                });
    }

    /**
     * 注册用户
     *
     * @param mobile       手机号
     * @param password     密码
     * @param nickname     昵称
     * @param verifyCode   验证码
     * @param inviteCode   邀请码
     * @param channel_sign 渠道标识
     * @param bindType     绑定类型
     * @param provider     渠道标识
     * @param flag         注册方式标识
     * @param openId       第三方open id
     * @param type         注册类型
     */
    @Override
    public void onRegisterBind(final String mobile, String password, String nickname, String verifyCode, String inviteCode,
                               String channel_sign, int bindType, int provider, int flag, String openId, int type) {
        // Requires the same five fields as the channel-sign registration; openId and inviteCode
        // may still be empty.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(verifyCode)
                || TextUtils.isEmpty(channel_sign)) {
            LogUtil.i(TAG, "onRegister: TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)");
            return;
        }
        LogUtil.i(TAG, "onRegisterBind: channel_sign = " + channel_sign);

        if (null != mView) {
            mView.onShowLoading();
        }
        // Eleven arguments select the overload that combines invite code, channel sign and
        // third-party binding.
        RetrofitFactory.getGeneralApi()
                .register(mobile, password, nickname, verifyCode, inviteCode, channel_sign, bindType, provider, flag, openId, type)
                .map(new ResponseFunc1<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<UserBean> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onResponseRegister(response);
                        }
                    }
                });
    }

    /**
     * 获取某第三方用户的邦定用户
     *
     * @param openId 第三方open id
     */
    @Override
    public void onGetBindedOpenUser(String openId) {
        // Unlike the registration methods, openId is not checked here, so an empty or null id is
        // passed on to the API call.
        if (null != mView) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi()
                .getBindedOpenUser(openId)
                .map(new ResponseFunc1<BindedOpenUserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<BindedOpenUserBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                        if (null != mView) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (null != mView) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<BindedOpenUserBean> response) {
                        if (null != mView) {
                            mView.onHideLoading();
                            // The bound-user lookup has its own callback,
                            // onResponseGetBindedOpenUser, separate from the registration result.
                            mView.onResponseGetBindedOpenUser(response);
                        }
                    }
                });
    }

    /**
     * 发送验证码短信
     *
     * @param mobile 手机号码
     */
    @Override
    public void onSendSms(String mobile) {
        // An empty or null number ends the call with only a log line; this request uses no loading
        // indicator at all.
        if (TextUtils.isEmpty(mobile)) {
            LogUtil.i(TAG, "onSendSms: TextUtils.isEmpty(mobile)");
            return;
        }
        // The second argument is fixed at 1 for every SMS sent from this presenter. The reply is
        // taken as a raw Response without a ResponseFunc1 step, so next receives it untyped.
        RetrofitFactory.getGeneralApi()
                .sendSms(mobile, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (null != mView) {
                            // SMS failures share onError with the registration calls, so the view
                            // sees them through the same path as a failed sign-up.
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        // next receives whatever Response the API returns, with no check on its
                        // contents here, so the view decides whether the SMS was accepted.
                        if (null != mView) {
                            mView.onResponseSendSms(response);
                        }
                    }
                });
    }
}
