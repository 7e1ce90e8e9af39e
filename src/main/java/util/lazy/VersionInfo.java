/*
 * A singleton whose static getVersion builds a new Version from three fixed numbers on every call.
 */
package util.lazy;

import kotlin.jvm.JvmStatic;

final class VersionInfo {
    public static final VersionInfo INSTANCE = new VersionInfo();

    private VersionInfo() {
    }

    @JvmStatic
    public static final Version getVersion() {
        return new Version(1, 8, 10);
    }
}
