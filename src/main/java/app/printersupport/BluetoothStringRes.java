/*
 * Copies four string resource ids from the app's R class into named constants for the
 * receipt-printing code.
 */
package app.printersupport;

import com.obtaren.shop.R;

/** Strings of receipt printing. */
public final class BluetoothStringRes {
    public static final int currencySymbol = R.string.printer_currency_symbol;
    public static final int printSent = R.string.printer_print_sent;
    public static final int printerNotConnected = R.string.printer_not_connected;
    public static final int printerTypeUnsupported = R.string.printer_type_unsupported;

    /**
     * Private so the holder is never instantiated.
     */
    private BluetoothStringRes() {
    }
}
