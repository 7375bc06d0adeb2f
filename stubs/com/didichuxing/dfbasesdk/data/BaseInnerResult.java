// Stand-in for the base SDK's BaseInnerResult (outside code): the "data" part of a gateway answer.
package com.didichuxing.dfbasesdk.data;

public class BaseInnerResult {
    public int code;
    public String message;
}
