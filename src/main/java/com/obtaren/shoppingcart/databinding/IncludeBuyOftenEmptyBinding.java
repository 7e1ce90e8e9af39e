/*
 * Binds an included layout whose root LinearLayout is also exposed as container, along with one
 * required message TextView. There is no inflate method, so the caller must pass a view that is
 * already inflated.
 */
package com.obtaren.shoppingcart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class IncludeBuyOftenEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  private IncludeBuyOftenEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBuyOftenEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so this step needs no lookup and cannot break out. A
      // root that is not a LinearLayout fails here with ClassCastException instead.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new IncludeBuyOftenEmptyBinding((LinearLayout) rootView, linearLayout, messageText);
    }
    // Reached only when messageText is missing, because it is the one lookup that can fail; id
    // still holds its value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
