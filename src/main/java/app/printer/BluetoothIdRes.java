package app.printer;

import com.obtaren.shop.R;

/** View ids of a Bluetooth device row. */
public final class BluetoothIdRes {
    /**
     * Ids within a device row's layout: the row, its name and its address.
     */
    public static final int layout_device_item = R.id.layout_device_item;
    public static final int tv_device_address = R.id.tv_device_address;
    public static final int tv_device_name = R.id.tv_device_name;

    private BluetoothIdRes() {
    }
}
