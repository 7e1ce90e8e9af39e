/*
 * Holds typed references to the views of the Bluetooth device list layout: a LinearLayout root
 * with two RecyclerViews and two TextViews. Callers either inflate the layout or bind an already
 * inflated root. Both paths end in bind, which looks up each required view by ID and builds the
 * instance only when all four are found.
 */
package com.obtaren.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import printerres.BluetoothIdRes;
import printerres.BluetoothLayoutRes;

public final class ActivityBluetoothDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pairedList;

  @NonNull
  public final RecyclerView scanList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView emptyText;

  private ActivityBluetoothDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pairedList, @NonNull RecyclerView scanList,
      @NonNull TextView statusText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.pairedList = pairedList;
    this.scanList = scanList;
    this.statusText = statusText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build layout params
    // and returns the layout root itself. The addView below does the attaching, so bind receives
    // the same root either way.
    View root = inflater.inflate(BluetoothLayoutRes.activityBluetoothDeviceList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. The id variable
    // keeps the ID of the lookup that failed, so the first missing view in this order is the one
    // reported.
    missingId: {
      id = BluetoothIdRes.pairedList;
      RecyclerView pairedList = ViewBindings.findChildViewById(rootView, id);
      if (pairedList == null) {
        break missingId;
      }

      id = BluetoothIdRes.scanList;
      RecyclerView scanList = ViewBindings.findChildViewById(rootView, id);
      if (scanList == null) {
        break missingId;
      }

      id = BluetoothIdRes.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = BluetoothIdRes.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBluetoothDeviceListBinding((LinearLayout) rootView, pairedList, scanList,
          statusText, emptyText);
    }
    // Reached only through a break: it turns the failed ID into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
