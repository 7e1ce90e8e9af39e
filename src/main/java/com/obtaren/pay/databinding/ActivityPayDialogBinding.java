/*
 * View binding for the pay dialog layout: inflate builds the layout, and bind looks up its eight
 * required child views by IdRes ids, keeping them as final fields next to the root LinearLayout.
 * Both inflate overloads end in bind, which either returns a complete binding or throws. If a
 * child is missing, bind throws a NullPointerException that names the resource of the first id not
 * found. A binding never holds null views. The root passed to bind must be a LinearLayout, because
 * it is cast to one.
 */
package com.obtaren.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.pay.widget.PayErrorView;
import com.obtaren.pay.widget.PayPasswordInputLayout;
import com.obtaren.pay.widget.PayPasswordPointLayout;

import app.resources.IdRes;
import app.resources.LayoutRes;

public final class ActivityPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PayErrorView errorView;

  @NonNull
  public final PayPasswordInputLayout passwordInputLayout;

  @NonNull
  public final PayPasswordPointLayout passwordPointLayout;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView payTipText;

  private ActivityPayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout bottomLayout,
      @NonNull PayErrorView errorView, @NonNull PayPasswordInputLayout passwordInputLayout,
      @NonNull PayPasswordPointLayout passwordPointLayout, @NonNull TextView payAmountText,
      @NonNull TextView payTipText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.errorView = errorView;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordPointLayout = passwordPointLayout;
    this.payAmountText = payAmountText;
    this.payTipText = payTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so the returned binding wraps the
    // inflated root, not the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(LayoutRes.activityPayDialog, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDialogBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its ID for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found; the return inside the block is reached only when all eight views exist.
    missingId: {
      id = IdRes.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = IdRes.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdRes.errorView;
      PayErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = IdRes.passwordInputLayout;
      PayPasswordInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = IdRes.passwordPointLayout;
      PayPasswordPointLayout passwordPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordPointLayout == null) {
        break missingId;
      }

      id = IdRes.payAmountText;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = IdRes.payTipText;
      TextView payTipText = ViewBindings.findChildViewById(rootView, id);
      if (payTipText == null) {
        break missingId;
      }

      // A root of any other view type fails here with a ClassCastException.
      return new ActivityPayDialogBinding((LinearLayout) rootView, closeImage, contentLayout,
          bottomLayout, errorView, passwordInputLayout, passwordPointLayout, payAmountText,
          payTipText);
    }
    // Turns the numeric id into its package:type/entry name for the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
