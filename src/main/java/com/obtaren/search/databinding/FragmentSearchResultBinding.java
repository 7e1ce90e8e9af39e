/*
 * Binds the search result fragment layout, a LinearLayout root holding a ContainerLayout, a
 * FilterView and a result list. inflate builds the tree and passes it to bind. bind checks
 * container, filterView and result_list in that order and returns a binding only when all three
 * are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.obtaren.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.FilterView;
import com.obtaren.widget.ContainerLayout;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final FilterView filterView;

  /**
   * Found under result_list, not under the search_result_list id that ActivitySearchBinding uses
   * for its field of the same name.
   */
  @NonNull
  public final RecyclerView resultList;

  private FragmentSearchResultBinding(@NonNull LinearLayout root, @NonNull ContainerLayout container,
      @NonNull FilterView filterView, @NonNull RecyclerView resultList) {
    this.root = root;
    this.container = container;
    this.filterView = filterView;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only the root's layout params; the addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so if container exists but filterView does not, the message
    // names filterView and result_list is never searched.
    missingId: {
      id = ViewIds.container;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.filterView;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = ViewIds.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentSearchResultBinding((LinearLayout) rootView, container, filterView,
          resultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
