/*
 * Binds the fragment_classic_category layout to thirteen typed references: the LinearLayout root
 * and twelve children, including a LoadingView, a RequestFailView, a ContainerLayout, a
 * SmartRefreshLayout and two RecyclerViews. inflate creates the tree and passes it to bind. bind
 * checks the twelve children one by one and either builds a binding with all of them non-null or
 * throws with the resource name of the first id it could not find. The root must be a
 * LinearLayout, as bind casts it.
 */
package com.obtaren.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.widget.ContainerLayout;
import com.obtaren.widget.LoadingView;
import com.obtaren.widget.RequestFailView;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentClassicCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RequestFailView requestFailView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView textView;

  private FragmentClassicCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RequestFailView requestFailView,
      @NonNull ContainerLayout containerLayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout innerLayout, @NonNull View separatorView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.requestFailView = requestFailView;
    this.containerLayout = containerLayout;
    this.linearLayout = linearLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.innerLayout = innerLayout;
    this.separatorView = separatorView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so this call never attaches the root. A non-null parent still
    // shapes the root's layout params, and addView below attaches it only when asked;
    // attachToParent true with a null parent is not handled here.
    View root = inflater.inflate(LayoutIds.fragment_classic_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor's parameters. A break skips the return with
    // id set to the view that failed, e.g. id is ViewIds.loadingView if the very first lookup
    // finds nothing, and no later id is tried.
    missingId: {
      id = ViewIds.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.requestFailView;
      RequestFailView requestFailView = ViewBindings.findChildViewById(rootView, id);
      if (requestFailView == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The innerLayout field is filled from the view with id contentLayout, not from an id of its
      // own name, so a rename of that id in the layout must be matched here.
      id = ViewIds.contentLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // recyclerView and secondRecyclerView are looked up under two different ids; swapping these
      // ids would swap the fields without any error.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast of the root is the last check and
      // fails if the layout's root is not a LinearLayout.
      return new FragmentClassicCategoryBinding((LinearLayout) rootView, loadingView,
          requestFailView, containerLayout, linearLayout, firstImage, secondImage, innerLayout,
          separatorView, refreshLayout, recyclerView, secondRecyclerView, textView);
    }
    // getResourceName turns the numeric id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
