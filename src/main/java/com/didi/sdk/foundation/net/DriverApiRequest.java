/*
 * Builds driver API requests from a path and a string map, runs them on OkHttp's background
 * threads and posts each outcome to the main thread. get and post differ only in where the
 * parameters go. Both hand the built request to send, which numbers it, enqueues it and returns
 * the number at once, so the caller can match the later callback. Success means a parsed answer
 * whose errno is 0; everything else reaches onReceiveError.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request to the driver API ({@link RequestEnvService#getApiV1DriverUrl()} + path): GET with
 * query parameters or POST with a form, parses the answer with gson and delivers it on the main
 * thread. A non-zero errno, an unreadable answer or a failed call goes to onReceiveError.
 */
public final class DriverApiRequest {
    public static final int ERRNO_NETWORK = -1;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Counter behind request ids: the first request gets "1", and ids are unique within the
     * process run.
     */
    private static final AtomicInteger IDS = new AtomicInteger();

    private DriverApiRequest() {
    }

    public static <T extends BaseNetResponse> String get(String path, Map<String, String> query,
                                                         Class<T> type, NetRequestCallback<T> callback) {
        HttpUrl.Builder url = url(path).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            // Entries with a null value are left out rather than sent as empty.
            if (e.getValue() != null) url.addQueryParameter(e.getKey(), e.getValue());
        }
        return send(new Request.Builder().url(url.build()).build(), type, callback);
    }

    public static <T extends BaseNetResponse> String post(String path, Map<String, String> form,
                                                          Class<T> type, NetRequestCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), e.getValue());
        }
        return send(new Request.Builder().url(url(path)).post(body.build()).build(), type, callback);
    }

    private static HttpUrl url(String path) {
        String base = RequestEnvService.getInstance().getApiV1DriverUrl();
        // Adds the missing slash, so a base ending in v1 and the path order join as v1/order.
        if (!base.endsWith("/")) base += "/";
        return HttpUrl.get(base + path);
    }

    private static <T extends BaseNetResponse> String send(Request request, Class<T> type,
                                                           NetRequestCallback<T> callback) {
        final String requestId = String.valueOf(IDS.incrementAndGet());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call reports errno -1 with the exception message, or the text null when
                // the message is absent.
                BaseNetResponse error = new BaseNetResponse(ERRNO_NETWORK, String.valueOf(e.getMessage()));
                MAIN.post(() -> callback.onReceiveError(requestId, error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T parsed = null;
                String text = null;
                try {
                    text = response.body().string();
                    parsed = GSON.fromJson(text, type);
                } catch (Exception e) {
                    text = e.getMessage();
                } finally {
                    response.close();
                }
                // When there is no parsed object, because of an exception or an empty body, the
                // error carries the HTTP status as errno and the body text or exception message as
                // errmsg.
                if (parsed == null) {
                    BaseNetResponse error = new BaseNetResponse(response.code(), text);
                    MAIN.post(() -> callback.onReceiveError(requestId, error));
                } else if (parsed.errno != 0) {
                    // Copied into effectively final locals, since the lambdas can't capture the
                    // reassigned parsed variable.
                    T failed = parsed;
                    MAIN.post(() -> callback.onReceiveError(requestId, failed));
                } else {
                    T ok = parsed;
                    MAIN.post(() -> callback.onReceiveResponse(requestId, ok));
                }
            }
        });
        return requestId;
    }
}
