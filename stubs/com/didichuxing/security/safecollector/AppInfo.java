// Stand-in for the outside device-data collector SDK (safecollector): the installed app's version.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.context.AppContextHolder;

public class AppInfo {

    /**
     * The installed app's version name, from the package manager.
     */
    public static String getAppVersion() {
        return packageInfo().versionName;
    }

    /**
     * The installed app's version code, as text.
     */
    public static String getBuildVersion() {
        return String.valueOf(packageInfo().getLongVersionCode());
    }

    private static PackageInfo packageInfo() {
        Context context = AppContextHolder.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
