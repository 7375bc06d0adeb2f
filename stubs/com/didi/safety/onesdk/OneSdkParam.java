// Stand-in for the identity-check SDK's OneSdkParam (outside code): what one check is started with.
package com.didi.safety.onesdk;

public class OneSdkParam {
    public String oneId;
    public String token;
    public String bizCode;
    /** The card types of the check, as the SDK's JSON array text. */
    public String cardArray;
    public double lat;
    public double lng;
}
