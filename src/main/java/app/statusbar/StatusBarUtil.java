/*
 * Styles an activity window's status and navigation bars based on API level and the two flags.
 * Below Lollipop it only makes the status bar translucent, adding a transparent placeholder view
 * in light mode. From Lollipop it clears translucency, passes the system UI choices to
 * SystemUiHelper, marks the window as drawing bar backgrounds, and sets both bar colours. Every
 * exception is caught and printed, including the one requestFeature throws when content is already
 * set.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.display.DisplayUtil;

public class StatusBarUtil {
    /**
     * Shortcut for the case where both flags are false.
     */
    public static void setStatusBar(AppCompatActivity context, int statusColor, int navigationColor, boolean lightStatusMode) {
        applyStatusBarStyle(context, false, false, statusColor, navigationColor,lightStatusMode);
    }

    public static void applyStatusBarStyle(AppCompatActivity context,
                                           boolean ico_on,
                                           boolean nav_back_on,
                                           int statusColor,
                                           int navigationColor,
                                           boolean lightStatusMode) {
        try {
            Window window = context.getWindow();
            // The colour arguments are ignored on this branch; only translucency and the
            // placeholder view apply.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (lightStatusMode) {
                    setTranslucentStatus(context);
                } else {
                    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }

            } else {
                int ver = Build.VERSION.SDK_INT;
                // There are four flag combinations: both true keeps the title feature; both false
                // and nav_back_on alone request FEATURE_NO_TITLE; ico_on alone returns without
                // changing anything.
                if (ico_on && nav_back_on) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    // The third argument only tells SystemUiHelper whether statusColor is zero.
                    SystemUiHelper.setSystemUi(context, true, true, (statusColor == 0), lightStatusMode);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!ico_on && !nav_back_on) {
                    // On API 21 and 22 in light mode, it falls back to the translucent status bar
                    // with a placeholder view, and the colours below are still applied.
                    if (ver < Build.VERSION_CODES.M && lightStatusMode) {
                        setTranslucentStatus(context);
                    } else {
                        // requestFeature has to run before the activity sets its content; when it
                        // runs later, the exception ends the method before the colours are set.
                        window.requestFeature(Window.FEATURE_NO_TITLE);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        SystemUiHelper.setSystemUi(context, false, false, (statusColor == 0), lightStatusMode);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    }
                } else if (ico_on) {
                    return;
                } else {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    SystemUiHelper.setSystemUi(context, false, true, (statusColor == 0), lightStatusMode);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                // Reached by every API 21+ path except ico_on without nav_back_on.
                window.setStatusBarColor(statusColor);
                window.setNavigationBarColor(navigationColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the status bar translucent and then covers its area with a placeholder view.
     */
    private static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        addStatusBarPlaceholder(activity);
    }

    /**
     * Adds a transparent view at the top of the decor view, as tall as the status bar height
     * reported by DisplayUtil, when a lookup by the fake-status-bar tag finds nothing. The colour
     * is set to transparent either way.
     */
    private static void addStatusBarPlaceholder(Activity activity) {
        Window window = activity.getWindow();
        View fakeStatusBarView = window.getDecorView().findViewWithTag("TAG_FAKE_STATUS_BAR_VIEW");
        if (fakeStatusBarView == null) {
            fakeStatusBarView = new View(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(activity));
            layoutParams.gravity = Gravity.TOP;
            fakeStatusBarView.setLayoutParams(layoutParams);
            fakeStatusBarView.setVisibility(View.VISIBLE);
            fakeStatusBarView.setTag("TAG_MARGIN_ADDED");
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            decorView.addView(fakeStatusBarView);
        }
        fakeStatusBarView.setBackgroundColor(Color.TRANSPARENT);
    }
}
