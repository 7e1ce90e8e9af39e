/*
 * Gives typed access to the views of the login layout, so callers use final fields instead of
 * repeated id lookups. Both inflate methods build the view tree and pass it to bind, and a caller
 * can also hand an already inflated root to bind directly. bind finds six child views in a fixed
 * order and creates the instance only if every one is present; otherwise it throws and names the
 * first id it could not find.
 */
package com.obtaren.user.databinding;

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

import com.obtaren.widget.security.PasswordEditText;

import res.IdRes;
import res.LayoutRes;

/**
 * Layout binding for {@code activity_login.xml}.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the given view to LinearLayout to fill this field, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the password_input id. Because the field type is PasswordEditText, a view of
   * another class under that id makes bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final PasswordEditText passwordInput;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView messageText;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText passwordInput, @NonNull EditText accountInput,
      @NonNull ImageView logoImage, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.accountInput = accountInput;
    this.logoImage = logoImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so inflate returns the layout's
    // own root, which is what bind expects. The parent only supplies layout params here, and the
    // addView below does the attaching. That path needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the code after the block can name that view. The return inside the block runs only when
    // all six lookups succeed.
    missingId: {
      id = IdRes.password_input;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = IdRes.account_input;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = IdRes.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = IdRes.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = IdRes.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdRes.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, passwordInput, accountInput,
          logoImage, topLayout, bottomLayout, messageText);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, a
    // missing message_text puts that entry's full name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
