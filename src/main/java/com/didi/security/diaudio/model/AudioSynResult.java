/*
 * The gateway's answer to audio sync; its data object may be absent from the JSON.
 */
package com.didi.security.diaudio.model;

import com.didichuxing.diface.utils.http.BaseResult;

/**
 * Answer of the audio-sync call.
 */
public class AudioSynResult extends BaseResult {
    public Data data;

    public static class Data {
        public int code;
        public String message;
    }
}
