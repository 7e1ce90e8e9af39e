package app.printer;

import com.obtaren.shop.R;

/** Layout of a Bluetooth device row. */
public final class BluetoothLayoutRes {
    public static final int item_bluetooth_device = R.layout.item_bluetooth_device;

    /**
     * Holds constants only; the private constructor stops anyone making an instance.
     */
    private BluetoothLayoutRes() {
    }
}
