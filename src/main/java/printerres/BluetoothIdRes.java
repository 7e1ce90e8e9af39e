package printerres;

import com.obtaren.shop.R;

/** View ids of the Bluetooth device list screen. */
public final class BluetoothIdRes {
    /**
     * Each constant equals the R.id field of the same name, so a view renamed in the layout must
     * be renamed here too.
     */
    public static final int emptyText = R.id.emptyText;
    public static final int pairedList = R.id.pairedList;
    public static final int scanList = R.id.scanList;
    public static final int statusText = R.id.statusText;

    private BluetoothIdRes() {
    }
}
