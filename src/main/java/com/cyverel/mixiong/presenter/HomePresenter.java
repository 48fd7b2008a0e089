/*
 * Drives the home screen: loads the index data, the user's security info and the announcement
 * list. Each method shows loading on the view and runs its request from the general API on the
 * RxJava I/O scheduler. On the Android main thread it then hides loading and forwards the response
 * or error, logging each step through LogUtil. Unlike the other presenters, this one uses mView
 * without null checks, so the view passed to the constructor must stay non-null for as long as
 * requests can finish. Loading is hidden in next and again in completed, so a successful call
 * hides it twice.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.HomeContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.RoomListBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.AnnouncementBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter{
	private static final String TAG = HomePresenter.class.getSimpleName();
	/**
	 * Dereferenced directly in every method and callback, so a null value throws
	 * NullPointerException at the first onShowLoading.
	 */
	private HomeContract.View mView;
	public HomePresenter(HomeContract.View myview) {
		mView = myview;
	}
	//进入首页
	@Override
	public void onGetIndex(String token, int gamecoin_flag) {
		mView.onShowLoading();//显示loading
		Observable<Response<IndexBean>> indexBeanResponseObservable = RetrofitFactory.getGeneralApi().index(token,gamecoin_flag)
				.map(new ResponseFunc1<IndexBean>());
		indexBeanResponseObservable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<IndexBean>>() {
					@Override
					public void completed() {
						LogUtil.i(TAG, "completed: ");
						mView.onHideLoading();
					}

					@Override
					public void error(Throwable e) {
						LogUtil.e(TAG, "error: e.toString() = " + e.toString() );
						mView.onHideLoading();
						mView.onError(e);
					}

					@Override
					public void next(Response<IndexBean> indexBeanResponse) {
						// Logging calls toString on the whole response, so a null response would
						// throw here.
						LogUtil.i(TAG, "indexBeanResponse = " + indexBeanResponse.toString());
						mView.onHideLoading();
						// The room list is copied into a new ArrayList and set back, so the data
						// holds a fresh ArrayList rather than the list returned by getRoom_list.
						// getData() and its room list must be non-null or addAll throws; an empty
						// list stays empty.
						ArrayList<RoomListBean> room_list = new ArrayList<>();
						room_list.addAll(indexBeanResponse.getData().getRoom_list());
						indexBeanResponse.getData().setRoom_list(room_list);

						mView.onResponseGetIndex(indexBeanResponse);
					}
				});
	}
	//用户信息
	@Override
	public void baseSecurityInfo(String token) {
		// The same show, hide and error pattern as onGetIndex, but the user info response is
		// passed on unchanged.
		mView.onShowLoading();
		Observable<Response<UserInfoBean>> userInfoBeanResponseObservable = RetrofitFactory.getGeneralApi().baseSecurityInfo(token)
				.map(new ResponseFunc1<UserInfoBean>());
		userInfoBeanResponseObservable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<UserInfoBean>>() {
					@Override
					public void completed() {
						mView.onHideLoading();
						LogUtil.i(TAG, "completed: ");
					}

					@Override
					public void error(Throwable e) {
						mView.onHideLoading();
						LogUtil.e(TAG, "error: e.toString() = " + e.toString() );
						mView.onError(e);
					}

					@Override
					public void next(Response<UserInfoBean> userInfoBeanResponse) {
						mView.onHideLoading();
						LogUtil.i(TAG, "next: userInfoBeanResponse.toString() = " + userInfoBeanResponse.toString());
						mView.onResponseSecurityInfo(userInfoBeanResponse);
					}
				});
	}
	//公告
	@Override
	public void getAnnouncement() {
		// Announcements are requested without a token, unlike the other two home calls.
		mView.onShowLoading();
		Observable<Response<List<AnnouncementBean>>> announcementResponseObservable = RetrofitFactory.getGeneralApi().getAnnouncement()
				.map(new ResponseFunc1<List<AnnouncementBean>>());
		announcementResponseObservable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsSubscriber<Response<List<AnnouncementBean>>>() {
					@Override
					public void completed() {
						mView.onHideLoading();
						LogUtil.i(TAG, "completed: ");
					}

					@Override
					public void error(Throwable e) {
						mView.onHideLoading();
						LogUtil.e(TAG, "error: e.toString() = " + e.toString());
						mView.onError(e);
					}

					@Override
					public void next(Response<List<AnnouncementBean>> announcementBeanResponse) {
						mView.onHideLoading();
						LogUtil.i(TAG, "next: response.toString() = " + announcementBeanResponse.toString());
						mView.onResponseAnnouncementResponse(announcementBeanResponse);
					}
				});
	}

	@Override
	public void onDestory() {

	}
}
