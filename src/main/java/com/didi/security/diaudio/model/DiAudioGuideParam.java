package com.didi.security.diaudio.model;

/**
 * Body of the guide call.
 */
public class DiAudioGuideParam {
    public String bizCode;
    public String oneId;
    public String token;
    public String sdkVersion;
    /** Client facts as JSON text. */
    public String dataJson;
}
