/*
 * Binds the debug config screen's layout to typed fields. inflate builds the view tree from
 * LayoutIds.activityDebugConfig and hands its root to bind. bind finds the ClearBtnEditText and
 * RecyclerView children and wraps them together with the LinearLayout root, which getRoot returns
 * for display.
 */
package com.obtaren.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.ClearBtnEditText;

import debugresources.LayoutIds;
import debugresources.ViewIds;

public final class ActivityDebugConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearBtnEditText clearEditText;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDebugConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ClearBtnEditText clearEditText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching through the inflater would return the parent
    // instead of the new root, and bind needs the new root. The parent still shapes the layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityDebugConfig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the ID that failed. For example, if the edit text is found but the
    // recycler view is not, id is ViewIds.recyclerView and the message names it.
    missingId: {
      id = ViewIds.clearEditText;
      ClearBtnEditText clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDebugConfigBinding((LinearLayout) rootView, clearEditText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
