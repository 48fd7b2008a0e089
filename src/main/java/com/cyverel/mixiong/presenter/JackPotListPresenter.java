/*
 * Presenter that loads one page of jackpot machines and passes the result to a
 * JackPotListContract.View. jackpotMachine shows loading and runs the request on the IO scheduler.
 * On the main thread it then hides loading and calls either onResponseJackpotMachine or onError,
 * and it logs completion and errors under TAG.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.JackPotListContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JackPotListPresenter implements JackPotListContract.Presenter {
    /**
     * The view may be null, so each callback checks it before use.
     */
    private JackPotListContract.View mView;
    private static final String TAG = JackPotListPresenter.class.getSimpleName();

    public JackPotListPresenter(JackPotListContract.View view) {
        mView = view;
    }

    /**
     * All five arguments go to the API unchanged and in the same order; no range or value checks
     * are made here.
     */
    @Override
    public void jackpotMachine(int page, int size, int type, int live_status, int list_sort) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().jackpotMachine(page, size, type, live_status, list_sort)
                .map(new ResponseFunc1<ArrayList<DollMachineBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<DollMachineBean>>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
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
                        // Logged outside the null check, so the error is recorded even when no
                        // view is attached.
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<ArrayList<DollMachineBean>> response) {
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onResponseJackpotMachine(response);
                        }
                    }
                });
    }

    /**
     * Empty, so mView is not cleared here.
     */
    @Override
    public void onDestory() {

    }
}
