/*
 * Binds the goods detail bottom bar: a LinearLayout root holding an icon, an action container, a
 * cart RelativeLayout, and price and buy text views, all of them required. inflate builds the bar
 * from its layout and hands the root to bind. bind looks the five children up by id in a fixed
 * order and builds the holder only once all are found. The fields are final and set once, so a
 * holder keeps referring to the views that were present at bind time.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.primary.DrawableIds;
import app.ids.primary.LayoutIdRefs;

public final class WidgetGoodsDetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RelativeLayout cartLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView buyText;

  private WidgetGoodsDetailBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout actionContainer,
      @NonNull RelativeLayout cartLayout, @NonNull TextView priceText,
      @NonNull TextView buyText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionContainer = actionContainer;
    this.cartLayout = cartLayout;
    this.priceText = priceText;
    this.buyText = buyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the returned view is the bar's root. Attaching through inflate
    // would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(LayoutIdRefs.widgetGoodsDetailBottomView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsDetailBottomViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so once one fails, the later ids
      // are never queried.
      id = DrawableIds.bottomIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DrawableIds.bottomActionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = DrawableIds.bottomCartLayout;
      RelativeLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = DrawableIds.bottomPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = DrawableIds.bottomBuy;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      return new WidgetGoodsDetailBottomViewBinding((LinearLayout) rootView, iconImage,
          actionContainer, cartLayout, priceText, buyText);
    }
    // If the cart layout is missing, for example, id holds its id here, and getResourceName turns
    // it into the full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
