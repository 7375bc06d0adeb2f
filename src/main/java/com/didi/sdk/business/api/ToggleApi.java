package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloToggle;

/**
 * Types of the toggle service.
 */
public interface ToggleApi {

    /** Told with the new state whenever the toggle it listens to changes. */
    interface ToggleListener {
        void onToggleChanged(ApolloToggle toggle);
    }
}
