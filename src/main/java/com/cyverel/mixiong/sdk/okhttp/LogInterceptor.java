/*
 * Times each call through the OkHttp chain: it logs the method and URL before the call, then the
 * status code, URL and elapsed milliseconds after it.
 */
package com.cyverel.mixiong.sdk.okhttp;

import com.cyverel.mixiong.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the status and duration of its response.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime is monotonic, so wall-clock changes do not distort the duration.
        long start = System.nanoTime();
        LogUtil.i(TAG, "request: " + request.method() + " " + request.url());
        // If proceed throws, the response line is never logged.
        Response response = chain.proceed(request);
        // Integer division turns nanoseconds into whole milliseconds, for example 2500000 ns gives
        // 2 ms.
        long ms = (System.nanoTime() - start) / 1000000;
        LogUtil.i(TAG, "response: " + response.code() + " " + request.url() + " in " + ms + "ms");
        return response;
    }
}
