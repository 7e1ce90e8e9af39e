/*
 * Binds a small header made of an icon ImageView and a title TextView under a LinearLayout root.
 * There is no inflate method, so callers pass bind a view that already exists in some tree.
 */
package com.obtaren.goods.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.primary.DrawableIds;

public final class IncludeFaqGoodsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private IncludeFaqGoodsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the icon first and then the title below rootView, throwing with the name of the first
   * one missing. The root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static IncludeFaqGoodsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = DrawableIds.drawableL;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = DrawableIds.drawableL1;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new IncludeFaqGoodsHeaderBinding((LinearLayout) rootView, iconView, titleView);
    }
    // Reached only through a break, with id naming the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
