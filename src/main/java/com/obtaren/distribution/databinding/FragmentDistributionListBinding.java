/*
 * Wraps the fragment_distribution_list layout, giving typed references to its root and six
 * required children, including a RecyclerView and header and footer LinearLayouts. inflate creates
 * the views and defers to bind. bind resolves the children in a fixed order and throws with the
 * resource name of the first one it cannot find. All fields are final, so a binding keeps the
 * views it was built with.
 */
package com.obtaren.distribution.databinding;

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

import com.obtaren.widget.ContainerLayout;

import resources.Ids;
import resources.Layouts;

public final class FragmentDistributionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private FragmentDistributionListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout container, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.container = container;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout_ attributes on the layout's root
    // are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does it instead and throws a
    // NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(Layouts.fragment_distribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The checks run in this order, and id always holds the id being checked. If both
      // header_layout and footer_layout were missing, only header_layout would be named.
      id = Ids.container;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Ids.recycler_view;
      // A view of a different type registered under recycler_view fails this assignment with
      // ClassCastException rather than a missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = Ids.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new FragmentDistributionListBinding((LinearLayout) rootView, container, headerLayout,
          footerLayout, recyclerView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
