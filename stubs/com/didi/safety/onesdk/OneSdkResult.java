// Stand-in for the identity-check SDK's OneSdkResult (outside code): how a check ends.
package com.didi.safety.onesdk;

public class OneSdkResult {
    public static final OneSdkResult SUCCESS = new OneSdkResult(100000, "success");
    public static final OneSdkResult USER_CANCEL = new OneSdkResult(100001, "user cancel");

    public final int code;
    public final String msg;

    public OneSdkResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
