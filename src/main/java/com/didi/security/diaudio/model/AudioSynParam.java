package com.didi.security.diaudio.model;

/**
 * Body of the audio-sync call.
 */
public class AudioSynParam {
    public String token;
    public String bizCode;
    public String oneId;
}
