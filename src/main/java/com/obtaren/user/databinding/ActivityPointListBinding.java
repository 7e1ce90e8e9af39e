/*
 * Gives typed access to the point list screen's views: two ContainerLayout sections, a content
 * layout, a SmartRefreshLayout, a RecyclerView and an empty-state text. inflate creates the tree
 * from the activity_point_list layout and always passes it to bind. bind looks up six ids in a
 * fixed order and constructs the binding only after all are found. A missing view stops the
 * lookups at once and raises a NullPointerException that carries that id's resource name.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.widget.ContainerLayout;

import res.IdRes;
import res.LayoutRes;

/**
 * Layout binding for {@code activity_point_list.xml}.
 */
public final class ActivityPointListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * topContainer and listContainer must both be ContainerLayout instances from the project's
   * widget package; another class under either id makes bind throw ClassCastException.
   */
  @NonNull
  public final ContainerLayout topContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ContainerLayout listContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Required like every other field, so a layout without empty_text cannot be bound at all.
   */
  @NonNull
  public final TextView emptyText;

  private ActivityPointListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout topContainer, @NonNull LinearLayout contentLayout,
      @NonNull ContainerLayout listContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind. Attaching is done manually below.
    View root = inflater.inflate(LayoutRes.activity_point_list, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null check jumps past the constructor call with id naming the view that
    // failed.
    missingId: {
      id = IdRes.top_container;
      ContainerLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = IdRes.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.list_container;
      ContainerLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = IdRes.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      // Only the RecyclerView instance is found here; this class sets no adapter or layout manager
      // on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // All six views were found. The root cast still fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityPointListBinding((LinearLayout) rootView, topContainer, contentLayout,
          listContainer, refreshLayout, recyclerView, emptyText);
    }
    // For example, a layout missing refresh_layout passes the first three lookups and reports
    // refresh_layout's full resource name here; recycler_view and empty_text are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
