package com.didichuxing.tracklib;

/**
 * What the tracker's host hands in about the signed-in driver and where the app runs.
 */
public interface ITrackerContext {
    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
