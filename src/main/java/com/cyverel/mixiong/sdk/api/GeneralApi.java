/*
 * Declares the HTTP endpoints a client uses for lobby listings, device and game rooms, coin
 * pushers, scratch cards, products, payments, account and user-centre data, as one Retrofit
 * service interface. Retrofit builds an implementation of it at run time. Each method turns its
 * annotated arguments into a GET query string or a form-encoded POST body and returns an rx
 * Observable of the shared Response wrapper. With Retrofit's RxJava adapter, which these
 * rx.Observable return types require, each request is made when its Observable is subscribed. The
 * interface stores no session, so callers keep the access_token that many methods take and pass it
 * again on every call.
 */
package com.cyverel.mixiong.sdk.api;

import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.ProductInfo;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.CoinPushInfo;
import com.cyverel.mixiong.sdk.base.bean.coin.DealAllBean;
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.dm.PortCaughtLog;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CombatBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CommentBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CompRecommBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DeviceInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DeviceStatBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexTopBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.LastPortPlayingStat;
import com.cyverel.mixiong.sdk.base.bean.livlobby.Machines;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PortDeviceInfo;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PromoteBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.sdk.base.bean.main.RoominfoBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.AnnouncementBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;
import com.cyverel.mixiong.sdk.base.bean.pbl.SystemInfoBean;
import com.cyverel.mixiong.sdk.base.bean.pdt.StarProductDetailInfo;
import com.cyverel.mixiong.sdk.base.bean.pmt.PayMentorderStatus;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBean;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBeanAli;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinviaallchannelBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornInfoBean;
import com.cyverel.mixiong.sdk.base.bean.scratch.AllScratchSpec;
import com.cyverel.mixiong.sdk.base.bean.scratch.ScratchRoomInfo;
import com.cyverel.mixiong.sdk.base.bean.services.PaymentDiaplay;
import com.cyverel.mixiong.sdk.base.bean.services.TLSUsertokenBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BankBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BindedOpenUserBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CashLogBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CoinLogBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.Dailyportranking;
import com.cyverel.mixiong.sdk.base.bean.ucenter.FocusActorBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.FragmentsBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean2;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderStatBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.PortRank;
import com.cyverel.mixiong.sdk.base.bean.ucenter.PresentRecordBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.RewardAndBerewardBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.SharedBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarLogBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarOrderBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GeneralApi {
    /**
     * The trailing slash lets the constants below append a path with no separator of their own.
     * For example, sProductDetail becomes this value followed by pdt/productdetail. If this value
     * is also handed to Retrofit.Builder.baseUrl, Retrofit requires that trailing slash there as
     * well.
     */
    String BASE_URL = "https://api.clawgame.example/";
    /**
     * Interface fields are implicitly public static final. Because these are built only from
     * literals and BASE_URL, they are compile-time constants that javac copies into every class
     * using them. Changing BASE_URL or a path therefore means recompiling those callers too. No
     * Retrofit annotation in this interface refers to these full URLs.
     */
    String sPromotionDetail = BASE_URL + "livlobby/getpromotiondetail";
    /**
     * The value is BASE_URL with pdt/productdetail appended. It is a complete absolute URL rather
     * than a relative path like the annotation values.
     */
    String sProductDetail = BASE_URL + "pdt/productdetail";
    /**
     * The path here matches the one requested by starProductDetail further down, so a change to
     * that endpoint's path has to be made in both places.
     */
    String sStarProductDetail = BASE_URL + "pdt/starproductdetail";
    /**
     * The path segment keeps its mixed case exactly as written. Server paths may be case
     * sensitive, so it must not be lower-cased to match its neighbours.
     */
    String sPopcornProductDetail = BASE_URL + "pdt/popcornProductDetail";
    /**
     * This is built the same way as its neighbours. It is the absolute form of a scratch-room
     * path, kept as a string constant instead of a Retrofit method.
     */
    String sGetScratchRoomDetail = BASE_URL + "scratch/getScratchRoomDetail";
    /**
     * This holds the same path that getAbout requests through Retrofit, but here it is a full URL
     * string.
     */
    String sGetAbout = BASE_URL + "public/getabout";
    /**
     * This is BASE_URL followed by public/guide. Nothing else in this interface uses the guide
     * path.
     */
    String sGetGuide = BASE_URL + "public/guide";

    @POST("pmt/paynumberlist")
    Observable<Response<DealAllBean>> getDealinfo(@Query("access_token") String token);

    /**
     * A leading slash makes Retrofit resolve the path against the host root of the configured base
     * URL, dropping any path segments that URL has. Paths without the slash are appended after the
     * base URL's full path. Only while the base URL has no path of its own do the two forms reach
     * the same address.
     */
    @GET("/scratch/scratchRoomInfo")
    Observable<Response<ScratchRoomInfo>> scratchRoomInfo(
            @Query("device_id") int device_id
    );

    /**
     * This uses the same leading-slash root resolution and the same device_id query as
     * scratchRoomInfo. The difference is that the body is parsed as a list, so it expects an array
     * where scratchRoomInfo expects a single object.
     */
    @GET("/scratch/allScratchSpecList")
    Observable<Response<List<AllScratchSpec>>> allScratchSpecList(
            @Query("device_id") int device_id
    );

    /**
     * The room is looked up by an equipment number string, not by the numeric device_id the other
     * device calls use. If equipment_no is null, the query parameter is omitted.
     */
    @GET("public/dollMachineByEquipmentNo")
    Observable<Response<RoominfoBean>> getRoomInfo(
            @Query("equipment_no") String equipment_no
    );


    /**
     * Here device_id is a String, while giveUp, payCoin and payWipers take it as an int. A caller
     * holding an int has to convert it, and a null string drops the parameter entirely.
     */
    @GET("/coinpusher/getCoinPuserInfo")
    Observable<Response<CoinPushInfo>> getCoinPuserInfo(
            @Query("device_id") String device_id
    );

    @FormUrlEncoded
    @POST("/coinpusher/giveUp")
    Observable<Response> giveUp(
            @Field("device_id") int device_id,
            @Field("access_token") String access_token
    );

    /**
     * The coin-package UserBean is written with its full name because the imported usr UserBean
     * already takes the simple name. Both the int device_id and the int actor_uid are always sent,
     * since primitives cannot be null. This three-argument payCoin is a different request from the
     * seven-argument payCoin overload further down.
     */
    @FormUrlEncoded
    @POST("/coinpusher/coin")
    Observable<Response<com.cyverel.mixiong.sdk.base.bean.coin.UserBean>> payCoin(
            @Field("device_id") int device_id,
            @Field("actor_uid") int actor_uid,
            @Field("access_token") String access_token
    );

    /**
     * This takes the same two form fields as giveUp and differs only in path. Both ids must come
     * from the same device the caller is playing.
     */
    @FormUrlEncoded
    @POST("/coinpusher/wipers")
    Observable<Response> payWipers(
            @Field("device_id") int device_id,
            @Field("access_token") String access_token
    );

    /*
    * 获取系统公告
    * */
    @GET("public/getannouncement")
    Observable<Response<List<AnnouncementBean>>> getAnnouncement();

    /**
     * Images are selected by a tag name string. A null tag omits the query parameter, leaving the
     * server to decide what the empty filter means.
     */
    @GET("public/getimageslistbytag")
    Observable<Response<List<ImagesListByTagBean>>> getImagesListByTag(
            @Query("tag_name") String tag_name
    );

    /**
     * Paging is passed as page and list_rows. For example, page 2 with list_rows 10 sends
     * page=2&list_rows=10. The result type is declared as ArrayList, so callers get that concrete
     * list type.
     */
    @GET("livlobby/coinPusherList")
    Observable<Response<ArrayList<PushCoinBean>>> coinPusherList(
            @Query("page") int page,
            @Query("list_rows") int list_rows
    );

    /*
    * 直接通过手机号密码登录获取用户信息
    * */
    @FormUrlEncoded
    @POST("usr/login")
    Observable<Response<UserBean>> login(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("is_web") int is_web,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );

    /*
        * 直接获取用户信息
        * */
    @GET("usr/userinfo")
    Observable<Response<UserInfoBean>> userInfo(
            @Query("access_token") String access_token
    );


    /*
      * 获取店铺信息
      * */
    @GET("livroom/getactorinfo")
    Observable<Response<ActorInfoBean>> getActorInfo(
            @Query("actor_id") int actor_id
    );

    /**
     * This is a plain lookup by numeric device_id with no token, so it can be called before the
     * user logs in.
     */
    @GET("livroom/getdeviceinfo")
    Observable<Response<DeviceInfoBean>> getDeviceInfo(
            @Query("device_id") int device_id
    );




    /**
     * Both ids are ints and are therefore always present in the query. The product is requested
     * together with the device, so the same product_id may be asked for with different device_id
     * values.
     */
    @GET("pdt/getproductinfo")
    Observable<Response<ProductInfo>> getProductInfo(
            @Query("product_id") int product_id,
            @Query("device_id") int device_id
    );

    /**
     * Unlike getProductInfo, only product_id is sent. The body is parsed into the star-product
     * detail type rather than ProductInfo.
     */
    @GET("pdt/getstarproductinfo")
    Observable<Response<StarProductDetailInfo>> getStarProductInfo(
            @Query("product_id") int product_id
    );

    /**
     * The popcorn product is identified by product_id together with popcorn_id. Both are ints and
     * always sent.
     */
    @GET("pdt/getPopcornProductInfo")
    Observable<Response<PopCornInfoBean>> getPopcornProductInfo(
            @Query("product_id") int product_id,
            @Query("popcorn_id") int popcorn_id
    );

    /**
     * This path also appears in sStarProductDetail. The reply comes back as a raw Response without
     * a typed data payload.
     */
    @GET("pdt/starproductdetail")
    Observable<Response> starProductDetail(
            @Query("product_id") int product_id
    );

    /**
     * With no arguments, no paging parameters are sent, and the server's own defaults decide how
     * many items come back.
     */
    @GET("pdt/starproductslist")
    Observable<Response<List<StarProductInfo>>> starProductsList();

    /**
     * This is the paged overload of the same path. Both ints are always sent, so a caller wanting
     * the server defaults must use the no-argument version instead.
     */
    @GET("pdt/starproductslist")
    Observable<Response<List<StarProductInfo>>> starProductsList(
            @Query("page") int page,
            @Query("list_rows") int list_rows
    );

    /*
    * 获取地址列表
    * */
    @GET("ucenter/addresslist")
    Observable<Response<List<AddressBean>>> addressList(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("order_col") String order_col,
            @Query("sort_type") String sort_type);


    /*
  * 添加收货地址
  * */
    @FormUrlEncoded
    @POST("ucenter/addressmanage")
    Observable<Response> addressManage(
            @Field("access_token") String access_token,
            @Field("receiver") String receiver,
            @Field("mobile") String mobile,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("is_default") int is_default
    );

    /*
      * 编辑收货地址
      * */
    @FormUrlEncoded
    @POST("ucenter/addressmanage")
    Observable<Response> addressManage(
            @Field("access_token") String access_token,
            @Field("address_id") int address_id,
            @Field("receiver") String receiver,
            @Field("mobile") String mobile,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("is_default") int is_default
    );

    /*
          * 生成支付码
          * */
    @FormUrlEncoded
    @POST("pmt/paycoinnew")
    Observable<Response<PaycoinBean>> payCoin(
            @Field("access_token") String access_token,
            @Field("payment_money") double payment_money,
            @Field("is_merge") int is_merge,
            @Field("app_type") int app_type,
            @Field("platform") int platform,
            @Field("package_name") String package_name,
            @Field("type") String type
    );

    /*
         * 生成支付码
         * */
    @FormUrlEncoded
    @POST("pmt/rechargeviaallchannel")
    Observable<Response<String>> reChargeviaAllChannel(
            @Field("access_token") String access_token,
            @Field("payment_money") double payment_money,
            @Field("app_type") int app_type
    );

    /*
          * 生成支付码
          * */
    @FormUrlEncoded
    @POST("pmt/paycoinviaallchannel")
    Observable<Response<PaycoinviaallchannelBean>> payCoinViaAllChannel(
            @Field("access_token") String access_token,
            @Field("payment_money") double payment_money,
            @Field("is_merge") int is_merge,
            @Field("app_type") int app_type,
            @Field("package_name") String package_name
    );

    /*
          * 查询支付订单状态
          * */
    @FormUrlEncoded
    @POST("pmt/getpaymentorderstatus")
    Observable<Response<PayMentorderStatus>> getPayMentorderStatus(
            @Field("access_token") String access_token,
            @Field("order_id") int order_id
    );

    /*
          * 生成支付码
          * */
    @FormUrlEncoded
    @POST("pmt/paycoinnew")
    Observable<Response<PaycoinBeanAli>> payCoinAli(
            @Field("access_token") String access_token,
            @Field("payment_money") double payment_money,
            @Field("is_merge") int is_merge,
            @Field("app_type") int app_type,
            @Field("platform") int platform,
            @Field("package_name") String package_name,
            @Field("type") String type
    );

    /**
     * This is a token-only GET. Its response type is the same one that unBindOpenUser returns, so
     * both can update the same binding view.
     */
    @GET("ucenter/getbindedopenuser")
    Observable<Response<BindedOpenUserBean>> getBindedOpenUser(
            @Query("access_token") String access_token
    );

    /*
     * 获取所有游戏机列表
     * */
    @GET("livlobby/machineslist")
    Observable<Response<List<Machines>>> machinesList();

    /**
     * The two ints are always sent together. The result is a list even though an address_id picks
     * a single address, so a caller reading one address takes an element from the list.
     */
    @GET("ucenter/getaddressinfo")
    Observable<Response<ArrayList<AddressBean>>> getAddressInfo(
            @Query("access_token") String access_token,
            @Query("address_id") int address_id,
            @Query("get_default") int get_default
    );

    /**
     * This shares its path and parameters with orderList. The server sees the same request, and
     * only the bean the response is parsed into differs, OrderBean2 here and OrderBean there.
     */
    @GET("ucenter/orderlist")
    Observable<Response<ArrayList<OrderBean2>>> orderList2(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("search_type") int search_type
    );

    /**
     * This is the same request as orderList2 with a different element type. Choose whichever bean
     * has the fields the screen reads.
     */
    @GET("ucenter/orderlist")
    Observable<Response<ArrayList<OrderBean>>> orderList(
           @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("search_type") int search_type
    );

    /**
     * search_date is sent as a free-form string. Its expected format is not constrained here, so
     * it must match what the server parses.
     */
    @GET("ucenter/dailyportrankinglist")
    Observable<Response<ArrayList<Dailyportranking>>> dailyportrankinglist(
            @Query("access_token") String access_token,
            @Query("search_date") String search_date
    );
    /*
        * 获取赠品列表
        * */
    @FormUrlEncoded
    @POST("ucenter/giveOrderList")
    Observable<Response<ArrayList<OrderBean>>> getGivedList(
            @Field("access_token") String access_token,
            @Field("search_type") int search_type
    );

    //设置用户使用应用的设备
    @FormUrlEncoded
    @POST("usr/setsharedevice")
    Observable<Response> setShareDevice(
            @Field("access_token") String access_token,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );
    //获取用户积分通知
    @GET("ucenter/getnotprocessedorderstars")
    Observable<Response<Integer>> getNotProcesseDorderStars(
            @Query("access_token") String access_token
    );


    /**
     * This form posts order_id and spec_id. The overload below posts to the same path with
     * product, spec, quantity and address fields instead.
     */
    @FormUrlEncoded
    @POST("ucenter/starstoproducts")
    Observable<Response> starsToProducts(
            @Field("access_token") String access_token,
            @Field("order_id") int order_id,
            @Field("spec_id") int spec_id
    );

    /**
     * This overload sends five fields and the one above sends three, so Java chooses between them
     * by argument count. All four ints are always sent.
     */
    @FormUrlEncoded
    @POST("ucenter/starstoproducts")
    Observable<Response> starsToProducts(
            @Field("access_token") String access_token,
            @Field("product_id") int product_id,
            @Field("product_spec_id") int product_spec_id,
            @Field("quantity") int quantity,
            @Field("address_id") int address_id
    );
/*
   * 礼品码 转礼物币
   * */
    @FormUrlEncoded
    @POST("ucenter/dolltocoin")
    Observable<Response> dollToCoin(
            @Field("access_token") String access_token,
            @Field("order_id") int order_id
    );
//设置娃娃收货地址
    @FormUrlEncoded
    @POST("ucenter/setorderaddress")
    Observable<Response> setOrderAddress(
            @Field("access_token") String access_token,
            @Field("order_id") int order_id,
            @Field("address_id") int address_id
    );

    //通知娃娃需要快递
    @FormUrlEncoded
    @POST("ucenter/setorderwaiting")
    Observable<Response> setOrderWaiting(
            @Field("access_token") String access_token,
            @Field("order_id") int order_id
    );

    //设置订单商品规格
    @FormUrlEncoded
    @POST("ucenter/setorderproductspec")
    Observable<Response> setOrderProductSpec(
            @Field("access_token") String access_token,
            @Field("order_id") int order_id,
            @Field("spec_id") int spec_id
    );
    /*
         * 娃娃转换成碎片
         * */
    @FormUrlEncoded
    @POST("ucenter/dolltostars")
    Observable<Response> dollToStars(
            @Field("access_token") String access_token,
            @Field("order_id") int order_id
    );

    /*
         * 碎片转换成娃娃
         * */
    @FormUrlEncoded
    @POST("ucenter/fragmentsToDoll")
    Observable<Response> fragmentsToDoll(
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("actor_id") String actor_id,
            @Field("spec_id") int spec_id
    );


    /*
     * 娃娃商品列表
     * */
    @GET("ucenter/getScratchSimilarSpecList")
    Observable<Response<List<ProductSpecBean>>> getScratchSimilarSpecList(
            @Query("access_token") String access_token,
            @Query("order_id") int order_id
    );


    /*
    * 礼品码 商品列表
    * */
    @GET("ucenter/productspeclist")
    Observable<Response<List<ProductSpecBean>>> productSpecList(
            @Query("product_id") int product_id
    );

    /*
   * 礼品码 商品列表
   * */
    @GET("ucenter/productspeclist")
    Observable<Response<List<ProductSpecBean>>> productSpecList(
            @Query("access_token") String access_token,
            @Query("product_id") int product_id
    );

    /*
* 碎片列表
* */
    @GET("ucenter/fragmentsList")
    Observable<Response<ArrayList<FragmentsBean>>> fragmentsList(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows
    );
    /*
       * 设置默认收货地址
       * */
    @FormUrlEncoded
    @POST("ucenter/setdefaultaddress")
    Observable<Response> setDefaultAddress(
            @Field("access_token") String access_token,
            @Field("address_id") int address_id
    );

    /*
        * 刮刮乐最大奖品规格
        * */
    @GET("ucenter/getScratchBiggestPrizeSpec")
    Observable<Response<List<ProductSpecBean>>> getScratchBiggestPrizeSpec(
            @Query("access_token") String access_token,
            @Query("device_id") int device_id
    );
/*
    * 删除收货地址
    * */
    @FormUrlEncoded
    @POST("ucenter/removeaddress")
    Observable<Response> removeAddress(
            @Field("access_token") String access_token,
            @Field("address_id") int address_id
    );

    /**
     * No access_token is involved. The mobile number and verify_code carry the identity, and both
     * password and re_password are posted for comparison.
     */
    @FormUrlEncoded
    @POST("usr/findpassword")
    Observable<Response> findPassword(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("re_password") String re_password,
            @Field("verify_code") String verify_code
    );


    /*
* 生成分享页面
* */
    @FormUrlEncoded
    @POST("share/createSharePage")
    Observable<Response<SharedBean>> getSharedPic(
            @Field("access_token") String access_token,
            @Field("customer_order_ids") String customer_order_ids

    );



    /*
  * 结束抓取
  * */
    @FormUrlEncoded
    @POST("dm/usercallback")
    Observable<Response<Integer>> userCallback(
            @Field("access_token") String access_token,
            @Field("log_id") int log_id
    );
    /*
   * 获取游戏的日志
   * */
    @GET("dm/getportcaughtlog")
    Observable<Response<PortCaughtLog>> getPortCaughtLog(
            @Query("access_token") String access_token,
            @Query("log_id") int log_id
    );

    /**
     * The user is identified by a numeric user_id rather than a token. The raw Response carries
     * only status, with no typed payload.
     */
    @GET("livroom/ismultiplaying")
    Observable<Response> isMultiPlaying(
            @Query("user_id") int user_id,
            @Query("device_id") int device_id
    );
    /*
    * 开始游戏
    * */
    @FormUrlEncoded
    @POST("dm/getstartgamelog")
    Observable<Response> getStartGameLog(
            @Field("access_token") String access_token,
            @Field("log_id") int log_id
    );

    /**
     * This overload sends only device_id. The two-argument overload below hits the same path and
     * adds access_token.
     */
    @GET("livroom/getportdeviceinfo")
    Observable<Response<PortDeviceInfo>> getPortDeviceInfo(
            @Query("device_id") int device_id
    );

    /**
     * This is a device lookup by int id, parsed into a stats bean instead of the info bean.
     */
    @GET("livroom/getdevicestat")
    Observable<Response<DeviceStatBean>> getDeviceStat(
            @Query("device_id") int device_id
    );

    /**
     * This adds access_token to the same path as the one-argument version. If the token is null,
     * Retrofit drops it, and the request then matches the one-argument call.
     */
    @GET("livroom/getportdeviceinfo")
    Observable<Response<PortDeviceInfo>> getPortDeviceInfo(
            @Query("device_id") int device_id,
            @Query("access_token") String access_token
    );

    /**
     * This needs both the device and the token, so the returned state is scoped to this user on
     * this device.
     */
    @GET("livroom/getlastportplayingstat")
    Observable<Response<LastPortPlayingStat>> getLastPortPlayingStat(
            @Query("device_id") int device_id,
            @Query("access_token") String access_token
    );

    /**
     * This is a paged rank list tied to the token. The page and list_rows ints are always sent.
     */
    @GET("ucenter/userportranklist")
    Observable<Response<ArrayList<PortRank>>> userPortRankList(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows
    );

    /**
     * This posts an existing access_token to applogin instead of credentials. It returns the same
     * UserBean as login, so a stored token can be exchanged for fresh user data.
     */
    @FormUrlEncoded
    @POST("usr/applogin")
    Observable<Response<UserBean>> appLogin(
            @Field("access_token") String access_token,
            @Field("is_web") int is_web,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );


    /*
    * 第三方登录
    * */
    @FormUrlEncoded
    @POST("usr/openlogin")
    Observable<Response<UserBean>> appLogin(
            @Field("user_id") String user_id,
            @Field("icon") String icon,
            @Field("token") String token,
            @Field("gender") int gender,
            @Field("nickname") String nickname,
            @Field("type") int type,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );
    /**
     * This is one of three usr/openlogin overloads. This one takes user_id as int and type as
     * String, while the other two take user_id as String and type as int. An int user_id therefore
     * selects this version, which alone also sends is_web and package_name.
     */
    @FormUrlEncoded
    @POST("usr/openlogin")
    Observable<Response<UserBean>> appLogin(
            @Field("user_id") int user_id,
            @Field("icon") String icon,
            @Field("token") String token,
            @Field("gender") int gender,
            @Field("nickname") String nickname,
            @Field("type") String type,
            @Field("is_web") int is_web,
            @Field("channel_sign") String channel_sign,
            @Field("package_name") String package_name,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );
    /*
   * 第三方登录
   * */
    @FormUrlEncoded
    @POST("usr/openlogin")
    Observable<Response<UserBean>> appLogin(
            @Field("user_id") String user_id,
            @Field("icon") String icon,
            @Field("token") String token,
            @Field("gender") int gender,
            @Field("nickname") String nickname,
            @Field("type") int type,
            @Field("channel_sign") String channel_sign,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );
    /**
     * This is one of five usr/register overloads, distinguished by parameter count: 9 here, then
     * 11, 8, 6 and 13. This one sends the three bind fields but no invite_id or channel_sign.
     */
    @FormUrlEncoded
    @POST("usr/register")
    Observable<Response<UserBean>> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("repassword") String repassword,
            @Field("verify_code") String verify_code,
            @Field("bind_open_user") int bind_open_user,
            @Field("bind_user_id") int bind_user_id,
            @Field("bind_open_user_id") int bind_open_user_id,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );
    /**
     * This overload sends invite_id as a String, so a null value is left out of the form. The
     * 13-parameter overload sends it as an int, which is always present.
     */
    @FormUrlEncoded
    @POST("usr/register")
    Observable<Response<UserBean>> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("repassword") String repassword,
            @Field("verify_code") String verify_code,
            @Field("invite_id") String invite_id,
            @Field("channel_sign") String channel_sign,
            @Field("bind_open_user") int bind_open_user,
            @Field("bind_user_id") int bind_user_id,
            @Field("bind_open_user_id") int bind_open_user_id,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );


    /*
* 公告
* */
    @GET("public/getannouncement")
    Observable<Response<List<AnnouncementBean>>> getAnnouncement(
            @Query("channel_series") int channel_series
    );

    /*
      * 关于我们
      * */
    @GET("public/getabout")
    Observable<Response<String>> getAbout();

    /**
     * The nickname is looked up by numeric user_id without a token. The reply is parsed as a
     * String payload.
     */
    @GET("usr/getnickname")
    Observable<Response<String>> getNickName(
            @Query("user_id") int user_id
    );

    /*
  * 获取系统配置信息
  * */
    @GET("public/getsysteminfo")
    Observable<Response<SystemInfoBean>> getSystemInfo(
            @Query("type") int type
    );

    /**
     * This is the same path as the one-argument getSystemInfo, adding channel_series. Both ints
     * are always sent, so there is no way to pass "no channel" through this overload.
     */
    @GET("public/getsysteminfo")
    Observable<Response<SystemInfoBean>> getSystemInfo(
            @Query("type") int type,
            @Query("channel_series") int channel_series
    );

    /**
     * This registers with invite_id and channel_sign but omits the bind fields that the 9- and
     * 11-parameter overloads send.
     */
    @FormUrlEncoded
    @POST("usr/register")
    Observable<Response<UserBean>> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("repassword") String repassword,
            @Field("verify_code") String verify_code,
            @Field("invite_id") String invite_id,
            @Field("channel_sign") String channel_sign,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );

    /**
     * This is the smallest register form, with credentials, verify_code and device fields only.
     */
    @FormUrlEncoded
    @POST("usr/register")
    Observable<Response<UserBean>> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("repassword") String repassword,
            @Field("verify_code") String verify_code,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );


    /**
     * This is the largest register form. It is the only one adding package_name and is_web, and it
     * sends invite_id as an int, so a value is always posted even when there is no inviter.
     */
    @FormUrlEncoded
    @POST("usr/register")
    Observable<Response<UserBean>> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("repassword") String repassword,
            @Field("verify_code") String verify_code,
            @Field("invite_id") int invite_id,
            @Field("channel_sign") String channel_sign,
            @Field("package_name") String package_name,
            @Field("is_web") int is_web,
            @Field("bind_open_user") int bind_open_user,
            @Field("bind_user_id") int bind_user_id,
            @Field("bind_open_user_id") int bind_open_user_id,
            @Field("device_token") String device_token,
            @Field("device_type") int device_type
    );



    /*
  * 获取用户Tls令牌
  * */
    @FormUrlEncoded
    @POST("services/tlsusertoken")
    Observable<Response<TLSUsertokenBean>> TLSUserToken(
            @Field("access_token") String access_token
    );

    /*
  * 获取公共Tls令牌
  * */
    @FormUrlEncoded
    @POST("services/tlsPublicToken")
    Observable<Response<TLSUsertokenBean>> TLSPublicToken(
            @Field("name") String name,
            @Field("timestamp") String timestamp
    );

    /*
 * 发送短信验证码
 * */
    @GET("usr/sendsms")
    Observable<Response> sendSms(
            @Query("mobile") String mobile,
            @Query("type") int type
    );

    /*
* 更新密码
* */
    @FormUrlEncoded
    @POST("ucenter/updatepassword")
    Observable<Response<String>> updatePassword(
            @Field("access_token") String access_token,
            @Field("verify_code") String verify_code,
            @Field("password") String password,
            @Field("new_password") String new_password,
            @Field("re_new_password") String re_new_password,
            @Field("is_web") int is_web
    );

    /*
     * 设置昵称
     * */
    @FormUrlEncoded
    @POST("ucenter/setnickname")
    Observable<Response> setNickname(
            @Field("access_token") String access_token,
            @Field("nickname") String nickname
    );

    /*
     * 设置真实姓名
     * */
    @FormUrlEncoded
    @POST("ucenter/setrealname")
    Observable<Response> setRealName(
            @Field("access_token") String access_token,
            @Field("real_name") String real_name
    );


/*
* 绑定第三方账号
* */
    @FormUrlEncoded
    @POST("ucenter/bindopenuser")
    Observable<Response> bindOpenUser(
            @Field("access_token") String access_token,
            @Field("user_id") String user_id,
            @Field("icon") String icon,
            @Field("token") String token,
            @Field("gender") int gender,
            @Field("nickname") String nickname,
            @Field("type") int type
    );

    /*
* 解绑第三方账号
* */
    @FormUrlEncoded
    @POST("ucenter/unbindopenuser")
    Observable<Response<BindedOpenUserBean>> unBindOpenUser(
            @Field("access_token") String access_token,
            @Field("open_user_id") int open_user_id
    );


    /*
  * 修改绑定手机号
  * */
    @FormUrlEncoded
    @POST("ucenter/resetmobile")
    Observable<Response> resetMobile(
            @Field("access_token") String access_token,
            @Field("old_mobile") String old_mobile,
            @Field("old_mobile_verify_code") String old_mobile_verify_code,
            @Field("new_mobile") String new_mobile,
            @Field("new_mobile_verify_code") String new_mobile_verify_code,
            @Field("password") String password
    );


    /*
 * 获取银行列表
 * */
    @GET("ucenter/getbanklist")
    Observable<Response<List<BankBean>>> getBankList(
            @Query("access_token") String access_token
    );

    /*
 * 金币流水记录
 * */
    @GET("ucenter/coinlog")
    Observable<Response<ArrayList<CoinLogBean>>> coinLog(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("order_col") String order_col,
            @Query("sort_type") String sort_type
    );

    /**
     * This uses the same paging and search_type shape as orderList, but against the star order
     * list, returning StarOrderBean items.
     */
    @GET("ucenter/starorderlist")
    Observable<Response<ArrayList<StarOrderBean>>> starOrderList(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("search_type") int search_type
    );


    /**
     * This follows the same five-parameter paging and sorting shape as coinLog and cashLog.
     * order_col and sort_type are strings, and a null value omits that parameter.
     */
    @GET("ucenter/starlog")
    Observable<Response<ArrayList<StarLogBean>>> starLog(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("order_col") String order_col,
            @Query("sort_type") String sort_type
    );


    /*
    * 兑奖流水记录
    * */
    @GET("ucenter/cashlog")
    Observable<Response<ArrayList<CashLogBean>>> cashLog(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("order_col") String order_col,
            @Query("sort_type") String sort_type
    );

    /*
* 绑定银行卡信息
* */
    @FormUrlEncoded
    @POST("ucenter/setbankaccount")
    Observable<Response> setBankAccount(
            @Field("access_token") String access_token,
            @Field("bank_account_id") int bank_account_id,
            @Field("bank_id") int bank_id,
            @Field("bank_account") String bank_account
    );

    /*
* 提现记录
* */
    @GET("ucenter/withdrawallist")
    Observable<Response<List<PresentRecordBean>>> withDrawalList(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("order_col") String order_col,
            @Query("sort_type") String sort_type
    );

    /*
* 获取申请提现许可
* */
    @FormUrlEncoded
    @POST("ucenter/applyforcash")
    Observable<Response> applyForCash(
            @Field("access_token") String access_token,
            @Field("withdrawal_amount") String withdrawal_amount,
            @Field("funds_password") String funds_password,
            @Field("bank_account_id") String bank_account_id,
            @Field("verify_code") String verify_code
    );
    /*
        * 设置身份证号
        * */
    @FormUrlEncoded
    @POST("ucenter/setidcard")
    Observable<Response> setIDCard(
            @Field("access_token") String access_token,
            @Field("idcard") String idcard
    );
    /*
* 获取基本设置信息
* */
    @GET("ucenter/basesecurityinfo")
    Observable<Response<UserInfoBean>> baseSecurityInfo(
            @Query("access_token") String access_token
    );


    /*
* 传user_token 重置资金密码
* */
    @FormUrlEncoded
    @POST("ucenter/resetfundspassword")
    Observable<Response> resetFundsPassword(
            @Field("access_token") String access_token,
            @Field("verify_code") String verify_code,
            @Field("funds_password") String funds_password,
            @Field("new_funds_password") String new_funds_password,
            @Field("re_new_funds_password") String re_new_funds_password
    );


    /*
* 完成安全设置
* */
    @FormUrlEncoded
    @POST("ucenter/finishsecuritysettings")
    Observable<Response> finishSecuritySettings(
            @Field("access_token") String access_token,
            @Field("real_name") String real_name,
            @Field("id_card") String id_card,
            @Field("funds_password") String funds_password,
            @Field("refunds_password") String refunds_password,
            @Field("bank_id") int bank_id,
            @Field("bank_account") String bank_account
    );


    /*
* 订单数量
* */
    @GET("ucenter/countorders")
    Observable<Response<Integer>> countOrders(
            @Query("access_token") String access_token,
            @Query("search_type") String search_type
    );

    /*
 * 佣金数据
 * */
    @GET("ucenter/rewardandbereward")
    Observable<Response<RewardAndBerewardBean>> rewardAndBereward(
            @Query("access_token") String access_token
    );


    /*
 * 订单分类统计
 * */
    @GET("ucenter/orderstatbytype")
    Observable<Response<OrderStatBean>> orderStatByType(
            @Query("access_token") String access_token
    );

    /*
* 积分订单分类统计
* */
    @GET("ucenter/starorderstatbytype")
    Observable<Response<OrderStatBean>> starOrderStatByType(
            @Query("access_token") String access_token
    );


    /*
* 首页展示
* */
    @GET("livlobby/index")
    Observable<Response<IndexBean>> index(
            @Query("access_token") String access_token,
            @Query("actor_id") int actor_id
    );


    /*
* 关注主播
* */

    @FormUrlEncoded
    @POST("ucenter/focusactor")
    Observable<Response> focusActor(
            @Field("access_token") String access_token,
            @Field("actor_id") int actor_id
    );

    /*
        * 关注主播列表
        * */
    @GET("ucenter/focusactorlist")
    Observable<Response<List<FocusActorBean>>> focusActorList(
            @Query("access_token") String access_token,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("order_col") String order_col,
            @Query("sort_type") String sort_type
    );

    /*
           * 取消关注
           * */
    @FormUrlEncoded
    @POST("ucenter/cancelfocusactor")
    Observable<Response> cancelFocusActor(
            @Field("access_token") String access_token,
            @Field("actor_id") int actor_id
    );


    /*
    * 关注数量
    * */
    @GET("ucenter/countfocusactor")
    Observable<Response<Integer>> countFocusActor(
            @Query("access_token") String access_token
    );

    /**
     * With no arguments, no promote_id or promote_type is sent. The overload below adds both, and
     * both are always sent there because they are ints.
     */
    @GET("livlobby/getpromotion")
    Observable<Response<PromoteBean>> getPromotion();

    /**
     * Both ints always go into the query, so this overload cannot express a missing id or type.
     * Use the no-argument version for that.
     */
    @GET("livlobby/getpromotion")
    Observable<Response<PromoteBean>> getPromotion(
            @Query("promote_id") int promote_id,
            @Query("promote_type") int promote_type
    );



    /**
     * This is a plain GET with no parameters and no token, parsed into CombatBean.
     */
    @GET("livlobby/combat")
    Observable<Response<CombatBean>> combat();


    /*
    * 评论
    * */
    @FormUrlEncoded
    @POST("livlobby/comment")
    Observable<Response> comment(
            @Field("access_token") String access_token,
            @Field("actor_id") int actor_id,
            @Field("reply_id") int reply_id,
            @Field("content") String content
    );

    /*
 * 点赞
 * */
    @FormUrlEncoded
    @POST("livlobby/likecomment")
    Observable<Response> likeComment(
            @Field("access_token") String access_token,
            @Field("actor_id") int actor_id,
            @Field("comment_id") int comment_id
    );

/*
     * 评论列表
     * */
    @GET("livlobby/commentslist")
    Observable<Response<ArrayList<CommentBean>>> commentsList(
            @Query("actor_id") int actor_id,
            @Query("page") int page,
            @Query("list_rows") int list_rows
    );


    /**
     * The sort order is an int code here, while the user-centre lists take sort_type as a String.
     * A value that works for one kind of list may not work for the other.
     */
    @GET("livlobby/popcornList")
    Observable<Response<ArrayList<PopCornBean>>> popcornList(
            @Query("actor_id") int actor_id,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("sort_type") int sort_type
    );






    /**
     * This adds channel_sign to the paging and sort parameters that popcornList takes. A null
     * channel_sign drops that parameter.
     */
    @GET("livlobby/scratchList")
    Observable<Response<ArrayList<ScratchBean>>> scratchList(
            @Query("actor_id") int actor_id,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("sort_type") int sort_type,
            @Query("channel_sign") String channel_sign
    );


    /**
     * This is keyed by actor_id alone, and the reply is parsed into IndexTopBean.
     */
    @GET("livlobby/indexTop")
    Observable<Response<IndexTopBean>> indexTop(
            @Query("actor_id") int actor_id
    );


    /**
     * This overload sends channel_sign. The one-argument overload below requests the same path
     * without it.
     */
    @GET("livlobby/compRecomm")
    Observable<Response<CompRecommBean>> compRecomm(
            @Query("actor_id") int actor_id,
            @Query("channel_sign") String channel_sign
    );

    /**
     * This is the same as the two-argument compRecomm with channel_sign left out. It is the same
     * effect as passing null there.
     */
    @GET("livlobby/compRecomm")
    Observable<Response<CompRecommBean>> compRecomm(
            @Query("actor_id") int actor_id
    );

    /**
     * This follows the dollMachine shape plus a jackpot_id filter. All five ints are always sent.
     */
    @GET("livlobby/jackpotMachine")
    Observable<Response<ArrayList<DollMachineBean>>> jackpotMachine(
            @Query("actor_id") int actor_id,
            @Query("jackpot_id") int jackpot_id,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("sort_type") int sort_type
    );


    /**
     * This is a paged machine list per actor. page, list_rows and sort_type are ints and always
     * present.
     */
    @GET("livlobby/dollMachine")
    Observable<Response<ArrayList<DollMachineBean>>> dollMachine(
            @Query("actor_id") int actor_id,
            @Query("page") int page,
            @Query("list_rows") int list_rows,
            @Query("sort_type") int sort_type
    );

    /**
     * This GET takes no parameters. The empty parentheses simply declare no arguments, and the
     * reply is parsed into PaymentDiaplay.
     */
    @GET("services/getPaymentDiaplay")
    Observable<Response<PaymentDiaplay>> getPaymentDiaplay(
    );

}
