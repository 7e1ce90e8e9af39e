/*
 * Reads and stores the IM API and websocket URLs in preferences under two fixed keys. Each getter
 * falls back to the built-in default when the stored value is missing or empty.
 */
package im;

import android.text.TextUtils;

import app.util.PrefsHelper;
import config.DefaultEndpoints;

/**
 * Config for IM and Websocket
 *
 */
public class ImConfig {
    public static String getApiUrl() {
        String url = PrefsHelper.getString2("KEY_IM_API", "");
        return TextUtils.isEmpty(url) ? DefaultEndpoints.API_URL : url;
    }
    public static String getWebsocketUrl() {
        String url = PrefsHelper.getString2("KEY_IM_WEBSOCKET", "");
        return TextUtils.isEmpty(url) ? DefaultEndpoints.WEBSOCKET_URL : url;
    }

    /**
     * Storing an empty string makes getApiUrl return the default again.
     */
    public static void setApiUrl(String url) {
        PrefsHelper.putString2("KEY_IM_API", url);
    }

    public static void setWebsocketUrl(String url) {
        PrefsHelper.putString2("KEY_IM_WEBSOCKET", url);
    }
}
