/*
 * Rx map step that gives a Response without usable data an empty ArrayList as its data, so
 * consumers can iterate it.
 */
package com.cyverel.mixiong.sdk.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.cyverel.mixiong.sdk.base.Response;

import java.util.ArrayList;

import rx.functions.Func1;

/**
 * 将data替换为一个空列表
 */

public class ResponseFunc2<T> implements Func1<Response<T>, Response<T>> {
    @Override
    public Response<T> call(Response<T> tResponse) {
        // Matches null, an empty CharSequence, or the bare Object placeholder from
        // CustomResponseConverter; null is tested first, so getClass never runs on it.
        if (tResponse.getData() == null || tResponse.getData() instanceof CharSequence && TextUtils.isEmpty((CharSequence) tResponse.getData())||tResponse.getData().getClass() == Object.class) {
            tResponse.setData((T) new ArrayList());
        }
        Log.i("ResponseFunc1", "call: tResponse.status = " + tResponse.getStatus());
        return tResponse;
    }
}
