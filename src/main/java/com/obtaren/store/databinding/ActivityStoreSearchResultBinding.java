/*
 * Binds the activity_store_search_result layout, which pairs a content frame with the store search
 * header. Inflating and binding follow the same path as the other store bindings. The header
 * include is wrapped by IncludeStoreSearchHeaderBinding.bind, which checks the header's own
 * children.
 */
package com.obtaren.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rd.LayoutIds;
import rd.ViewIds;

public final class ActivityStoreSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final IncludeStoreSearchHeaderBinding searchHeader;

  private ActivityStoreSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull IncludeStoreSearchHeaderBinding searchHeader) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.searchHeader = searchHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent. The
    // parent, if any, still shapes the layout params.
    View root = inflater.inflate(LayoutIds.activity_store_search_result, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.searchHeader;
      // Only the include's root is looked up here. Its children are checked by the nested bind,
      // whose exception names the header child that is missing rather than searchHeader.
      View searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }
      IncludeStoreSearchHeaderBinding binding___store_include_store_search_header = IncludeStoreSearchHeaderBinding.bind(searchHeader);

      return new ActivityStoreSearchResultBinding((LinearLayout) rootView, contentFrame,
          binding___store_include_store_search_header);
    }
    // id holds the failed lookup's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
