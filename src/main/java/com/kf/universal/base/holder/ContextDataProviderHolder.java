/*
 * Keeps one process-wide ContextDataProvider in a static field: getProvider returns whatever
 * setProvider stored last, and returns null until setProvider has been called.
 */
package com.kf.universal.base.holder;

public class ContextDataProviderHolder {

    private static com.kf.universal.base.inject.provider.ContextDataProvider provider;

    /** @return provider */
    public static com.kf.universal.base.inject.provider.ContextDataProvider getProvider() {
        return provider;
    }

    public static void setProvider(com.kf.universal.base.inject.provider.ContextDataProvider provider) {
        ContextDataProviderHolder.provider = provider;
    }

}
