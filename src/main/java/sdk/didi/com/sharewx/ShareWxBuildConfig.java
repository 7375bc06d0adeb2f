/*
 * Compile-time constants marking this package as a release build with debugging off.
 */
package sdk.didi.com.sharewx;

public final class ShareWxBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "sdk.didi.com.sharewx";
    public static final String BUILD_TYPE = "release";
}
