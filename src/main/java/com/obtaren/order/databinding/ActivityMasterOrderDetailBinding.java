/*
 * Binds the master order detail layout: inflate builds the view tree from one layout resource, and
 * bind finds a container layout, an image view, a recycler view and a refresh layout below the
 * root. It then wraps them with the root in an immutable holder. Both inflate overloads end in
 * bind, so a layout lacking any of the four views fails when the binding is created, not when a
 * field is first used. Callers read the public final fields and pass getRoot to the screen as its
 * content.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.widget.ContainerLayout;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class ActivityMasterOrderDetailBinding implements ViewBinding {

  /**
   * The view given to bind, cast to LinearLayout, so a layout whose top element is another type
   * fails with ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMasterOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityMasterOrderDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. If the image view is absent, for
    // example, id still holds its resource id at the break, the recycler and refresh lookups never
    // run, and the exception names that resource.
    missingId: {
      id = DrawableAltIds.drawableAltLowerE;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltB;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltF0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltG0;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityMasterOrderDetailBinding((LinearLayout) rootView, containerLayout,
          imageView, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
