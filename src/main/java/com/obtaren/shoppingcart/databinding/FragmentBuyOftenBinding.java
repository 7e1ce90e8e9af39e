/*
 * Binds the buy-often fragment layout. inflate builds the RelativeLayout root, and bind resolves
 * an included empty-state layout, a container layout, a refresh layout and a recycler view under
 * it. The include is wrapped in its own IncludeBuyOftenEmptyBinding instead of being kept as a
 * plain view. If any view is missing, bind throws a NullPointerException that names it.
 */
package com.obtaren.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.widget.ContainerLayout;

import gd.ViewIds;
import gd.LayoutIds;

public final class FragmentBuyOftenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeBuyOftenEmptyBinding emptyView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBuyOftenBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeBuyOftenEmptyBinding emptyView,
      @NonNull ContainerLayout containerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyOftenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyOftenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_buy_often, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyOftenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.empty_view;
      // The include is looked up as a plain View because its contents are bound separately in the
      // next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so the include's binding is built even when
      // a later view turns out to be missing.
      IncludeBuyOftenEmptyBinding binding_emptyView = IncludeBuyOftenEmptyBinding.bind(emptyView);

      id = ViewIds.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This fragment uses buy_often_recycler_view, while FragmentShoppingCartBinding binds the
      // shared recycler_view id.
      id = ViewIds.buy_often_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentBuyOftenBinding((RelativeLayout) rootView, binding_emptyView,
          containerLayout, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
