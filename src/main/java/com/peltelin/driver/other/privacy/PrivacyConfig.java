package com.peltelin.driver.other.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * The user's privacy consent, kept in the app's settings; off until given.
 */
public final class PrivacyConfig {

    private static final String PREFS = "app_settings";
    private static final String KEY_ALLOWED = "privacy_allowed";

    private static final PrivacyConfig INSTANCE = new PrivacyConfig();

    public static PrivacyConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_ALLOWED, false);
    }

    /** Records the user's answer; ignored before the app context is stored. */
    public void setAllowed(boolean allowed) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ALLOWED, allowed).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
