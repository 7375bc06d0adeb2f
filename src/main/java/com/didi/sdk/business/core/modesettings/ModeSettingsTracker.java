/*
 * Sends the close-click analytics event of the mode settings through the shared track service,
 * with an empty attribute map.
 */
package com.didi.sdk.business.core.modesettings;

import com.didi.sdk.business.api.TrackService;

import java.util.HashMap;

/**
 * Analytics events of the mode settings.
 */
public final class ModeSettingsTracker {

    public static final String EVENT_CLOSE_CLICK = "hh_modesettings_close_ck";

    private ModeSettingsTracker() {
    }

    public static void trackCloseClick() {
        TrackService.getInstance().trackEvent(EVENT_CLOSE_CLICK, new HashMap<>());
    }
}
