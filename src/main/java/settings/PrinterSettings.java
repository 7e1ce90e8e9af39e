package settings;

import app.util.PrefsHelper;

/**
 * The receipt printer the user connected last, kept so it can be connected again.
 */
public class PrinterSettings {

    public static void setAutoReconnect(boolean autoReconnect) {
        // Readers must use these exact key strings to get the values back.
        PrefsHelper.putBoolean2("KEY_PRINTER_AUTO_RECONNECT", autoReconnect);
    }

    public static void setDefaultAddress(String address) {
        PrefsHelper.putString2("KEY_PRINTER_DEFAULT_ADDRESS", address);
    }
}
