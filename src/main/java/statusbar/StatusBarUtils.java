package statusbar;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Sets the view's top padding to the status bar's height, so it clears a see-through bar. */
    public static void adjustForStatusBar(Activity activity, View view) {
        // Replaces the top padding rather than adding to it: repeat calls give the same result,
        // but any top padding from XML is lost.
        view.setPadding(view.getPaddingLeft(), ImmersionBar.getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
