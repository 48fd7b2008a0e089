/*
 * Loads the data behind a product detail screen: product info, popcorn product info, the product
 * spec list, user info and the scratch spec list. Each public method shows the view's loading
 * state, builds a request from RetrofitFactory.getGeneralApi() mapped through ResponseFunc1, runs
 * it on the RxJava I/O scheduler and delivers the callbacks on the Android main thread. Results,
 * errors and the end of loading all go back to the single view passed to the constructor, and that
 * reference is checked for null before every use. The methods are independent of each other, so
 * several requests can be in flight at once, each toggling the same loading indicator.
 */
package com.cyverel.mixiong.presenter;

import android.util.Log;

import com.cyverel.mixiong.contracts.GoodsDetailContract;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.ProductInfo;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornInfoBean;
import com.cyverel.mixiong.sdk.base.bean.scratch.AllScratchSpec;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenter implements GoodsDetailContract.Presenter{
	private static final String TAG = GoodsDetailPresenter.class.getSimpleName();
	/**
	 * The only receiver of results; it is set once in the constructor and checked for null in
	 * every callback, so a presenter built with null silently drops every result.
	 */
	private GoodsDetailContract.View mView;

	public GoodsDetailPresenter(GoodsDetailContract.View view){
		mView = view;
	}
	@Override
	public void getProductInfo(final int product_id, int type) {
		if(mView != null){
			mView.onShowLoading();
		}
		// map is attached before subscribeOn and observeOn, so ResponseFunc1 runs on the I/O
		// thread with the request and only the mapped Response crosses to the main thread.
		Observable<Response<ProductInfo>> productInfoResponseObserable = RetrofitFactory.getGeneralApi().getProductInfo(product_id,type)
				.map(new ResponseFunc1<ProductInfo>());
		productInfoResponseObserable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<ProductInfo>>() {
					@Override
					public void completed() {
						if(mView != null){
							// On success loading was already hidden in next, so this second call
							// must be harmless; it matters when the stream ends without emitting
							// anything.
							mView.onHideLoading();
						}
						LogUtil.i(TAG, "getProductInfo completed: ");
					}

					@Override
					public void error(Throwable e) {
						if(mView != null){
							mView.onHideLoading();
							// The second argument tells the view which kind of request failed: 0
							// here and in most methods.
							mView.onError(e,0);
						}
					}

					@Override
					public void next(Response<ProductInfo> productInfoResponse) {
						if(productInfoResponse != null){
							// The description the server sent is overwritten with a detail-page
							// address built from the data's id and equipment id, e.g. id 12 and
							// equipment id 7 end the address in product_id=12&device_id=7;
							// getData() must be non-null here.
							String html_address = "http://detail.example/pdt/productdetail?product_id="+productInfoResponse.getData().getId() + "&device_id="+productInfoResponse.getData().getEquipment_id();
							productInfoResponse.getData().setDescription(html_address);
							if(mView != null){
								mView.onHideLoading();
								mView.onResponseProductInfo(productInfoResponse);
							}
						}
					}
				});
	}

	@Override
	public void getPopcornProductInfo(int product_id,int type) {
		if(mView != null){
			mView.onShowLoading();
		}
		Observable<Response<PopCornInfoBean>> popcornInfoResponseObservable = RetrofitFactory.getGeneralApi().getPopcornProductInfo(product_id,type)
				.map(new ResponseFunc1<PopCornInfoBean>());
		popcornInfoResponseObservable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<PopCornInfoBean>>() {
					@Override
					public void completed() {
						if(mView != null){
							mView.onHideLoading();
						}
						LogUtil.i(TAG, "getPopcornProductInfo completed: ");
					}

					@Override
					public void error(Throwable e) {
						Log.i(TAG, "getPopcornProductInfo error: ");
						if(mView != null){
							mView.onHideLoading();
							mView.onError(e, 0);
						}
					}

					@Override
					public void next(Response<PopCornInfoBean> popCornInfoBeanResponse) {
						Log.i(TAG, "getPopcornProductInfo next: ");
						if(popCornInfoBeanResponse != null){
							if(mView != null){
								// Here the view receives the result before loading is hidden, the
								// reverse of the order in the other methods.
								mView.onResponsePopcornProductInfo(popCornInfoBeanResponse);
								mView.onHideLoading();
							}
						}
					}
				});
	}

	@Override
	public void productSpecList(String token, int product_id) {
		if(mView != null){
			mView.onShowLoading();
		}
		Observable<Response<List<ProductSpecBean>>> productSpecResponseObservable = RetrofitFactory.getGeneralApi().productSpecList(product_id)
				.map(new ResponseFunc1<List<ProductSpecBean>>());
		productSpecResponseObservable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<List<ProductSpecBean>>>() {
					@Override
					public void completed() {
						if(mView != null){
							mView.onHideLoading();
						}
						LogUtil.i(TAG, "productSpecList completed: ");
					}

					@Override
					public void error(Throwable e) {
						if(mView!=null){
							mView.onHideLoading();
							// Spec list failures are the only ones reported with code 1.
							mView.onError(e,1);
						}
					}

					@Override
					public void next(Response<List<ProductSpecBean>> listResponse) {
						// A null view ends the callback early; otherwise the response, even if
						// null, is forwarded without inspection.
						if(mView == null){
							return;
						}else{
							mView.onHideLoading();
							mView.onResponseProductSpecList(listResponse);
						}

					}
				});
	}

	@Override
	public void userInfo(String token) {
		if(mView != null){
			mView.onShowLoading();
		}
		// The token is the request's only argument, and the user info response is forwarded to the
		// view unchanged.
		Observable<Response<UserInfoBean>> userInfoResponseObservable = RetrofitFactory.getGeneralApi().userInfo(token)
				.map(new ResponseFunc1<UserInfoBean>());
		userInfoResponseObservable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<UserInfoBean>>() {
					@Override
					public void completed() {
						if(mView != null){
							mView.onHideLoading();
						}
						LogUtil.i(TAG, "userInfo completed: ");
					}

					@Override
					public void error(Throwable e) {
						if(mView != null){
							mView.onHideLoading();
							mView.onError(e,0);
						}
					}

					@Override
					public void next(Response<UserInfoBean> response) {
						if(mView != null){
							mView.onHideLoading();
							mView.onResponseUserInfo(response);
						}
					}
				});
	}

	@Override
	public void allScratchSpecList(int productId) {
		if(mView != null){
			mView.onShowLoading();
		}
		// Scratch specs are looked up by product id alone; the list response is forwarded
		// unchanged and failures use the generic error code 0.
		Observable<Response<List<AllScratchSpec>>> scratchSpecObservable = RetrofitFactory.getGeneralApi()
				.allScratchSpecList(productId).map(new ResponseFunc1<List<AllScratchSpec>>());
		scratchSpecObservable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<List<AllScratchSpec>>>() {
					@Override
					public void completed() {
						if(mView != null){
							mView.onHideLoading();
						}
						LogUtil.i(TAG, "completed: ");
					}

					@Override
					public void error(Throwable e) {
						if(mView != null){
							mView.onHideLoading();
							mView.onError(e,0);
						}
					}

					@Override
					public void next(Response<List<AllScratchSpec>> response) {
						if(mView != null){
							mView.onHideLoading();
							mView.onResponseAllScratchSpec(response);
						}
					}
				});
	}

	@Override
	public void onDestory() {

	}
}
