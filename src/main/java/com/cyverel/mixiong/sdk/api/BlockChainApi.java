/*
 * Declares a Retrofit service for the element endpoints: fetching, ranking, detailing and taking
 * the user's elements, and listing their history. Retrofit generates the implementation, turning
 * each method into a GET on the path in its annotation with the @Query arguments appended. Every
 * method returns an RxJava Observable of a Response wrapping the parsed bean or list, so no
 * request is made until the caller subscribes.
 */
package com.cyverel.mixiong.sdk.api;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElemenTrank;
import com.cyverel.mixiong.sdk.element.Element;
import com.cyverel.mixiong.sdk.element.ElementDetail;
import com.cyverel.mixiong.sdk.element.ElementProfitLog;
import com.cyverel.mixiong.sdk.element.ElementTake;
import com.cyverel.mixiong.sdk.element.ElementTask;
import com.cyverel.mixiong.sdk.element.MyElementLog;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paged endpoints take page and page_size as ints, which Retrofit converts to query strings; a
 * null String argument drops that query parameter from the URL.
 */
public interface BlockChainApi {

    /**
     * Interface fields are implicitly public static final. A Retrofit base URL must end with '/',
     * as this one does, for relative paths like element/getmyelement to resolve under it.
     */
    String BASE_GO_URL = "http://go.service.example/";

    /**
     * 取我的元素
     *
     * @param access_token access_token(必传)
     * @return
     */
    @GET("element/getmyelement")
    Observable<Response<Element>> getmyelement(@Query("access_token") String access_token);

    /**
     * 取元素日排行
     *
     * @param access_token access_token(必传)
     * @return
     */
    @GET("element/elementdayrank")
    Observable<Response<ElemenTrank>> elementDayRank(@Query("access_token") String access_token, @Query("day") String day, @Query("nums") int nums);

    /**
     * 取元素周排行
     *
     * @param access_token access_token(必传)
     * @return
     */
    @GET("element/elementweekrank")
    Observable<Response<ElemenTrank>> elementweekrank(@Query("access_token") String access_token);

    /**
     * 取元素昨日排行
     *
     * @param access_token access_token(必传)
     * @return
     */
    @GET("element/elementydayrank")
    Observable<Response<ElemenTrank>> elementydayrank(@Query("access_token") String access_token);

    /**
     * 取元素详情
     *
     * @param access_token access_token(必传)
     * @return
     */
    @GET("element/elementdetail")
    Observable<Response<ElementDetail>> elementDetail(@Query("access_token") String access_token, @Query("day") String day);


    /**
     * 取元素
     *
     * @param access_token
     * @return
     */
    @GET("element/getelement")
    Observable<Response<Element>> getelement(@Query("access_token") String access_token);


    /**
     * 取元素收益记录
     *
     * @param access_token
     * @return
     */
    @GET("element/elementprofitlog")
    Observable<Response<ArrayList<ElementProfitLog>>> elementprofitlog(@Query("access_token") String access_token, @Query("page") int page, @Query("page_size") int page_size);


    /**
     * 取取元素任务
     *
     * @param access_token
     * @return
     */
    @GET("element/elementtask")
    Observable<Response<ArrayList<ElementTask>>> elementTask(@Query("access_token") String access_token);

    /**
     * 取元素历史记录
     *
     * @param access_token
     * @return
     */
    @GET("element/myelementlog")
    Observable<Response<ArrayList<MyElementLog>>> myelementlog(@Query("access_token") String access_token, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * 领取我的元素
     *
     * @param access_token
     * @return
     */
    @GET("element/takemyelement")
    Observable<Response<ElementTake>> takemyelement(@Query("access_token") String access_token);



}
