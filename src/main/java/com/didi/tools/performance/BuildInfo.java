/*
 * Compile-time build constants: package id, release build type, debug off.
 */
package com.didi.tools.performance;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.didi.tools.performance";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
