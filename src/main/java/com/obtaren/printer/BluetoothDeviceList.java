/*
 * Lets the user pick a Bluetooth device and returns its address to the calling activity. onCreate
 * wires the views and registers one receiver for discovery events, then checkBluetooth either asks
 * the user to enable Bluetooth or fills the paired list straight away. The scan button starts
 * discovery, and devices found that are not bonded are added to a second list. Tapping an entry
 * cuts the last 17 characters of its text as the address, returns it under "address" with
 * RESULT_OK and finishes. Placeholder rows for empty lists are compared against their string
 * resources so that tapping one does nothing.
 */
package com.obtaren.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Set;

import app.util.ToastUtils;

import app.printer.BluetoothIdRes;
import app.printer.BluetoothLayoutRes;
import app.printer.BluetoothStringRes;

public class BluetoothDeviceList extends AppCompatActivity {
    // member object
    private BluetoothAdapter bluetoothAdapter;
    private ArrayAdapter<String> pairedAdapter;
    private ArrayAdapter<String> foundAdapter;

    private ListView pairedList = null;
    private ListView foundList = null;
    private TextView pairedTitle = null;
    private TextView scanHint = null;
    private Button scanButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(BluetoothLayoutRes.activity_device_list);

        pairedTitle = findViewById(BluetoothIdRes.tv_paired_devices_title);
        pairedList = findViewById(BluetoothIdRes.lv_paired_devices);
        scanHint = findViewById(BluetoothIdRes.tv_new_devices_title);
        foundList = findViewById(BluetoothIdRes.lv_new_devices);
        scanButton = findViewById(BluetoothIdRes.btn_scan);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself, so a scan can only be started once from the screen.
                v.setVisibility(View.GONE);
                startScan();
            }
        });

        // The same receiver is registered under both actions; onReceive tells them apart by the
        // intent action.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(discoveryReceiver, filter);
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(discoveryReceiver, filter);
        checkBluetooth();
    }

    private void startScan() {
        // Does nothing when the device has no Bluetooth adapter.
        if (bluetoothAdapter == null) {
            return;
        }
        setProgressBarIndeterminateVisibility(true);
        setTitle(BluetoothStringRes.scanning);
        scanHint.setVisibility(View.VISIBLE);
        foundList.setVisibility(View.VISIBLE);
        // A discovery already in progress is cancelled first, so that startDiscovery begins a new
        // scan.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    private void checkBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            ToastUtils.showToastText(this, "Bluetooth is not supported by the device");
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 2 is the value onActivityResult checks before filling the lists
                // once the user has answered.
                startActivityForResult(enableBTIntent, 2);
            } else {
                populateDeviceLists();
            }
        }
    }

    protected void populateDeviceLists() {
        // Each call builds new adapters, so any rows shown before are replaced.
        pairedAdapter = new ArrayAdapter<String>(this, BluetoothLayoutRes.device_name);
        foundAdapter = new ArrayAdapter<String>(this, BluetoothLayoutRes.device_name);
        pairedList.setAdapter(pairedAdapter);
        pairedList.setOnItemClickListener(deviceClickListener);
        foundList.setAdapter(foundAdapter);
        foundList.setOnItemClickListener(deviceClickListener);
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            pairedTitle.setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                // Rows are stored as "name\naddress", and the click handler relies on this when it
                // takes the address from the end of the text.
                pairedAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(BluetoothStringRes.none_paired).toString();
            pairedAdapter.add(noDevices);
        }
    }

    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are skipped because they already appear in the paired list.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    foundAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle(BluetoothStringRes.select_device);
                Log.i("tag", "finish discovery" + foundAdapter.getCount());
                // If discovery found nothing, one placeholder row is added in place of devices.
                if (0 == foundAdapter.getCount() ) {
                    String noDevice = getResources().getText(BluetoothStringRes.none_found).toString();
                    foundAdapter.add(noDevice);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            // Discovery is stopped before the result is returned.
            bluetoothAdapter.cancelDiscovery();

            String info = ((TextView) v).getText().toString();

            String noDevices = getResources().getText(BluetoothStringRes.none_paired).toString();
            String scanFailed = getResources().getText(BluetoothStringRes.none_found).toString();
            Log.i("tag", info);

            // Placeholder rows are recognised by their text matching the two resource strings, so
            // tapping one leaves the activity open.
            if (!info.equals(noDevices) && !info.equals(scanFailed)) {
                // A colon-separated MAC address is 17 characters long (six byte pairs plus five
                // colons), so "Printer\n00:11:22:33:44:55" yields "00:11:22:33:44:55".
                String address = info.substring(info.length() - 17);

                Intent intent = new Intent();
                intent.putExtra("address", address);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // The lists are filled only when the user agreed to enable Bluetooth; otherwise a
                // short toast is shown and the lists stay empty.
                if (resultCode == Activity.RESULT_OK) {
                    populateDeviceLists();
                } else {
                    Toast.makeText(this, BluetoothStringRes.bt_not_enabled, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any scan still running so it does not outlive the activity.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        if (discoveryReceiver != null) {
            // Unregistering once is enough, because onCreate registered this single receiver for
            // both actions.
            unregisterReceiver(discoveryReceiver);
        }
    }
}
