/*
 * Reports the device model from the platform build info; one shared instance serves every caller.
 */
package com.didi.sdk.business.api;

import android.os.Build;

/**
 * Facts about the device.
 */
public final class DeviceInfoService {

    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
