/*
 * Holds typed references to the four required views of the layout behind
 * LayoutIds.fragmentMobileRecharge, under a RelativeLayout root. It uses the same view set and IDs
 * as the flow recharge binding: a ContainerLayout, a RechargeBottomView, a goods RecyclerView and
 * a header RelativeLayout. Both inflate overloads end in bind, which returns a new instance or
 * throws naming the first missing view.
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

public final class FragmentMobileRechargeBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, so getRoot returns that type and bind casts to it.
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

  private FragmentMobileRechargeBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMobileRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation that leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater hands back the layout root for bind. A given parent supplies
    // layout params, and addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentMobileRecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break carries the missing view's ID to the error
    // path. The first absent view in this order is the one reported.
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

      // All four lookups succeeded. The cast requires a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new FragmentMobileRechargeBinding((RelativeLayout) rootView, container, bottomView,
          goodsList, headerLayout);
    }
    // Resolves the numeric ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
