package com.obtaren.shop.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import backend.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host's part under Robolectric: starts the stand-in backend, points the app's host
 * setting at it (as the debug host picker does, then the app starts again), launches the launcher
 * activity, runs the main looper with the clock moving, and starts each activity the app asks for.
 */
public final class AppRunner {

    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    /** Starts the stand-in backend and makes it the app's host. */
    public AppRunner() {
        Backend.start(0);
        AppConfig.setHost(Backend.host());
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            // ARouter keeps the context of the first start; a later start here has a new application
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // As the system does at install: the manifest's network permissions (normal ones) are granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        installContentProviders(app);
        app.onCreate();
    }

    /**
     * As the system does at process start (Robolectric does not by default), creates the
     * manifest's content providers before the application's onCreate.
     */
    private static void installContentProviders(android.app.Application app) {
        try {
            android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
            for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the manifest's launcher activity, as a user opening the app. */
    public Activity launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Opens the app from its launcher and runs it until the main screen is in front; the user
     * agrees to the privacy policy that the first run shows.
     */
    public Activity openToMainScreen(Class<? extends Activity> mainScreen) {
        return openUntil(mainScreen::isInstance);
    }

    /** As openToMainScreen, until the condition holds on the activity in front. */
    public Activity openUntil(Predicate<Activity> condition) {
        launch();
        Activity front;
        do {
            front = runUntil(a -> condition.test(a) || dialogShowing(), Duration.ofSeconds(60));
        } while (!condition.test(front) && agreeToDialog());
        return front;
    }

    /**
     * From the main screen, logs the member in through the app's own login screens: the cart tab
     * (a member-only entry) opens the login guide, whose password entry opens the login screen;
     * the phone and password are typed into its fields and the log-in button tapped. Runs until
     * the main screen is in front again and returns it.
     */
    public Activity logIn(String phone, String password) {
        Activity main = front();
        main.findViewById(com.obtaren.shop.R.id.rlShoppingCart).performClick();
        Activity guide = runUntil(a -> a.getClass().getSimpleName().equals("GuideLoginActivity"), Duration.ofSeconds(10));
        guide.findViewById(com.obtaren.shop.R.id.guide_top_layout).performClick();
        Activity login = runUntil(a -> a.getClass().getSimpleName().equals("LoginActivity"), Duration.ofSeconds(10));
        ((android.widget.EditText) login.findViewById(com.obtaren.shop.R.id.account_input)).setText(phone);
        ((android.widget.EditText) login.findViewById(com.obtaren.shop.R.id.password_input)).setText(password);
        login.findViewById(com.obtaren.shop.R.id.top_layout).performClick();
        return runUntil(a -> a.getClass() == main.getClass(), Duration.ofSeconds(20));
    }

    /** As the system does on rotation: the activity in front is made again from its saved state. */
    public Activity recreateFront() {
        ActivityController<? extends Activity> controller = open.get(open.size() - 1);
        controller.recreate();
        return controller.get();
    }

    /** The activity in front, or null. */
    public Activity front() {
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Runs the app until the condition holds on the activity in front (or the time is up),
     * starting the activities it asks for. Returns the activity in front.
     */
    public Activity runUntil(Predicate<Activity> condition, Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (System.currentTimeMillis() < end) {
            step();
            Activity front = front();
            if (front != null && condition.test(front)) {
                return front;
            }
        }
        return front();
    }

    /** Lets 100 ms of app time pass and the background threads work; starts asked-for activities. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Intent next;
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands the started intents back newest first; they start in the order asked.
        List<Intent> asked = new ArrayList<>();
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            asked.add(0, next);
        }
        for (Intent intent : asked) {
            start(intent);
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(open)) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                boolean top = controller == open.get(open.size() - 1);
                controller.pause().stop().destroy();
                open.remove(controller);
                // As the system does, the activity the finished one covered comes back to the front.
                if (top && !open.isEmpty() && !open.get(open.size() - 1).get().isFinishing()) {
                    open.get(open.size() - 1).resume();
                }
            }
        }
    }

    /**
     * Hands the result a finished activity set (setResult) to the activity below it, which started
     * it with startActivityForResult, as the system does before that one comes back to the front.
     */
    public void deliverResult(Activity finished) {
        for (int i = open.size() - 1; i > 0; i--) {
            if (open.get(i).get() == finished) {
                shadowOf(open.get(i - 1).get()).receiveResult(finished.getIntent(),
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                return;
            }
        }
        throw new IllegalStateException("not an open activity with one below it: " + finished);
    }

    /**
     * The dialog shown last, leaving out the welfare pop (MainPresenter), which opens over whatever
     * screen is in front once its image has loaded, so at no fixed step.
     */
    public static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (!(dialog.getOwnerActivity() instanceof FragmentActivity)) return dialog;
            Fragment pop = ((FragmentActivity) dialog.getOwnerActivity()).getSupportFragmentManager().findFragmentByTag("DistributeVoucherDialog");
            if (!(pop instanceof DialogFragment) || ((DialogFragment) pop).getDialog() != dialog) return dialog;
        }
        return null;
    }

    public boolean dialogShowing() {
        Dialog dialog = latestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Taps the positive button of the dialog in front, as the user agreeing to it. */
    public boolean agreeToDialog() {
        Dialog dialog = latestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.performClick();
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the activity the intent names, as the system does: an implicit intent goes to the
     * app's activity whose filter takes it; one that reaches no activity of the app (a permission
     * or Bluetooth request, another app) starts nothing here. An open activity with a launch mode
     * other than standard (singleTop only when in front) gets the intent in onNewIntent and comes
     * to the front, the activities above it closing; FLAG_ACTIVITY_CLEAR_TASK closes them all first.
     */
    private Activity start(Intent intent) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            component = resolved == null ? null : new android.content.ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return null;
        }
        while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !open.isEmpty()) {
            closeActivity(open.remove(open.size() - 1));
        }
        int mode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        try {
            mode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // not in the manifest: started as a standard activity
        }
        for (int i = open.size() - 1; mode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE && i >= 0; i--) {
            ActivityController<? extends Activity> existing = open.get(i);
            if (existing.get().getClass().getName().equals(component.getClassName()) && !existing.get().isFinishing()
                    && (mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || existing == open.get(open.size() - 1))) {
                while (open.get(open.size() - 1) != existing) {
                    closeActivity(open.remove(open.size() - 1));
                }
                existing.newIntent(intent).resume();
                return existing.get();
            }
        }
        try {
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            for (ActivityController<? extends Activity> below : open) {
                if (!below.get().isFinishing()) {
                    below.pause();
                }
            }
            open.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + component, e);
        }
    }

    private static void closeActivity(ActivityController<? extends Activity> controller) {
        if (!controller.get().isDestroyed()) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
    }

    /** Stops the backend. */
    public void close() {
        Backend.stop();
        // The next start in this JVM is a new app process: no member session held in static fields.
        member.MemberCache.clearAll();
    }
}
