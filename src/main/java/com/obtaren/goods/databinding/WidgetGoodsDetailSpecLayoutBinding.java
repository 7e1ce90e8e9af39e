/*
 * Binds the goods detail spec section, a LinearLayout root whose only looked-up child is the spec
 * container LinearLayout. inflate builds the section from its layout and passes the root to bind,
 * which finds the container by id and wraps both views in a holder of final fields.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.primary.DrawableIds;
import app.ids.primary.LayoutIdRefs;

public final class WidgetGoodsDetailSpecLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout specContainer;

  private WidgetGoodsDetailSpecLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout specContainer) {
    this.rootView = rootView;
    this.specContainer = specContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsDetailSpecLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflated section, not the parent, is what bind casts and searches.
    // addView then attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIdRefs.widgetGoodsDetailSpecLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsDetailSpecLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = DrawableIds.specContainer;
      LinearLayout specContainer = ViewBindings.findChildViewById(rootView, id);
      if (specContainer == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new WidgetGoodsDetailSpecLayoutBinding((LinearLayout) rootView, specContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
