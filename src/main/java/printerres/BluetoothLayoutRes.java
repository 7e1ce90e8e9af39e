package printerres;

import com.obtaren.shop.R;

/** Layout of the Bluetooth device list screen. */
public final class BluetoothLayoutRes {
    /**
     * Same value as R.layout.activity_bluetooth_device_list; the ids in BluetoothIdRes are looked
     * up in it.
     */
    public static final int activityBluetoothDeviceList = R.layout.activity_bluetooth_device_list;

    private BluetoothLayoutRes() {
    }
}
