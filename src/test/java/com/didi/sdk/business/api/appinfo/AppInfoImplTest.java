/*
 * Checks that AppInfoImpl answers from the app's registered AppInfo: the context, account fields
 * from DriverAccount, app id from resources, version from package info, and location from the last
 * GPS fix. Robolectric shadows supply the permission, fix and version name before any query, and
 * logout shows the login fields follow the account's current state.
 */
package com.didi.sdk.business.api.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.login.DriverAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoImplTest {

    @Test
    public void answersFromTheAppsRegisteredAppInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and fix are set up first so the latitude and longitude checks read this
        // fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The version name is written into the shadow package info, so getVersionName has to read
        // it from the package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.1.0";
        DriverAccount.login("pid-9", "tok-9", "5550100", "comfort", "Springfield");

        AppInfo info = AppInfoImpl.getInstance();
        assertSame(app, info.getContext());
        // One joined string checks uid, token, phone and city together; the fourth login argument
        // is not checked.
        assertEquals("pid-9 tok-9 5550100 Springfield",
                info.getUid() + " " + info.getToken() + " " + info.getPhone() + " " + info.getCityName());
        assertTrue(info.isLogin());
        assertEquals(app.getString(com.peltelin.driver.R.string.settings_app_id), info.getAppId());
        assertEquals("3.1.0", info.getVersionName());
        assertEquals(31.25, info.getLatitude(), 0);
        assertEquals(121.5, info.getLongitude(), 0);

        // After logout isLogin is false and getUid is null, so the login is not cached.
        DriverAccount.logout();
        assertFalse(info.isLogin());
        assertNull(info.getUid());
    }
}
