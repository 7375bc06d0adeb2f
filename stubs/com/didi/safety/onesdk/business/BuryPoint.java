// Stand-in for the identity-check SDK's BuryPoint (outside code): the check's events, tracked through the
// analytics SDK with the check's ids.
package com.didi.safety.onesdk.business;

import com.didi.safety.onesdk.util.OneSdkUtils;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class BuryPoint {
    public static class Builder {
        public String oneId;
        public String token;
        public String bizCode;
        public String cardArray;
    }

    private final Builder builder;

    public BuryPoint(Builder builder) {
        this.builder = builder;
    }

    /** Tracks eventId with the check's ids and the given attributes (name, value pairs). */
    public void track(String eventId, Object... attrs) {
        Map<String, Object> params = new HashMap<>();
        params.put("one_id", builder.oneId);
        params.put("biz_code", builder.bizCode);
        params.put("card_array", builder.cardArray);
        for (int i = 0; i + 1 < attrs.length; i += 2) {
            params.put((String) attrs[i], attrs[i + 1]);
        }
        OmegaSDK.trackEvent(eventId, OneSdkUtils.buildEventParams(params));
    }

    public void trackGuideShow(String guideType, int defaultChecked) {
        track("pub_sstg_onesdk_guide_sw", "guide_type", guideType, "default_checked", defaultChecked);
    }

    public void trackAgreementClick() {
        track("pub_sstg_onesdk_guide_agreement_ck");
    }

    public void trackCheckClick(int unchecked) {
        track("pub_sstg_onesdk_guide_check_ck", "unchecked", unchecked);
    }

    public void trackNextClick(int unchecked) {
        track("pub_sstg_onesdk_guide_next_ck", "unchecked", unchecked);
    }

    public void trackAudioSynResult(int code, String message) {
        track("pub_sstg_onesdk_audio_syn_result", "code", code, "message", message);
    }

    public void trackRetryClick() {
        track("pub_sstg_onesdk_detect_retry_ck");
    }

    public void trackQuitCancel() {
        track("pub_sstg_onesdk_detect_quit_cancel_ck");
    }

    public void trackQuitConfirm() {
        track("pub_sstg_onesdk_detect_quit_confirm_ck");
    }

    public void trackUploadResult(int code, String message, long elapsedTime) {
        track("pub_sstg_onesdk_upload_result", "code", code, "message", message, "elapsed", elapsedTime);
    }

    public void trackWatermarkTime(String oneId, long time) {
        track("pub_sstg_onesdk_watermark_time", "mark_one_id", oneId, "time", time);
    }

    public void trackFileSize(long audioSize, long videoSize) {
        track("pub_sstg_onesdk_file_size", "audio_size", audioSize, "video_size", videoSize);
    }
}
