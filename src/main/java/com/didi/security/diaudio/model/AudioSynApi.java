/*
 * Posts the audio-sync parameters as JSON to the gateway on the worker handler's thread, and
 * delivers the outcome through the callback on the main thread.
 */
package com.didi.security.diaudio.model;

import android.content.Context;

import com.didi.safety.onesdk.util.OneSdkUtils;
import com.didi.security.diaudio.ApiUrls;
import com.didichuxing.dfbasesdk.thread.HandlerHolder;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The gateway's audio-sync call: posted on the worker thread, answered on the main thread.
 */
public class AudioSynApi {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** The client needs no context of its own; callers hand the app's. */
    public AudioSynApi(Context context) {
    }

    public void request(AudioSynParam param, AbsHttpCallback callback) {
        // The URL and JSON body are built on the caller's thread before the work is posted.
        String url = OneSdkUtils.buildUrl(ApiUrls.Host.BASE + "/verification_voiceprint_audio_syn");
        String body = new Gson().toJson(param);
        HandlerHolder.getWorkerHandler().post(() -> {
            AudioSynResult result = null;
            int code;
            String message;
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).build();
            // try-with-resources closes the response on every path.
            try (Response response = HTTP.newCall(request).execute()) {
                result = new Gson().fromJson(response.body().string(), AudioSynResult.class);
                code = result.apiCode;
                message = result.apiMsg;
            } catch (Exception e) {
                code = -1;
                message = String.valueOf(e.getMessage());
            }
            // Success needs apiCode 200 and a data object; code 200 without data, for example,
            // goes to onFailed(200, apiMsg).
            AudioSynResult answer = code == 200 && result.data != null ? result : null;
            // Effectively final copies for the main-thread lambda.
            int failedCode = code;
            String failedMessage = message;
            HandlerHolder.getMainHandler().post(() -> {
                if (answer != null) callback.onSuccess(answer);
                else callback.onFailed(failedCode, failedMessage);
            });
        });
    }
}
