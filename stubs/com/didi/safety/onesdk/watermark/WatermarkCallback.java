// Stand-in for the identity-check SDK's WatermarkCallback (outside code).
package com.didi.safety.onesdk.watermark;

import com.didi.safety.onesdk.OneSdkResult;

public interface WatermarkCallback {
    /** Marking failed; the check ends with this result. */
    void onResult(OneSdkResult result);

    void onWatermarked(Result result);

    class Result {
        /** The marked JPEG. */
        public byte[] image;
        /** The text drawn on it. */
        public String markInfo;
    }
}
