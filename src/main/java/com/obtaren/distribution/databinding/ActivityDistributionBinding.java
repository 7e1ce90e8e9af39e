/*
 * Wraps the activity_distribution layout so callers get typed references to its root LinearLayout,
 * a ContainerLayout and a FrameLayout instead of looking them up by id. Both inflate overloads
 * create the view hierarchy and hand it to bind. bind can also be called directly on a view
 * inflated elsewhere. It builds the binding only when every required child is found, so a returned
 * binding never holds a null field.
 */
package com.obtaren.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.ContainerLayout;

import resources.Ids;
import resources.Layouts;

public final class ActivityDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final FrameLayout content;

  private ActivityDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout container, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout params.
    // Attaching is done by the explicit addView below, which throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(Layouts.activity_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Because id is overwritten before each lookup, it holds the id of the first view found
      // missing in this order when the block is left.
      id = Ids.container;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ActivityDistributionBinding((LinearLayout) rootView, container, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
