/*
 * Binds the widget_verify_code layout, a LinearLayout root holding a divider view and a code
 * TextView. inflate builds the tree, and bind looks up both ids, returning the binding or throwing
 * with the name of the first missing one.
 */
package com.obtaren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.GuessIdRes;
import res.GuessLayoutRes;

public final class WidgetVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView codeText;

  private WidgetVerifyCodeBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
      @NonNull TextView codeText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(GuessLayoutRes.widget_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVerifyCodeBinding bind(@NonNull View rootView) {
    int id = GuessIdRes.divider;
    // No cast here, so any View subclass carrying the divider id is accepted; only its presence is
    // checked.
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider != null) {
      // Reassigned before the second lookup, so the thrown message names code_text when only that
      // view is absent.
      id = GuessIdRes.code_text;
      TextView codeText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (codeText != null) {
        return new WidgetVerifyCodeBinding((LinearLayout) rootView, divider, codeText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
