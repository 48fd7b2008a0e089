/*
 * Declares the Presenter and View of a screen that loads tagged images, top-of-index data,
 * announcements and room info. Every Presenter method returns void, so each result has to reach
 * the View through one of its callbacks, which wrap the payload in Response.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexTopBean;
import com.cyverel.mixiong.sdk.base.bean.main.RoominfoBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.AnnouncementBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;

import java.util.List;

public interface HomeContract2 {

    interface Presenter {
        void getImagesListByTag(String tag);

        void indexTop(int sign);

        void getAnnouncement(int terminal);

        void getRoomInfo(String sign);

        void onDestory();
    }

    interface View {
        void onResponseIndexTop(Response<IndexTopBean> response);

        void onResponseImagesListByTag(Response<List<ImagesListByTagBean>> response);

        void onResponseAnnouncementResponse(Response<List<AnnouncementBean>> response);

        void onShowLoading();

        void onHideLoading();

        void onError(Throwable e);



        /**
         * Room-info failures come here rather than through onError, so they can be handled apart
         * from failures of the other requests.
         */
        void onRoominfoError(Throwable throwable);

        void onResponseRoominfo(Response<RoominfoBean> response);
    }
}
