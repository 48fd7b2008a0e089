/*
 * Backs the comment circle: it loads a comment list, likes a comment and posts a comment or reply,
 * all through the general API, with results delivered on the Android main thread. Liking and
 * commenting go through a CircleModel first; the network request is sent only from that model's
 * loadSuccess callback. Failures reach the view as a string through showError rather than as a
 * Throwable. recycle clears the view, and the null checks in every callback then drop any replies
 * that arrive later.
 */
package com.cyverel.mixiong.presenter;

import com.cyverel.mixiong.contracts.circle.CircleContract;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CommentBean;
import com.cyverel.mixiong.sdk.circlebean.CircleModel;
import com.cyverel.mixiong.sdk.circlebean.CommentConfig;
import com.cyverel.mixiong.sdk.circlebean.IDataRequestListener;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclePresenter implements CircleContract.Presenter {

    private static final String TAG = "CirclePresenter";

    private CircleContract.View view;
    /**
     * Created once per presenter. Its addFavort and addComment receive listeners that start the
     * matching request.
     */
    private CircleModel circleModel;

    public CirclePresenter(CircleContract.View view) {
        circleModel = new CircleModel();
        this.view = view;
    }

    /**
     * The request always passes 1 and 15 as its first and third arguments. loadType is not sent;
     * it is only echoed back to update2loadData so the view knows which kind of load the reply
     * belongs to.
     */
    @Override
    public void loadData(final int loadType, int id) {
        RetrofitFactory.getGeneralApi()
                .commentsList(1, id, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<ArrayList<CommentBean>>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        if (view != null) {
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void next(Response<ArrayList<CommentBean>> commentBeanResponse) {
                        if (view != null) {
                            view.update2loadData(loadType, commentBeanResponse);
                        }
                    }
                });
    }

    /**
     * All four parameters are final so the nested listener and subscriber can capture them.
     * position goes back to update2AddFavorite with the reply and is never sent to the server.
     */
    @Override
    public void addFavort(final int position, final String access_token, final int actor_id, final int comment_id) {
        circleModel.addFavort(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                RetrofitFactory.getGeneralApi()
                        .likeComment(access_token, actor_id, comment_id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AbsSubscriber<Response>() {
                            @Override
                            public void completed() {
                                LogUtil.i(TAG, "completed: ");
                            }

                            @Override
                            public void error(Throwable e) {
                                if (view != null) {
                                    view.showError(e.toString());
                                }
                            }

                            @Override
                            public void next(Response response) {
                                if (view != null) {
                                    view.update2AddFavorite(position, response);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void addComment(final String content, final CommentConfig config) {
        // A null config ends the call silently: no request is sent and the view gets no callback.
        if (config == null) {
            return;
        }

        circleModel.addComment(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                // replyId stays 0 for any type other than REPLY. For a reply it takes
                // config.commentPosition; for example, a reply at position 3 sends 3 as the reply
                // id.
                int replyId = 0;
                if (config.commentType == CommentConfig.Type.REPLY) {       //回复
                    replyId = config.commentPosition;
                }
                // The access token is read from SPUtil under the key access_token at send time
                // rather than passed in by the caller.
                RetrofitFactory.getGeneralApi()
                        .comment(SPUtil.getString("access_token", ""), 1, replyId, content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AbsSubscriber<Response>() {
                            @Override
                            public void completed() {
                                LogUtil.i(TAG, "completed: ");
                            }

                            @Override
                            public void error(Throwable e) {
                                if (view != null) {
                                    view.showError(e.toString());
                                }
                            }

                            @Override
                            public void next(Response response) {
                                if (view != null) {
                                    view.update2AddComment(response, config, content);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Asks the view to show the comment input for the given config; nothing is sent to the server.
     */
    public void showEditTextBody(CommentConfig config) {
        if (view != null) {
            // 0 is View.VISIBLE
            view.updateEditTextBodyVisible(0, config);
        }
    }

    /**
     * Call when the view goes away. Clearing the reference makes in-flight callbacks find null and
     * skip the view, but the requests themselves are not cancelled.
     */
    public void recycle() {
        view = null;
    }
}
