/*
 * Wraps one inflated layout whose LinearLayout root holds a divider, a container and a draggable
 * list, each found by id. Inflation passes through bind, which checks all three views and only
 * then builds the object; the first missing id ends in a NullPointerException naming its resource.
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

import com.obtaren.goods.widget.DragListView;
import com.obtaren.widget.ContainerLayout;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class FragmentGoodsDetailDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final DragListView dragListView;

  private FragmentGoodsDetailDescBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ContainerLayout container, @NonNull DragListView dragListView) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.dragListView = dragListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRefs.fragment_goods_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailDescBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Checks run container, dragListView, divider, while the constructor takes divider first; the
    // order here only decides which id is named when several are missing.
    missingId: {
      id = ViewIds.container;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.dragListView;
      DragListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments are reordered to the constructor's order; the root must be a LinearLayout for
      // the cast.
      return new FragmentGoodsDetailDescBinding((LinearLayout) rootView, divider, container,
          dragListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
