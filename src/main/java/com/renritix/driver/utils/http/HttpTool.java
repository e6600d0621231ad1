/*
 * Sends each request object as a JSON POST through one shared OkHttp client and keeps the
 * in-flight calls so that cancel() can abort them. Every outcome becomes exactly one HttpCallBack
 * call, posted to the main looper. post() stamps the stored token onto the request and rewrites
 * the URL with serverUrl(). It parses the reply into the callback's own type argument, found by
 * responseType(). A reply counts as success only when its code equals ResponseBaseObject.SUCCESS;
 * network, HTTP-status and parse failures report codes -1, the status number and -2.
 */
package com.renritix.driver.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.renritix.driver.base.App;
import com.renritix.driver.model.request.RequestBaseObject;
import com.renritix.driver.model.response.ResponseBaseObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request object as JSON and hands the parsed response to the callback on the main thread.
 * The Java system property api.server (e.g. http://127.0.0.1:8080) replaces scheme, host and port
 * of every URL; unset, URLs go out as written. After cancel() no answer reaches a callback.
 */
public class HttpTool {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for all instances, so connections and threads are pooled: 15 s to connect, 30 s
     * per read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Calls are added on the caller's thread and removed on OkHttp's threads, so the set is
     * synchronized; cancel() still locks it while iterating.
     */
    private final Set<Call> calls = Collections.synchronizedSet(new HashSet<Call>());
    /**
     * Once set it is never cleared, so an instance stays silent for good after cancel().
     */
    private boolean cancelled;

    public interface HttpCallBack<T> {
        void onSuccess(T resp);

        void onError(String message, String errorCode);
    }

    public <T> void post(RequestBaseObject req, String url, final HttpCallBack<T> cb) {
        // The token is read on every call, empty when none is stored, so a new login applies to
        // the next request.
        req.setToken(App.getAppUserSharedPreferences().getString("token", ""));
        Request request = new Request.Builder()
                .url(serverUrl(url))
                .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(req)))
                .build();
        Call pending = CLIENT.newCall(request);
        calls.add(pending);
        pending.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                calls.remove(call);
                error("网络连接失败，请稍后重试", "-1");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                calls.remove(call);
                // string() consumes the body, so it is read once here, before the status check.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    error("服务器错误(" + response.code() + ")", String.valueOf(response.code()));
                    return;
                }
                final T resp;
                try {
                    // Parses into the callback's declared type, e.g. an anonymous HttpCallBack<X>
                    // yields an X.
                    resp = JSON.parseObject(body, responseType(cb));
                } catch (Exception e) {
                    error("数据解析失败", "-2");
                    return;
                }
                // When parsing yields null, base is null too and the callback gets onError with
                // empty message and code.
                final ResponseBaseObject base = (ResponseBaseObject) resp;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is checked on the main thread at delivery, so a reply already
                        // queued when cancel() runs is dropped as well.
                        if (cancelled) {
                            return;
                        }
                        if (base != null && ResponseBaseObject.SUCCESS.equals(base.getCode())) {
                            cb.onSuccess(resp);
                        } else {
                            cb.onError(base == null ? "" : base.getMessage(), base == null ? "" : base.getCode());
                        }
                    }
                });
            }

            private void error(final String message, final String code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            cb.onError(message, code);
                        }
                    }
                });
            }
        });
    }

    /** Cancels the pending calls, called on the main thread when the screen or view that asked is gone. */
    public void cancel() {
        cancelled = true;
        synchronized (calls) {
            for (Call call : calls) {
                // OkHttp reports a cancelled call through onFailure, whose error post is then
                // dropped by the cancelled check.
                call.cancel();
            }
        }
    }

    /** The URL with scheme, host and port taken from api.server when it is set. */
    static String serverUrl(String url) {
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    /** The T of the callback's HttpCallBack&lt;T&gt;, read from the anonymous class that implements it. */
    private static Type responseType(HttpCallBack<?> cb) {
        // Only the interfaces the callback's own class implements directly are checked; a class
        // that gets HttpCallBack through a superclass falls back to ResponseBaseObject.
        for (Type type : cb.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == HttpCallBack.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return ResponseBaseObject.class;
    }
}
