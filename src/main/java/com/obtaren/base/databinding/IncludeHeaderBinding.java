/*
 * Binds an already inflated header view, finding a close image and left and right texts by id
 * under a root LinearLayout. The class has no inflate method, so callers supply the view. bind
 * throws naming the first missing id, and the root doubles as the margin layout field.
 */
package com.obtaren.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class IncludeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerLayoutImageClose;

  @NonNull
  public final LinearLayout headerLayoutMargin;

  @NonNull
  public final TextView headerLayoutTextLeft;

  @NonNull
  public final TextView headerLayoutTextRight;

  private IncludeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerLayoutImageClose, @NonNull LinearLayout headerLayoutMargin,
      @NonNull TextView headerLayoutTextLeft, @NonNull TextView headerLayoutTextRight) {
    this.rootView = rootView;
    this.headerLayoutImageClose = headerLayoutImageClose;
    this.headerLayoutMargin = headerLayoutMargin;
    this.headerLayoutTextLeft = headerLayoutTextLeft;
    this.headerLayoutTextRight = headerLayoutTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id whose view was absent and
    // the thrown message can name that resource.
    int id;
    missingId: {
      id = ViewIds.header_layout_image_close;
      // findChildViewById searches only the root's children. That is why the margin layout, being
      // the root, is taken from rootView directly below.
      ImageView headerLayoutImageClose = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutImageClose == null) {
        break missingId;
      }

      // The root view itself is the margin layout
      LinearLayout headerLayoutMargin = (LinearLayout) rootView;

      id = ViewIds.header_layout_text_left;
      TextView headerLayoutTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutTextLeft == null) {
        break missingId;
      }

      id = ViewIds.header_layout_text_right;
      TextView headerLayoutTextRight = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutTextRight == null) {
        break missingId;
      }

      // The root and margin arguments are the same LinearLayout. A root that is not a LinearLayout
      // already fails with ClassCastException at the margin cast above.
      return new IncludeHeaderBinding((LinearLayout) rootView, headerLayoutImageClose,
          headerLayoutMargin, headerLayoutTextLeft, headerLayoutTextRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
