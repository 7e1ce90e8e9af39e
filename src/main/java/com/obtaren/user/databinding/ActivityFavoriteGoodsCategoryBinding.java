/*
 * Gives typed access to the activity_favorite_goods_category layout, a LinearLayout root with a
 * ContainerLayout and a RecyclerView beneath it. inflate produces the tree, and bind checks for
 * both children by ID, so an instance is returned only when both were found.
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

import com.obtaren.widget.ContainerLayout;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityFavoriteGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final RecyclerView categoryList;

  private ActivityFavoriteGoodsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_favorite_goods_category, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, so the three-argument form with false returns a
      // detached root with layout parameters suited to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteGoodsCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // With only two lookups, id holds container_layout or category_list when a break occurs, and
      // that value names the missing view.
      id = IdRes.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = IdRes.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after both
      // lookups succeeded.
      return new ActivityFavoriteGoodsCategoryBinding((LinearLayout) rootView, containerLayout,
          categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
