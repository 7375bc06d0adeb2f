// Stand-in for the identity-check SDK's RandomPositionParam (outside code); the stand-in detects no positions.
package com.didi.safety.onesdk.business.model;

public class RandomPositionParam {
}
