/*
 * Passes each Response through unchanged in an Rx map step, logging its status on the way.
 */
package com.cyverel.mixiong.sdk.retrofit;

import android.util.Log;

import com.cyverel.mixiong.sdk.base.Response;

import rx.functions.Func1;

public class ResponseFunc1<T> implements Func1<Response<T>, Response<T>> {

    @Override
    public Response<T> call(Response<T> tResponse) {
        Log.i("ResponseFunc1", "call: tResponse.status = "+tResponse.getStatus());
        return tResponse;
    }
}
