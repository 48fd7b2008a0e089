/*
 * Presenter requests cover user info, device state, caught and start-game logs, a multi-play
 * check, the last playing state and a user callback, keyed by token, port id or page. The View has
 * one Response callback per request and shares one set of loading and error hooks. RoomContract
 * declares the same requests with extra tip and count arguments.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.dm.PortCaughtLog;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DeviceStatBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.LastPortPlayingStat;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PortDeviceInfo;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

public interface MatchContract {

    interface Presenter {
        void userInfo(String token);

        void getDeviceStat(int portId);

        void getPortCaughtLog(String token, int page);

        void getPortDeviceInfo(int portId, String token);

        void getStartGameLog(String token, int page);

        /**
         * The parameters use snake_case names, unlike the camelCase portId used elsewhere in this
         * contract.
         */
        void isMultiPlaying(int port_id, int error_code);

        void getLastPortPlayingStat(int portId, String token);

        void userCallback(String token, int type);

        void onDestory();
    }

    interface View {
        void onResponseUserInfo(Response<UserInfoBean> userInfo);

        void onResponseDevice(Response<DeviceStatBean> deviceStat);

        void onResponsePortCaughtLog(Response<PortCaughtLog> portCatchLog);

        void onResponsePortDeviceInfo(Response<PortDeviceInfo> portDeviceInfoResponse);

        /**
         * Start-game log results arrive as a raw Response, as do multi-play and user-callback
         * results, so the receiver has to cast any payload itself.
         */
        void onResponseStartGameLog(Response portInfoResponse);

        void onResponseMultiPlaying(Response portInfoResponse);

        void onResponseLastPortPlayingStat(Response<LastPortPlayingStat> lastPortPlayingStat);

        void onResponseUserCallback(Response resp);

        void onShowLoading();

        void onHideLoading();

        void onError(Throwable e);

    }
}
