// Stand-in for the face SDK's http BaseResult (outside code): the envelope of a gateway answer.
package com.didichuxing.diface.utils.http;

public class BaseResult {
    /** 200 when the gateway handled the call. */
    public int apiCode;
    public String apiMsg;
}
