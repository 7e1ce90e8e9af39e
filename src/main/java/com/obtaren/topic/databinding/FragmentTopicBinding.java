/*
 * Binds the topic fragment layout to typed view fields. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id and fails with a NullPointerException
 * naming the first one missing. After that, the binding exposes the root and the six children as
 * fields.
 */
package com.obtaren.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.common.widget.guide.UserGuideBarView;
import com.obtaren.widget.ContainerLayout;

import app.home.topic.ItemLayoutRes;
import app.home.topic.ViewIds;

public final class FragmentTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final UserGuideBarView userGuideView;

  /**
   * The parameter order is not the field order: the image view and refresh layout come before the
   * content layout. The call in bind relies on this order.
   */
  private FragmentTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull ImageView imageView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull UserGuideBarView userGuideBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivTop = imageView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.userGuideView = userGuideBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the root is created first and then added by
    // hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(ItemLayoutRes.fragmentTopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup breaks out, id still holds the missing
    // view's id for the error below.
    missingId: {
      id = ViewIds.containerLayout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.userGuideBar;
      UserGuideBarView userGuideBar = ViewBindings.findChildViewById(rootView, id);
      if (userGuideBar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentTopicBinding((RelativeLayout) rootView, containerLayout, imageView,
          refreshLayout, contentLayout, recyclerView, userGuideBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
