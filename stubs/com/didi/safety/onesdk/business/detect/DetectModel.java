// Stand-in for the identity-check SDK's DetectModel (outside code): the card being detected.
package com.didi.safety.onesdk.business.detect;

import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.camera.CameraRecorder;

public class DetectModel {
    public final int cardIndex;
    public final GuideResponseResult.Card card;
    public CameraRecorder camera;

    public DetectModel(int cardIndex, GuideResponseResult.Card card) {
        this.cardIndex = cardIndex;
        this.card = card;
    }
}
