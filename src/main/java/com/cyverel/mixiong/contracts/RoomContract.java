/*
 * Mirrors MatchContract's requests, but the page-based log queries take a tip and the last-playing
 * query takes an estimateCaughtCount. The matching View callbacks also receive these values, so
 * each response arrives alongside the value its call was given. Errors carry an int sign together
 * with the Throwable.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.dm.PortCaughtLog;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DeviceStatBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.LastPortPlayingStat;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PortDeviceInfo;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

public interface RoomContract {

    interface Presenter {
        void userInfo(String token);

        void getDeviceStat(int portId);

        void getPortCaughtLog(String token, int page,int tip);

        void getPortDeviceInfo(int portId, String token);


        void getStartGameLog(String token, int page,int tip);

        void isMultiPlaying(int port_id, int error_code);

        void getLastPortPlayingStat(int portId, String token, int estimateCaughtCount);

        void userCallback(String token, int type);
        void onDestory();
    }

    interface View {
        void onResponseUserInfo(Response<UserInfoBean> userInfo);

        void onResponseDevice(Response<DeviceStatBean> deviceStat);

        void onResponsePortCaughtLog(Response<PortCaughtLog> response, int tip);

        void onResponsePortDeviceInfo(Response<PortDeviceInfo> portDeviceInfoResponse);

        void onResponseStartGameLog(Response response, int tip);

        void onResponseMultiPlaying(Response response);

        void onResponseLastPortPlayingStat(Response<LastPortPlayingStat> response, int estimateCaughtCount);

        void onResponseUserCallback(Response response);

        void onShowLoading();

        void onHideLoading();

        /**
         * Unlike the single-argument onError in the other contracts, receives an int sign
         * alongside the Throwable.
         */
        void onError(int sign, Throwable e);

    }
}
