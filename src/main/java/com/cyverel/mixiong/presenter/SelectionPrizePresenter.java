/*
 * Loads prize product specs and address lists, and submits order choices (address, product spec,
 * fragment exchange), reporting each result to SelectoinPrizeContract.View. Each method makes one
 * general API call on the IO scheduler, observes it on the Android main thread, sends next to its
 * own onResponse callback and sends error to onError(e). Every method except Addresslist shows the
 * loading indicator first and hides it in next, error and completed, so a successful request hides
 * it twice. mView is the only shared state, and nothing in this class reassigns it after
 * construction.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.SelectoinPrizeContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unlike RoomPresenter, onError here takes only the Throwable, so the view gets no code saying
 * which request failed.
 */
public class SelectionPrizePresenter implements SelectoinPrizeContract.Presenter {

    /**
     * Set once in the constructor; because every callback checks it for null, a null view means
     * the requests still go out but nothing is reported.
     */
    private SelectoinPrizeContract.View mView;
    private static final String TAG = SelectionPrizePresenter.class.getSimpleName();

    public SelectionPrizePresenter(SelectoinPrizeContract.View mView){
        this.mView = mView;
    }

    /**
     * Requests the spec list for prizeId; the result goes through
     * ResponseFunc1<List<ProductSpecBean>> and reaches the view through onResponseProductSpecBean.
     */
    @Override
    public void productSpecList(String name, int prizeId) {
        if(mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().productSpecList(prizeId)
                .map(new ResponseFunc1<List<ProductSpecBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<List<ProductSpecBean>>>() {
                    // Runs after next has already hidden the loader, so the view must tolerate a
                    // second hide; here the hide comes before the log line.
                    @Override
                    public void completed() {
                        if(mView != null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG,"completed: ");
                    }

                    // RxJava sends no completed after an error, so on the failure path this is the
                    // only hide, and it runs before onError.
                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<List<ProductSpecBean>> response) {
                        if(mView != null){
                            // Hides before handing over the list, so the view is not in a loading
                            // state while it processes the result.
                            mView.onHideLoading();
                            mView.onResponseProductSpecBean(response);
                        }
                    }
                });
    }

    /**
     * Passes token, userId, page, keyword and area unchanged to addressList; this is the one
     * request here that leaves the loader untouched.
     */
    @Override
    public void Addresslist(String token, int userId, int page, String keyword ,String area) {
        RetrofitFactory.getGeneralApi().addressList(token,userId,page,keyword,area)
                .map(new ResponseFunc1<List<AddressBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<List<AddressBean>>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<List<AddressBean>> response) {
                        if(mView != null){
                            mView.onResponseAddressList(response);
                        }
                    }
                });
    }

    /**
     * Has no ResponseFunc1 step; the untyped Response reaches onResponseOrderAddress after the
     * loader has been hidden.
     */
    @Override
    public void setOrderAddress(String orderId, int addressId, int userId) {
        if(mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().setOrderAddress(orderId,addressId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if(mView != null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onResponseOrderAddress(response);
                        }
                    }
                });
    }

    /**
     * Has the same shape as setOrderAddress: orderId, productId and specId are sent as given, with
     * no check on them here.
     */
    @Override
    public void setOrderProductSpec(String orderId, int productId, int specId) {
        if(mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().setOrderProductSpec(orderId,productId,specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if(mView != null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onResponseOrderProductSpec(response);
                        }
                    }
                });
    }

    /**
     * fragmentIds is a single String sent as it is; this method neither splits nor joins it, so
     * the caller supplies it already formatted.
     */
    @Override
    public void fragmentsToDoll(String deviceSn, String fragmentIds, String orderId, int addressId) {
        if(mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().fragmentsToDoll(deviceSn,fragmentIds,orderId,addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if(mView != null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onResponseFragmentsToDoll(response);
                        }
                    }
                });
    }

    /**
     * Uses the same List<ProductSpecBean> mapping as productSpecList but a separate view callback,
     * so the view knows which list arrived by which method is called.
     */
    @Override
    public void getScratchBiggestPrizeSpec(String token, int userId) {
        if(mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().getScratchBiggestPrizeSpec(token,userId)
                .map(new ResponseFunc1<List<ProductSpecBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<List<ProductSpecBean>>>() {
                    @Override
                    public void completed() {
                        if(mView != null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<List<ProductSpecBean>> response) {
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onResponseScratchBiggestPrizeSpec(response);
                        }
                    }
                });
    }

    /**
     * Takes token and specId; its list goes to onResponseScratchSimilarSpecList, the third
     * callback for the same bean type.
     */
    @Override
    public void getScratchSimilarSpecList(String token, int specId) {
        if(mView != null){
            mView.onShowLoading();
        }
        RetrofitFactory.getGeneralApi().getScratchSimilarSpecList(token,specId)
                .map(new ResponseFunc1<List<ProductSpecBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<List<ProductSpecBean>>>() {
                    @Override
                    public void completed() {
                        if(mView != null){
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG,"completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG,"error: e.toString() = " + e.toString());
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<List<ProductSpecBean>> response) {
                        if(mView != null){
                            mView.onHideLoading();
                            mView.onResponseScratchSimilarSpecList(response);
                        }
                    }
                });
    }

}
