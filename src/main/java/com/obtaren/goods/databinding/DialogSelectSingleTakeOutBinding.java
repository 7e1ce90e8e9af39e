/*
 * Inflates one layout and keeps its LinearLayout root plus eight descendant views, each found by
 * id, in final fields so callers can use them without further lookups. Both inflate overloads end
 * in bind, which can also be used alone on a view inflated elsewhere. Bind is the only caller of
 * the private constructor. Lookups stop at the first id with no matching view and turn it into an
 * exception naming that id's resource, so no instance is ever built with a view missing.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.StepperView;
import com.obtaren.goods.widget.GoodsDetailSpecLayout;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class DialogSelectSingleTakeOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final GoodsDetailSpecLayout specLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run in a different order from the fields, and four of them are LinearLayout, so two
   * swapped arguments of that type would still compile; keep the call in bind matched to this
   * order.
   */
  private DialogSelectSingleTakeOutBinding(@NonNull LinearLayout rootView,
      @NonNull GoodsDetailSpecLayout specLayout, @NonNull ImageView closeIcon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout quantityLayout,
      @NonNull LinearLayout buttonLayout, @NonNull StepperView stepper, @NonNull TextView titleText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.stepper = stepper;
    this.specLayout = specLayout;
    this.buttonLayout = buttonLayout;
    this.quantityLayout = quantityLayout;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSingleTakeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSingleTakeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false lets it build layout params from that
    // parent while still returning the layout's own root; attaching here would return the parent
    // instead, which bind would then search and cast.
    View root = inflater.inflate(LayoutIdRefs.dialog_select_single_take_out, parent, false);
    // Attaching is done by hand, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSingleTakeOutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup so it names the failure on a break; for example, if specLayout
    // is found but closeIcon is not, the message names ViewIds.takeOutCloseIcon.
    missingId: {
      id = ViewIds.takeOutSpecLayout;
      GoodsDetailSpecLayout specLayout = ViewBindings.findChildViewById(rootView, id);
      if (specLayout == null) {
        break missingId;
      }

      id = ViewIds.takeOutCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.takeOutContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.takeOutQuantityLayout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = ViewIds.takeOutButtonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIds.takeOutStepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = ViewIds.takeOutTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.takeOutPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new DialogSelectSingleTakeOutBinding((LinearLayout) rootView, specLayout, closeIcon,
          contentLayout, quantityLayout, buttonLayout, stepper, titleText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
