// Stand-in for the identity-check SDK's Detector (outside code): looks at each preview frame.
package com.didi.safety.onesdk.detector;

public interface Detector {
    void detect(byte[] nv21, int width, int height);
}
