/*
 * Binds the widget_filter layout to two ImageView fields, an inner LinearLayout and a TextView,
 * all found under a LinearLayout root. Only the three-argument inflate is offered, so callers pass
 * a parent or null explicitly. It inflates the tree and delegates to bind, which checks all four
 * ids in order and throws on the first one absent.
 */
package com.obtaren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.GuessIdRes;
import res.GuessLayoutRes;

public final class WidgetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterText;

  private WidgetFilterBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull LinearLayout filterLayout,
      @NonNull TextView filterText) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand lets the root take layout params from parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(GuessLayoutRes.widget_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order filter_image_one, filter_image_two, filter_layout, filter_text. A
    // layout lacking the last two reports filter_layout, the earlier of them.
    missingId: {
      id = GuessIdRes.filter_image_one;
      ImageView imageOne = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = GuessIdRes.filter_image_two;
      ImageView imageTwo = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = GuessIdRes.filter_layout;
      LinearLayout filterLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = GuessIdRes.filter_text;
      TextView filterText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root itself to be a
      // LinearLayout.
      return new WidgetFilterBinding((LinearLayout) rootView, imageOne, imageTwo, filterLayout,
          filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
