package header;

import app.config.AppConfig;

/**
 * The host whose requests carry the common parameters: the app's host setting.
 */
public final class ApiHeaderProvider {
    public static String getHeaderValue() {
        // Same value as DealerMode.getHost(); both read AppConfig.getHostOrDefault().
        return AppConfig.getHostOrDefault();
    }

    private ApiHeaderProvider() {
    }
}
