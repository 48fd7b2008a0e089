/*
 * fragmentsList subscribes inline with a subscriber typed for the list. Both crush calls instead
 * hand a raw observable to the subscribe helper, together with a boolean that picks the callback.
 * Every request runs on the io scheduler and is observed on the main thread. Loading is shown
 * before each request and hidden in next, error and completed, and every view call is guarded by a
 * null check on mView.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.FragmentsCompaseContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.FragmentsBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the fragments screen: the fragment list and crushing an item into coins or stars
 * (the same dolltocoin / dolltostars calls MyPrizePresenter makes).
 */
public class FragmentsComposePresenter implements FragmentsCompaseContract.Presenter {

    private static final String TAG = "FragmentsComposePresenter";

    /**
     * Set only in the constructor; callbacks still check it for null before each use.
     */
    private FragmentsCompaseContract.View mView;

    public FragmentsComposePresenter(FragmentsCompaseContract.View view) {
        this.mView = view;
    }

    /**
     * 碎片列表
     */
    @Override
    public void fragmentsList(String token, int page, int pageSize) {
        // The show comes before the request is built; the hide comes in whichever callback fires.
        if (mView != null) mView.onShowLoading();
        // Kept separate from subscribe because its answer is typed
        // Response<ArrayList<FragmentsBean>>, while subscribe only takes Observable<Response>.
        RetrofitFactory.getGeneralApi()
                .fragmentsList(token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<FragmentsBean>>>() {
                    @Override
                    public void completed() {
                        if (mView != null) mView.onHideLoading();
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<FragmentsBean>> response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            // The list is forwarded as received; paging state is not tracked here,
                            // so the view must merge pages itself.
                            mView.onResponseFragmentsList(response);
                        }
                    }
                });
    }

    /**
     * 粉碎成米豆
     */
    @Override
    public void dollToCoin(String token, Integer orderId) {
        // true routes the answer to onResponseDollToCoin.
        subscribe(RetrofitFactory.getGeneralApi().dollToCoin(token, orderId), true);
    }

    /**
     * 粉碎成星尘
     */
    @Override
    public void dollToStars(String token, Integer orderId) {
        // false routes the answer to onResponseDollToStars; both calls share the same loading and
        // error handling.
        subscribe(RetrofitFactory.getGeneralApi().dollToStars(token, orderId), false);
    }

    /**
     * The boolean covers exactly two targets. A third crush kind would need a different selector
     * in place of toCoin.
     */
    private void subscribe(Observable<Response> observable, final boolean toCoin) {
        if (mView != null) mView.onShowLoading();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (mView != null) mView.onHideLoading();
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            // For example, dollToStars passes false, so its answer takes the else
                            // branch and reaches onResponseDollToStars.
                            if (toCoin) {
                                mView.onResponseDollToCoin(response);
                            } else {
                                mView.onResponseDollToStars(response);
                            }
                        }
                    }
                });
    }
}
