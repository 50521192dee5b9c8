// Stand-in for RxHttp's request builder (rxhttp.wrapper.param.RxHttp), not served by a registry: form POSTs on OkHttp, JSON parsed by Gson, as an RxJava 3 Observable.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import lear.with.boanerges.entity.ApiConfig;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {
    /**
     * Unlike RxHttp, which falls back to a default OkHttpClient, this stub has no client until
     * init is called, so a request sent earlier fails with a NullPointerException.
     */
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private final String url;
    /**
     * RxHttp keeps form fields in the order they were added and allows repeated names, while this
     * TreeMap sends them sorted by name and keeps only the last value of a repeated add.
     */
    private final Map<String, String> form = new TreeMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** Sets the client every request is sent on. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Starts a form POST to ApiConfig.baseUrl + path. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(ApiConfig.baseUrl + path);
    }

    /** Logs every request and reply when debug is on; segmentPrint splits long texts into pieces. */
    public static void setDebug(boolean debugOn, boolean segment) {
        debug = debugOn;
        segmentPrint = segment;
    }

    /** Adds a form field. */
    public RxHttp add(String key, Object value) {
        form.put(key, String.valueOf(value));
        return this;
    }

    /** Sends the request on a background thread and parses the JSON reply into {@code cls}. */
    public <T> Observable<T> asClass(Class<T> cls) {
        return Observable.fromCallable(() -> new Gson().fromJson(send(), cls)).subscribeOn(Schedulers.io());
    }

    private String send() throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) body.add(e.getKey(), e.getValue());
        log("--> POST " + url + " " + form);
        File cached = RxHttpPlugins.cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && RxHttpPlugins.cacheDir != null ? new File(RxHttpPlugins.cacheDir, cacheKey()) : null;
        String text;
        int code;
        try (Response response = client.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            code = response.code();
            text = response.body().string();
        } catch (IOException e) {
            // The network failed: answer with the cached reply of the same request, if any.
            log("<-- failed " + e);
            if (cached == null || !cached.isFile()) throw e;
            text = new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8);
            log("<-- cache " + text);
            return text;
        }
        log("<-- " + code + " " + text);
        // RxHttp reports a non-2xx reply with its HttpStatusCodeException, while this stub throws
        // a plain IOException.
        if (code < 200 || code > 299) throw new IOException("HTTP " + code + " " + url);
        if (cached != null) store(cached, text);
        return text;
    }

    private String cacheKey() {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (!RxHttpPlugins.excludeCacheKeys.contains(e.getKey())) key.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void store(File file, String text) throws IOException {
        RxHttpPlugins.cacheDir.mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        File[] files = RxHttpPlugins.cacheDir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) size += f.length();
        for (int i = 0; size > RxHttpPlugins.cacheMaxSize && i < files.length - 1; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private static void log(String text) {
        if (!debug) return;
        int piece = segmentPrint ? 3000 : text.length() + 1;
        for (int i = 0; i < text.length(); i += piece) {
            Log.d("RxHttp", text.substring(i, Math.min(text.length(), i + piece)));
        }
    }
}
