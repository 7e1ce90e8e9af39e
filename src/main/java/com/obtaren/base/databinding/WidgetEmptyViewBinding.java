/*
 * Binds the empty-state widget layout: a picture, a title text and a content text under a root
 * LinearLayout, which also serves as the content layout field. inflate creates the layout and
 * hands its root to bind. bind looks up the image, then the content text, then the title, and
 * throws naming the first id with no matching child.
 */
package com.obtaren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class WidgetEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyViewImagePic;

  @NonNull
  public final LinearLayout emptyViewLayoutContent;

  @NonNull
  public final TextView emptyViewTextContent;

  @NonNull
  public final TextView emptyViewTextTitle;

  private WidgetEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyViewImagePic, @NonNull LinearLayout emptyViewLayoutContent,
      @NonNull TextView emptyViewTextContent, @NonNull TextView emptyViewTextTitle) {
    this.rootView = rootView;
    this.emptyViewImagePic = emptyViewImagePic;
    this.emptyViewLayoutContent = emptyViewLayoutContent;
    this.emptyViewTextContent = emptyViewTextContent;
    this.emptyViewTextTitle = emptyViewTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, whatever the caller
    // asked. A true attachToParent then adds the root through parent, which must not be null.
    View root = inflater.inflate(LayoutIds.widget_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. On a miss the block is left with it unchanged, so
    // getResourceName can turn it into a readable name for the message.
    int id;
    missingId: {
      id = ViewIds.empty_view_image_pic;
      ImageView emptyViewImagePic = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImagePic == null) {
        break missingId;
      }

      // The root view itself is the content layout
      LinearLayout emptyViewLayoutContent = (LinearLayout) rootView;

      id = ViewIds.empty_view_text_content;
      TextView emptyViewTextContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTextContent == null) {
        break missingId;
      }

      id = ViewIds.empty_view_text_title;
      TextView emptyViewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTextTitle == null) {
        break missingId;
      }

      return new WidgetEmptyViewBinding((LinearLayout) rootView, emptyViewImagePic,
          emptyViewLayoutContent, emptyViewTextContent, emptyViewTextTitle);
    }
    // getResourceName resolves the id through rootView's resources, so the message shows a
    // package-qualified resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
