/*
 * Loads promotion data: getPromotion shows the loader and requests the promotion from the general
 * API. It passes the Response through ResponseFunc1 and delivers the PromoteBean reply to the
 * view's onResponse on the main thread.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.CampaignContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PromoteBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CampaignPresenter implements CampaignContract.Presenter {
    private static final String TAG = CampaignPresenter.class.getSimpleName();
    private CampaignContract.View mView;

    public CampaignPresenter(CampaignContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onDestory() {

    }

    /**
     * The loader is hidden in next, error and completed alike, so the view may be told to hide
     * more than once for one request.
     */
    @Override
    public void getPromotion(int pid) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi()
                .getPromotion()
                .map(new ResponseFunc1<PromoteBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<PromoteBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // The error is logged before the view check, so it is recorded even when
                        // no view is attached.
                        LogUtil.e(TAG, "error: e.toString() = "+e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<PromoteBean> response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponse(response);
                        }
                    }
                });
    }
}
