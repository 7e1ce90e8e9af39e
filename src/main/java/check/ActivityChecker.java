package check;

import android.app.Activity;

/**
 * Whether a screen is still alive (neither finishing nor destroyed); operations on one that is not
 * are stopped.
 */
public final class ActivityChecker {
    public static boolean isAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    private ActivityChecker() {
    }
}
