package com.didichuxing.tracklib;

/**
 * The coordinate system the driver's locations come in, by name.
 */
public class GPSCoordinate {
    private final String value;

    public GPSCoordinate(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
