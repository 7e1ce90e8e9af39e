/*
 * Gives typed access to the registration success layout, which has a button, a general view and a
 * message text. inflate creates the tree and passes it to bind. bind resolves three ids in order
 * and throws a NullPointerException naming the first one that cannot be found.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutRes;

/**
 * Layout binding for {@code activity_register_success.xml}.
 */
public final class ActivityRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * Typed as a plain View and filled from the bottom_layout id, so any view class under that id
   * satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView messageText;

  private ActivityRegisterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull View dividerView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.dividerView = dividerView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind. The addView below runs only when requested and needs
    // a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming it.
    missingId: {
      id = IdRes.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = IdRes.bottom_layout;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdRes.success_text;
      // Filled from success_text, which must be a TextView or a subclass of it.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActivityRegisterSuccessBinding((LinearLayout) rootView, doneButton, dividerView,
          messageText);
    }
    // Example: if success_text is missing, the first two lookups pass and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
