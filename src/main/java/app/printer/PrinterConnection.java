/*
 * Static helpers work on the printer slot that selectedPrinterIndex picks out of PrinterDevice's
 * device array. They check the connection and the command type, close the port, and launch the
 * Bluetooth device list for the user to pick a printer.
 */
package app.printer;

import android.app.Activity;
import android.content.Intent;

import com.obtaren.printer.BluetoothDeviceListActivity;
import com.obtaren.printer.PrinterDevice;

import app.util2.PrinterType;

public class PrinterConnection {

    /**
     * Shared by every method here and by ReceiptPrinter to choose which device slot to use.
     */
    public static int selectedPrinterIndex = 0;

    public static void disconnectPrinter() {
        if (PrinterDevice.getDevices()[selectedPrinterIndex] != null) {
            PrinterDevice.getDevices()[selectedPrinterIndex].closePort(selectedPrinterIndex);
        }
    }

    public static void openPrinterList(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BluetoothDeviceListActivity.class), 1);
    }

    public static boolean isEscPrinter() {
        // Reads the slot without a null check, so callers run it only after isPrinterConnected has
        // returned true.
        return PrinterDevice.getDevices()[selectedPrinterIndex].getCommandType() == PrinterType.ESC;
    }

    public static boolean isPrinterConnected() {
        return PrinterDevice.getDevices()[selectedPrinterIndex] != null && PrinterDevice.getDevices()[selectedPrinterIndex].isConnected();
    }
}
