/*
 * Switches a Context's resources to a chosen Locale and stores that choice as fastjson JSON under
 * LOCALE_KEY in the private preferences file LOCALE_FILE, which loadSavedLocale reads back.
 * applyLocale compares against the current locale first, so it updates and saves only on a real
 * change.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;

import java.util.Locale;

public class LocaleUtils {
    public static Context applyLocale(Context context, Locale locale) {
        if (LocaleUtils.isLocaleChanged(context, locale)) {
            Configuration conf = context.getResources().getConfiguration();
            conf.setLocale(locale);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // updateConfiguration changes the existing Resources in place, so the same context is
            // returned rather than a new one.
            context.getResources().updateConfiguration(conf, dm);

            LocaleUtils.saveLocale(context, locale);
        }

        return context;
    }

    public static Locale getCurrentLocale(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        Configuration conf = context.getResources().getConfiguration();
        // From API 24 the first entry of the locale list is the primary locale; older releases
        // expose a single locale field.
        return sdk >= Build.VERSION_CODES.N ? conf.getLocales().get(0) : conf.locale;
    }

    public static Locale loadSavedLocale(Context context) {
        SharedPreferences pref = context.getSharedPreferences("LOCALE_FILE", Context.MODE_PRIVATE);
        String encodedLocale = pref.getString("LOCALE_KEY", "");
        return parseLocale(encodedLocale);
    }

    private static Locale parseLocale(String encodedLocale) {
        return JSON.parseObject(encodedLocale, Locale.class);
    }

    /**
     * 序列化locale为JSON字符串
     */
    private static String serializeLocale(Locale locale) {
        return JSON.toJSONString(locale);
    }

    public static boolean isLocaleChanged(Context context, Locale locale) {
        // A null locale never counts as a change, so applyLocale leaves both the configuration and
        // the preferences alone.
        return (null != locale) && !LocaleUtils.getCurrentLocale(context).equals(locale);
    }

    public static void saveLocale(Context context, Locale locale) {
        SharedPreferences pref = context.getSharedPreferences("LOCALE_FILE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String encodedLocale = LocaleUtils.serializeLocale(locale);
        editor.putString("LOCALE_KEY", encodedLocale);
        // apply writes to disk asynchronously, while in-memory reads see the value at once.
        editor.apply();
    }
}
