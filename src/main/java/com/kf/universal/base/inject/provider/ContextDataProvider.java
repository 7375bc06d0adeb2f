/*
 * Interface that turns a Context into a string value and a map of extra objects, so callers need
 * no concrete source.
 */
package com.kf.universal.base.inject.provider;

import android.content.Context;

import java.util.HashMap;

/** @description 依赖注入 */
public interface ContextDataProvider {

    String getString(Context context);

    /** @return extra map */
    HashMap<String, Object> getExtras(Context context);

}
