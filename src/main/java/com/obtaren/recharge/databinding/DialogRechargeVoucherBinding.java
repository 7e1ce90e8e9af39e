/*
 * Holds typed references to the close ImageView and the voucher RecyclerView of the dialog layout
 * behind LayoutIds.dialogRechargeVoucher, under a LinearLayout root. Inflation always ends in
 * bind, which either finds both views by ID or throws naming the missing one.
 */
package com.obtaren.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rechargeres.LayoutIds;
import rechargeres.ViewIds;

public final class DialogRechargeVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView voucherList;

  private DialogRechargeVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView voucherList) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.voucherList = voucherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. addView attaches it when requested, and
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.dialogRechargeVoucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeVoucherBinding bind(@NonNull View rootView) {
    int id;
    // closeImage is checked first, so if both views are absent the error names its ID.
    missingId: {
      id = ViewIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.voucherList;
      RecyclerView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRechargeVoucherBinding((LinearLayout) rootView, closeImage, voucherList);
    }
    // Converts the ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
