/*
 * Implements AppInfo for the driver app. User, app, locale, network, location and device values
 * are read fresh on each call from the app's services, the system and the default locale, and none
 * are cached. Foreground state comes from ActivityTracker, which writes two static fields, the
 * ordered list of live activities and the resumed activity, under the DriverAppInfo class lock.
 * getActivity and getTopActivity read those fields under the same lock. follow has to run before
 * activities are created for those two answers to reflect them.
 */
package com.peltelin.driver.app.appinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.appinfo.AppInfo;
import com.didi.sdk.business.api.appinfo.MessageEnvelope;
import com.didi.sdk.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The driver app's AppInfo, registered in META-INF/services and read through AppInfoImpl. It
 * answers from the app's services at each call; activities are followed from the app's start on.
 */
public class DriverAppInfo implements AppInfo {

    /** The app type of the driver app. */
    public static final int APP_TYPE_DRIVER = 1;

    /**
     * Live activities ordered by when each was last created or resumed, oldest first; the last
     * entry is the top one, and each activity appears at most once.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    /**
     * The resumed activity, or null between a pause and the next resume.
     */
    private static Activity sResumed;

    /** Follows the activities of app from here on; App.onCreate calls it, so they are known from launch. */
    public static void follow(Application app) {
        // Both fields are reset under the same lock the tracker uses, so readers never see a
        // half-cleared state.
        synchronized (DriverAppInfo.class) {
            sActivities.clear();
            sResumed = null;
        }
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public Context getContext() {
        // Every getter below that needs a context goes through this call, so a null context here
        // reaches them too.
        return AppContextService.getInstance().getContext();
    }

    @Override
    public String getUid() {
        return DriverInfoService.getInstance().getPid();
    }

    @Override
    public String getAppId() {
        return AppInfoService.getInstance().getAppId();
    }

    @Override
    public String getPhone() {
        return DriverInfoService.getInstance().getPhone();
    }

    @Override
    public String getAreaCode() {
        // The default locale's country code, not the driver's registered city, for example "CN"
        // for the locale zh_CN.
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getCityName() {
        return DriverInfoService.getInstance().getRegisteredCity();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getToken() {
        return DriverInfoService.getInstance().getToken();
    }

    @Override
    public boolean isLogin() {
        return DriverInfoService.getInstance().isLogin();
    }

    /** The ConnectivityManager type of the active network, -1 without one. */
    @Override
    public int getNetworkType() {
        Context context = getContext();
        // A null context or a missing service falls through to -1, as does a network that exists
        // but is not connected; a connected Wi-Fi network gives ConnectivityManager.TYPE_WIFI,
        // which is 1.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    @Override
    public String getVersionName() {
        Context context = getContext();
        // Null both without a context and when the package lookup fails.
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public double getLongitude() {
        Location location = lastLocation();
        // With no fix this returns 0, so a real fix at exactly 0 cannot be told apart from no fix;
        // getLatitude works the same way.
        return location != null ? location.getLongitude() : 0d;
    }

    @Override
    public double getLatitude() {
        Location location = lastLocation();
        return location != null ? location.getLatitude() : 0d;
    }

    /** The last known GPS fix, else the network one; null without location permission. */
    private Location lastLocation() {
        Context context = getContext();
        // Either permission is enough; only when both are missing does it return null without
        // asking the system.
        if (!SystemUtil.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !SystemUtil.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // A GPS fix wins whatever its age, and the network fix is used only when GPS has none;
        // both can be null.
        return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public int getAppType() {
        return APP_TYPE_DRIVER;
    }

    @Override
    public String getDeviceId() {
        return SystemUtil.getIMEI(getContext());
    }

    /** The sign-in issues no access key, so there is none. */
    @Override
    public String getAccessKey() {
        return null;
    }

    /** The activity in the foreground, null while the app is in the background. */
    @Override
    public Activity getActivity() {
        // The lock makes a value written by the lifecycle callbacks on the main thread visible to
        // callers on other threads.
        synchronized (DriverAppInfo.class) {
            return sResumed;
        }
    }

    /** The activity last brought to the front that is still alive. */
    @Override
    public Activity getTopActivity() {
        synchronized (DriverAppInfo.class) {
            // Empty before any activity is created or after all are destroyed, and then the result
            // is null.
            return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
        }
    }

    /** The app puts no envelope around its messages. */
    @Override
    public MessageEnvelope getEnvelope() {
        return null;
    }

    /**
     * Keeps the two static fields current from the lifecycle callbacks; only create, resume, pause
     * and destroy change them.
     */
    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (DriverAppInfo.class) {
                // Removing before adding moves an existing activity to the end instead of listing
                // it twice.
                sActivities.remove(activity);
                sActivities.add(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming reuses the create path, so the resumed activity moves to the top; for
            // example, with A and B created the list is [A, B], going back to A makes it [B, A],
            // and destroying B leaves [A].
            onActivityCreated(activity, null);
            synchronized (DriverAppInfo.class) {
                sResumed = activity;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            synchronized (DriverAppInfo.class) {
                // Only clears the field when the paused activity is the one recorded, so a pause
                // of any other activity leaves the current one in place.
                if (sResumed == activity) {
                    sResumed = null;
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (DriverAppInfo.class) {
                // Dropping destroyed activities keeps getTopActivity from returning one that is
                // gone.
                sActivities.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
