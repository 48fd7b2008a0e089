/*
 * Runs the request, then turns the response's Set-Cookie headers into one stored string. The
 * response itself is passed back unchanged.
 */
package com.cyverel.mixiong.sdk.okhttp;

import android.util.Log;

import com.cyverel.mixiong.utils.SPUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stores the name=value parts of the Set-Cookie headers as the "cookie" value that
 * AddCookiesInterceptor sends back.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    private static final String TAG = "ReceivedCookiesInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> headers = response.headers("Set-Cookie");
        // Skipping the empty case keeps the earlier cookie when a response sets none.
        if (!headers.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            for (String header : headers) {
                if (cookie.length() > 0) {
                    cookie.append("; ");
                }
                // For "sid=abc; Path=/; HttpOnly" this keeps "sid=abc", and two headers give
                // "sid=abc; lang=en".
                cookie.append(header.split(";")[0]);
            }
            Log.i(TAG, "intercept: cookie = " + cookie);
            // This overwrites the whole stored value, so a response that sets only one cookie
            // drops any others saved earlier.
            SPUtil.setString("cookie", cookie.toString());
        }
        return response;
    }
}
