/*
 * Holds a DMC message as header fields plus a body deserialized with Gson into type T. One
 * constructor copies the header from a protobuf UnifyReq and parses its msg_body string. The other
 * builds a message that has only a body, taken from a JSONObject, and fills the header with
 * UnifyReq defaults and empty strings. In both constructors the target type comes from
 * TypeResolver applied to the TypeHolder, because erasure hides T at runtime.
 */
package com.didi.sdk.business.api.dmc.message;

import com.didi.sdk.business.api.dmc.TypeHolder;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * DMC消息结构体
 */
public final class DmcMessage<T> {

    private static final String TAG = "DmcMsg -> ";
    public Integer id;
    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;

    /**
     * Gson returns null for a null or empty JSON string, so body may be null.
     */
    public T body;

    /**
     * constructor
     * @throws JsonParseException 当req.msg_body的内容与type的结构不一致时会抛出此异常
     */
    public DmcMessage(UnifyReq req, TypeHolder<T> type) throws JsonParseException {
        this.id = req.id;
        this.msgId = req.msg_id;
        this.msgType = req.msg_type;
        this.businessId = req.business_id;
        this.expireTime = req.expire_time;
        this.level = req.level;
        this.media = req.media;
        // A mismatch between the JSON and the resolved type throws JsonParseException out of the
        // constructor, so no half-built message escapes.
        this.body = new Gson().fromJson(req.msg_body, TypeResolver.resolveType(type));
    }

    /**
     * constructor, 创建一个只包含消息body的DmcMessage
     *
     * @throws JsonParseException 当body的内容与type的结构不一致时会抛出此异常
     */
    public DmcMessage(JSONObject body, TypeHolder<T> type) throws JsonParseException {
        // Default header values keep a message that has only a body shaped like one built from a
        // request.
        this.id = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";
        // The JSONObject is serialized back to text so Gson can parse it into the resolved type.
        this.body = new Gson().fromJson(body.toString(), TypeResolver.resolveType(type));
    }

    /**
     * Groups numeric error codes as constants on an annotation type, so callers can compare
     * against named values instead of literals.
     */
    public @interface ErrorCode {
        int ERROR_CODE_10011 = 10011;
        int ERROR_CODE_10034 = 10034;
        int ERROR_CODE_10061 = 10061;
        int ERROR_CODE_15000 = 15000;
        int ERROR_CODE_16000 = 16000;
        int ERROR_CODE_90000 = 90000;
        int ERROR_CODE_90001 = 90001;
        int ERROR_CODE_990005 = 990005;
        int ERROR_CODE_991001 = 991001;
        int ERROR_CODE_991002 = 991002;
        int ERROR_CODE_991003 = 991003;
        int ERROR_CODE_991004 = 991004;
        int ERROR_CODE_991005 = 991005;
        int ERROR_CODE_991006 = 991006;
        int ERROR_CODE_991008 = 991008;
    }

}
