/*
 * Binds the SKU-count layout: inflate builds it under an optional parent and passes the root to
 * bind. bind looks up the count and title TextViews and throws a NullPointerException naming the
 * first id it cannot find. The root view also serves as contentLayout.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class WidgetOrderSkuCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  private WidgetOrderSkuCountBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextView countText,
      @NonNull TextView titleText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetOrderSkuCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(LayoutIds.widgetOrderSkuCount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOrderSkuCountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    missingId: {
      // contentLayout is the root itself, the same object getRoot returns. The cast runs before
      // any lookup, so a root that is not a LinearLayout fails with ClassCastException before any
      // id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = DrawableAltIds.skuCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DrawableAltIds.skuTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetOrderSkuCountBinding((LinearLayout) rootView, contentLayout, countText,
          titleText);
    }
    // Only a break reaches here, with id holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
