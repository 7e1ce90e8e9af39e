/*
 * Caches the display size and the app's file and cache paths in static fields that init fills, and
 * wraps LocaleUtils to read, apply and store the chosen language. Until init runs, the sizes are
 * zero and the paths empty; the language methods do not depend on init.
 */
package app.screen;

import android.content.Context;
import android.util.DisplayMetrics;

import app.util.LocaleUtils;

import java.io.File;
import java.util.Locale;

/**
 * Screen size, app folders and the language the user chose, filled in by init.
 */
public class ScreenSize {

    public static final Locale LANG_CHINESE = Locale.CHINESE;
    public static final Locale LANG_ENGLISH = Locale.ENGLISH;
    public static final Locale LANG_MYANMAR = new Locale("my", "MM");
    /**
     * Zawgyi and Unicode Myanmar differ only by region, plain my versus my-MM, so their language
     * tags stay distinct.
     */
    public static final Locale LANG_ZAWGYI = new Locale("my");

    public static int width;
    public static int height;
    public static int screenWidth;
    public static int screenHeight;
    public static String DATA_DIR = "";
    public static String cacheDir = "";
    public static String imageCacheDir = "";

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // init sets each pair of size fields to the same pixel count.
        width = screenWidth = metrics.widthPixels;
        height = screenHeight = metrics.heightPixels;
        DATA_DIR = context.getFilesDir().getAbsolutePath();
        cacheDir = context.getCacheDir().getAbsolutePath();
        // The image cache path is the cache path plus a separator and image; no folder is created
        // here.
        imageCacheDir = cacheDir + File.separator + "image";
    }

    /** The chosen language, or null when none was chosen. */
    public static Locale getLocale(Context context) {
        return LocaleUtils.loadSavedLocale(context);
    }

    public static Locale getSavedLocale(Context context) {
        return getLocale(context);
    }

    public static Locale getLanguage(Context context) {
        return getLocale(context);
    }

    public static Locale get(Context context) {
        return getLocale(context);
    }

    public static Locale currentLocale() {
        return Locale.getDefault();
    }

    /**
     * Order: the process default first, then the context's resources, then the saved choice that
     * getLocale later returns.
     */
    public static void setLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        LocaleUtils.applyLocale(context, locale);
        LocaleUtils.saveLocale(context, locale);
    }
}
