/*
 * Release build constants, including the library name, for this package.
 */
package xcrash.core;

public final class XcrashBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_NAME = "xcrash.lib";
}
