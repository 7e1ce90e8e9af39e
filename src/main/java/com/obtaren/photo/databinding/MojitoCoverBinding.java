/*
 * Binds the three child views of a cover layout to typed fields: bind looks each one up by ID
 * under the given root view and builds the binding only when all three are found.
 */
package com.obtaren.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.TextViewVertical;

import app.media.PhotoIdRes;

public final class MojitoCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextViewVertical verticalTitle;

  @NonNull
  public final TextView caption;

  private MojitoCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextViewVertical verticalTitle, @NonNull TextView caption) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.verticalTitle = verticalTitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MojitoCoverBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id still holds
    // the ID that failed.
    missingId: {
      id = PhotoIdRes.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = PhotoIdRes.tv_vertical_title;
      TextViewVertical verticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalTitle == null) {
        break missingId;
      }

      id = PhotoIdRes.tv_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here.
      return new MojitoCoverBinding((FrameLayout) rootView, coverImage, verticalTitle, caption);
    }
    // The missing view is reported by its resource name rather than its numeric ID, which makes
    // the message easier to read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
