/*
 * Fetches the detail for one star product by id and hands it to StarDetailContract.View, with a
 * loading indicator shown while the request runs. The request runs on the IO scheduler, maps
 * through ResponseFunc1<StarProductDetailInfo>, and is observed on the Android main thread, so the
 * view callbacks run on the UI thread.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.StarDetailContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pdt.StarProductDetailInfo;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StarDetailPresenter implements StarDetailContract.Presenter {

    private StarDetailContract.View mView;
    private static final String TAG = StarDetailPresenter.class.getSimpleName();

    public StarDetailPresenter(StarDetailContract.View mView){
        this.mView = mView;
    }

    @Override
    public void getStarProductInfo(int productId) {
        // The loader goes up before subscribing. On success, next and completed both hide it; on
        // failure, error hides it once, since RxJava sends no completed after an error.
        if(mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().getStarProductInfo(productId)
                .map(new ResponseFunc1<StarProductDetailInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<StarProductDetailInfo>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"completed: ");
                        if(mView != null){
                            mView.onHideLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    // Hides before forwarding, so the loader is gone by the time the view handles
                    // the product detail.
                    @Override
                    public void next(Response<StarProductDetailInfo> response) {
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onResponseStarProductInfo(response);
                        }
                    }
                });
    }

    /**
     * Does nothing, so mView stays assigned, and a request still in flight still reaches the view
     * after this call.
     */
    @Override
    public void onDestory() {

    }
}
