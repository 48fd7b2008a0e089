/*
 * Sends a share request with from, to and deviceId through the general API and passes the raw
 * Response, or the error, to ShareContract.View. The call runs on the IO scheduler and is observed
 * on the Android main thread, with no loading indicator.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.ShareContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharePresenter implements ShareContract.Presenter {

    private ShareContract.View mView;
    private static final String TAG = SharePresenter.class.getSimpleName();

    public SharePresenter(ShareContract.View mView){
        this.mView = mView;
    }

    @Override
    public void setShareDevice(String from, String to, int deviceId) {
        RetrofitFactory.getGeneralApi().setShareDevice(from,to,deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"completed: ");
                    }

                    // Unlike the other presenters, this one does not log a failure; the error goes
                    // only to the view, and is lost if mView is null.
                    @Override
                    public void error(Throwable e) {
                        if(mView != null){
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if(mView != null){
                            mView.onResponseShareDevice(response);
                        }
                    }
                });
    }

}
