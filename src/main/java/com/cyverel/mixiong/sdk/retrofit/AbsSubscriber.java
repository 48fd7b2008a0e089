/*
 * Adapts an RxJava Subscriber so that subclasses implement completed, error and next, each called
 * straight from the matching on-method with the same argument.
 */
package com.cyverel.mixiong.sdk.retrofit;

import rx.Subscriber;

/**
 * Subscriber whose callbacks are completed(), error(e) and next(t).
 */
public abstract class AbsSubscriber<T> extends Subscriber<T> {

    public abstract void completed();

    public abstract void error(Throwable e);

    public abstract void next(T t);

    @Override
    public void onCompleted() {
        completed();
    }

    @Override
    public void onError(Throwable e) {
        // No handling is added here; whatever error does or throws is all that happens on failure.
        error(e);
    }

    @Override
    public void onNext(T t) {
        next(t);
    }
}
