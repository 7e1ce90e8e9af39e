/*
 * Info and error logging entry points with empty bodies, so every call is discarded.
 */
package app.util;

public class LogUtils {
    public static void logInfo(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }
}
