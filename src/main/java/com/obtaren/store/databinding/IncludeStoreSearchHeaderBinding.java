/*
 * Binds the store search header include and gives typed access to its back, voice and scan images,
 * its search field and the header layout. It offers no inflate of its own. The index and
 * search-result bindings find the include's root and pass it to bind. bind looks up the five
 * children in order and throws a NullPointerException naming the first missing id. That exception
 * passes up through the enclosing binding's bind.
 */
package com.obtaren.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.ClearBtnEditText;

import rd.ViewIds;

public final class IncludeStoreSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ClearBtnEditText searchEdit;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Only bind calls this private constructor, after all five children have been found, so every
   * public field is set.
   */
  private IncludeStoreSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView voiceImage, @NonNull ImageView scanImage,
      @NonNull ClearBtnEditText searchEdit, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.voiceImage = voiceImage;
    this.scanImage = scanImage;
    this.searchEdit = searchEdit;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStoreSearchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups stop at the first null. For example, if both voiceImage and searchEdit are absent,
    // only voiceImage's id appears in the message.
    missingId: {
      id = ViewIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.voiceImage;
      ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      id = ViewIds.scanImage;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = ViewIds.searchEdit;
      ClearBtnEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // rootView is the include's top view and must be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new IncludeStoreSearchHeaderBinding((LinearLayout) rootView, backImage, voiceImage,
          scanImage, searchEdit, headerLayout);
    }
    // id still holds the id whose lookup failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
