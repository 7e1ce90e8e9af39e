package check;

import android.app.Activity;

/**
 * Whether a screen is on its way out, so that operations on it are stopped.
 */
public final class ActivityChecker {
    public static boolean isAlive(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Only the static check; never instantiated.
     */
    private ActivityChecker() {
    }
}
