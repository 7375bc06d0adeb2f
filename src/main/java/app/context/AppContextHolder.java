/*
 * Holds one application context in a static field.
 */
package app.context;

import android.content.Context;

public final class AppContextHolder {

    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Returns null until setAppContext has been called.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
