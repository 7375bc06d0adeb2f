// Stand-in for the identity-check SDK's OneSdkUtils (outside code). Gateway URLs are built on the system
// property onesdk.gateway.url (runs and tests point it at the gateway on this machine).
package com.didi.safety.onesdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.didi.safety.onesdk.OneSdkResult;
import com.didi.safety.onesdk.watermark.WatermarkCallback;
import com.didichuxing.dfbasesdk.thread.HandlerHolder;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.context.AppContextHolder;

public final class OneSdkUtils {
    public static final String GATEWAY_PROPERTY = "onesdk.gateway.url";
    private static final String Q = UUID.randomUUID().toString();

    /** The host app's context, which the app stores at its start. */
    public static Context getAppContext() {
        return AppContextHolder.getAppContext();
    }

    public static String buildGatewayUrl(String path) {
        String base = System.getProperty(GATEWAY_PROPERTY, "https://onesdk-gateway.invalid/");
        return base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }

    /** Full URLs stay as they are; paths go to the gateway. */
    public static String buildUrl(String pathOrUrl) {
        return pathOrUrl.startsWith("http") ? pathOrUrl : buildGatewayUrl(pathOrUrl);
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    /** This run's session id, sent with requests and events. */
    public static String getQ() {
        return Q;
    }

    public static String getString(int resId) {
        return getAppContext().getString(resId);
    }

    public static Map<String, Object> buildEventParams(Map<String, Object> params) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("sdk_version", getSdkVersion());
        all.put("q", getQ());
        return all;
    }

    /** Draws the mark text and the time on the JPEG, on the worker thread, and tells the callback there. */
    public static void addWatermark(byte[] jpeg, String waterMarking, String extra, WatermarkCallback callback) {
        HandlerHolder.getWorkerHandler().post(() -> {
            Bitmap source = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (source == null) {
                callback.onResult(new OneSdkResult(100002, "image could not be read for the watermark"));
                return;
            }
            String mark = (waterMarking == null ? "" : waterMarking + " ")
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                    + (extra == null ? "" : " " + extra);
            Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(8, marked.getWidth() / 20f));
            new Canvas(marked).drawText(mark, 4, marked.getHeight() - 6, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
            WatermarkCallback.Result result = new WatermarkCallback.Result();
            result.image = out.toByteArray();
            result.markInfo = mark;
            callback.onWatermarked(result);
        });
    }
}
