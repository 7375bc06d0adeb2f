// Stand-in for the identity-check SDK's PreviewStatusHolder (outside code).
package com.didi.safety.onesdk;

public class PreviewStatusHolder {
    private static final PreviewStatusHolder INSTANCE = new PreviewStatusHolder();
    private volatile PreviewCallbackStatus status = PreviewCallbackStatus.CALLBACK_NORMAL;

    public static PreviewStatusHolder getInstance() {
        return INSTANCE;
    }

    public void setStatus(PreviewCallbackStatus status) {
        this.status = status;
    }

    public PreviewCallbackStatus getStatus() {
        return status;
    }
}
