package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.apollo.sdk.twohundredseventeenppqjqvlv_2;

/**
 * Toggle lookups and change listeners, served by the toggle SDK.
 */
public final class ToggleManager {

    private static final ToggleManager INSTANCE = new ToggleManager();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    public void addToggleListener(String name, final ToggleApi.ToggleListener listener) {
        twohundredseventeenppqjqvlv_2.addToggleListener(name, listener::onToggleChanged);
    }

    /** An unknown toggle is off. */
    public ApolloToggle getToggle(String name) {
        return twohundredseventeenppqjqvlv_2.twohundredseventeenppqjqvlv(name, false);
    }
}
