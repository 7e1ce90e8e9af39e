/*
 * Binds the shopping-cart activity layout, whose root is a LinearLayout. inflate produces the root
 * view, and bind looks up a frame container and a text view beneath it. A missing view ends in a
 * NullPointerException naming its resource.
 */
package com.obtaren.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gd.ViewIds;
import gd.LayoutIds;

public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView summaryText;

  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params. Because of the explicit
    // addView below, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // contentFrame comes from the content_container id, the same id ActivityBuyOftenBinding and
      // FragmentZegodbirdShoppingCartIndexBinding use for their frames.
      id = ViewIds.content_container;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // summaryText is bound to the title_text id. If contentFrame was already missing, this
      // lookup never runs and content_container is reported instead.
      id = ViewIds.title_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new ActivityShoppingCartBinding((LinearLayout) rootView, contentFrame, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
