/*
 * Reacts to printer broadcasts. A connection-state broadcast carries an integer state and a
 * printer id, and it shows a toast chosen by the state. A USB detach or Bluetooth ACL disconnect
 * broadcast tells PrinterConnection to disconnect the printer. Any other action falls through the
 * switch and does nothing.
 */
package com.obtaren.printer.util;

import app.printer.PrinterConnection;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

import app.util.ToastUtils;

import res.BluetoothStringRes;

/**
 * 打印机广播
 */
public class PrintMachineBroadcast extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // 接受广播广播的信息
        String action = intent.getAction();
        switch (action) {
            case "action_connect_state":
                // 根据广播中的ｓtate类型判断不同状态
                int state=intent.getIntExtra("state",-1); //连接状态
                // Both extras default to -1 when absent, and a state of -1 lands in the default
                // branch and is ignored.
                int id= intent.getIntExtra("id",-1);   // 打印机标识

                int res;
                switch (state) {
                    // Only state 144 is filtered by printer id, against
                    // PrinterConnection.selectedPrinterIndex; 288, 576 and 1152 toast for any
                    // printer.
                    case 144:
                        // 只提示当前选中的打印机
                        if (PrinterConnection.selectedPrinterIndex != id)return;
                        res = BluetoothStringRes.connectState144Message;
                        break;
                    case 288:
                        res = BluetoothStringRes.connectState288Message;
                        break;
                    case 576:
                        res = BluetoothStringRes.connectState576Message;
                        break;
                    case 1152:
                        res = BluetoothStringRes.connectState1152Message;
                        break;
                    // Unlisted states return before any string lookup, so no toast is shown.
                    default:
                        return;
                }
                String string = context.getString(res);
                ToastUtils.showToastText(context, string);
                break;
            // Both detach events share one branch, and either one ends the current printer
            // connection.
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                // 打印机断开了
                PrinterConnection.disconnectPrinter();
                break;
        }
    }
}
