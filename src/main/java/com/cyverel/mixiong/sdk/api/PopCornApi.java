/*
 * Retrofit interface for an HTTP service that returns one page of game records, selected by access
 * token, page number and page size, as an RxJava Observable that wraps the list in Response.
 */
package com.cyverel.mixiong.sdk.api;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopcornRecordBean;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PopCornApi {

    /**
     * Plain HTTP on port 8082; the relative path popcorn/getgamelog below resolves against
     * whatever base URL Retrofit is given.
     */
    public static final String BASE_URL = "http://popcorn.apphost.example:8082/";

    /** 获取游戏记录
     */
    @GET("popcorn/getgamelog")
    public Observable<Response<ArrayList<PopcornRecordBean>>> getPopcornRecordList(@Query("access_token") String access_token,
                                                                                   @Query("page") int page,
                                                                                   @Query("page_size") int page_size);
}
