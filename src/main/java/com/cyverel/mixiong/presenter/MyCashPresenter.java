/*
 * Fetches a page of cash log entries for a token and time range and reports the result to a
 * MyCashContract.View. cashLog shows the loading indicator and builds the request through
 * RetrofitFactory. It runs the request on an IO thread and delivers the callbacks on the Android
 * main thread, where each callback hides the indicator before reporting.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MyCashContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CashLogBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCashPresenter implements MyCashContract.Presenter {

	private static final String TAG = MyCashPresenter.class.getSimpleName();
	
	/**
	 * Every use is null-checked, so a presenter built with a null view still sends requests but
	 * calls nothing back.
	 */
	private MyCashContract.View mView;

	public MyCashPresenter(MyCashContract.View mView) {
		super();
		this.mView = mView;
	}

	/**
	 * All three callbacks hide the loading indicator, so when both next and completed run, the
	 * view gets onHideLoading twice.
	 */
	@Override
	public void cashLog(String token, int page, int pageSize, String startTime, String endTime) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<CashLogBean>>> observable = 
				RetrofitFactory.getGeneralApi().cashLog(token, page, pageSize, startTime, endTime);
		// subscribeOn moves the network call off the caller's thread, and observeOn brings the
		// callbacks back to the main thread, where the view can touch its widgets.
		observable.map(new ResponseFunc1<ArrayList<CashLogBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<CashLogBean>>>() {

				@Override
				public void error(Throwable e) {
					LogUtil.e(TAG, "error: e.toString() = " + e.toString());
					if (mView != null) {
						mView.onHideLoading();
						mView.onError(e);
					}
				}

				@Override
				public void completed() {
					if (mView != null) mView.onHideLoading();
					LogUtil.i(TAG, "completed: ");
				}

				@Override
				public void next(Response<ArrayList<CashLogBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseCashlog(t);
					}
				}
				
			});
	}

}
