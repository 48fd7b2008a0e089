/*
 * Fetches the user's element data from RetrofitFactory's blockchain API: current elements, weekly
 * and daily rankings, a take action and a paged log. Each method subscribes on an io thread,
 * observes on the Android main thread and passes the typed Response to its matching view callback.
 * Every view call is null-checked. Only getelement shows the loading indicator, yet every
 * completed callback hides it, so a call that finishes early can hide the indicator getelement
 * raised while getelement is still loading. Subscriptions are not kept, so nothing here can cancel
 * a running request.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.MyBlockchainContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElemenTrank;
import com.cyverel.mixiong.sdk.element.Element;
import com.cyverel.mixiong.sdk.element.ElementTake;
import com.cyverel.mixiong.sdk.element.MyElementLog;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBlockchainPresenter implements MyBlockchainContract.Presenter {
   private static final String TAG = MyBlockchainPresenter.class.getSimpleName();

    /**
     * Set only in the constructor; the null checks in each callback cover a presenter created with
     * a null view.
     */
    private MyBlockchainContract.View mView;

    public MyBlockchainPresenter(MyBlockchainContract.View view) {
        mView = view;
    }

    /**
     * This is the one method here that shows the loading indicator, and its error callback hides
     * it too, so a failed load does not leave the indicator up.
     */
    @Override
    public void getelement(String access_token) {
        if (mView != null) {
            mView.onShowLoading();
        }
        // Uses the blockchain API, and the ResponseFunc1<Element> map types the stream; an
        // exception thrown in that map reaches error instead of next.
        RetrofitFactory.getBlockChainApi().getelement(access_token)
                .map(new ResponseFunc1<Element>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<Element>>() {
                    @Override
                    public void completed() {
                        // For this call the indicator is cleared when the stream completes or fails.
                        // next does not touch it.
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");

                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            // Hiding comes before onError, so the view handling the failure
                            // already finds the indicator cleared.
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<Element> elementResponse) {
                        LogUtil.i(TAG, "element = " + elementResponse.toString());
                        if (mView != null) {
                            mView.onResponseElement(elementResponse);
                        }
                    }
                });
    }

    /**
     * Shows no indicator, but completed still calls onHideLoading, which also clears one raised by
     * a getelement that is still loading; error leaves the indicator alone.
     */
    @Override
    public void elementweekrank(String access_token) {
        RetrofitFactory.getBlockChainApi().elementweekrank(access_token)
                .map(new ResponseFunc1<ElemenTrank>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ElemenTrank>>() {
                    // Runs only when the stream completes normally, so after a failure the
                    // indicator is not touched by this call.
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ElemenTrank> elemenTrankResponse) {
                        LogUtil.i(TAG, "elemenTrank = " + elemenTrankResponse.toString());
                        if (mView != null) {
                            mView.onResponseElementweekrank(elemenTrankResponse);
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as elementweekrank against the daily endpoint; both deliver
     * ElemenTrank, so the view can tell them apart only by which callback fires.
     */
    @Override
    public void elementydayrank(String access_token) {
        RetrofitFactory.getBlockChainApi().elementydayrank(access_token)
                .map(new ResponseFunc1<ElemenTrank>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ElemenTrank>>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        // Reports the failure but does not hide the indicator, because this call
                        // never showed it.
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ElemenTrank> elemenTrankResponse) {
                        LogUtil.i(TAG, "onResponseElementydayrank = " + elemenTrankResponse.toString());
                        if (mView != null) {
                            mView.onResponseElementydayrank(elemenTrankResponse);
                        }
                    }
                });
    }

    /**
     * Sends the take request and reports Response<ElementTake> through onResponseTakeMyElement;
     * nothing here stops a second call while the first is running, so repeated calls send repeated
     * requests.
     */
    @Override
    public void takemyelement(String access_token) {
        RetrofitFactory.getBlockChainApi().takemyelement(access_token)
                .map(new ResponseFunc1<ElementTake>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ElementTake>>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        // Without an indicator change, a failed take reaches the view only through
                        // onError.
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ElementTake> response) {
                        LogUtil.i(TAG, "onResponseElementydayrank = " + response.toString());
                        if (mView != null) {
                            mView.onResponseTakeMyElement(response);
                        }
                    }
                });
    }

    /**
     * Forwards page and pageSize unchanged; each call fetches a single page, and combining pages
     * is up to the view.
     */
    @Override
    public void myelementlog(String access_token,int page,int pageSize) {
        RetrofitFactory.getBlockChainApi().myelementlog(access_token,page, pageSize)
                .map(new ResponseFunc1<ArrayList<MyElementLog>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<MyElementLog>>>() {
                    @Override
                    public void completed() {
                        if (mView != null) {
                            mView.onHideLoading();
                        }
                        LogUtil.i(TAG, "completed: myelementlog");
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: e.toString() =myelementlog:: " + e.toString());
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<MyElementLog>> myelementlog) {
                        // The whole list wrapper is logged and handed over as is; an empty page
                        // reaches the view like any other.
                        LogUtil.i(TAG, "myelementlog = " + myelementlog.toString());
                        if (mView != null) {
                            mView.onResponseMyelementlog(myelementlog);
                        }
                    }
                });
    }


}
