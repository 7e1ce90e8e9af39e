/*
 * Holds typed references to the four required views of the fragment layout behind
 * LayoutIds.fragmentFlowRecharge, under a RelativeLayout root. The views are a ContainerLayout, a
 * RechargeBottomView, a goods RecyclerView and a header RelativeLayout. Inflation ends in bind,
 * which looks each view up by ID and either builds the binding or throws naming the first missing
 * ID.
 */
package com.obtaren.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rechargeres.LayoutIds;
import rechargeres.ViewIds;

import com.obtaren.recharge.widget.RechargeBottomView;
import com.obtaren.widget.ContainerLayout;

public final class FragmentFlowRechargeBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, and getRoot returns that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final RechargeBottomView bottomView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RelativeLayout headerLayout;

  private FragmentFlowRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerLayout container, @NonNull RechargeBottomView bottomView,
      @NonNull RecyclerView goodsList, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.bottomView = bottomView;
    this.goodsList = goodsList;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root that bind
    // expects. addView attaches it only when asked.
    View root = inflater.inflate(LayoutIds.fragmentFlowRecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the searched ID. The order container,
    // bottomView, goodsList, headerLayout decides which ID is reported first.
    missingId: {
      id = ViewIds.container;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.bottomView;
      RechargeBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds.goodsList;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Only reached when all four views were found. A root of any type other than RelativeLayout
      // makes the cast throw ClassCastException.
      return new FragmentFlowRechargeBinding((RelativeLayout) rootView, container, bottomView,
          goodsList, headerLayout);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
