/*
 * Binds the order detail layout: bind finds a container layout, an info layout, an image view, an
 * action-button layout, a recycler view and a text view below the root, then builds an immutable
 * holder. Unlike the other fields, footerLayout is not looked up by id; it is the root itself.
 * Both inflate overloads funnel into bind, so a missing view is reported when the binding is
 * created. Callers use the public fields directly and getRoot as the screen's content.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.order.widget.OrderActionBtnLayout;
import com.obtaren.widget.ContainerLayout;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class ActivityOrderDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final OrderActionBtnLayout actionButtonLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull LinearLayout infoLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout footerLayout,
      @NonNull OrderActionBtnLayout actionButtonLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.infoLayout = infoLayout;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.actionButtonLayout = actionButtonLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; addView below performs the attaching
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityOrderDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view. For example, if the recycler view is missing, id
    // holds its resource id when the block is left, the text view is not searched, and the
    // exception names the recycler view's resource.
    missingId: {
      id = DrawableAltIds.drawableAltLowerE;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerF;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltB;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No id is assigned before this step, so id still holds the image view's id. That cannot
      // leak into the message, because this step never breaks out of the block.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = DrawableAltIds.drawableAltLowerS0;
      OrderActionBtnLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerU0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltX1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for rootView, so footerLayout and getRoot
      // return one view.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, containerLayout, infoLayout,
          imageView, footerLayout, actionButtonLayout, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
