/*
 * Names the string ids of the Bluetooth printer list screen; each field copies an R.string id, and
 * the class has no instances.
 */
package res;

import com.obtaren.shop.R;

/** Strings of the Bluetooth printer list screen. */
public final class BluetoothStringRes {
    public static final int bluetoothDenied = R.string.bluetooth_denied;
    public static final int bluetoothNotSupported = R.string.bluetooth_not_supported;
    public static final int connectFailed = R.string.printer_connect_failed;
    public static final int connectSuccess = R.string.printer_connect_success;
    public static final int connecting = R.string.printer_connecting;
    public static final int disconnected = R.string.printer_disconnected;
    public static final int noDeviceFound = R.string.bluetooth_no_device_found;
    public static final int noPairedDevice = R.string.bluetooth_no_paired_device;
    public static final int pairedDevices = R.string.bluetooth_paired_devices;
    public static final int title = R.string.bluetooth_printer_title;
    /** The printer's connect states as its broadcast reports them (PrintMachineBroadcast). */
    public static final int connectState144Message = R.string.printer_disconnected;
    /**
     * Each of these shares its string with a field above: 288 with connecting, 576 with
     * connectFailed and 1152 with connectSuccess, just as 144 shares disconnected, so changing one
     * of those strings changes the text of both fields.
     */
    public static final int connectState288Message = R.string.printer_connecting;
    public static final int connectState576Message = R.string.printer_connect_failed;
    public static final int connectState1152Message = R.string.printer_connect_success;

    private BluetoothStringRes() {
    }
}
