/*
 * Builds the app's HTTP clients. One OkHttpClient is built when the class loads, with a disk cache
 * plus cookie, cache-control and logging interceptors, and every API object shares it. Each getter
 * lazily creates one instance of its API and keeps it in a static field. GeneralApi, PopCornApi
 * and BlockChainApi are Retrofit services; DeviceApi, PushCoinApi and ChatApi are constructed
 * directly around the client. The application context must exist before this class is first
 * touched.
 */
package com.cyverel.mixiong.sdk.retrofit;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.sdk.api.BlockChainApi;
import com.cyverel.mixiong.sdk.api.ChatApi;
import com.cyverel.mixiong.sdk.api.DeviceApi;
import com.cyverel.mixiong.sdk.api.GeneralApi;
import com.cyverel.mixiong.sdk.api.PopCornApi;
import com.cyverel.mixiong.sdk.api.PushCoinApi;
import com.cyverel.mixiong.sdk.okhttp.AddCookiesInterceptor;
import com.cyverel.mixiong.sdk.okhttp.HttpLogger;
import com.cyverel.mixiong.sdk.okhttp.LogInterceptor;
import com.cyverel.mixiong.sdk.okhttp.ReceivedCookiesInterceptor;

import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitFactory {
  private static final String pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
  private static OkHttpClient sClient;
  private static BlockChainApi sBlockchainApi;
  private static DeviceApi sDeviceApi;
  private static PushCoinApi sPushCoinApi;
  private static PopCornApi sPopCornApi;
  private static GeneralApi sGeneralApi;
  private static ChatApi sChatApi;
  private static File cacheFile;
  private static Cache cache;
  /**
   * Shared by every retrofit() call; each call registers the Date adapter on it again before
   * creating a Gson.
   */
  static GsonBuilder builder;



  static {
    // Runs once on class load, before any getter can use sClient; the cache limit is 1024*1024*100
    // = 104,857,600 bytes.
    cacheFile = new File( MXApplication.getContext().getCacheDir(), "cache");
     cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb
    builder = new GsonBuilder();
    initOkHttp();
  }

  private static void initOkHttp() {
    // Double-checked locking: only a thread that still sees null while holding the lock builds the
    // client, so concurrent callers never create two.
    if (sClient == null) {
      synchronized (OkHttpClient.class) {
        if (sClient == null) {
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
          // Full request and response bodies are logged only in debuggable builds; otherwise the
          // logging interceptor records nothing.
          boolean debuggable = (MXApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
          loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

          // addInterceptor entries run in the order added, once per call and ahead of the cache,
          // so CacheInterceptor can force cache-only requests. addNetworkInterceptor entries run
          // only when a request really goes to the network. Each timeout is 10 seconds.
          sClient = new OkHttpClient.Builder()
                  .retryOnConnectionFailure(true)
                  .readTimeout(10000, TimeUnit.MILLISECONDS)
                  .writeTimeout(10000, TimeUnit.MILLISECONDS)
                  .connectTimeout(10000, TimeUnit.MILLISECONDS)
                  .addNetworkInterceptor(new LogInterceptor())
                  .addInterceptor(new ReceivedCookiesInterceptor())
                  .addInterceptor(new AddCookiesInterceptor())
                  .addNetworkInterceptor(loggingInterceptor)
                  .addInterceptor(new CacheInterceptor())
                  .cache(cache)
                  .build();
        }
      }
    }
  }

  private static Retrofit retrofit(String baseUrl) {
    // Dates arrive as epoch milliseconds, so a JSON value of 1000 becomes one second after
    // 1970-01-01 UTC; a non-primitive value throws.
    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
      @Override
      public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Date(json.getAsJsonPrimitive().getAsLong());

      }
    });
    // Every call builds a fresh Retrofit, but all of them share sClient and therefore its cache,
    // cookies and interceptors.
    return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(sClient)
            .addConverterFactory(CustomGsonConverterFactory.create(builder.create()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

  }


  /**
   * 根据clazz构建一个retrofit服务
   *
   * @param clazz   Service的Class
   * @param baseUrl baseUrl
   * @param <T>     Service类
   * @return 构建好的Service
   */

  private static <T> T create(Class<T> clazz, String baseUrl) {
    return retrofit(baseUrl).create(clazz);
  }

  /**
   * Same double-checked pattern as initOkHttp; the three Retrofit getters differ only in service
   * class and base URL.
   */
  public static GeneralApi getGeneralApi() {
    if (sGeneralApi == null) {
      synchronized (GeneralApi.class) {
        if (sGeneralApi == null) {
          sGeneralApi =create(GeneralApi.class, "http://dc.api.example/");

        }
      }
    }
    return sGeneralApi;

  }


  public static PopCornApi getPopCornApi() {
    if (sPopCornApi == null) {
      synchronized (PopCornApi.class) {
        if (sPopCornApi == null) {
          sPopCornApi = create(PopCornApi.class,"http://popcorn.api.example:8082/");

        }
      }
    }
    return sPopCornApi;
  }


  public static BlockChainApi getBlockChainApi(){
    if (sBlockchainApi == null) {
      synchronized (BlockChainApi.class) {
        if (sBlockchainApi == null) {
          sBlockchainApi = create(BlockChainApi.class, "http://go.api.example/");

        }
      }
    }
    return sBlockchainApi;

  }

  public static DeviceApi getDeviceApi() {
    if (sDeviceApi == null) {
      synchronized (DeviceApi.class) {
        if (sDeviceApi == null) {
          // Built with the shared client instead of Retrofit, as are PushCoinApi and ChatApi
          // below.
          sDeviceApi = new DeviceApi(sClient);

        }
      }
    }
    return sDeviceApi;

  }

  public static PushCoinApi getPsuhCoinApi() {
    if (sPushCoinApi == null) {
      synchronized (PushCoinApi.class) {
        if (sPushCoinApi == null) {
          sPushCoinApi = new PushCoinApi(sClient);
        }
      }
    }
    return sPushCoinApi;

  }

  public static ChatApi getChatApi() {
    if (sChatApi == null) {
      synchronized (ChatApi.class) {
        if (sChatApi == null) {
          sChatApi = new ChatApi(sClient);
        }
      }
    }
    return sChatApi;

  }


}
