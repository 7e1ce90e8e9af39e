/*
 * Lists bonded and newly discovered Bluetooth devices and connects to the one the user taps as a
 * printer. onCreate builds the found list, registers the discovery receiver and asks for Bluetooth
 * permission. A grant leads to setupBluetooth, which either asks the user to turn Bluetooth on
 * (answered in onActivityResult) or loads bonded devices and starts a scan. A tap in either list
 * stores address and calls connectToPrinter. Connection state then arrives as broadcasts to
 * connectReceiver, which is registered only between onStart and onStop; its success branch saves
 * the address, returns it as the activity result and finishes.
 */
package com.obtaren.printer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtaren.base.BaseActivity
import com.obtaren.base.BaseApplication
import com.obtaren.printer.databinding.ActivityBluetoothDeviceListBinding
import app.util.PermissionHelper
import app.util.ToastUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import res.BluetoothStringRes
import settings.PrinterSettings
import java.util.Locale

open class BluetoothDeviceListActivity : BaseActivity() {
    private val bindingLazy = lazy { ActivityBluetoothDeviceListBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * loadBondedDevices appends to this list and only onDestroy clears it.
     */
    private val bondedDevices: MutableList<BluetoothDevice> = ArrayList()
    /**
     * Backing list of foundAdapter; discoveryReceiver appends unbonded devices to it and onDestroy
     * clears it.
     */
    private var foundDevices: MutableList<BluetoothDevice> = ArrayList()

    private var bondedAdapter: BluetoothDeviceAdapter? = null
    private var foundAdapter: BluetoothDeviceAdapter? = null
    /**
     * Address of the last tapped device, from either list; the success branch of connectReceiver
     * stores it as the default address and returns it in the result intent.
     */
    private var address: String? = null
    /**
     * Starts at 0; it is the index given to PrinterDevice.Builder and to
     * PrinterDevice.getDevices(), and is compared with the "id" extra of disconnect broadcasts.
     */
    private var selectedPosition = 0

    /**
     * Used when a device reports no name; connectToPrinter then applies its name check to this
     * value.
     */
    private val defaultName: String = ""
    private lateinit var permissions: RxPermissions
    private lateinit var errorHandler: RxErrorHandler
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Index at which the latest discovered device was inserted, passed to notifyItemInserted.
     */
    private var firstNewPosition = 0

    /**
     * First step of the startup chain: a grant continues to setupBluetooth, while a denial only
     * shows a toast, so both lists stay empty.
     */
    private fun requestPermissions() {
        PermissionHelper.requestBluetoothPermission(object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                setupBluetooth()
            }

            override fun onDenied() {
                ToastUtils.showToastText(activity, getString(BluetoothStringRes.bluetoothDenied))
            }
        }, permissions, errorHandler)
    }

    @SuppressLint("MissingPermission")
    private fun startDiscovery() {
        // Scanning needs a second, location permission; on denial nothing happens and only bonded
        // devices are shown.
        PermissionHelper.requestLocationPermission(object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // Both callers reach this only after setupBluetooth found an adapter, so the !!
                // holds; a scan already running is cancelled so the scan is started again.
                if (bluetoothAdapter!!.isDiscovering) {
                    bluetoothAdapter!!.cancelDiscovery()
                }
                bluetoothAdapter!!.startDiscovery()
            }

            override fun onDenied() {}
        }, permissions, errorHandler)
    }

    @SuppressLint("MissingPermission")
    private fun setupBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            ToastUtils.showToastText(this, getString(BluetoothStringRes.bluetoothNotSupported))
        } else {
            // When Bluetooth is off the user is asked to turn it on; the answer comes back to
            // onActivityResult with request code 2, which then loads and scans as the else branch
            // does.
            if (!bluetoothAdapter!!.isEnabled) {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2)
            } else {
                loadBondedDevices()
                startDiscovery() // 如果需要，请求权限
            }
        }
    }

    private fun handleRxError(context: Context, e: Throwable) {
        ToastUtils.showToastText(activity, e.message)
    }

    private fun registerDiscoveryReceiver() {
        // Each action gets its own filter, and both registrations deliver to the same onReceive,
        // which switches on the action string.
        var filter = IntentFilter("android.bluetooth.device.action.FOUND")

        registerReceiver(discoveryReceiver, filter)

        filter = IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
        registerReceiver(discoveryReceiver, filter)
    }

    private val discoveryReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.getAction()) {
                BluetoothDevice.ACTION_FOUND ->{
                    // Discovery has found a device. Get the BluetoothDevice
                    // object and its info from the Intent.
                    val device: BluetoothDevice? =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    device?.let {
                        // Bonded devices are skipped here because loadBondedDevices already shows
                        // them in pairedList.
                        if (device.bondState != BluetoothDevice.BOND_BONDED) {
                            // The new device is appended at the old size; for example, with 3
                            // devices found, it is inserted at index 3.
                            firstNewPosition = foundDevices.size
                            foundDevices.add(device)
                            // foundAdapter is assigned in onCreate before requestPermissions can
                            // start a scan, so the !! holds.
                            foundAdapter!!.notifyItemInserted(firstNewPosition)
                        }
                    }
                    Log.e(className, "发现蓝牙:${device?.address}")
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {}

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // statusText gets the empty message only when a scan ends with no unbonded
                    // device found.
                    if (foundDevices!!.size == 0) {
                            binding.statusText.setText(BluetoothStringRes.noDeviceFound)
                    }
                    Log.e(className, "扫描蓝牙结束:$foundDevices")
                }
            }

        }
    }

    private val connectReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            // Any action or state code not matched below falls through to the dismissLoadingDialog
            // call at the end; each handled case returns early instead.
            when (intent.getAction()) {
                // connection state codes sent with "action_connect_state"
                "action_connect_state" -> when (intent.getIntExtra("state", -1)) {
                    // The dialog is always dismissed, but the disconnect toast appears only when
                    // the broadcast's "id" equals selectedPosition; a missing id reads as -1.
                    144 -> {
                        dismissLoadingDialog()
                        if (selectedPosition == intent.getIntExtra("id", -1)) {
                            showToastRes(BluetoothStringRes.disconnected)
                        }
                        return
                    }
                    // Shows a toast without dismissing the loading dialog, and returns early so
                    // the dialog stays up.
                    288 -> {
                        ToastUtils.showToastText(
                            this@BluetoothDeviceListActivity.applicationContext,
                            this@BluetoothDeviceListActivity.getString(BluetoothStringRes.connecting))
                        return
                    }
                    576 -> {
                        dismissLoadingDialog()
                        showToastRes(BluetoothStringRes.connectFailed)
                        return
                    }
                    // The tapped address is saved as the default with auto reconnect on, any scan
                    // is stopped, and the address goes back to the caller in the result intent
                    // before the activity finishes.
                    1152 -> {
                        dismissLoadingDialog()
                        PrinterSettings.setAutoReconnect(true)
                        PrinterSettings.setDefaultAddress(address)
                        showToastRes(BluetoothStringRes.connectSuccess)
                        // bluetoothAdapter is set by then, since a device could only be tapped
                        // after setupBluetooth ran.
                        if ((bluetoothAdapter as BluetoothAdapter).isDiscovering) {
                            (bluetoothAdapter as BluetoothAdapter).cancelDiscovery()
                        }
                        // This local intent shadows the received one and carries only the
                        // "address" extra.
                        val intent = Intent()
                        intent.putExtra("address", address)
                        setResult(RESULT_OK, intent)
                        finish()
                        return
                    }
                }
            }
            // Reached for the USB and query actions in the filter and for unmatched state codes.
            dismissLoadingDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                // 检查用户是否为蓝牙启用做出了响应
                if (resultCode == RESULT_OK) {
                    loadBondedDevices()
                    startDiscovery()
                } else {
                    // A refusal only shows a toast; bonded devices are not loaded and no scan
                    // starts.
                    showToastRes(BluetoothStringRes.bluetoothDenied)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(BluetoothStringRes.title)
        // Order matters: permissions and errorHandler must exist before requestPermissions uses
        // them, and foundAdapter must exist before a scan can add devices.
        permissions = RxPermissions(this)
        errorHandler = RxErrorHandler
            .builder()
            .with(BaseApplication.getInstance())
            .responseErrorListener { context, e -> handleRxError(context, e) }
            .build()

        foundAdapter = object : BluetoothDeviceAdapter(foundDevices) {
            @SuppressLint("MissingPermission")
            override fun onDeviceSelected(item: BluetoothDevice?) {
                // Taps with no device are ignored.
                if (item==null) return
                address = item.address
                // A device with no name falls back to defaultName, which then goes through the
                // name check in connectToPrinter.
                val bluetoothName = item.name ?: defaultName
                connectToPrinter(bluetoothName, address)
            }
        }
        binding.scanList.setNestedScrollingEnabled(false)
        binding.scanList.setAdapter(foundAdapter)
        registerDiscoveryReceiver()
        requestPermissions()
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        // The adapter is still null here if permission was denied or the device has no Bluetooth,
        // hence the null check.
        if (bluetoothAdapter != null && bluetoothAdapter!!.isDiscovering) {
            bluetoothAdapter!!.cancelDiscovery()
        }
        // connectReceiver is not unregistered here because onStop already did so.
        unregisterReceiver(discoveryReceiver)
        foundDevices.clear()
        bondedDevices.clear()
    }

    override fun onStart() {
        super.onStart()
        // Registered on every onStart and unregistered in onStop.
        val connectFilter = IntentFilter("com.android.example.USB_PERMISSION")
        connectFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
        connectFilter.addAction("action_query_printer_state")
        connectFilter.addAction("action_connect_state")
        registerReceiver(connectReceiver, connectFilter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(connectReceiver)
    }

     /**
      * Accepts a device only if its name contains "printer" in any letter case, lowercased with
      * Locale.ROOT so the check does not depend on the phone's language; for example
      * "MyPrinter-01" passes while "Headset" gets the failed toast.
      */
     fun connectToPrinter(bluetoothName: String, address: String?) {
        if (!TextUtils.isEmpty(bluetoothName)
            && bluetoothName.lowercase(Locale.ROOT).contains("Printer".lowercase(Locale.ROOT))
        ) {
            showLoadingDialog()
            // The built object is not kept; connect is called on the entry of
            // PrinterDevice.getDevices() at the same selectedPosition, and connectReceiver
            // dismisses the loading dialog shown here.
            PrinterDevice.Builder()
                .setIndex(selectedPosition)
                .setType(PrinterDevice.ConnectionType.BLUETOOTH)
                .setAddress(address)
                .build()
            PrinterDevice.getDevices()[selectedPosition].connect()
        } else {
            ToastUtils.showToastText(activity, getString(BluetoothStringRes.connectFailed))
        }
    }

    @SuppressLint("MissingPermission")
    protected fun loadBondedDevices() {
        // Only reached once an adapter exists and Bluetooth is on, so the !! holds.
        val pairedDevices = bluetoothAdapter!!.bondedDevices // 获取已配对的蓝牙设备
        // emptyText doubles as the header of the paired list, showing either a title or the
        // no-paired-device message.
        if (pairedDevices.size > 0) {
            binding.emptyText.setText(getString(BluetoothStringRes.pairedDevices))
            for (device in pairedDevices) {
                bondedDevices.add(device)
            }
        } else {
            binding.emptyText.setText(getString(BluetoothStringRes.noPairedDevice))
        }
        // A new adapter is created on each load and replaces the one on pairedList.
        bondedAdapter = object : BluetoothDeviceAdapter(bondedDevices) {
            @SuppressLint("MissingPermission")
            override fun onDeviceSelected(item: BluetoothDevice?) {
                if (item==null) return
                // The qualifier makes the tap write the activity's address field rather than any
                // member of the adapter.
                this@BluetoothDeviceListActivity.address = item.address
                val bluetoothName = item.name ?: defaultName
                connectToPrinter(bluetoothName, this@BluetoothDeviceListActivity.address)
            }
        }
        binding.pairedList.setNestedScrollingEnabled(false)
        binding.pairedList.setAdapter(bondedAdapter)
    }
}
