package com.cyverel.mixiong.sdk.circlebean;

/**
 * Model of the comment board. CirclePresenter sends the comment and like requests itself once
 * the model reports success, so there is nothing to prepare here and the model answers at once.
 */
public class CircleModel {

    public void addComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void addFavort(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }
}
