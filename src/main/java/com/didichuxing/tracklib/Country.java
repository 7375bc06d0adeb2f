package com.didichuxing.tracklib;

/**
 * The country the driver works in, as its code.
 */
public class Country {
    private final String value;

    public Country(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
