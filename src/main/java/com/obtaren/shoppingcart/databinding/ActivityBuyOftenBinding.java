/*
 * Binds the buy-often activity layout. inflate loads the layout and hands its root to bind, which
 * finds the loading view, content container and image view under it and builds the binding. If a
 * view is not found, bind throws and names the first missing id. Callers reach the root through
 * getRoot and the three children through the public fields.
 */
package com.obtaren.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.shoppingcart.widget.AddShoppingCartLoadingView;

import gd.ViewIds;
import gd.LayoutIds;

public final class ActivityBuyOftenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddShoppingCartLoadingView loadingView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  private ActivityBuyOftenBinding(@NonNull RelativeLayout rootView,
      @NonNull AddShoppingCartLoadingView loadingView, @NonNull FrameLayout contentContainer,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyOftenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyOftenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params.
    // Attaching happens through the explicit addView below, so attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_buy_often, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyOftenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Any break leaves the block with id still holding the failed lookup, so the code after it
    // reports that view. Lookups run in field order, so if several views are missing, the loading
    // view's id is the one named.
    missingId: {
      id = ViewIds.loading_view;
      AddShoppingCartLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityBuyOftenBinding((RelativeLayout) rootView, loadingView, contentContainer,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
