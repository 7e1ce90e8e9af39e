/*
 * Tests drive the app end to end under Robolectric to check how it finds, connects to and prints
 * on a Bluetooth printer. Each test starts from an adapter that holds one bonded printer and one
 * unbonded printer, which only appears when a discovery broadcast is sent. The first test goes
 * from Settings to the device list, picks a printer, passes the list's result back through the
 * runner, and checks the connection, the saved default address and the status text. The second
 * test calls the page's JavaScript bridge directly and reads back the bytes sent to printer slot 0
 * as plain text.
 */
package com.obtaren.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shop.ui.setting.SettingActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import app.jsbridge.JsBridge;
import app.util.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** The printer list from Settings, connecting, and receipts printed from a web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrinterJobTest {

    /**
     * Created fresh before each test and closed after it, so no screen stack carries over between
     * tests.
     */
    private AppRunner runner;
    private BluetoothDevice paired;
    private BluetoothDevice found;

    @Before
    public void open() {
        // The device array is static and outlives a test, so it is emptied first; the second
        // test's first print depends on no printer being connected.
        Arrays.fill(PrinterDevice.getDevices(), null);
        runner = new AppRunner();
        // Bluetooth, scan and location permissions are all granted up front, so no permission
        // prompt interrupts the flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric backs the default adapter with a shadow, so enabling it and setting bonded
        // devices needs no real radio.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Only the bonded device is registered as paired; the other one becomes visible only
        // through the discovery broadcast sent in the first test.
        paired = device("00:11:22:33:44:55", "Shop Printer 58", BluetoothDevice.BOND_BONDED);
        found = device("66:77:88:99:AA:BB", "Pocket printer", BluetoothDevice.BOND_NONE);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
    }

    @After
    public void close() {
        runner.close();
    }

    @Test
    public void settingsListsPairedAndFoundPrintersAndConnectsTheChosenOne() {
        Activity settings = openSettings();
        settings.findViewById(R.id.llConnBluetooth).performClick();
        Activity list = runner.runUntil(a -> a instanceof BluetoothDeviceListActivity, Duration.ofSeconds(5));
        // This stands in for discovery: the list screen receives an ACTION_FOUND broadcast
        // carrying the unbonded device.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        // A predicate that is never true just runs the app for one second, long enough for the
        // broadcast to reach the list and fill the scan list.
        runner.runUntil(a -> false, Duration.ofSeconds(1));

        // Paired devices under the paired title, devices found by discovery in the other list.
        assertEquals(Arrays.asList("Shop Printer 58"), names(list.findViewById(R.id.pairedList)));
        assertEquals(Arrays.asList("Pocket printer"), names(list.findViewById(R.id.scanList)));

        rowOf(list.findViewById(R.id.scanList), "Pocket printer").performClick();
        // Idling the main looper runs the work posted by the click, which finishes the list
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        // The finished list's result is handed back to Settings, which then connects to the chosen
        // address.
        runner.deliverResult(list);
        runner.runUntil(a -> a == settings, Duration.ofSeconds(5));

        // The connection lands in slot 0 of the static device array, and the chosen address is
        // stored as the default printer.
        assertTrue(PrinterDevice.getDevices()[0].isConnected());
        assertEquals("66:77:88:99:AA:BB", PrefsHelper.getString2("KEY_PRINTER_DEFAULT_ADDRESS", ""));
        assertEquals("Connected", ((TextView) settings.findViewById(R.id.tvBluetoothState)).getText().toString());
    }

    @Test
    public void aWebPagePrintsReceiptsAndWithoutAPrinterOpensTheList() {
        Activity settings = openSettings();
        settings.findViewById(R.id.tv_delete_account).performClick();
        Activity page = runner.runUntil(a -> a instanceof com.obtaren.webview.BaseWebViewActivity, Duration.ofSeconds(5));
        // The bridge is registered on the page's WebView under the name "android", so the test can
        // call its methods just as the page's script would.
        JsBridge bridge = (JsBridge) shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("android");

        // The data field is itself a JSON string inside the JSON, which is why it is escaped
        // twice; value 3000 times buyCount 2 gives the 6,000 total asserted below.
        String recharge = "{\"type\":1,\"data\":\"{\\\"orderSn\\\":\\\"880012\\\",\\\"mobile\\\":\\\"09451234567\\\","
                + "\\\"operator\\\":\\\"MPT\\\",\\\"createTime\\\":\\\"2026-12-13 10:00\\\",\\\"value\\\":3000,\\\"buyCount\\\":2}\"}";
        // No printer yet: the user is told, and the printer list opens.
        bridge.print(recharge);
        // With slot 0 empty, the print is not sent; a toast is shown and the device list opens
        // instead.
        Activity list = runner.runUntil(a -> a instanceof BluetoothDeviceListActivity, Duration.ofSeconds(5));
        assertEquals("No printer is connected", lastToast());

        // This time the paired printer is chosen from the paired list, and the result again goes
        // back to the page.
        rowOf(list.findViewById(R.id.pairedList), "Shop Printer 58").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        runner.deliverResult(list);
        runner.runUntil(a -> a == page, Duration.ofSeconds(5));

        bridge.print(recharge);
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        // getSentData holds the raw stream written to the connected printer, and text() reduces it
        // to printable characters.
        String receipt = text(PrinterDevice.getDevices()[0].getSentData());
        assertTrue(receipt, receipt.contains("OID:880012"));
        assertTrue(receipt, receipt.contains("Product:MPT"));
        assertTrue(receipt, receipt.contains("Mobile:09451234567"));
        assertTrue(receipt, receipt.contains("Total:"));
        assertTrue(receipt, receipt.contains("6,000"));

        // The toPrinter job gives a title and rows; each text row joins its key and value, while a
        // dashed row has neither.
        bridge.toPrinter("{\"title\":\"Order 240501\",\"content\":["
                + "{\"type\":\"text\",\"key\":\"Goods: \",\"value\":\"Rice 5 kg\",\"style\":\"left\",\"bold\":1},"
                + "{\"type\":\"dashed\",\"style\":\"center\",\"bold\":0},"
                + "{\"type\":\"text\",\"key\":\"Paid: \",\"value\":\"18,500\",\"style\":\"right\",\"bold\":0}]}");
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        receipt = text(PrinterDevice.getDevices()[0].getSentData());
        assertTrue(receipt, receipt.contains("Order 240501\n"));
        assertTrue(receipt, receipt.contains("Goods: Rice 5 kg\n"));
        // The dashed row comes out as a line of 32 hyphens.
        assertTrue(receipt, receipt.contains("--------------------------------\n"));
        assertTrue(receipt, receipt.contains("Paid: 18,500\n"));
        // The earlier recharge receipt must be absent, so the sent data is expected to hold only
        // the latest job.
        assertFalse(receipt.contains("OID:880012"));
    }

    /** Opens the app, logs in, and opens Settings from the "Me" tab. */
    private Activity openSettings() {
        // The Me tab is given two seconds to load before its settings icon is tapped.
        runner.openToMainScreen(MainActivity.class);
        Activity main = runner.logIn("09451234567", "aung1234");
        main.findViewById(R.id.rlMine).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(2));
        main.findViewById(R.id.settingsIcon).performClick();
        return runner.runUntil(a -> a instanceof SettingActivity, Duration.ofSeconds(5));
    }

    /**
     * Creates a shadow device with the given address, then sets its name and bond state through
     * the shadow.
     */
    private static BluetoothDevice device(String address, String name, int bondState) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(address);
        shadowOf(d).setName(name);
        shadowOf(d).setBondState(bondState);
        return d;
    }

    /**
     * Reads only the rows that are currently laid out as children, which is enough for these
     * one-item lists.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_device_name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the clickable item layout of the row whose name matches; a missing row fails the
     * test with that name.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.layout_device_item);
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_device_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Searches the tree depth-first and returns the first view of the type, or null if none is
     * found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = find(((ViewGroup) view).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The printable text of an ESC/POS stream (the command bytes below space dropped, line feeds kept). */
    private static String text(Vector<Byte> data) {
        // The buffer is sized for the whole stream, and n counts the bytes that are kept.
        byte[] bytes = new byte[data.size()];
        int n = 0;
        for (int i = 0; i < data.size(); i++) {
            byte b = data.get(i);
            // Masking with 0xFF makes the byte unsigned, so only printable ASCII (0x20 to 0x7E)
            // and line feeds are kept; for example ESC (0x1B) is dropped and 'A' (0x41) is kept.
            if (b == '\n' || (b & 0xFF) >= 0x20 && (b & 0xFF) < 0x7F) bytes[n++] = b;
        }
        return new String(bytes, 0, n, StandardCharsets.US_ASCII);
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The toast's view is read as a TextView; with no toast shown the result is null.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }
}
