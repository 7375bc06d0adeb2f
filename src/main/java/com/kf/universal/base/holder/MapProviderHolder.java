/*
 * Keeps one MapProvider in a static field shared by the whole process: setProvider replaces it,
 * and getProvider returns it, or null before any set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.inject.provider.MapProvider;

/**
 * @description 持有{@link MapProvider}类
 */
public class MapProviderHolder {

    private static MapProvider provider;

    /** @return provider */
    public static MapProvider getProvider() {
        return provider;
    }

    /** @param provider provider */
    public static void setProvider(MapProvider provider) {
        MapProviderHolder.provider = provider;
    }

}
