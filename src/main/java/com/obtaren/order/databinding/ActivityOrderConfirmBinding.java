/*
 * Binds the order confirmation layout, giving typed access to a create-order button, a container
 * layout, three linear layouts, a recycler view and two text views. Both inflate overloads build
 * the tree from one layout resource and hand its root to bind. bind looks up all eight views in a
 * fixed order and builds the holder only once every one is found. A missing view surfaces as a
 * NullPointerException carrying the resource name, so the layout file and this class have to
 * change together.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.ContainerLayout;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class ActivityOrderConfirmBinding implements ViewBinding {

  /**
   * Returned unchanged by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateOrder;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  private ActivityOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateOrder, @NonNull ContainerLayout containerLayout,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout goodsLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView priceText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.containerLayout = containerLayout;
    this.infoLayout = infoLayout;
    this.addressLayout = addressLayout;
    this.goodsLayout = goodsLayout;
    this.recyclerView = recyclerView;
    this.priceText = priceText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with a null parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below. With attachToParent
    // false, the parent only shapes the root's layout params.
    View root = inflater.inflate(LayoutIds.activityOrderConfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order matches the constructor's arguments. If the price text is missing, the six earlier
    // views were found but are dropped, id holds the price text's id, and the total text is never
    // searched.
    missingId: {
      id = DrawableAltIds.drawableAltLowerB;
      Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerE;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltJ;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltR;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltX;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerC1;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerL1;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltS1;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all eight
      // lookups have succeeded.
      return new ActivityOrderConfirmBinding((LinearLayout) rootView, btnCreateOrder, containerLayout,
          infoLayout, addressLayout, goodsLayout, recyclerView, priceText, totalText);
    }
    // The name comes from the id recorded at the failed step, never from a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
