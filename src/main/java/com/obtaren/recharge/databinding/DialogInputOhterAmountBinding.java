/*
 * Holds typed references to the four required views of the dialog layout behind
 * LayoutIds.dialogInputOtherAmount: a RechargeButton, an EditText, an ImageView and a TextView
 * under a LinearLayout root. Inflating always passes through bind, which looks the views up by ID
 * and throws naming the first one that is absent.
 */
package com.obtaren.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rechargeres.LayoutIds;
import rechargeres.ViewIds;

import com.obtaren.recharge.widget.RechargeButton;

public final class DialogInputOhterAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RechargeButton confirmButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hintText;

  private DialogInputOhterAmountBinding(@NonNull LinearLayout rootView,
      @NonNull RechargeButton confirmButton, @NonNull EditText amountInput,
      @NonNull ImageView closeImage, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.amountInput = amountInput;
    this.closeImage = closeImage;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOhterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOhterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root itself comes back for bind. A given parent only supplies layout
    // params until addView attaches the root.
    View root = inflater.inflate(LayoutIds.dialogInputOtherAmount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOhterAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out on a null leaves the missing view's ID for the
    // error path. The lookup order fixes which ID is reported first.
    missingId: {
      id = ViewIds.confirmButton;
      RechargeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.amountInput;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // All four views were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogInputOhterAmountBinding((LinearLayout) rootView, confirmButton, amountInput,
          closeImage, hintText);
    }
    // Looks up the resource name of the missing ID to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
