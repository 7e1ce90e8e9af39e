/*
 * Binds the activity_pay_result layout, whose LinearLayout root must contain one RecyclerView with
 * id recycler_view. inflate creates the tree and passes its root to bind, which either returns the
 * binding or throws naming the missing id.
 */
package com.obtaren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.GuessIdRes;
import res.GuessLayoutRes;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPayResultBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and adds the view by hand when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(GuessLayoutRes.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // With a single required view the id never changes, so a failure always reports recycler_view.
    // The root cast to LinearLayout throws ClassCastException for any other root type.
    int id = GuessIdRes.recycler_view;
    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      return new ActivityPayResultBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
