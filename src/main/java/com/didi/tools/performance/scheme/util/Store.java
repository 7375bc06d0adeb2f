/*
 * Reads and writes string and boolean settings in the private preferences file named
 * launch_time_scheme, so every Store works on that same file.
 */
package com.didi.tools.performance.scheme.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scheme's settings, kept in SharedPreferences.
 */
public class Store {
    private static final String PREFERENCES_NAME = "launch_time_scheme";

    private final SharedPreferences preferences;

    private Store(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static Store of(Context context) {
        // Each call builds a new wrapper, but Android hands back the same SharedPreferences object
        // for the same name within a process, so separate wrappers see each other's writes.
        return new Store(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // Each put opens its own editor; apply updates memory at once and writes to disk later, so
        // a read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
