/*
 * Presenter for the sign-in flows: password or code login, token login, third-party app login in
 * two variants, binding and looking up an open-platform account, and fetching security info. Each
 * method sends one call through RetrofitFactory.getGeneralApi() and runs it on the IO scheduler.
 * Its callbacks arrive on the Android main thread, where they hide loading and route the result or
 * the Throwable to the view. mView is the shared state; onDestory hides loading and sets it to
 * null, which is why every callback tests it before use.
 */
package com.cyverel.mixiong.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.cyverel.mixiong.contracts.LoginContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BindedOpenUserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.Presenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Set in the constructor and cleared only by onDestory; a response that arrives after that is
     * dropped without reaching any view.
     */
    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
    }

    /**
     * Runs only when both nameOrPhone and pwdOrCode are non-empty, and TextUtils.isEmpty treats
     * null and zero-length strings alike. For example, a null pwdOrCode skips the request, shows
     * no loading and sends nothing to the view; only a log line is written.
     */
    @Override
    public void onStart(String nameOrPhone, String pwdOrCode, String sig) {
        if (!TextUtils.isEmpty(nameOrPhone) && !TextUtils.isEmpty(pwdOrCode)) {
            if (mView != null) {
                mView.onShowLoading();
            }
            // The last argument is the literal 2 in all four login calls in this class, and 0
            // comes just before sig here and in token login.
            RetrofitFactory.getGeneralApi()
                .login(nameOrPhone, pwdOrCode, 0, sig, 2)
                .map(new ResponseFunc1<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserBean>>() {
                    // completed and error both hide loading, so the indicator is cleared on every
                    // path that ends the stream, including a failure that comes before any next.
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed");
                    }

                    @Override
                    public void error(Throwable e) {
                        // Logged outside the null check, so errors are recorded even after
                        // onDestory has cleared the view; baseSecurityInfo's error handler is the
                        // only one here that does not log.
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<UserBean> stringResponse) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponse(stringResponse);
                        }
                    }
                });
        } else {
            Log.i(TAG, "onStart: ");
        }
    }

    /**
     * Logs in with a token; success goes to the same onResponse as password login, so the view
     * receives both kinds of result through one method.
     */
    @Override
    public void onTokenLogin(String token, String sig) {
        if (mView != null) {
            mView.onShowLoading();
        }
        // Unlike onStart, no input check is made, so a null or empty token is sent to the API as
        // it is.
        RetrofitFactory.getGeneralApi()
            .appLogin(token, 0, sig, 2)
            .map(new ResponseFunc1<UserBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<UserBean>>() {
                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                    LogUtil.i(TAG, "completed");
                }

                @Override
                public void error(Throwable e) {
                    LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onError(e);
                    }
                }

                @Override
                public void next(Response<UserBean> stringResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponse(stringResponse);
                    }
                }
            });
    }

    /**
     * Logs in with third-party account data; success is routed to onResponseAppLogin rather than
     * to onResponse.
     */
    @Override
    public void onAppLogin(String open_id, String union_id, String name, int sexId, String headImg, int plat, String sig) {
        if (mView != null) {
            mView.onShowLoading();
        }
        // sexId and plat are passed through as ints with no validation here.
        RetrofitFactory.getGeneralApi()
            .appLogin(open_id, union_id, name, sexId, headImg, plat, sig, 2)
            .map(new ResponseFunc1<UserBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<UserBean>>() {
                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                    LogUtil.i(TAG, "completed");
                }

                @Override
                public void error(Throwable e) {
                    LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onError(e);
                    }
                }

                @Override
                public void next(Response<UserBean> stringResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseAppLogin(stringResponse);
                    }
                }
            });
    }

    /**
     * Same as the overload above with province added. The API call takes plat before province, the
     * reverse of this method's parameter order, so the arguments must not be reordered to match.
     */
    @Override
    public void onAppLogin(String open_id, String union_id, String name, int sexId, String headImg, String province, int plat, String sig) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi()
            .appLogin(open_id, union_id, name, sexId, headImg, plat, province, sig, 2)
            .map(new ResponseFunc1<UserBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<UserBean>>() {
                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                    LogUtil.i(TAG, "completed");
                }

                @Override
                public void error(Throwable e) {
                    LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onError(e);
                    }
                }

                @Override
                public void next(Response<UserBean> stringResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseAppLogin(stringResponse);
                    }
                }
            });
    }

    /**
     * Binds an open-platform account to a user. The stream is not passed through ResponseFunc1,
     * and the subscriber uses the raw Response type, so next receives the API result without that
     * mapping.
     */
    @Override
    public void onBindOpenUser(String open_id, String user_id, String name, String headImg, int plat, String token, int type) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi()
            .bindOpenUser(open_id, user_id, name, headImg, plat, token, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response>() {
                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                    LogUtil.i(TAG, "completed");
                }

                @Override
                public void error(Throwable e) {
                    LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onError(e);
                    }
                }

                @Override
                public void next(Response stringResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseBindOpenUser(stringResponse);
                    }
                }
            });
    }

    /**
     * Looks up the account bound to open_id and returns it through onResponseGetBindedOpenUser,
     * with the same loading and error handling as the other calls.
     */
    @Override
    public void onGetBindedOpenUser(String open_id) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi()
            .getBindedOpenUser(open_id)
            .map(new ResponseFunc1<BindedOpenUserBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<BindedOpenUserBean>>() {
                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                    LogUtil.i(TAG, "completed");
                }

                @Override
                public void error(Throwable e) {
                    LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onError(e);
                    }
                }

                @Override
                public void next(Response<BindedOpenUserBean> stringResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseGetBindedOpenUser(stringResponse);
                    }
                }
            });
    }

    /**
     * Loading is hidden in completed and error. next does not call onHideLoading.
     */
    @Override
    public void baseSecurityInfo(String token) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi()
            .baseSecurityInfo(token)
            .map(new ResponseFunc1<UserInfoBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<UserInfoBean>>() {
                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                }

                @Override
                public void error(Throwable e) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onError(e);
                    }
                }

                @Override
                public void next(Response<UserInfoBean> stringResponse) {
                    if (mView != null) {
                        mView.onResponseSecurityInfo(stringResponse);
                    }
                }
            });
    }

    /**
     * Hides loading before dropping the view, because once mView is null no pending callback can
     * reach onHideLoading. A second call does nothing, since it finds mView already null.
     */
    @Override
    public void onDestory() {
        if (mView != null) {
            mView.onHideLoading();
            mView = null;
        }
    }
}
