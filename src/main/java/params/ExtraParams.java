package params;

import app.config.AppConfig;

/**
 * The host registered for the common parameters once the server's config has set it.
 */
public final class ExtraParams {
    /**
     * Returns the host itself; AppConfig decides what comes back when none has been set.
     */
    public static String getParams() {
        return AppConfig.getHostOrDefault();
    }

    private ExtraParams() {
    }
}
