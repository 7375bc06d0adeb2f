// Stand-in for the identity-check SDK's IDetectPresenter (outside code).
package com.didi.safety.onesdk.business.detect;

import com.didi.safety.onesdk.OneSdkResult;

import org.json.JSONObject;

public interface IDetectPresenter {
    /** Opens the camera and starts detecting the card, unless detection is disabled. */
    void start();

    void finishDetect();

    void retry();

    void onRetryClick();

    void onBackPressed();

    boolean isDetectEnabled();

    /** Stops detecting and ends the check with the result. */
    void finish(OneSdkResult result, JSONObject data);
}
