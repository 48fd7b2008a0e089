/*
 * Fetches a page of star log entries for a token and time range and reports it to a
 * MyStarContract.View. StarLog shows the loading indicator, builds the request through
 * RetrofitFactory, runs it on an IO thread and delivers callbacks on the Android main thread,
 * hiding the indicator in each callback.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MyStarContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarLogBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyStarPresenter implements MyStarContract.Presenter {

	private static final String TAG = MyStarPresenter.class.getSimpleName();

	/**
	 * Null-checked at every use, so a presenter built with a null view sends requests without
	 * calling back.
	 */
	private MyStarContract.View mView;

	public MyStarPresenter(MyStarContract.View mView) {
		super();
		this.mView = mView;
	}

	/**
	 * In error the view gets onError before onHideLoading, the reverse of the order in next. When
	 * both next and completed run, each one hides the indicator.
	 */
	@Override
	public void StarLog(String token, int page, int pageSize, String startTime, String endTime) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<StarLogBean>>> observable = 
				RetrofitFactory.getGeneralApi().starLog(token, page, pageSize, startTime, endTime);
		// ResponseFunc1 keeps the Response wrapper, so onResponseStarlog receives the whole
		// Response rather than just the list.
		observable.map(new ResponseFunc1<ArrayList<StarLogBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<StarLogBean>>>() {

				@Override
				public void completed() {
					if (mView != null) mView.onHideLoading();
					LogUtil.i(TAG, "completed: ");
				}

				@Override
				public void error(Throwable e) {
					LogUtil.e(TAG, "error: e.toString() = " + e.toString());
					if (mView != null) {
						mView.onError(e);
						mView.onHideLoading();
					}
				}

				@Override
				public void next(Response<ArrayList<StarLogBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseStarlog(t);
					}
				}
				
			});
	}

}
