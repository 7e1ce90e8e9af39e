/*
 * Wraps a combo goods row, a LinearLayout root holding two required image views, in a holder that
 * exposes both images and the root. inflate creates the row from its layout and delegates to bind,
 * which resolves the children by id and throws if either one is absent. Callers may also call bind
 * directly on a view they inflated themselves.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.primary.DrawableIds;
import app.ids.primary.LayoutIdRefs;

public final class WidgetComboGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  private WidgetComboGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComboGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new row itself rather than the parent, so bind
    // receives the right root, and attaching is then done by hand. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIdRefs.widgetComboGoodsItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComboGoodsItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = DrawableIds.comboPrimaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = DrawableIds.comboSecondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      return new WidgetComboGoodsItemBinding((LinearLayout) rootView, primaryImage,
          secondaryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
