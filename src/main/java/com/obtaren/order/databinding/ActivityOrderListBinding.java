/*
 * Binds the order list layout: a container layout, a clearable search field, three image views, a
 * linear layout, a refresh layout, a recycler view and a divider. inflate creates the tree from
 * one layout resource and passes its root to bind. bind searches for all nine views in a fixed
 * order and builds an immutable holder only when each is present, otherwise it throws a
 * NullPointerException naming the first absent one. Callers read the public final fields and use
 * getRoot as the screen's content.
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
import com.obtaren.widget.ClearBtnEditText;
import com.obtaren.widget.ContainerLayout;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class ActivityOrderListBinding implements ViewBinding {

  /**
   * Set from the view bind receives and cast to LinearLayout, so a different top element fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final ClearBtnEditText searchEditText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class with the matching id satisfies the lookup; the other
   * fields require their specific classes.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private; bind is the only caller and passes only non-null views, so every public field is set
   * for the life of the binding.
   */
  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull ClearBtnEditText searchEditText,
      @NonNull ImageView backIcon, @NonNull ImageView filterIcon,
      @NonNull ImageView clearIcon, @NonNull LinearLayout linearLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.searchEditText = searchEditText;
    this.backIcon = backIcon;
    this.filterIcon = filterIcon;
    this.clearIcon = clearIcon;
    this.linearLayout = linearLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used during inflation; addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityOrderList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the absent view. If the filter
    // icon is missing, for example, the two views before it are dropped, the six after it are
    // never searched, and the message names the filter icon's resource.
    missingId: {
      id = DrawableAltIds.drawableAltLowerE;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerK;
      // The result is assigned to a ClearBtnEditText, so a view with this id of another class
      // fails that cast with ClassCastException instead of breaking out.
      ClearBtnEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltB;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltC;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltE;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerB0;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltG0;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerD1;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableAltIds.drawableAltLowerG1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ActivityOrderListBinding((LinearLayout) rootView, containerLayout, searchEditText,
          backIcon, filterIcon, clearIcon, linearLayout, refreshLayout, recyclerView, dividerView);
    }
    // Reached only through a break; the successful path returns inside the block, so id here
    // always belongs to a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
