/*
 * Loads two kinds of data for a MyMixMoneyContract.View: a page of coin log entries and the user's
 * info. Both methods build their request through RetrofitFactory, run it on an IO thread and
 * deliver callbacks on the Android main thread. Only coinLog drives the loading indicator: it
 * shows the indicator before the request and hides it in every callback.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MyMixMoneyContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CoinLogBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMixMonenyPresenter implements MyMixMoneyContract.Presenter{
	
	private static final String TAG = MyMixMonenyPresenter.class.getSimpleName();
	
	/**
	 * Every callback checks this for null, so a presenter built with a null view still runs
	 * requests but reports nothing.
	 */
	private MyMixMoneyContract.View mView;
	
	public MyMixMonenyPresenter(MyMixMoneyContract.View mView) {
		super();
		this.mView = mView;
	}

	/**
	 * In error the view gets onError before onHideLoading, so it handles the failure while the
	 * indicator is still visible. When both next and completed run, each one hides the indicator.
	 */
	@Override
	public void coinLog(String token, int page, int pagesize, String stime, String etime) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<CoinLogBean>>> observable = 
				RetrofitFactory.getGeneralApi().coinLog(token, page, pagesize, stime, etime);
		// ResponseFunc1 still yields a Response of the list, which is the type the subscriber and
		// onResponseCoinlog take.
		observable.map(new ResponseFunc1<ArrayList<CoinLogBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<CoinLogBean>>>() {

				@Override
				public void error(Throwable e) {
					LogUtil.e(TAG, "error: e.toString() = " + e.toString());
					if (mView != null) {
						mView.onError(e);
						mView.onHideLoading();
					}
				}

				@Override
				public void completed() {
					LogUtil.i(TAG, "completed: ");
					if (mView != null) mView.onHideLoading();
				}

				@Override
				public void next(Response<ArrayList<CoinLogBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseCoinlog(t);
					}
				}
				
			});
		
	}
	
	/**
	 * No loading indicator is shown or hidden here, so the indicator stays under coinLog's control
	 * alone. Failures still go to onError.
	 */
	@Override
	public void userInfo(String token) {
		Observable<Response<UserInfoBean>> observable = RetrofitFactory.getGeneralApi().userInfo(token);
		observable.map(new ResponseFunc1<UserInfoBean>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<UserInfoBean>>() {

				@Override
				public void completed() {
					LogUtil.i(TAG, "completed: ");
				}

				@Override
				public void error(Throwable e) {
					LogUtil.e(TAG, "error: e.toString() = " + e.toString());
					if (mView != null) mView.onError(e);
				}

				@Override
				public void next(Response<UserInfoBean> t) {
					if (mView != null) mView.onResponseUserInfo(t);
				}
				
			});
	}
}
