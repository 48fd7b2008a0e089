/*
 * Contract for the home screen. The presenter loads the index data, the account's security info
 * and the announcements, and each arrives in its own typed View callback, with one onError shared
 * by all three.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.AnnouncementBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

import java.util.List;

public interface HomeContract {

    interface Presenter {
        /**
         * gamecoin_flag is an int sent with the token; what its values select is decided by the
         * server.
         */
        void onGetIndex(String token, int gamecoin_flag);

        void baseSecurityInfo(String token);

        /**
         * The only home request that needs no token.
         */
        void getAnnouncement();

        void onDestory();
    }

    interface View {
        void onResponseGetIndex(Response<IndexBean> response);

        void onResponseSecurityInfo(Response<UserInfoBean> responseSecurityInfo);

        void onResponseAnnouncementResponse(Response<List<AnnouncementBean>> response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}
