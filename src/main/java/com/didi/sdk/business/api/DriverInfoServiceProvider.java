package com.didi.sdk.business.api;

/**
 * Types of the driver-info service.
 */
public interface DriverInfoServiceProvider {

    /** Told on every login (true) and logout (false). */
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
