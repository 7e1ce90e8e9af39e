/*
 * Binds a list layout whose root LinearLayout holds a ContainerLayout, a FilterView, a
 * RecyclerView and a placeholder view. inflate builds the tree from
 * LayoutIdRefs.fragmentViewpagerGoodsDetailEvaluateList and hands it to bind. bind looks up four
 * children by id and throws, naming the first one that is absent.
 */
package com.obtaren.goods.databinding;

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

import app.ids.primary.DrawableIds;
import app.ids.primary.LayoutIdRefs;

public final class FragmentViewpagerGoodsDetailEvaluateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View placeholderView;

  private FragmentViewpagerGoodsDetailEvaluateListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull ContainerLayout containerLayout,
      @NonNull FilterView filterView, @NonNull RecyclerView recyclerView,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.containerLayout = containerLayout;
    this.filterView = filterView;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpagerGoodsDetailEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpagerGoodsDetailEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. When attachToParent is true, parent must be
    // non-null, since addView is then called on it before bind runs.
    View root = inflater.inflate(LayoutIdRefs.fragmentViewpagerGoodsDetailEvaluateList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpagerGoodsDetailEvaluateListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a LinearLayout fails here
      // with ClassCastException and id is never read.
      LinearLayout listContainer = (LinearLayout) rootView;

      // Lookups run in this order, so if both containerLayout and filterView are missing, the
      // exception names this id.
      id = DrawableIds.drawableLowerI;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerT;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerE1;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerN1;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root is passed twice, as rootView
      // and as listContainer.
      return new FragmentViewpagerGoodsDetailEvaluateListBinding((LinearLayout) rootView, listContainer, containerLayout, filterView, recyclerView, placeholderView);
    }
    // id is always assigned before any break, so here it names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
