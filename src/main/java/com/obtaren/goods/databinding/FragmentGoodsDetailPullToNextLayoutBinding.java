/*
 * Inflates one layout and binds its RelativeLayout root to a drag layout and two frame containers,
 * each found by id among the root's descendants. Both inflate overloads end in bind, which also
 * serves views inflated elsewhere and is the sole caller of the private constructor. A missing
 * view stops binding and raises a NullPointerException with that id's resource name.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.goods.widget.DragLayout;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class FragmentGoodsDetailPullToNextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * topFrame and bottomFrame share the FrameLayout type, so swapping them here or in the call
   * below compiles and silently exchanges the two fields.
   */
  private FragmentGoodsDetailPullToNextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DragLayout dragLayout, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailPullToNextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailPullToNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so bind gets the layout's root
    // and not the parent.
    View root = inflater.inflate(LayoutIdRefs.fragment_goods_detail_pull_to_next_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailPullToNextLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups follow constructor order; findChildViewById searches the children of rootView and
    // their subtrees, never rootView itself.
    missingId: {
      id = ViewIds.dragLayout;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = ViewIds.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      return new FragmentGoodsDetailPullToNextLayoutBinding((RelativeLayout) rootView, dragLayout,
          topFrame, bottomFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
