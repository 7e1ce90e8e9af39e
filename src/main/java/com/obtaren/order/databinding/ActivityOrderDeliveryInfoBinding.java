/*
 * Binds the order delivery info layout: a container layout, an empty-state view, an image view, a
 * relative layout, a recycler view, a nested scroll view, an auto-fitting text view and a plain
 * text view. inflate creates the view tree and passes its root to bind. bind resolves each of the
 * eight views beneath that root and builds an immutable holder only when all of them exist. The
 * holder keeps no state beyond these references, and getRoot gives back the root for use as the
 * screen's content.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.ContainerLayout;
import com.obtaren.widget.EmptyView;

import me.grantland.widget.AutofitTextView;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class ActivityOrderDeliveryInfoBinding implements ViewBinding {

  /**
   * Set from the view passed to bind and cast to LinearLayout, so this binding only fits layouts
   * whose top element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AutofitTextView autofitTextView;

  @NonNull
  public final TextView textView;

  /**
   * Reached only from bind after all eight views are found, so none of the public fields is ever
   * null.
   */
  private ActivityOrderDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull EmptyView emptyView,
      @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull AutofitTextView autofitTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.autofitTextView = autofitTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than by the inflater, which
    // always receives false.
    View root = inflater.inflate(LayoutIds.activityOrderDeliveryInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDeliveryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id before searching, so a break leaves id on the view that was not
    // found. If the scroll view is absent, for example, the two text views after it are never
    // looked up and the message names the scroll view's resource.
    missingId: {
      id = DrawableAltIds.drawableAltLowerE;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerI;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerP;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltS0;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerE1;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerF1;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerH1;
      // The result is assigned to an AutofitTextView local, so a view with this id of another
      // class fails the implicit cast with ClassCastException instead of breaking out.
      AutofitTextView autofitTextView = ViewBindings.findChildViewById(rootView, id);
      if (autofitTextView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerM2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityOrderDeliveryInfoBinding((LinearLayout) rootView, containerLayout,
          emptyView, imageView, relativeLayout, recyclerView, scrollView, autofitTextView,
          textView);
    }
    // Reached only through a break; the successful path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
