/*
 * Deserializes a JSON string into an instance of the given class with Gson.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonParser
{
    public static <T> T  fromJson(String json, Class<T> clz) {
        return new Gson().fromJson(json, clz);
    }
}
