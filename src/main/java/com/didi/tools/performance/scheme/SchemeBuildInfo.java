/*
 * Build constants for the scheme package: its id, release build type and debug disabled.
 */
package com.didi.tools.performance.scheme;

public final class SchemeBuildInfo {
    public static final String APPLICATION_ID = "com.didi.tools.performance.scheme";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
