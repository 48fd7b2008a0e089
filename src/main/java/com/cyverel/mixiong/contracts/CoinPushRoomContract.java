/*
 * Contract for the coin pusher room: room info, inserting a coin, the wiper and giving up, each
 * with its own View callback. onError takes an int code that names the request that failed;
 * CoinPushRoomPresenter passes its CODE_ constants 1 to 4.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.CoinPushInfo;
import com.cyverel.mixiong.sdk.base.bean.coin.UserBean;

public interface CoinPushRoomContract {

    interface Presenter {
        /**
         * deviceId is a String here but an int in the other three requests.
         */
        void getCoinPuserInfo(String deviceId);

        void payCoin(int deviceId, int actorUid, String token);

        void payWipers(int deviceId, String token);

        void giveUp(int deviceId, String token);
    }

    interface View {
        void onResponseCoinPuserInfo(Response<CoinPushInfo> response);

        void onResponsePayCoin(Response<UserBean> response);

        void onResponsePayWipers(Response response);

        void onResponseGiveUp(Response response);

        void onShowLoading();
        void onHideLoading();

        /**
         * code tells which request failed (see CoinPushRoomPresenter).
         */
        void onError(int code, Throwable t);
    }
}
