/*
 * Binds an already-inflated row whose root is a LinearLayout, looking up its title text, tag
 * flexbox and count text by id and keeping them with the root in one holder of final fields. The
 * root view is stored twice, as rootView and as container, so both fields refer to the same
 * object. The constructor is private, so bind is the only way to build one; the evaluate-item
 * binding also uses it for its nested row.
 */
package com.obtaren.goods.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.ids.primary.DrawableIds;

public final class MoreEvaluateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView countText;

  private MoreEvaluateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull FlexboxLayout tagsLayout,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreEvaluateItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // Casting the root itself means a root of any type other than LinearLayout fails here with
      // ClassCastException, before any child lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = DrawableIds.moreEvaluateTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DrawableIds.moreEvaluateTags;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = DrawableIds.moreEvaluateCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new MoreEvaluateItemBinding((LinearLayout) rootView, container, titleText, tagsLayout,
          countText);
    }
    // id still holds the last id tried, so the message names the first view that was absent in
    // lookup order; for example, a found title but a missing tag layout reports the tags id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
