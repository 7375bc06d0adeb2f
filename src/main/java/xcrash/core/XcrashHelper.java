/*
 * Has no members, and its private constructor blocks instantiation from outside.
 */
package xcrash.core;

public final class XcrashHelper {
    private XcrashHelper() {
    }
}
