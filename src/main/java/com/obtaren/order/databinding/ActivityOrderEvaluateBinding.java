/*
 * Binds the order evaluation layout, whose only required child is a recycler view. inflate builds
 * the tree and hands its root to bind, which looks up that one view. bind throws a
 * NullPointerException naming the view's resource if it is absent, and otherwise wraps it with the
 * root in an immutable holder.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class ActivityOrderEvaluateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null, because bind returns a binding only after finding this view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOrderEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityOrderEvaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only failure is the recycler view, so the message always names its
    // resource.
    missingId: {
      id = DrawableAltIds.drawableAltLowerM;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // lookup has succeeded.
      return new ActivityOrderEvaluateBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
