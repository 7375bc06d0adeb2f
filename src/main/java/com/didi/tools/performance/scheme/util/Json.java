/*
 * Turns any object into a JSON string through one shared Gson instance.
 */
package com.didi.tools.performance.scheme.util;

import com.google.gson.Gson;

public class Json {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
