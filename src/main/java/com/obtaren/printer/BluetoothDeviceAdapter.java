/*
 * Lists Bluetooth devices in a RecyclerView adapter: each row shows the device name, or a fallback
 * label when the name is empty, and the device address. A tap on the row is passed to the abstract
 * onDeviceSelected, which a subclass implements.
 */
package com.obtaren.printer;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.printer.BluetoothIdRes;
import app.printer.BluetoothLayoutRes;

public abstract class BluetoothDeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
  public BluetoothDeviceAdapter(List<BluetoothDevice> data) {
    super(BluetoothLayoutRes.item_bluetooth_device, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, BluetoothDevice item) {
    // The listener is set again on every bind because row holders are reused, so it always
    // captures the device currently shown in that row.
    holder.getView(BluetoothIdRes.layout_device_item).setOnClickListener(view -> {
      handleItemClick(item, view);
    });
    TextView tvName = (TextView) holder.getView(BluetoothIdRes.tv_device_name);
    TextView tvMacAddr = (TextView) holder.getView(BluetoothIdRes.tv_device_address);
    tvName.setText(TextUtils.isEmpty(item.getName()) ? "no display name" : item.getName());
    tvMacAddr.setText(item.getAddress());
  }
  /**
   * Package-private, so subclasses must live in com.obtaren.printer.
   */
  abstract void onDeviceSelected(BluetoothDevice device);
  /**
   * The clicked view is not used; only the device is passed on.
   */
  private void handleItemClick(BluetoothDevice item, View view) {
    onDeviceSelected(item);
  }
}
