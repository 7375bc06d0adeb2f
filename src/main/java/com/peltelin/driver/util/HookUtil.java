/*
 * Stands in for privacy-sensitive Android and java.net calls. The device-identifier getters log a
 * tag, format the top stack frames, pass them through logHookEvent to LogUtil and return an empty
 * string. getHostAddress and getAddress return real values only while PrivacyConfig allows it.
 * getWifiInfo returns real connection info only while systemHookEnabled is false, a flag that
 * listenHookToggle keeps in sync with a remote toggle. getHookedSystemService picks which context
 * supplies a system service based on another toggle.
 */
package com.peltelin.driver.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.ToggleApi;
import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.peltelin.driver.app.App;
import com.peltelin.driver.other.privacy.PrivacyConfig;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacements for privacy-sensitive system calls; each records the calling stack instead of returning real data.
 */
public final class HookUtil {

    private static final int STACK_DEPTH = 3;

    private static final String TAG = "HookUtil ->";

    /**
     * Starts false, so until listenHookToggle has registered and the toggle reports a change,
     * getWifiInfo keeps returning real data.
     */
    public static Boolean systemHookEnabled = false;

    public static void listenHookToggle() {
        ToggleManager.getInstance().addToggleListener("kf_android_hook_system",
                new ToggleApi.ToggleListener() {
                    @Override
                    public void onToggleChanged(ApolloToggle toggle) {
                        // Each toggle change overwrites the flag, so the latest remote state wins.
                        systemHookEnabled = toggle.isEnabled();
                    }
                });
    }

    public static final String getSimSerialNumber() {
        LogService.getInstance().info(TAG + "getSimSerialNumber");
        // A new Throwable captures the current stack, so the recorded frames begin at this method
        // and continue into its callers.
        logHookEvent("simserialnumber", formatStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static final String getSubscriberId() {
        LogService.getInstance().info(TAG + "getSubscriberId");
        logHookEvent("subscriberid", formatStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static WifiInfo getWifiInfo() {
        // Real data comes back only when hooking is off and a context exists; every other path
        // ends in null.
        if (!systemHookEnabled && getContext() != null) {
            try {
                // Without the Wi-Fi state permission, WifiManager is never touched. Any exception
                // is logged and also yields null.
                if (SystemUtil.checkPermission(getContext(), "android.permission.ACCESS_WIFI_STATE")) {
                    WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    return wifiManager != null ? wifiManager.getConnectionInfo() : null;
                }
            } catch (Exception e) {
                LogService.getInstance().error(TAG + "getWifiInfo", e);
            }
        }
        return null;
    }

    public static String getMacAddress() {
        LogService.getInstance().info(TAG + "getMacAddress");
        logHookEvent("mac", formatStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static String getBSSID() {
        LogService.getInstance().info(TAG + "getBSSID");
        logHookEvent("bssid", formatStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static String getSSID() {
        LogService.getInstance().info(TAG + "getSSID");
        logHookEvent("ssid", formatStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    /**
     * The arguments are ignored, and unlike the other identifier getters nothing is written to
     * LogService before the event is recorded.
     */
    public static String getAndroidId(Settings.Secure secure, ContentResolver contentResolver, String name) {
        logHookEvent("android_id", formatStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static Object getHookedSystemService(Context context, String name) {
        // When the toggle is on, the service comes from the App singleton instead of the caller's
        // context.
        if (ToggleManager.getInstance().getToggle("hhdriver_system_service_hook").isEnabled()) {
            return App.getInstance().getSystemService(name);
        }
        return context.getSystemService(name);
    }

    public static Context getContext() {
        return AppContextService.getInstance().getContext();
    }

    // Keeps only the first five frames of the stack.
    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder("");
        // A null or empty array yields an empty string.
        if (stackTrace != null && stackTrace.length > 0) {
            for (int i = 0; i < stackTrace.length; i++) {
                // Class and method names are joined with no separator, then "lineNumber:" and the
                // line, one frame per line.
                sb = sb.append(stackTrace[i].getClassName()).append(stackTrace[i].getMethodName()).append("lineNumber:").append(stackTrace[i].getLineNumber()).append("\n");
                // The check runs after appending, so frames 0 to 4 are written; an eight-frame
                // stack gives five lines and a three-frame stack gives three.
                if (i > 3) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    public static void logHookEvent(String type, String stack, String extra) {
        // Every identifier hook funnels its type, stack and extra text through here.
        LogUtil.log(type, stack, extra);
    }

    public static List<InterfaceAddress> getInterfaceAddresses() {
        LogService.getInstance().debug(TAG + "getInterfaceAddresses");
        // No interface is queried; callers always get an empty list.
        return new ArrayList<>(1);
    }

    public static String getHostAddress(InetAddress inetAddress) {
        LogService.getInstance().debug(TAG + "getHostAddress");
        // When allowed, the real address is returned; otherwise an empty string.
        return PrivacyConfig.getInstance().isAllowed()
                ? inetAddress.getHostAddress() : "";
    }

    public static byte[] getAddress(InetAddress inetAddress) {
        LogService.getInstance().debug(TAG + "getAddress");
        // When not allowed, a zero-length array is returned instead of the raw address bytes.
        return PrivacyConfig.getInstance().isAllowed()
                ? inetAddress.getAddress() : new byte[0];
    }
}
