/*
 * Compile-time constants marking this package as a release build with debugging off.
 */
package sctx.sdk.map.didi.com.proto;

public final class MapProtoBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "sctx.sdk.map.didi.com.proto";
    public static final String BUILD_TYPE = "release";
}
