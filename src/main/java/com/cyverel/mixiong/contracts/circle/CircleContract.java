/*
 * Pairs a presenter and a view interface for one screen. The presenter takes requests to load a
 * list, add a comment or add a favorite. The view gets each result back as a Response through the
 * matching update2 method, and can show or hide the comment input together with its CommentConfig.
 */
package com.cyverel.mixiong.contracts.circle;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CommentBean;
import com.cyverel.mixiong.sdk.circlebean.CommentConfig;

import java.util.ArrayList;

public interface CircleContract {

    interface Presenter extends BasePresenter {

        void loadData(int type, int state);

        void addComment(String content, CommentConfig config);

        void addFavort(int position, String leaveid, int type, int nums);
    }

    interface View extends BaseView {

        void update2loadData(int loadType, Response<ArrayList<CommentBean>> datas);

        void update2AddFavorite(int addFavoriteType, Response loadDatas);

        void update2AddComment(Response datas, CommentConfig config, String content);

        /**
         * The visibility value is passed on unchanged, and the config travels with it so the view
         * knows which comment target the input belongs to.
         */
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

    }
}
