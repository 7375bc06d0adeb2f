package com.didi.sdk.business.api;

/**
 * The services the app hands the hybrid web layer at its start.
 */
public interface WebServiceInitConfig {

    /** The driver's mode settings as web pages see them. */
    interface ModeSettingService {
    }

    /** The driver's online state as web pages see it. */
    interface OnlineService {
    }

    ModeSettingService getModeSettingService();

    OnlineService getOnlineService();
}
