package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonParser
{
    /**
     * Builds a new Gson on every call. Gson returns null for null or empty json.
     */
    public static <T> T  fromJson2(String json, Class<T> clz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clz);
    }
}
