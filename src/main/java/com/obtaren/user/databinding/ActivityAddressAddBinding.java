/*
 * Holds typed references to the six children of the activity_address_add layout and to its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the result to bind, which
 * looks up each child by ID and only then calls the private constructor, so every field of a
 * returned instance is non-null.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  private ActivityAddressAddBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull ImageButton backButton, @NonNull TextView titleView, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull EditText addressInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.titleView = titleView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters. Attaching
    // is done by hand below, so the view is added to the parent at most once.
    View root = inflater.inflate(LayoutRes.activity_address_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // Lookups run in this order and stop at the first miss.
      id = IdRes.submit_button;
      // findChildViewById does not match rootView itself. Its generic result is cast on
      // assignment, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IdRes.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = IdRes.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = IdRes.address_input;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      return new ActivityAddressAddBinding((LinearLayout) rootView, submitButton, backButton,
          titleView, nameInput, phoneInput, addressInput);
    }
    // getResourceName returns the package:type/entry form. When phone_input is the first view
    // missing, for example, the message ends in id/phone_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
