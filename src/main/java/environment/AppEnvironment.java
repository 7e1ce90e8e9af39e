/*
 * Holds one eagerly built, process-wide list of open activities and answers questions about it:
 * which activity is on top, which one is below it, and whether a given class is open. popTo and
 * finishOthers call finish on the activities they close; the list shrinks only as each activity is
 * later removed. The list is a plain ArrayList with no locking.
 */
package environment;

import android.app.Activity;
import android.content.Context;

import com.obtaren.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, oldest first; BaseActivity adds and removes itself.
 */
public class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private final List<Activity> activities = new ArrayList<>();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the top activity, and the application context when the list is empty.
     */
    public Context getContext() {
        Activity top = currentActivity();
        return top != null ? top : BaseApplication.getContext();
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked: adding one activity twice leaves two entries, and remove
        // then drops only the first.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        return getActivityAt(-1);
    }

    /**
     * This method and the next two return exactly what currentActivity returns.
     */
    public Activity getActivity() {
        return currentActivity();
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    /** The activity below the top one, or null. */
    public Activity previousActivity() {
        return getActivityAt(-2);
    }

    /** A negative index counts from the top: -1 is the top activity. */
    public Activity getActivityAt(int index) {
        // With three activities, -1 becomes 2 (the top) and -2 becomes 1; -4 becomes -1, so it is
        // out of range and gives null, as does any index past the end.
        if (index < 0) {
            index += activities.size();
        }
        return index >= 0 && index < activities.size() ? activities.get(index) : null;
    }

    public boolean contains(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // The class must match exactly: a subclass of cls does not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public boolean containsName(String className) {
        for (Activity activity : activities) {
            // Either the qualified or the simple name matches, so classes in different packages
            // that share a simple name all count.
            if (activity.getClass().getName().equals(className) || activity.getClass().getSimpleName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes the activities above the newest one of the given class. */
    public void popTo(Class<? extends Activity> cls) {
        // Walks down from the top and stops at the first activity of cls, which stays open; when
        // there is none, every activity is finished. finish does not destroy at once, so the list
        // keeps its size during the loop.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i).getClass() != cls; i--) {
            activities.get(i).finish();
        }
    }

    /** Finishes every activity but the top one. */
    public void finishOthers() {
        Activity keep = currentActivity();
        // The loop runs over a copy, so changes to the list while activities finish cannot disturb
        // it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
