/*
 * Builds one Retrofit-backed ApiService per base URL and keeps it in a static map, while every
 * client shares a single 100 MiB OkHttp disk cache under the app's cache directory. getApiService
 * looks the URL up and calls the constructor only on a miss. The constructor wires the shared
 * cache, a JSON header interceptor, the cache-control interceptor, timeouts and a Gson converter.
 * The static interceptor checks connectivity before and after each call to pick the request's
 * cache mode and the response's Cache-Control header. getCacheControl gives callers the same
 * online/offline choice as a header string.
 */
package com.renmezo.youlan.rxmvp.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renmezo.youlan.rxmvp.util.NetworkUtils;
import com.renmezo.youlan.util.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@NBSInstrumented
public class RetrofitClient {


    /**
     * 设缓存有效期为两天
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    /**
     * 查询网络的Cache-Control设置，头部Cache-Control设为max-age=0
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * 查询缓存的Cache-Control设置，为if-only-cache时只查询缓存而不会请求服务器，max-stale可以在断网后使用缓存
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;

    /**
     * All three timeouts are in seconds, applied through TimeUnit.SECONDS in the constructor.
     */
    private final int CONNECT_TIME_OUT = 15;
    private final int READ_TIME_OUT = 20;
    private final int WRITE_TIME_OUT = 20;

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private ApiService apiService;
    private OkHttpClient.Builder builder;

    /**
     * 每个BaseUrl都生成一个Retrofit
     */
    private static ConcurrentHashMap<String, RetrofitClient> sRetrofitManager = new ConcurrentHashMap<>();

    /**
     * 所有BaseUrl共用同一个缓存目录，因此共用同一个Cache实例
     */
    private static Cache sCache;

    /**
     * Synchronized so two base URLs requested at once cannot each open their own Cache on the same
     * directory; later calls return the first instance.
     */
    private static synchronized Cache getSharedCache() {
        if (sCache == null) {
            File rootFile = MyApplication.getInstance().getCacheDir();
            File cacheFile = new File(rootFile, "cache");
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            // 1024 * 1024 * 100 = 104857600 bytes, a 100 MiB cap shared by every base URL.
            sCache = new Cache(cacheFile, 1024 * 1024 * 100);
        }
        return sCache;
    }

    private RetrofitClient(String baseUrl) {


        // addHeader appends, so a request that already carries Content-Type ends up with a second
        // value.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request orignalRequest = chain.request();
                Request request = orignalRequest.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .build();
                return chain.proceed(request);
            }
        };

        Cache cache = getSharedCache();
        builder = NBSOkHttp3Instrumentation.builderInit();
        builder.cache(cache);
        builder.addInterceptor(headerInterceptor);
        // The same interceptor runs as an application interceptor, where its offline rewrite
        // decides the cache lookup, and as a network interceptor, where its header rewrite lands
        // on the response the cache stores.
        builder.addInterceptor(mRewriteCacheControlInterceptor);
        builder.addNetworkInterceptor(mRewriteCacheControlInterceptor);
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS);
        //允许重试连接
        builder.retryOnConnectionFailure(true);
        //获得okhttp的实例
        okHttpClient = builder.build();

        // serializeNulls writes null fields into request bodies instead of leaving them out.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(CustomGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 获取对应的RetrofitServiceManager
     *
     * @param baseUrl
     * @return
     */
    public static ApiService getApiService(String baseUrl) {
        // Two calls with one URL get the same ApiService. A new URL builds a new client that still
        // uses the shared cache.
        RetrofitClient retrofitServiceManager = sRetrofitManager.get(baseUrl);
        if (retrofitServiceManager == null) {
            retrofitServiceManager = new RetrofitClient(baseUrl);
            sRetrofitManager.put(baseUrl, retrofitServiceManager);
        }
        return retrofitServiceManager.apiService;
    }


    /**
     * 根据网络状况获取缓存的策略
     *
     * @return
     */
    @NonNull
    public static String getCacheControl() {
        // Offline, this returns "only-if-cached, max-stale=172800"; online, "max-age=0".
        return NetworkUtils.isNetConnected(MyApplication.getInstance()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    private static final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Captured before any rewrite, so the caller's own directive is what the online branch
            // copies onto the response.
            String cacheControl = request.cacheControl().toString();
            if (!NetworkUtils.isNetConnected(MyApplication.getInstance())) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the call, so a change while the request ran
            // decides which header is written.
            if (NetworkUtils.isNetConnected(MyApplication.getInstance())) {
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline responses are marked public and may be served up to 172800 seconds
                // stale.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

}
