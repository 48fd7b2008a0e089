/*
 * Loads ranking data for a match-record screen. userPortRankList fetches one page of the user's
 * port ranks, and dailyportrankinglist fetches daily rankings from a start date. Both use
 * RetrofitFactory's general API on an io thread and deliver results on the Android main thread.
 * Each call shows the loading indicator first and hides it again from every callback. Every view
 * call is null-checked, so a presenter built with a null view still runs its requests and drops
 * the results. Subscriptions are not stored, so nothing here can cancel a request in flight.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MatchRecordContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.Dailyportranking;
import com.cyverel.mixiong.sdk.base.bean.ucenter.PortRank;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchRecordPresenter implements MatchRecordContract.Presenter {

    private static final String TAG = MatchRecordPresenter.class.getSimpleName();
    /**
     * Set only in the constructor and never cleared in this class, so the null checks below matter
     * only when the constructor received null.
     */
    private MatchRecordContract.View mView;

    public MatchRecordPresenter(MatchRecordContract.View view){
        mView = view;
    }

    /**
     * Forwards page and pageSize unchanged and checks no bounds on them, so paging limits rest
     * with the caller and the server.
     */
    @Override
    public void userPortRankList(String access_token,int page, int pageSize) {//获取个人战绩
        if (mView != null) {
            mView.onShowLoading();
        }
        // The returned Subscription is discarded, so the request runs to its end even after the
        // view is gone, and its callbacks still call that view.
        RetrofitFactory.getGeneralApi().userPortRankList(access_token,page, pageSize)
                .map(new ResponseFunc1<ArrayList<PortRank>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<PortRank >>>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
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
                    public void next(Response<ArrayList<PortRank>> response) {
                        if (mView != null) {
                            // next hides the indicator before the list is handed over, and
                            // completed hides it again, so the view may receive onHideLoading
                            // twice for one request.
                            mView.onHideLoading();
                            mView.onResponsePortRankList(response);
                        }
                    }
                });
    }
    @Override
    public void dailyportrankinglist(String access_token,String begin_date) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().dailyportrankinglist(access_token,begin_date)
                .map(new ResponseFunc1<ArrayList<Dailyportranking>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<Dailyportranking>>>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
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
                    public void next(Response<ArrayList<Dailyportranking>> dailyportrankingResponse) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseDailyportrankinglist(dailyportrankingResponse);
                        }
                    }
                });
    }
}
