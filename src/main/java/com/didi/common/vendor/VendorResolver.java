/*
 * Picks a MapVendor from the running app's package name, with some choices left to Apollo feature
 * toggles, and exposes a few other toggle checks. resolveVendor tests the package against a fixed
 * chain of names. Most matches decide the vendor outright. The provider package decides only when
 * its toggle allows. Anything not decided falls back to the caller's requested vendor, or to DIDI
 * when that is null. The remaining methods each read a single toggle, and isGoogleTileEnabled also
 * requires the passenger package.
 */
package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.security.safecollector.PackageUtils;

/**
 * 根据应用包名和Apollo开关选择地图供应商
 */
public class VendorResolver {
    private static final String demoPackage = "com.didichuxing.map.maprouter.demo";
    private static final String demoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    private static final String demoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    private static final String demoJpPackage = "com.didichuxing.map.maprouter.demo.jp";
    private static final String gsuiPackage = "com.sdu.didi.gsui";
    private static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    private static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    private static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    private static final String psngerPackage = "com.sdu.didi.psnger";
    private static final String app99PaxPackage = "com.app99.pax";
    private static final String app99DriverPackage = "com.app99.driver";
    private static final String driverPackage = "com.didiglobal.driver";
    private static final String driverAuPackage = "com.didiglobal.driver.au";
    private static final String shareTrackPackage = "com.didi.sharetrack";
    private static final String providerPackage = "com.didichuxing.provider";
    private static final String demoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";
    /**
     * Unlike the package constants, this name is matched as a substring of the package, not by
     * equality.
     */
    private static final String didiGlobalName = "didiglobal";
    private static final String tencentName = "tencent";
    private static final String didiName = "didi";

    private static final String mapTypeKey = "map_type";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    /**
     * 司机APP开关, true 使用腾讯地图, false 使用滴滴地图
     */
    private static final String newMapTypeToggleKey = "didimap_android_new_map_type_toggle";

    private static final String mapTypeToggleKey = "didimap_android_map_type_toggle";

    private static final String naviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";

    private  static final String naviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";

    private static final String hawaiiGoogleTileToggle = "hawaii_show_google_tile_toggle";

    private static final String sofaDriverMapToggle = "sofa_driver_didi_map";

    private static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";

    private static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";

    public static MapVendor resolveVendor(MapVendor setVendor, Context context) {
        // With a null context or application context the name stays empty, matches no branch and
        // reaches the setVendor fallback.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = PackageUtils.getPackageName(context.getApplicationContext());
        }

        if (packageName.equals(psngerPackage)) { //乘客APP的逻辑

            // Passenger app: GOOGLE only when GOOGLE is requested; any other request, including
            // DMAP_ONLY or null, gives DIDI.
            if (setVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else {
                if (setVendor == MapVendor.DMAP_ONLY) {
                    return MapVendor.DIDI;
                }
                return MapVendor.DIDI;
            }

        } else if (packageName.equals(gsuiPackage)) { // 司机APP的逻辑
            IToggle toggle = Apollo.getToggle(newMapTypeToggleKey);
            // Driver app: the toggle alone decides, TENCENT when it allows and DIDI otherwise,
            // whatever setVendor is.
            if (toggle.allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;

        } else if (providerPackage.equals(packageName)) {
            IToggle sofaDriverMapToggle = Apollo.getToggle(VendorResolver.sofaDriverMapToggle);
            // When this toggle is off, nothing is returned here and control drops to the fallback,
            // so the provider package gets the caller's choice or DIDI.
            if (sofaDriverMapToggle.allow()) {
                return MapVendor.DIDI;
            }
        } else if (app99PaxPackage.equals(packageName)) {
            // These exact-name branches return a fixed vendor that ignores both setVendor and
            // every toggle.
            return MapVendor.GOOGLE;
        }  else if (app99DriverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (gsuiTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoPackage.equals(packageName)) {
            return MapVendor.DIDI;
        }else if (gsuiJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        }else if (gsuiHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (demoPackage.equals(packageName)) {
            return MapVendor.DIDI;
         } else if (demoTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (driverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoGlobalPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (driverAuPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(didiGlobalName) > 0) {
            return MapVendor.GOOGLE;
        }else if (shareTrackPackage.equals(packageName)) {
            return MapVendor.DIDI;
        }

        // 默认使用setVendor
        if (setVendor == null) {
            return MapVendor.DIDI;
        }

        return setVendor;
    }

    public static boolean isMapTypeToggleOn() {
        // Reads the map-type toggle directly, with no package check.
        return Apollo.getToggle(VendorResolver.mapTypeToggleKey).allow();
    }

    public static String getNaviFeature() {
        IToggle apolloToggle = Apollo.getToggle(naviFeatureToggle);
        if (apolloToggle.allow()) {
            // Returns the experiment's NAVI_FEATURE parameter, or an empty string when the
            // parameter is absent. The outer return also gives an empty string when the toggle is
            // off.
            return apolloToggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    public static boolean isGoogleTileEnabled(Context context) {
        // A null context gives false before any package lookup.
        if (context == null) {
            return false;
        }
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = PackageUtils.getPackageName(context.getApplicationContext());
        }

        if (packageName.equals(psngerPackage)) { //乘客APP的逻辑
            // Only the passenger app can turn on Google tiles, and only when this toggle allows.
            // Every other package, including one whose name could not be read, gets false.
            IToggle toggle = Apollo.getToggle(VendorResolver.hawaiiGoogleTileToggle, true);
            if (toggle.allow()) {
                return true;
            }
        }

        return false;
    }

    public static  boolean isAlwaysTrue(){
        return true;
    }
}
