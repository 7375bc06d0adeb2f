// Stand-in for the identity-check SDK's UploadResult (outside code): how an upload went.
package com.didi.safety.onesdk.business;

public class UploadResult {
    /** OneSdkResult.SUCCESS.code when the gateway accepted the upload, else -1. */
    public int code;
    public int resultCode;
    public String resultMessage;
    public long elapsedTime;
}
