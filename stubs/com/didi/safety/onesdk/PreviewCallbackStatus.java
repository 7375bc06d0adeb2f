// Stand-in for the identity-check SDK's PreviewCallbackStatus (outside code).
package com.didi.safety.onesdk;

/** Whether camera preview frames still reach detection; after CALLBACK_LAST none do. */
public enum PreviewCallbackStatus {
    CALLBACK_NORMAL, CALLBACK_LAST
}
