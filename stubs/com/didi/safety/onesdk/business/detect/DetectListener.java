// Stand-in for the identity-check SDK's DetectListener (outside code): a business's own detection.
package com.didi.safety.onesdk.business.detect;

public interface DetectListener {
    void onDetectStart(IDetectPresenter presenter, DetectModel model);

    void onPreviewFrame(byte[] nv21, int width, int height);

    /** Detection stopped before it finished (reset, quit or end of the check). */
    void onDetectStop();
}
