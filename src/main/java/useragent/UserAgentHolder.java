package useragent;

/**
 * The app's own part of the user agent, which the web container appends to the WebView's.
 */
public final class UserAgentHolder {
    private static String userAgent;

    public static String getUserAgent() {
        // Null until setUserAgent runs, so callers must handle null.
        return userAgent;
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    private UserAgentHolder() {
    }
}
