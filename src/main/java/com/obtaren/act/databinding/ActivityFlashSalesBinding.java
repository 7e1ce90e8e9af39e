/*
 * View binding for the flash sales screen: inflate loads the layout, and bind looks up nine
 * required child views by id and keeps them, with the LinearLayout root, in final fields. The
 * lookups run in a fixed order inside a labeled block; the first one that returns null breaks out,
 * and the method throws a NullPointerException naming the missing resource. A binding is therefore
 * only ever built with every view present.
 */
package com.obtaren.act.databinding;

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

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding for the flash sales activity layout.
 */
public final class ActivityFlashSalesBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ContainerLayout containerPrimary;

  @NonNull
  public final ContainerLayout containerSecondary;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final TextView titleText;
    /**
     * Private so that instances come only from bind, after each view has been checked for null.
     */
    private ActivityFlashSalesBinding(@NonNull LinearLayout root,
      @NonNull ContainerLayout containerPrimary, @NonNull ContainerLayout containerSecondary,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerList, @NonNull RecyclerView recyclerGoods,
      @NonNull TextView titleText) {
    this.root = root;
        this.containerPrimary = containerPrimary;
        this.containerSecondary = containerSecondary;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerList = recyclerList;
        this.recyclerGoods = recyclerGoods;
        this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFlashSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached and the root's XML layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand afterwards; when
        // attachToParent is true, parent must be non-null or the addView call fails.
        View root = inflater.inflate(LayoutIds.activityFlashSales, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSalesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the code below knows which
    // view was missing.
    int id;
    // Each failed lookup jumps out of this block to the throw below; only a complete set of found
    // views reaches the return.
    missingId: {
        // The order decides which id is reported when several are missing: the first absent one in
        // this sequence wins, and later views are not checked.
        id = ViewIds.containerPrimary;
        ContainerLayout containerPrimary = ViewBindings.
                findChildViewById(rootView, id);
        if (containerPrimary == null) {
            break missingId;
        }

        id = ViewIds.containerSecondary;
        ContainerLayout containerSecondary = ViewBindings.findChildViewById(rootView, id);
        if (containerSecondary == null) {
            break missingId;
        }

        id = ViewIds.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = ViewIds.headerLayout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            break missingId;
        }

        id = ViewIds.footerLayout;
        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            break missingId;
        }

        id = ViewIds.refreshLayout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            break missingId;
        }

        id = ViewIds.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null) {
            break missingId;
        }

        id = ViewIds.recyclerGoods;
        RecyclerView recyclerGoods = ViewBindings.findChildViewById(rootView, id);
        if (recyclerGoods == null) {
            break missingId;
        }

        id = ViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        // The cast assumes the layout's root is a LinearLayout; any other root type would raise
        // ClassCastException here.
        return new ActivityFlashSalesBinding((LinearLayout) rootView, containerPrimary,
                containerSecondary, contentLayout, headerLayout, footerLayout, refreshLayout,
                recyclerList, recyclerGoods, titleText);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // recyclerGoods is absent, the message names that id and titleText was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
