package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;
import com.obtaren.base.BaseApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import app.screen.ScreenSize;

/**
 * The app's language: the language tag sent to the server, and the Myanmar text conversion. The
 * server speaks Unicode; when the user chose the Zawgyi font, text shown is converted to Zawgyi
 * and text sent is converted back to Unicode.
 */
public class LanguageUtils {

    /**
     * Created on the first conversion and kept. Neither is created while the chosen language is
     * not Zawgyi.
     */
    private static TransliterateU2Z unicodeToZawgyi;
    private static TransliterateZ2U zawgyiToUnicode;

    /** The chosen language as a tag: "zh-Hans" (simplified Chinese), "en", "my-MM" (Unicode) or "my" (Zawgyi). */
    public static String currentLanguage() {
        Locale locale = ScreenSize.getLocale(BaseApplication.getContext());
        // With no saved choice this falls back to English, so the tag is "en".
        String tag = (locale != null ? locale : ScreenSize.LANG_ENGLISH).toLanguageTag();
        // Chinese's tag "zh" is sent as "zh-Hans". Every other tag passes unchanged.
        return tag.equals(ScreenSize.LANG_CHINESE.toLanguageTag()) ? "zh-Hans" : tag;
    }

    public static String getLanguage() {
        return currentLanguage();
    }

    private static boolean isZawgyi() {
        // Compares tags, not Locale objects: "my" means Zawgyi, while Unicode Myanmar is "my-MM".
        return ScreenSize.LANG_ZAWGYI.toLanguageTag().equals(currentLanguage());
    }

    /** Server text as shown to the user. */
    public static String localize(String text) {
        // Null and empty text come back as given. Nothing is converted unless the chosen language
        // is Zawgyi.
        if (TextUtils.isEmpty(text) || !isZawgyi()) {
            return text;
        }
        if (unicodeToZawgyi == null) {
            unicodeToZawgyi = new TransliterateU2Z("Unicode to Zawgyi");
        }
        return unicodeToZawgyi.convert(text);
    }

    /**
     * This and the five methods below all call localize and differ only in name.
     */
    public static String normalize(String text) {
        return localize(text);
    }

    public static String convert(String text) {
        return localize(text);
    }

    public static String translate(String text) {
        return localize(text);
    }

    public static String toDisplayText(String text) {
        return localize(text);
    }

    public static String getDisplayText(String text) {
        return localize(text);
    }

    public static String formatMessage(String message) {
        return localize(message);
    }

    /** User text as sent to the server. */
    public static String formatRequestText(String text) {
        // The reverse of localize: Zawgyi text becomes Unicode before it is sent. Null, empty and
        // non-Zawgyi text pass through unchanged.
        if (TextUtils.isEmpty(text) || !isZawgyi()) {
            return text;
        }
        if (zawgyiToUnicode == null) {
            zawgyiToUnicode = new TransliterateZ2U("Zawgyi to Unicode");
        }
        return zawgyiToUnicode.convert(text);
    }

    /** The first non-loopback IPv4 address of this device, or "" when there is none. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Four address bytes mean IPv4. IPv6 addresses have sixteen and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no address matched or the lookup threw, for example when the interface list
        // could not be read.
        return "";
    }

    /** The Wi-Fi (wlan0) hardware address as "AA:BB:CC:DD:EE:FF", or "" when there is none. */
    public static String getMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the interface named wlan0 counts. mac is null when the hardware address
                // cannot be read, and the loop then moves on.
                if ("wlan0".equalsIgnoreCase(nif.getName()) && mac != null) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        // %02X gives two upper-case hex digits per byte, and negative bytes print
                        // unsigned. For example, bytes 0x0A and 0xFF give "0A:FF", with the colon
                        // placed before every byte but the first.
                        text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** A random id made once per install and kept in the preferences. */
    public static String getUuid() {
        // An empty stored value counts as missing, so a new id replaces it.
        String uuid = PrefsHelper.getString2("KEY_UUID", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PrefsHelper.putString2("KEY_UUID", uuid);
        }
        return uuid;
    }

    public static String deviceUuid() {
        return getUuid();
    }

    /** The machine code reported once at install. */
    public static String getInstallInfo() {
        // Four parts joined by "|", for example "<uuid>|Maker|Model|13".
        return getUuid() + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE;
    }

    /** Whether version {@code latest} (dotted numbers) is newer than {@code current}. */
    public static boolean isNewerVersion(String current, String latest) {
        // An empty value on either side never counts as newer.
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(latest)) {
            return false;
        }
        // The dot is escaped because split takes a regular expression.
        String[] a = current.split("\\.");
        String[] b = latest.split("\\.");
        // The shorter version is padded with zeros, so "1.2" equals "1.2.0". Parts compare as
        // numbers, so "1.10" is newer than "1.9".
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                // The first part that differs decides the result.
                return y > x;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a plain number, such as "3-beta", counts as 0.
            return 0;
        }
    }

    public static void openAppSettings(Activity activity) {
        // The "package" uri points the app details screen at this app.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void callPhone(Activity activity, String mobile) {
        // ACTION_DIAL only fills in the number in the dialer. The user still presses call, so no
        // call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    /** Focuses the field and opens the soft keyboard for it. */
    public static void showKeyboard(View view, Context context) {
        // A null view does nothing.
        if (view == null) {
            return;
        }
        // Focus comes first, because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Closes the soft keyboard opened for the field. */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 sets no restriction, so a keyboard opened explicitly closes too.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
