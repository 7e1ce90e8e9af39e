package log;

/**
 * Whether debug logging is on, and the tag log lines carry.
 */
public final class LogConfig {
    /**
     * Debug logging stays off until setDebugEnabled(true) is called.
     */
    private static boolean debugEnabled;
    private static String tag = "";

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static String getTag() {
        return tag;
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }

    private LogConfig() {
    }
}
