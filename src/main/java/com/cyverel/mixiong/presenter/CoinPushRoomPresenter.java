/*
 * Each public request builds its Retrofit observable from RetrofitFactory.getGeneralApi() and
 * hands it, together with a fixed CODE_ value, to the shared subscribe helper. The helper runs the
 * request on the io scheduler, delivers on the main thread and routes the answer to a View
 * callback by that code. The two requests with typed data pass through ResponseFunc1 first.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.CoinPushRoomContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.CoinPushInfo;
import com.cyverel.mixiong.sdk.base.bean.coin.UserBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the coin pusher room: room info, inserting a coin, the wiper and giving up.
 * Failures reach the view through onError with the code of the request that failed.
 */
public class CoinPushRoomPresenter implements CoinPushRoomContract.Presenter {

    private static final String TAG = "CoinPushRoomPresenter";

    /**
     * These codes do two jobs: they pick the View callback in next's switch, and they tell the
     * view which request failed in onError(code, t).
     */
    public static final int CODE_COIN_PUSER_INFO = 1;
    public static final int CODE_PAY_COIN = 2;
    public static final int CODE_PAY_WIPERS = 3;
    public static final int CODE_GIVE_UP = 4;

    /**
     * Set only in the constructor, yet every callback checks it for null, so a presenter built
     * with a null view still runs its requests and just drops the results.
     */
    private CoinPushRoomContract.View mView;

    public CoinPushRoomPresenter(CoinPushRoomContract.View view) {
        this.mView = view;
    }

    /**
     * 推币机房间信息
     */
    @Override
    public void getCoinPuserInfo(String deviceId) {
        // The map step sits before subscribeOn takes effect on the chain, so it also runs on the
        // io thread, not on the main thread.
        subscribe(RetrofitFactory.getGeneralApi().getCoinPuserInfo(deviceId)
                .map(new ResponseFunc1<CoinPushInfo>()), CODE_COIN_PUSER_INFO);
    }

    /**
     * 投币
     */
    @Override
    public void payCoin(int deviceId, int actorUid, String token) {
        subscribe(RetrofitFactory.getGeneralApi().payCoin(deviceId, actorUid, token)
                .map(new ResponseFunc1<UserBean>()), CODE_PAY_COIN);
    }

    /**
     * 雨刷
     */
    @Override
    public void payWipers(int deviceId, String token) {
        // Unlike the two requests above, this one has no map step, so the raw Response goes
        // straight to onResponsePayWipers.
        subscribe(RetrofitFactory.getGeneralApi().payWipers(deviceId, token), CODE_PAY_WIPERS);
    }

    /**
     * 放弃游戏
     */
    @Override
    public void giveUp(int deviceId, String token) {
        subscribe(RetrofitFactory.getGeneralApi().giveUp(deviceId, token), CODE_GIVE_UP);
    }

    /**
     * Needed because next hands a raw Response to callbacks typed Response<CoinPushInfo> and
     * Response<UserBean>.
     */
    @SuppressWarnings("unchecked")
    private void subscribe(Observable<? extends Response> observable, final int code) {
        // Shown before subscribing. It is hidden in next and again in completed, so on success
        // onHideLoading runs twice and the view must accept repeated hides.
        if (mView != null) mView.onShowLoading();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response>() {
                    @Override
                    public void completed() {
                        if (mView != null) mView.onHideLoading();
                        LogUtil.i(TAG, "completed: code = " + code);
                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtil.e(TAG, "error: code = " + code + ", e.toString() = " + e.toString());
                        if (mView != null) {
                            mView.onHideLoading();
                            mView.onError(code, e);
                        }
                    }

                    @Override
                    public void next(Response response) {
                        if (mView == null) return;
                        mView.onHideLoading();
                        // Cases 1 to 3 are matched by value; any other code, including
                        // CODE_GIVE_UP 4, reaches default. For example, payCoin passes 2, so its
                        // answer lands in onResponsePayCoin.
                        switch (code) {
                            case CODE_COIN_PUSER_INFO:
                                mView.onResponseCoinPuserInfo(response);
                                break;
                            case CODE_PAY_COIN:
                                mView.onResponsePayCoin(response);
                                break;
                            case CODE_PAY_WIPERS:
                                mView.onResponsePayWipers(response);
                                break;
                            default:
                                mView.onResponseGiveUp(response);
                                break;
                        }
                    }
                });
    }
}
