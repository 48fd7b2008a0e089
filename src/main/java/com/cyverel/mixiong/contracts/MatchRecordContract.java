/*
 * Pairs two ranking queries with View callbacks that each receive an ArrayList inside a Response.
 * One query is paged, and the other is a daily list selected by a time value.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.Dailyportranking;
import com.cyverel.mixiong.sdk.base.bean.ucenter.PortRank;

import java.util.ArrayList;

public interface MatchRecordContract {

    interface Presenter {
        void userPortRankList(String token,int page,int pageSize);
        /**
         * The time is passed as a String, so its format is not fixed by this contract.
         */
        void dailyportrankinglist(String token,String time);
    }

    interface View {
        void onResponsePortRankList(Response<ArrayList<PortRank>> portRankResponse);
        void onResponseDailyportrankinglist(Response<ArrayList<Dailyportranking>> response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);

    }
}
