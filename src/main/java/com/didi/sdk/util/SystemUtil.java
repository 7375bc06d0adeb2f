/*
 * Checks permissions for the calling process or the app itself, and reads the device IMEI. It
 * returns an empty string whenever the permission, the telephony service or the identifier is
 * missing.
 */
package com.didi.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Permission checks and device identifiers.
 */
public final class SystemUtil {

    public static boolean checkPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device's IMEI; "" without READ_PHONE_STATE or when the system refuses to give it.
     */
    public static String getIMEI(Context context) {
        if (!checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Android 8.0 (API 26) and later use getImei; older systems use getDeviceId.
            String imei = tm == null ? null
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
