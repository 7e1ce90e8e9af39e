/*
 * Binds the activity_zegomart_category layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which finds six child views by id and stores them with
 * the root in one immutable object. bind can also be called on its own for a tree inflated
 * elsewhere. A missing child makes bind throw before any object exists, so a returned binding
 * holds every field non-null.
 */
package com.obtaren.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ActivityZegomartCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView textView;

  private ActivityZegomartCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout innerLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.innerLayout = innerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZegomartCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root neither gets layout params from a container nor is attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZegomartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attaching is done only by the addView below; a given parent still
    // supplies the root's layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_zegomart_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZegomartCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if frame_layout is found but linear_layout is not, the message names
    // linear_layout and the later ids are never checked.
    missingId: {
      id = ViewIds.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a root that is not a LinearLayout
      // fails here rather than at a lookup.
      return new ActivityZegomartCategoryBinding((LinearLayout) rootView, frameLayout,
          linearLayout, firstImage, secondImage, innerLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
