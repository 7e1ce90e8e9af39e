/*
 * Decides whether a context can still be used for UI work by unwrapping it to its activity and
 * checking that activity's state.
 */
package app.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    /** False for null, and for a context whose activity is finishing or destroyed. */
    public static boolean isContextValid(Context context) {
        // Unwraps until an Activity or a plain context is reached; stopping at a null or
        // self-returning base keeps the loop from running forever.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
