/*
 * Gives typed access to the activity_coupons_list layout: a LinearLayout root holding a
 * ContainerLayout, a SmartRefreshLayout and a RecyclerView. inflate creates the view tree and
 * hands it to bind, which finds the three children by ID and then builds the instance through the
 * private constructor.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.widget.ContainerLayout;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityCouponsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView couponList;

  private ActivityCouponsListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView couponList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
    this.couponList = couponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches. Attaching happens
    // only through the explicit addView below.
    View root = inflater.inflate(LayoutRes.activity_coupons_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Each step records its ID before searching, so a break leaves id naming the first child
      // absent from the tree, checked in this order.
      id = IdRes.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = IdRes.refresh_layout;
      // The generic lookup casts on assignment, so a different view class under refresh_layout
      // throws ClassCastException rather than reaching the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = IdRes.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; it runs only after all three
      // lookups passed.
      return new ActivityCouponsListBinding((LinearLayout) rootView, containerLayout, refreshLayout,
          couponList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
