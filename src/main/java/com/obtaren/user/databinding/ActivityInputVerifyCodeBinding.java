/*
 * Gives typed access to the eleven child views of the activity_input_verify_code layout and to its
 * LinearLayout root, among them a ScrollView, a PayPasswordInputLayout and a VerifyCodeLayout.
 * Both inflate overloads end in bind, which searches for each child by ID in field order and calls
 * the private constructor only when all eleven were found. The first ID that cannot be found is
 * reported in a NullPointerException, and no instance is built.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.verify.VerifyCodeLayout;
import com.obtaren.pay.widget.PayPasswordInputLayout;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityInputVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PayPasswordInputLayout passwordInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final VerifyCodeLayout verifyCodeLayout;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private ActivityInputVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout inputLayout, @NonNull LinearLayout bottomLayout,
      @NonNull PayPasswordInputLayout passwordInput, @NonNull ScrollView scrollView,
      @NonNull LinearLayout contentLayout, @NonNull TextView phoneText, @NonNull TextView tipText,
      @NonNull TextView timerText, @NonNull VerifyCodeLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.topLayout = topLayout;
    this.inputLayout = inputLayout;
    this.bottomLayout = bottomLayout;
    this.passwordInput = passwordInput;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.phoneText = phoneText;
    this.tipText = tipText;
    this.timerText = timerText;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout parameters are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to the explicit step below,
    // so it follows attachToParent.
    View root = inflater.inflate(LayoutRes.activity_input_verify_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before every lookup, so a break leaves it naming the view that failed. With
      // eleven checks in sequence, a layout missing both back_image and timer_text reports only
      // back_image.
      id = IdRes.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = IdRes.verify_top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = IdRes.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = IdRes.verify_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdRes.password_input;
      // The generic lookup casts on assignment, so a view of another class under password_input
      // throws ClassCastException instead of the missing-view error.
      PayPasswordInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.content_layout;
      // findChildViewById searches below rootView only, so content_layout must be a descendant;
      // the root itself would not match even if it carried this ID.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = IdRes.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = IdRes.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = IdRes.verify_code_layout;
      VerifyCodeLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, and it runs only after all eleven lookups have
      // succeeded.
      return new ActivityInputVerifyCodeBinding((LinearLayout) rootView, backImage, topLayout,
          inputLayout, bottomLayout, passwordInput, scrollView, contentLayout, phoneText, tipText,
          timerText, verifyCodeLayout);
    }
    // Reached only through a break. getResourceName expands id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
