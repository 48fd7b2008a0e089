/*
 * Links an external social account to the current user. onBindOpenUser shows the loader and sends
 * every argument unchanged to bindOpenUser on the general API. The reply or the error then goes to
 * the view on the Android main thread. The view reference is set once in the constructor and
 * null-checked before every use.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.BindSocialContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindSocialPresenter implements BindSocialContract.Presenter {
    private static final String TAG = BindSocialPresenter.class.getSimpleName();
    private BindSocialContract.View mView;

    public BindSocialPresenter(BindSocialContract.View view) {
        this.mView = view;
    }

    @Override
    public void onDestory() {

    }


    /**
     * The ints login_mode and device_type and the string identifiers are passed through without
     * any validation in this method.
     */
    @Override
    public void onBindOpenUser(String access_token, String serialno, String union_id, String union_name, int login_mode, String device_id, int device_type) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().bindOpenUser(access_token,serialno,union_id,union_name,login_mode,device_id,device_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Both the message and toString are logged, because getMessage alone can
                        // be null for some exceptions.
                        LogUtil.e(TAG, "error: e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseBindOpenUser(response);
                        }
                    }
                });
    }

}
