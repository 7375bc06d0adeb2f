/*
 * Holds one push message as immutable public fields, with msg_body carrying the JSON body.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * A unified push message: header fields and the JSON body (msg_body).
 */
public final class UnifyReq {

    /**
     * The constructor doesn't apply these defaults: each boxed field keeps what was passed, null
     * included.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * The Integer fields are boxed, so they can hold null as well as 0.
     */
    public final Integer id;
    public final String msg_id;
    public final String msg_type;
    public final Integer business_id;
    public final Integer expire_time;
    public final String level;
    public final String media;
    public final String msg_body;

    public UnifyReq(Integer id, String msg_id, String msg_type, Integer business_id, Integer expire_time,
                    String level, String media, String msg_body) {
        this.id = id;
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.business_id = business_id;
        this.expire_time = expire_time;
        this.level = level;
        this.media = media;
        this.msg_body = msg_body;
    }
}
