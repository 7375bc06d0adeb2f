/*
 * Supplies a map of extra string parameters on demand; an instance is kept in MapProviderHolder.
 */
package com.kf.universal.base.inject.provider;

import java.util.HashMap;

/**
 * @description 提供额外参数的provider，参考 {@link com.kf.universal.base.holder.MapProviderHolder}
 */
public interface MapProvider {
    HashMap<String, String> getParams();
}
