/*
 * Binds a loading widget layout rooted at a LinearLayout, holding a RoundedImageView, content and
 * info LinearLayouts, a bottom RelativeLayout and a status TextView. inflate always inflates
 * without attaching, adds the root to the parent only on request, then delegates to bind. bind
 * requires all five children and reports the first one that is absent.
 */
package com.obtaren.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import res.LayoutIds;
import res.ViewIds;

public final class WidgetAddShoppindCartLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView statusText;

  private WidgetAddShoppindCartLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddShoppindCartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument overload exists, so callers must decide on attachment themselves.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.widgetAddShoppindCartLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddShoppindCartLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both imageView and statusText are absent,
    // the message names imageView, because the break happens at the first failure.
    missingId: {
      id = ViewIds.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WidgetAddShoppindCartLoadingBinding((LinearLayout) rootView, imageView,
          contentLayout, infoLayout, bottomLayout, statusText);
    }
    // id holds the last id tried, which is the missing one, and getResourceName converts it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
