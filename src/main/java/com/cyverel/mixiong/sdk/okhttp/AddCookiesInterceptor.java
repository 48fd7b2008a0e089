/*
 * OkHttp interceptor that reads the stored cookie string through SPUtil and adds it as a Cookie
 * header on each outgoing request, then passes the request down the chain.
 */
package com.cyverel.mixiong.sdk.okhttp;

import android.util.Log;

import com.cyverel.mixiong.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Action1;

public class AddCookiesInterceptor implements Interceptor {

    private static final String TAG = "AddCookiesInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.i(TAG, "intercept: ");
        final Request.Builder builder = chain.request().newBuilder();
        // Observable.just emits synchronously on subscribe, so the header is in place before
        // build() below. The value is read again on each request, so a newly stored cookie is
        // picked up.
        Observable.just(SPUtil.getString("cookie"))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cookie) {
                        Log.i(TAG, "call: cookie added");
                        builder.addHeader("Cookie", cookie);
                    }
                });
        return chain.proceed(builder.build());
    }
}
