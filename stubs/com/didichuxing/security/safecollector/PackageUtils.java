// Stand-in for the outside safe-collector SDK's app-info helper (com.didichuxing.security.safecollector):
// gives the app's package name.
package com.didichuxing.security.safecollector;

import android.content.Context;

public class PackageUtils {
    private PackageUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
