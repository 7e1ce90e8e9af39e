/*
 * Binds the goods footprint history dialog layout to its root LinearLayout, one TextView and one
 * ViewPager. inflate inflates the layout and hands the root to bind. bind checks the text view
 * first and then the pager, and throws with the first missing id's name instead of returning a
 * partial binding.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class DialogGoodsFootprintHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager viewPager;

  private DialogGoodsFootprintHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsFootprintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsFootprintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRefs.dialog_goods_footprint_history, parent, false);
    // Attaching happens here rather than in the inflater, so bind still receives the inflated root
    // instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsFootprintHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.footprint_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.footprint_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The dialog layout's root must be a LinearLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new DialogGoodsFootprintHistoryBinding((LinearLayout) rootView, textView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
