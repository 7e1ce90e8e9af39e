/*
 * Gives typed access to the set-password registration layout: a submit button, a PasswordEditText,
 * an icon, a form container and two text views. Callers inflate the layout or pass an existing
 * root to bind. bind checks six ids in order and builds the binding only when every view is
 * present; otherwise it throws with the name of the first id that is missing.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.security.PasswordEditText;

import res.IdRes;
import res.LayoutRes;

/**
 * Layout binding for {@code activity_register_set_password.xml}.
 */
public final class ActivityRegisterSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * Found under password_input, the same id name the login layout uses. The view there must be a
   * PasswordEditText or bind throws ClassCastException.
   */
  @NonNull
  public final PasswordEditText passwordInput;

  /**
   * Filled from the view with id back_image, so this layout needs an ImageView with that id.
   */
  @NonNull
  public final ImageView visibilityIcon;

  /**
   * Filled from the view with id bottom_layout, which must be a LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Filled from password_title_text.
   */
  @NonNull
  public final TextView titleText;

  private ActivityRegisterSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull PasswordEditText passwordInput,
      @NonNull ImageView visibilityIcon, @NonNull LinearLayout formLayout,
      @NonNull TextView hintText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.visibilityIcon = visibilityIcon;
    this.formLayout = formLayout;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind; the parent only gives layout params. Attaching below
    // requires a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_register_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view for the message below.
    missingId: {
      id = IdRes.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IdRes.password_input;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = IdRes.back_image;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = IdRes.bottom_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = IdRes.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = IdRes.password_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All six views were found. The root cast is the last check and throws ClassCastException
      // for a non-LinearLayout root.
      return new ActivityRegisterSetPasswordBinding((LinearLayout) rootView, submitButton,
          passwordInput, visibilityIcon, formLayout, hintText, titleText);
    }
    // Example: with hint_text absent, four lookups pass, id stays at IdRes.hint_text, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
