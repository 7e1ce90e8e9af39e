/*
 * Binds the goods category layout, whose root is a LinearLayout holding an expandable category
 * list, an icon and a panel. inflate builds the tree and delegates to bind. bind looks up
 * category_list, icon and panel in that order. It either returns a binding with all three set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.obtaren.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ActivitySearchGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * An ExpandableListView, so it is filled through an ExpandableListAdapter with groups and
   * children, not through a RecyclerView adapter.
   */
  @NonNull
  public final ExpandableListView categoryList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout panel;

  private ActivitySearchGoodsCategoryBinding(@NonNull LinearLayout root,
      @NonNull ExpandableListView categoryList, @NonNull ImageView icon,
      @NonNull RelativeLayout panel) {
    this.root = root;
    this.categoryList = categoryList;
    this.icon = icon;
    this.panel = panel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_search_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If category_list and icon are found but panel is not, id still equals panel when the break
    // fires, so the message names panel.
    missingId: {
      id = ViewIds.category_list;
      ExpandableListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySearchGoodsCategoryBinding((LinearLayout) rootView, categoryList, icon,
          panel);
    }
    // getResourceName gives the readable resource name for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
