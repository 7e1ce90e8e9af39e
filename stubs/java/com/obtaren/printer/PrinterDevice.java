// Stand-in for the Bluetooth receipt printer (the device is not rebuilt), written from the app's callers.
package com.obtaren.printer;

import android.content.Intent;

import com.obtaren.base.BaseApplication;

import java.util.Vector;

import app.util2.PrinterType;

/**
 * Printer connections by slot. A connect always succeeds and reports its state the way the
 * printer SDK does: broadcast "action_connect_state" with "state" (288 connecting, 1152
 * connected, 144 disconnected) and "id" (the slot). Data sent while connected is kept.
 */
public class PrinterDevice {

    public enum ConnectionType {
        BLUETOOTH
    }

    private static final PrinterDevice[] devices = new PrinterDevice[4];

    private final int index;
    private final ConnectionType type;
    private final String address;
    private boolean connected;
    private Vector<Byte> sentData;

    private PrinterDevice(int index, ConnectionType type, String address) {
        this.index = index;
        this.type = type;
        this.address = address;
    }

    public static PrinterDevice[] getDevices() {
        return devices;
    }

    public void connect() {
        sendState(288);
        connected = true;
        sendState(1152);
    }

    public void closePort(int id) {
        connected = false;
        sendState(144);
    }

    public PrinterType getCommandType() {
        return PrinterType.ESC;
    }

    public boolean isConnected() {
        return connected;
    }

    public void sendData(Vector<Byte> data) {
        if (connected) {
            sentData = data;
        }
    }

    /** The last command stream the printer received, or null. */
    public Vector<Byte> getSentData() {
        return sentData;
    }

    private void sendState(int state) {
        BaseApplication.getContext().sendBroadcast(
                new Intent("action_connect_state").putExtra("state", state).putExtra("id", index));
    }

    public static class Builder {
        private int index;
        private ConnectionType type;
        private String address;

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setType(ConnectionType type) {
            this.type = type;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        /** Puts the new connection in its slot, closing the one it replaces. */
        public PrinterDevice build() {
            if (devices[index] != null && devices[index].connected) {
                devices[index].closePort(index);
            }
            devices[index] = new PrinterDevice(index, type, address);
            return devices[index];
        }
    }
}
