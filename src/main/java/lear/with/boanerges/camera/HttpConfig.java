/*
 * init sets up RxHttp once for the app: an OkHttpClient with cookies persisted under the external
 * cache directory, 10-second connect, read and write timeouts, debug logging, and a 100000-byte
 * response cache that is read when a network request fails.
 */
package lear.with.boanerges.camera;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpConfig {

    static {
        final OkHttpClient client = new OkHttpClient.Builder()
                .build();
    }

    public static void init(Application app) {
        File externalCacheDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                // 自动持久化 Cookie
                .cookieJar(new CookieStore(externalCacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        // 设置 OkHttpClient
        RxHttp.init(clientBuilder.build());
        RxHttp.setDebug(true, true);

        // 配置缓存信息
        //设置缓存目录以及最大缓存大小
        RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The time parameter is left out of cache keys, so requests that differ only in time share
        // one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
