/*
 * Fetches pages of star products and tag-filtered image lists from the general API and forwards
 * each result to a StarStoreContract view. Both methods follow one pattern: show loading if a view
 * is present, run the request on an RxJava IO thread, map the response through ResponseFunc1 and
 * observe on the Android main thread. Success goes to onResponse or onResponseImagesListByTag,
 * failure goes to onError, and loading is hidden in every callback.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.StarStoreContract;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StarStorePresenter implements StarStoreContract.Presenter {
    private static final String TAG = StarStorePresenter.class.getSimpleName();

    /**
     * May be null; every access is guarded, and it is never cleared here because onDestory is
     * empty.
     */
    private StarStoreContract.View mView;

    public StarStorePresenter(StarStoreContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onDestory() {

    }

    /**
     * Takes no access token, unlike the requests in the other presenters; paging is passed
     * straight through as page and page_size.
     */
    @Override
    public void starProductsList(int page, int page_size) {
        if (mView!=null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().starProductsList(page, page_size)
                .map(new ResponseFunc1<List<StarProductInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<List<StarProductInfo>>>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        // Hides loading and reports before logging; the log line runs even when no
                        // view is attached.
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<List<StarProductInfo>> arg) {
                        if (mView != null) {
                            mView.onHideLoading();
                            // Product pages use the general onResponse callback, while images use
                            // a dedicated one.
                            mView.onResponse(arg);
                        }
                    }
                });
    }

    /**
     * If both requests run at once, the first to finish hides the shared loading indicator while
     * the other is still pending.
     */
    @Override
    public void getImagesListByTag(String tag) {
        if(mView!=null){
            mView.onShowLoading();
        }
        // The tag string is passed unchanged to getImagesListByTag; every call creates a new
        // subscription and earlier ones are not cancelled.
        RetrofitFactory.getGeneralApi().getImagesListByTag(tag)
        .map(new ResponseFunc1<List<ImagesListByTagBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<List<ImagesListByTagBean>>>() {
                    @Override
                    public void completed() {
                        if(mView!=null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        if(mView!=null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<List<ImagesListByTagBean>> arg) {
                        if(mView!=null){
                            mView.onHideLoading();
                            mView.onResponseImagesListByTag(arg);
                        }
                    }
                });
    }
}
