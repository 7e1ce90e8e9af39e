/*
 * Reads and writes the application's default SharedPreferences through static methods, getting
 * them from BaseApplication.getInstance() on first use. Writes and removals open a new editor each
 * time and commit synchronously.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obtaren.base.BaseApplication;

public class PrefsHelper {
    /**
     * Cached after the first getPrefs call, so BaseApplication.getInstance() must be available by
     * then.
     */
    private static SharedPreferences prefs;
    /**
     * Holds only the latest editor; each write replaces it before use.
     */
    private static SharedPreferences.Editor prefsEditor;

    public static void putBoolean2(String key, boolean value) {
        prefsEditor = getPrefs().edit();
        prefsEditor.putBoolean(key, value);
        // commit blocks the calling thread until the value is written to disk.
        prefsEditor.commit();
    }

    public static void putInt2(String key, int value) {
        prefsEditor = getPrefs().edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public static void putString2(String key, String value) {
        prefsEditor = getPrefs().edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    public static Boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static int getInt2(String key, int defaultValue) {
        // Reading a key stored under a different type throws ClassCastException.
        return getPrefs().getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PreferenceManager
                    .getDefaultSharedPreferences(BaseApplication.getInstance());
        }

        return prefs;
    }

    public static String getString2(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void removeKey(String key) {
        PrefsHelper.prefsEditor = getPrefs().edit();
        PrefsHelper.prefsEditor.remove(key);
        PrefsHelper.prefsEditor.commit();
    }
}
