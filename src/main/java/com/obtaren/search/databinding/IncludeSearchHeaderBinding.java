/*
 * Binds the search header layout, whose root is a LinearLayout with back and search icons, a
 * search input and a right-hand container. Only bind is offered, with no inflate, so the binding
 * is built from a view that already exists. ActivitySearchBinding and ActivitySearchResultBinding
 * call it on the view they find under their header ids. bind checks each child in order and throws
 * a NullPointerException naming the first missing id.
 */
package com.obtaren.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.ClearBtnEditText;

import resources.ViewIds;

public final class IncludeSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ClearBtnEditText searchInput;

  @NonNull
  public final LinearLayout rightContainer;

  private IncludeSearchHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView backIcon,
      @NonNull ImageView searchIcon, @NonNull ClearBtnEditText searchInput,
      @NonNull LinearLayout rightContainer) {
    this.root = root;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If search_input is missing, id holds search_input when the break fires, and
    // container_right_icon is not searched.
    missingId: {
      id = ViewIds.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.search_input;
      ClearBtnEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.container_right_icon;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The cast needs the header's root to be a LinearLayout; the outer bindings pass whatever
      // view they found under their header id, and a different type throws ClassCastException
      // here.
      return new IncludeSearchHeaderBinding((LinearLayout) rootView, backIcon, searchIcon,
          searchInput, rightContainer);
    }
    // getResourceName gives the readable name of the failing id, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
