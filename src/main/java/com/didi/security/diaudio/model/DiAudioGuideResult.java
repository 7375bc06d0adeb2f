package com.didi.security.diaudio.model;

import com.didichuxing.dfbasesdk.data.BaseInnerResult;

/**
 * Answer of the guide call: how long to record, the colours and the agreement to show.
 */
public class DiAudioGuideResult extends BaseInnerResult {
    public Recording guideRecording;
    public ViewColor guideViewColor;
    public Agreement guideAgreement;

    public static class Recording {
        /** Seconds. */
        public int recordingDuration;
        public String recordingGuideType;
    }

    public static class ViewColor {
        public String themeColor;
        public String gradientEndColor;
        public String gradientStartColor;
    }

    public static class Agreement {
        public boolean defaultChecked;
        public String agreementH5;
    }
}
