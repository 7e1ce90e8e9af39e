/*
 * Gives typed access to the activity_faq_goods_list layout, whose LinearLayout root contains a
 * ContainerLayout, a FilterView and a RecyclerView. Callers get an instance either by inflating,
 * which ends in bind, or by calling bind on a root that is already inflated. Both paths resolve
 * the same three IDs before the private constructor runs.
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

import com.obtaren.common.widget.FilterView;
import com.obtaren.widget.ContainerLayout;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityFaqGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final RecyclerView goodsList;

  private ActivityFaqGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull FilterView filterView,
      @NonNull RecyclerView goodsList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.filterView = filterView;
    this.goodsList = goodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is fixed for the inflater, so the optional attach below is the only
    // place the view joins the parent.
    View root = inflater.inflate(LayoutRes.activity_faq_goods_list, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqGoodsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: container_layout
      // is tried first, then filter_view, then faq_goods_list.
      id = IdRes.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = IdRes.filter_view;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // The view found under faq_goods_list is stored in the goodsList field.
      id = IdRes.faq_goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      return new ActivityFaqGoodsListBinding((LinearLayout) rootView, containerLayout, filterView,
          goodsList);
    }
    // The message joins a fixed prefix with the resource name, ending in id/filter_view when the
    // filter view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
