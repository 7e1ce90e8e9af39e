package printing;

import android.bluetooth.BluetoothAdapter;

/**
 * Whether this device can print receipts: they go to a Bluetooth printer.
 */
public class PrinterFeature {

    public static boolean isEnabled() {
        // False only on devices with no Bluetooth adapter; an adapter that is switched off still
        // counts.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }
}
