package com.didi.security.diaudio;

/**
 * Paths of the verification gateway's voiceprint calls; OneSdkUtils puts the gateway in front.
 */
public final class ApiUrls {

    public static final class Host {
        public static final String BASE = "sec/risk-gateway/common";
    }
}
