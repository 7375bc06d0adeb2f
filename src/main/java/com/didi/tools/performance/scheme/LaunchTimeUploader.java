/*
 * Sends one launch-time result to a remote endpoint as JSON through a lazily created singleton.
 * setContext must be called first, and the enable flag, job id and versions read here are written
 * into the same store by the scheme handler. upload checks the flag, then doUpload builds the
 * request and hands it to OkHttp asynchronously, so upload returns before the network call
 * finishes.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.tools.performance.scheme.model.StartUploadModel;
import com.didi.tools.performance.scheme.util.Json;
import com.didi.tools.performance.scheme.util.Log;
import com.didi.tools.performance.scheme.util.Store;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LaunchTimeUploader {

    private Context context;

    private Store store;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private LaunchTimeUploader() {
    }

    public static LaunchTimeUploader getInstance() {
        return LaunchTimeUploader.InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, once and without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final LaunchTimeUploader INSTANCE = new LaunchTimeUploader();
    }

    public void upload(StartUploadModel model) {
        // The store is reopened on every call and kept in the field because doUpload reads from
        // it; nothing is sent unless the flag is true, and it defaults to false when never
        // written.
        store = Store.of(context);
        boolean uploadFlag = store.getBoolean("enable_upload_flag", false);
        if (!uploadFlag) {
            return;
        }
        doUpload(model);
    }

    // 执行上传
    private void doUpload(final StartUploadModel model) {
        final Log log = Log.get();
        log.info(SchemeConstants.KEY_START_TIME, "[doUpload] execute");
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        HashMap<String, Object> params = new HashMap<>();
        String jobId = store.getString("job_id", "0");
        String app_version = store.getString("app_version", "");
        String build_version = store.getString("build_version", "");
        // Combines the two versions, e.g. "5.1.0" and "320" give "5.1.0(320)"; when neither is
        // stored the result is "()".
        String version = app_version + "(" + build_version + ")";
        params.put("job_id", jobId);
        params.put("data", model);
        params.put("version", version);
        String postJson = Json.toJson(params);
        log.info(SchemeConstants.KEY_START_TIME, "params [job_id] = " + jobId);
        log.info(SchemeConstants.KEY_START_TIME, "upload data" + postJson);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, postJson);
        // The endpoint comes from the system property when set, otherwise the constant default.
        Request request = new Request.Builder().url(System.getProperty(SchemeConstants.UPLOAD_URL_PROPERTY, SchemeConstants.UPLOAD_URL)).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.error(SchemeConstants.KEY_START_TIME, "upload fail ---> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                log.info(SchemeConstants.KEY_START_TIME, "upload success ---> boot_info = " + model.toString());
                response.close();
            }
        });
    }
}
