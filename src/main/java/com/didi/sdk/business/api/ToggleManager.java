package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloToggle;

/**
 * Toggle lookups and change listeners, served by the toggle SDK.
 */
public final class ToggleManager {

    private static final ToggleManager INSTANCE = new ToggleManager();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    public void addToggleListener(String name, final ToggleApi.ToggleListener listener) {
        Apollo.addToggleListener(name, listener::onToggleChanged);
    }

    /** An unknown toggle is off. */
    public ApolloToggle getToggle(String name) {
        return Apollo.getToggle(name, false);
    }
}
