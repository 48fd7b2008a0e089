/*
 * Sends OkHttp logging-interceptor messages to Android logcat at debug level under the tag
 * HttpLogInfo.
 */
package com.cyverel.mixiong.sdk.okhttp;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    
    @Override
    public void log(String message) {
        //打印retrofit日志
        Log.d("HttpLogInfo",message);
    }
}
