// Stand-in for the analytics SDK's entry class (com.didichuxing.omega.sdk.init.OmegaSDK).
// The sink: every tracked event is written as one JSON line {"event","label","attrs"} to the
// Android log under the tag "OmegaSDK".
package com.didichuxing.omega.sdk.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

import app.context.AppContextHolder;

public class OmegaSDK {

    public static final String SINK_TAG = "OmegaSDK";

    private static String omegaId;

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", eventId);
            if (label != null) {
                json.put("label", label);
            }
            json.put("attrs", attrs == null ? new JSONObject() : new JSONObject(attrs));
            Log.i(SINK_TAG, json.toString());
        } catch (JSONException | RuntimeException e) {
            Log.e(SINK_TAG, "event not tracked: " + eventId, e);
        }
    }

    /** One id per install, kept in the app's preferences (in memory while no context is stored). */
    public static synchronized String getOmegaId() {
        if (omegaId != null) {
            return omegaId;
        }
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return omegaId = UUID.randomUUID().toString();
        }
        SharedPreferences prefs = context.getSharedPreferences("omega", Context.MODE_PRIVATE);
        omegaId = prefs.getString("omega_id", null);
        if (omegaId == null) {
            omegaId = UUID.randomUUID().toString();
            prefs.edit().putString("omega_id", omegaId).apply();
        }
        return omegaId;
    }
}
