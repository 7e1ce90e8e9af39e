/*
 * Reads and writes app settings through PrefsHelper: the server host, the app version code and
 * whether contact reading was refused. Both URL getters fall back to DealerMode defaults when no
 * host is stored, and an empty stored host counts as none.
 */
package app.config;

import android.text.TextUtils;

import app.util.PrefsHelper;
import dealer.DealerMode;

public class AppConfig {

    public static String apiPath = "/api";

    public static String getHostOrDefault() {
        String host = PrefsHelper.getString2("KEY_HOST", "");
        return TextUtils.isEmpty(host) ? DealerMode.defaultHost : host;
    }

    public static void setHost(String newHost) {
        PrefsHelper.putString2("KEY_HOST", newHost);
    }

    public static String getApiBaseUrl() {
        String host = PrefsHelper.getString2("KEY_HOST", "");
        // A stored host gets apiPath appended, so a host "h" yields "h/api". The default API URL
        // is returned unchanged.
        return TextUtils.isEmpty(host) ? DealerMode.defaultApiUrl : (host + apiPath);
    }

    public static int getAppVersionCode() {
        return PrefsHelper.getInt2("app_version_code", 0);
    }

    public static void setAppVersionCode(int code) {
        PrefsHelper.putInt2("app_version_code", code);
    }

    public static boolean isRejectReadContact() {
        return PrefsHelper.getBoolean2("KEY_REJECT_READ_CONTACT", false);
    }

    public static void setRejectReadContact(boolean init) {
        PrefsHelper.putBoolean2("KEY_REJECT_READ_CONTACT", init);
    }

}
