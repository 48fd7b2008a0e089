/*
 * Lets OkHttp serve cached responses while the device is offline. The outgoing request is switched
 * to cache-only before it proceeds. A second connectivity check then picks the Cache-Control
 * header written onto the response: a short max-age when online, a long max-stale when offline.
 */
package com.cyverel.mixiong.sdk.retrofit;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.NetWorkUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 配置OkHttp缓存
 */
public  class CacheInterceptor implements Interceptor {
        /**
         * 28 days in seconds: 60*60*24*28 = 2,419,200; maxAge below is 60 seconds.
         */
        int maxStale = 60 * 60 * 24 * 28;
    int maxAge = 60;


    public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            boolean networkConnected = NetWorkUtil.isNetworkConnected(MXApplication.getContext());
            if (!networkConnected) {
                // FORCE_CACHE makes OkHttp answer only from its cache; with nothing cached it
                // returns a 504 response instead of using the network.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                ToastUtil.getToast().toast("网络连接不可用，请检查网络！",false);
                LogUtil.i("CacheInterceptor", "no network");


            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the call, so the header follows the state at
            // response time, which can differ from the check made before the request.
            if (NetWorkUtil.isNetworkConnected(MXApplication.getContext())) {

                LogUtil.i("CacheInterceptor", "has network maxAge="+maxAge);
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {

                LogUtil.i("CacheInterceptor", "network error");
                ToastUtil.getToast().toast("网络连接不可用，请检查网络！",false);
                LogUtil.i("CacheInterceptor", "has maxStale="+maxStale);
                Response build = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
                LogUtil.i("CacheInterceptor","response build maxStale="+maxStale);
                return build;
            }
        }
    }
