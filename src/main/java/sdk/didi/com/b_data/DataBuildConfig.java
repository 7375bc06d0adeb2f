/*
 * Compile-time constants for a release, non-debug build of this package; flavor and suffix are
 * empty, and INVALID_ID is -1.
 */
package sdk.didi.com.b_data;

public final class DataBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "sdk.didi.com.b_data";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String BUILD_SUFFIX = "";
    public static final int INVALID_ID = -1;
}
