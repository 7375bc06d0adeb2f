// Stand-in for the identity-check SDK's guide configuration (outside code): read from the guide answer.
package com.didi.safety.onesdk.business.model;

public class GuideConfig {
    /** Text the SDK marks captured images with. */
    public String waterMarking;
}
