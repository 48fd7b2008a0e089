/*
 * Loads a page of the user's star orders filtered by status and hands it to a StarPrizeContract
 * view, using two methods that issue the same starOrderList request. They differ only in which
 * view callback receives the list, onResponseStarorderlist or onResponseStarorderlist_two, which
 * lets one view keep two lists apart. Each request runs on an RxJava IO thread, is mapped through
 * ResponseFunc1 and is observed on the Android main thread; the loading indicator is shown at the
 * start and hidden on success, completion and error.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.StarPrizeContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarOrderBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StarPrizePresenter implements StarPrizeContract.Presenter {
    private static final String TAG = StarPrizePresenter.class.getSimpleName();
    /**
     * Checked for null before every use, so a presenter built with a null view still issues
     * requests but reports nothing.
     */
    private StarPrizeContract.View mView;

    public StarPrizePresenter(StarPrizeContract.View mView) {
        this.mView = mView;
    }

    /**
     * Shows loading, then subscribes; the request is made only at subscribe time, and the method
     * returns before any result arrives.
     */
    @Override
    public void starorderlist(String access_token, int page, int pagesize, String channels, String contacts, int status) {
        if(mView!=null){
            mView.onShowLoading();
        }
        // Errors from the request or from ResponseFunc1 both end in error(), which hides loading
        // and forwards the Throwable.
        RetrofitFactory.getGeneralApi().starOrderList(access_token,page,pagesize,status)
                .map(new ResponseFunc1<ArrayList<StarOrderBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<StarOrderBean>>>() {
                    @Override
                    public void completed() {
                        if(mView!=null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if(mView!=null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<StarOrderBean>> arg) {
                        if(mView!=null){
                            mView.onHideLoading();
                            // On success the view gets onHideLoading here and again from
                            // completed.
                            mView.onResponseStarorderlist(arg);
                        }

                    }
                });
    }

    /**
     * Same request and handling as starorderlist; a change to one method has to be copied to the
     * other or the two lists will behave differently.
     */
    @Override
    public void starorderlist_two(String access_token, int page, int pagesize, String channels, String contacts, int status) {
        if(mView!=null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().starOrderList(access_token,page,pagesize,status)
                .map(new ResponseFunc1<ArrayList<StarOrderBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<StarOrderBean>>>() {
                    @Override
                    public void completed() {
                        if(mView!=null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if(mView!=null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<StarOrderBean>> arg) {
                        if(mView!=null){
                            mView.onHideLoading();
                            // The only difference from starorderlist: the result is delivered to
                            // the second list's callback.
                            mView.onResponseStarorderlist_two(arg);
                        }

                    }
                });
    }
}
