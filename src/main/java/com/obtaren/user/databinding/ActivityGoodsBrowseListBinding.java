/*
 * Gives typed access to the activity_goods_browse_list layout: a LinearLayout root containing a
 * ContainerLayout, an ImageView and a RecyclerView. The inflate overloads funnel into bind, which
 * resolves the three children by ID in a fixed order and builds the instance only after all of
 * them are present.
 */
package com.obtaren.user.databinding;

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

import com.obtaren.widget.ContainerLayout;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityGoodsBrowseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView goodsList;

  private ActivityGoodsBrowseListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull ImageView emptyImage,
      @NonNull RecyclerView goodsList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyImage = emptyImage;
    this.goodsList = goodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBrowseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBrowseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent. Adding it is left to the explicit step below.
    View root = inflater.inflate(LayoutRes.activity_goods_browse_list, parent, false);
    if (attachToParent) {
      // parent must not be null when this runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBrowseListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // id is overwritten before every search, so when a break happens it holds the ID of the view
      // that was not found, not that of an earlier one that was.
      id = IdRes.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = IdRes.browse_empty_image;
      // The lookup casts its result on assignment, so a view that is not an ImageView under this
      // ID throws ClassCastException rather than the missing-view error.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = IdRes.browse_goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      return new ActivityGoodsBrowseListBinding((LinearLayout) rootView, containerLayout,
          emptyImage, goodsList);
    }
    // Only a break reaches this point, because the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
