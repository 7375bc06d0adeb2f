package com.didi.sdk.foundation.net;

/** Common part of every driver API answer: the server's error number (0 = success) and message. */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
