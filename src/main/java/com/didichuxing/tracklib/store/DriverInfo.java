/*
 * Keeps the current driver's identity and locale: token, driver id, session id, biz type, data
 * source type, country and coordinate. update copies these from a tracker context and an optional
 * session, and getDriverKey builds the id used outside, adding a prefix for one case. save writes
 * the country and coordinate through StringCodec into shared preferences under keys derived from
 * the driver id. The matchesSaved methods read them back for comparison, so update has to run
 * first or the keys are built from a null driver id.
 */
package com.didichuxing.tracklib.store;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerSession;
import com.didichuxing.tracklib.util.KeyUtils;
import com.didichuxing.tracklib.util.TrackerUtils;
import com.kuaidadi.dss.codec.StringCodec;

public class DriverInfo {
    private String token = null;
    private String driverId = null;
    private String sessionId;

    /**
     * Stays -1 until update is given a non-null context.
     */
    private int bizType = -1;

    private int dataSourceType;

    private String country;

    private String coordinate;

    /**
     * Empty, or "C", as set in update. getDriverKey reads it.
     */
    private String prefix = "";

    public void update(ITrackerContext appInfo) {
        update(appInfo, null);
    }

    /**
     * A null appInfo leaves every context field as it was. A null country or coordinate from the
     * context keeps the earlier value rather than clearing it. The session id changes only when
     * sessionInfo is non-null.
     */
    public void update(ITrackerContext appInfo, TrackerSession sessionInfo) {
        if (appInfo != null) {
            token = appInfo.getToken();
            driverId = appInfo.getDriverId();
            bizType = appInfo.getBizType();
            dataSourceType = appInfo.getDataSourceType();

            Country co = appInfo.getCountry();
            if (co != null) {
                country = co.getValue();
            }

            GPSCoordinate cd = appInfo.getGPSCoordinate();
            if (cd != null) {
                coordinate = cd.getValue();
            }

            // Hitchhiking drivers of this biz type get a "C" prefix on their id
            prefix = "";
            // Both tests must pass. A hitchhiking app with any biz type other than 259 gets no
            // prefix, and biz type 259 from another app source gets none either.
            if (appInfo.getAppSource() == AppSource.DIDI_HITCHHIKING) {
                if (bizType == Constants.BizType.hitchhiking) {
                    prefix = "C";
                }
            }
        }

        if (sessionInfo != null) {
            sessionId = sessionInfo.getSessionId();
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * With driver id "123" and prefix "C" the key is "C123". With an empty prefix it is the bare
     * driver id, which may be null.
     */
    public String getDriverKey() {
        return TextUtils.isEmpty(prefix) ? driverId : (prefix + driverId);
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * Writes only non-empty values, so an empty country or coordinate leaves the earlier stored
     * value untouched. apply updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    public void save(android.content.Context context) {
        SharedPreferences.Editor spEditor = TrackerUtils.getEditor(context);
        if (!TextUtils.isEmpty(country)) {
            spEditor.putString(
                    KeyUtils.toKey(driverId + Constants.keyDriverCountry),
                    StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            spEditor.putString(
                    KeyUtils.toKey(driverId + Constants.keyDriverCoordinate),
                    StringCodec.encode(coordinate));
        }

        spEditor.apply();
    }

    /**
     * If nothing was saved under this key, getString returns null, and that null goes to
     * StringCodec.decode.
     */
    private String readSavedCountry(android.content.Context context) {
        SharedPreferences sp = TrackerUtils.getPreferences(context);
        String encrypted = sp.getString(
                KeyUtils.toKey(driverId + Constants.keyDriverCountry),
                null);
        return StringCodec.decode(encrypted);
    }

    private String readSavedCoordinate(android.content.Context context) {
        SharedPreferences sp = TrackerUtils.getPreferences(context);
        String encrypted = sp.getString(
                KeyUtils.toKey(driverId + Constants.keyDriverCoordinate),
                null);
        return StringCodec.decode(encrypted);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a driver with no country set and nothing
     * saved counts as a match.
     */
    public boolean matchesSavedCountry(android.content.Context context) {
        return TextUtils.equals(country, readSavedCountry(context));
    }

    public boolean matchesSavedCoordinate(android.content.Context context) {
        return TextUtils.equals(coordinate, readSavedCoordinate(context));
    }
}
