/*
 * Presenter that sends home-screen network requests through RetrofitFactory.getGeneralApi() and
 * passes each result to a HomeContract2.View. Every request method builds the same RxJava chain:
 * it maps the API response through ResponseFunc1, runs the call on the IO scheduler, delivers the
 * callbacks on the Android main thread, and routes next, error and completed to view methods. The
 * only shared state is mView, set in the constructor and checked for null before every view call.
 * setDollMachineInfo is a separate synchronous helper that copies a RoominfoBean into a new
 * DollMachineBean.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.HomeContract2;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexTopBean;
import com.cyverel.mixiong.sdk.base.bean.main.RoominfoBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.AnnouncementBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.sdk.utils.Utils;
import com.cyverel.mixiong.utils.LogShow;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter2 implements HomeContract2.Presenter {

    private static final String TAG = "HomePresenter2";

    /**
     * Receives the loading and result callbacks and may be null, so every use is guarded; the
     * callbacks run on the main thread, after the calling method has already returned.
     */
    private HomeContract2.View mView;

    public HomePresenter2(HomeContract2.View view) {
        this.mView = view;
    }

    /**
     * Shows loading, then requests the announcement list for page; success goes to
     * onResponseAnnouncementResponse and failure to onError, and both paths hide loading before
     * notifying the view.
     */
    @Override
    public void getAnnouncement(int page) {
        if (mView != null) {
            mView.onShowLoading();
        }
        // subscribeOn(io) keeps the network call off the main thread, while observeOn(mainThread)
        // is needed because every callback below touches the view.
        RetrofitFactory.getGeneralApi().getAnnouncement(page)
            .map(new ResponseFunc1<List<AnnouncementBean>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<List<AnnouncementBean>>>() {
                @Override
                public void completed() {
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
                }

                @Override
                public void next(Response<List<AnnouncementBean>> listResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseAnnouncementResponse(listResponse);
                    }
                }
            });
    }

    /**
     * Requests the top section for page without calling onShowLoading itself, yet each callback
     * still calls onHideLoading, so the indicator ends hidden whichever path runs.
     */
    @Override
    public void indexTop(int page) {
        RetrofitFactory.getGeneralApi().indexTop(page)
            .map(new ResponseFunc1<IndexTopBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<IndexTopBean>>() {

                @Override
                public void completed() {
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
                }

                @Override
                public void next(Response<IndexTopBean> indexTopBeanResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseIndexTop(indexTopBeanResponse);
                    }

                }
            });
    }

    /**
     * Fetches images for tag and hands the list to onResponseImagesListByTag; each callback also
     * writes through LogShow.e, and next logs the response in its string form.
     */
    @Override
    public void getImagesListByTag(String tag) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().getImagesListByTag(tag)
            .map(new ResponseFunc1<List<ImagesListByTagBean>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<List<ImagesListByTagBean>>>() {

                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                    LogShow.e("");
                }

                @Override
                public void error(Throwable e) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onError(e);
                    }
                    LogShow.e("");
                }

                @Override
                public void next(Response<List<ImagesListByTagBean>> listResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseImagesListByTag(listResponse);
                    }

                    LogShow.e("listResponse = " + listResponse);
                }
            });
    }

    /**
     * Empty; unlike LoginPresenter.onDestory it neither hides loading nor clears mView.
     */
    @Override
    public void onDestory() {

    }

    /**
     * Loads room details for room_id. Failures go to onRoominfoError instead of the generic
     * onError used by the other requests in this class.
     */
    @Override
    public void getRoomInfo(String room_id) {
        if (mView != null) {
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().getRoomInfo(room_id)
            .map(new ResponseFunc1<RoominfoBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AbsSubscriber<Response<RoominfoBean>>() {
                @Override
                public void completed() {
                    if (mView != null) {
                        mView.onHideLoading();
                    }
                    LogShow.e("");
                }

                @Override
                public void error(Throwable e) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onRoominfoError(e);
                    }
                    LogShow.e("");
                }

                @Override
                public void next(Response<RoominfoBean> roominfoBeanResponse) {
                    if (mView != null) {
                        mView.onHideLoading();
                        mView.onResponseRoominfo(roominfoBeanResponse);
                    }
                    LogShow.e("roominfoBeanResponse = " + roominfoBeanResponse);
                }
            });
    }

    public DollMachineBean setDollMachineInfo(RoominfoBean info) {
        if (info == null) {
            return null;
        }
        DollMachineBean dollMachineBean = new DollMachineBean();
        dollMachineBean.setProduct_id(info.getProduct_id());
        dollMachineBean.setProduct_name(info.getProduct_name());
        dollMachineBean.setShort_name(info.getShort_name());
        dollMachineBean.setPlay_price(info.getPlay_price());
        dollMachineBean.setAdd_time(info.getAdd_time());
        dollMachineBean.setProduct_name(info.getProduct_name());
        dollMachineBean.setIs_replace(info.getIs_replace());
        dollMachineBean.setDevice_id(info.getDevice_id());
        dollMachineBean.setEquipment_code(info.getEquipment_code());
        dollMachineBean.setIs_work(info.getIs_work());
        dollMachineBean.setLive_url(info.getLive_url());
        dollMachineBean.setBackup_url(info.getBackup_url());
        dollMachineBean.setCatch_url(info.getCatch_url());
        dollMachineBean.setActor_uid(info.getActor_uid());
        dollMachineBean.setRoom_id(info.getRoom_id());
        dollMachineBean.setNew_spec(info.getNew_spec());
        // equipment_type is the only field passed through a conversion, Utils.str2Integer; every
        // other field is copied from its getter as it is.
        dollMachineBean.setEquipment_type(Utils.str2Integer(info.getEquipment_type()));
        return dollMachineBean;
    }

}
