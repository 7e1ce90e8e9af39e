/*
 * Binds the goods attribute list layout. inflate creates the view tree and passes it to bind,
 * which checks for attr_list and then attr_title_text, and builds the binding only when both are
 * present. A missing child ends bind with a NullPointerException naming the first absent id;
 * otherwise getRoot returns the given root as a LinearLayout.
 */
package com.obtaren.search.databinding;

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

import resources.LayoutIds;
import resources.ViewIds;

public final class ActivitySearchGoodsAttrListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView attrList;

  @NonNull
  public final TextView titleText;

  private ActivitySearchGoodsAttrListBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView attrList, @NonNull TextView titleText) {
    this.root = root;
    this.attrList = attrList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchGoodsAttrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsAttrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_search_goods_attr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsAttrListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the view that
    // failed. attr_title_text is never searched if attr_list is absent.
    missingId: {
      id = ViewIds.attr_list;
      RecyclerView attrList = ViewBindings.findChildViewById(rootView, id);
      if (attrList == null) {
        break missingId;
      }

      id = ViewIds.attr_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivitySearchGoodsAttrListBinding((LinearLayout) rootView, attrList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
