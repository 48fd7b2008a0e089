/*
 * Requests a combat start, with no arguments, through the general API and hands the result to the
 * view. The request runs on the RxJava I/O scheduler and its callbacks come back on the Android
 * main thread. No loading state is shown, so completion is ignored and only results and errors
 * reach the view, each after a null check on the view.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.HVCombatContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CombatBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开始对战的Presenter 逻辑处理
 */

public class HVCombatPresenter implements HVCombatContract.Presenter {

    /**
     * Set only by the constructor; a null view turns every callback into a no-op.
     */
    private HVCombatContract.View mView;
    private static final String TAG = "HVCombatPresenter";

    public HVCombatPresenter(HVCombatContract.View view) {
        mView = view;
    }

    @Override
    public void combat() {

        Observable<Response<CombatBean>> observable = RetrofitFactory.getGeneralApi().combat()
                .map(new ResponseFunc1<CombatBean>());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<CombatBean>>() {
                    // Nothing to undo here, because combat never shows a loading state.
                    @Override
                    public void completed() {

                    }

                    @Override
                    public void error(Throwable e) {
                        if (mView != null) {
                            mView.onError(e);
                        }

                    }

                    @Override
                    public void next(Response<CombatBean> combatBeanResponse) {
                        if (mView != null) {
                            mView.onResponseCombat(combatBeanResponse);
                        }

                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
