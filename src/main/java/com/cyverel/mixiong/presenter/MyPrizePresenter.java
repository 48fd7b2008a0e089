/*
 * Loads order lists, converts dolls into coins or stars, and fetches a share picture for an order,
 * reporting each result to a MyPrizeContract.View. Every request method follows one pattern: show
 * the loading indicator, build the call through RetrofitFactory, run it on an IO thread, deliver
 * callbacks on the Android main thread, and hide the indicator in each callback before reporting.
 * The order list methods differ only in the fixed code passed to the API, the endpoint and bean
 * type, and which view callback gets the result. getOrderIds is a standalone helper that joins
 * order ids into one string.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MyPrizeContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean2;
import com.cyverel.mixiong.sdk.base.bean.ucenter.SharedBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPrizePresenter implements MyPrizeContract.Presenter {
	
	private static final String TAG = MyPrizePresenter.class.getSimpleName();
	
	/**
	 * Null checks on every use let a presenter built with a null view issue requests without
	 * calling back.
	 */
	private MyPrizeContract.View mView;
	
	
	
	public MyPrizePresenter(MyPrizeContract.View mView) {
		super();
		this.mView = mView;
	}

	/**
	 * Requests orderList with the fixed code 1 as its last argument and reports to
	 * onResponseOderlist. The indicator is hidden in completed, error and next, so when both next
	 * and completed run it is hidden twice.
	 */
	@Override
	public void Orderlist(String token, int page, int pageSize) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<OrderBean>>> observable = RetrofitFactory.getGeneralApi().orderList(token, page, pageSize, 1);
		// ResponseFunc1 is applied to the Response, and its result is still a Response of the
		// list, which is the type the subscriber expects.
		observable.map(new ResponseFunc1<ArrayList<OrderBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<OrderBean>>>() {

				@Override
				public void completed() {
					if (mView != null) mView.onHideLoading();
					LogUtil.i(TAG, "completed: ");
				}

				@Override
				public void error(Throwable e) {
					// The error is logged before the view is touched, so it is recorded even when
					// no view is attached.
					LogUtil.e(TAG, "error: e.toString() = " + e.toString());
					if (mView != null) {
						mView.onHideLoading();
						mView.onError(e);
					}
				}

				@Override
				public void next(Response<ArrayList<OrderBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseOderlist(t);
					}
				}
				
			});
	}

	/**
	 * Same flow as Orderlist, with code 2, reporting to onResponseOrderlist_two.
	 */
	@Override
	public void Orderlist_two(String token, int page, int pageSize) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<OrderBean>>> observable = RetrofitFactory.getGeneralApi().orderList(token, page, pageSize, 2);
		observable.map(new ResponseFunc1<ArrayList<OrderBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<OrderBean>>>() {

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
				public void next(Response<ArrayList<OrderBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseOrderlist_two(t);
					}
				}
				
			});
	}

	/**
	 * Same flow, with code 3, reporting to onResponseOrderlist_three.
	 */
	@Override
	public void Orderlist_three(String token, int page, int pageSize) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<OrderBean>>> observable = RetrofitFactory.getGeneralApi().orderList(token, page, pageSize, 3);
		observable.map(new ResponseFunc1<ArrayList<OrderBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<OrderBean>>>() {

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
				public void next(Response<ArrayList<OrderBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseOrderlist_three(t);
					}
				}
				
			});
	}

	/**
	 * Same flow, with code 4, reporting to onResponseOrderlist_four.
	 */
	@Override
	public void Orderlist_four(String token, int page, int pageSize) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<OrderBean>>> observable = RetrofitFactory.getGeneralApi().orderList(token, page, pageSize, 4);
		observable.map(new ResponseFunc1<ArrayList<OrderBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<OrderBean>>>() {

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
				public void next(Response<ArrayList<OrderBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseOrderlist_four(t);
					}
				}
				
			});
	}

	/**
	 * Unlike its siblings, this calls orderList2, which yields OrderBean2 items, and passes 8
	 * rather than 5 as the code. A change to either the code or the bean type here has to be
	 * matched in the view's onResponseOrderlist_five.
	 */
	@Override
	public void Orderlist_five(String token, int page, int pageSize) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<OrderBean2>>> observable = RetrofitFactory.getGeneralApi().orderList2(token, page, pageSize, 8);
		observable.map(new ResponseFunc1<ArrayList<OrderBean2>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<OrderBean2>>>() {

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
				public void next(Response<ArrayList<OrderBean2>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseOrderlist_five(t);
					}
				}
				
			});
	}

	/**
	 * Code 6 goes to orderList and the result goes to onResponseOrderlist_six. No method in this
	 * class sends code 5.
	 */
	@Override
	public void Orderlist_six(String token, int page, int pageSize) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<OrderBean>>> observable = RetrofitFactory.getGeneralApi().orderList(token, page, pageSize, 6);
		observable.map(new ResponseFunc1<ArrayList<OrderBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<OrderBean>>>() {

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
				public void next(Response<ArrayList<OrderBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseOrderlist_six(t);
					}
				}
				
			});
	}

	/**
	 * Same flow, with code 7, reporting to onResponseOrderlist_seven.
	 */
	@Override
	public void Orderlist_seven(String token, int page, int pageSize) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<ArrayList<OrderBean>>> observable = RetrofitFactory.getGeneralApi().orderList(token, page, pageSize, 7);
		observable.map(new ResponseFunc1<ArrayList<OrderBean>>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<ArrayList<OrderBean>>>() {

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
				public void next(Response<ArrayList<OrderBean>> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseOrderlist_seven(t);
					}
				}
				
			});
	}

	/**
	 * No ResponseFunc1 step runs here, so the Response from the API reaches onResponseDollToCoin
	 * exactly as the observable emits it.
	 */
	@Override
	public void dollToCoin(String token, int amount) {
		if (mView != null) mView.onShowLoading();
		// The Response type is used without a generic parameter, so the view receives an
		// unparameterised Response.
		Observable<Response> observable = RetrofitFactory.getGeneralApi().dollToCoin(token, amount);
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
				public void next(Response t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseDollToCoin(t);
					}
				}
				
			});
	}

	/**
	 * Mirrors dollToCoin with the dollToStars endpoint and onResponseDollToStars. The same
	 * unmapped Response reaches the view.
	 */
	@Override
	public void dollToStars(String token, int amount) {
		if (mView != null) mView.onShowLoading();
		Observable<Response> observable = RetrofitFactory.getGeneralApi().dollToStars(token, amount);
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
				public void next(Response t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseDollToStars(t);
					}
				}
				
			});
	}
	
	/**
	 * Failures go to onGetSharePicError, which receives no exception, instead of onError. The
	 * view's generic error handling therefore does not run for this request.
	 */
	@Override
	public void getSharedPic(String token, String orderId) {
		if (mView != null) mView.onShowLoading();
		Observable<Response<SharedBean>> observable = RetrofitFactory.getGeneralApi().getSharedPic(token, orderId);
		observable.map(new ResponseFunc1<SharedBean>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AbsSubscriber<Response<SharedBean>>() {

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
						mView.onGetSharePicError();
					}
				}

				@Override
				public void next(Response<SharedBean> t) {
					if (mView != null) {
						mView.onHideLoading();
						mView.onResponseGetSharePic(t);
					}
				}
				
			});
	}
	
	/**
	 * Joins each bean's id with commas in list order: ids 3, 7 and 9 give "3,7,9", and a single
	 * bean with id 5 gives "5". A null or empty list gives the empty string. A null element makes
	 * the getId call throw NullPointerException.
	 */
	public String getOrderIds(ArrayList<OrderBean> beans) {
		if (beans != null && beans.size() != 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < beans.size(); i++) {
				// The separator is written before every id except the first, which keeps the
				// result free of leading and trailing commas.
				if (i != 0) sb.append(",");
				sb.append(beans.get(i).getId());
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
