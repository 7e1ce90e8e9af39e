/*
 * Gives typed access to the activity_guide_login layout: two LinearLayouts, a plain View, a
 * TextView and a UserGuideBarView under a LinearLayout root. inflate produces the view tree, and
 * bind looks up the five children by ID in field order. It builds the instance only when none is
 * missing and otherwise reports the first absent ID.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.guide.UserGuideBarView;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityGuideLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so whatever view class sits under its ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final UserGuideBarView guideBar;

  private ActivityGuideLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout, @NonNull View divider,
      @NonNull TextView loginText, @NonNull UserGuideBarView guideBar) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.loginText = loginText;
    this.guideBar = guideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters matching it, but the inflater never
    // attaches; that happens only through addView below.
    View root = inflater.inflate(LayoutRes.activity_guide_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Setting id ahead of each lookup is what lets the error below name the exact view that was
      // absent.
      id = IdRes.guide_top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = IdRes.guide_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdRes.content_layout;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = IdRes.guide_bar;
      // The generic lookup casts on assignment, so a different view class under guide_bar throws
      // ClassCastException instead of reaching the missing-view error.
      UserGuideBarView guideBar = ViewBindings.findChildViewById(rootView, id);
      if (guideBar == null) {
        break missingId;
      }

      return new ActivityGuideLoginBinding((LinearLayout) rootView, topLayout, bottomLayout,
          divider, loginText, guideBar);
    }
    // Example: if login_text is absent, the first three lookups pass, id is login_text when the
    // break happens, and the message ends with id/login_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
