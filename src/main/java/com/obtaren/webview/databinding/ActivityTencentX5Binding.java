/*
 * Inflates the web screen layout and binds its four children to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up each child by id and calls the private
 * constructor only when all four are found. A layout lacking one of the views fails here, naming
 * the first missing id, instead of failing later on a null field.
 */
package com.obtaren.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.shop.R;
import com.obtaren.webview.widget.WebProgressBar;

/**
 * View binding for the web screen layout: title bar, progress line, the web view and the
 * container that holds a full-screen video. Every child is required.
 */
public final class ActivityTencentX5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View titleBarView;

  @NonNull
  public final WebProgressBar progressBar;

  @NonNull
  public final WebView wvContent;

  @NonNull
  public final FrameLayout customViewContainer;

  private ActivityTencentX5Binding(@NonNull LinearLayout rootView, @NonNull View titleBarView,
      @NonNull WebProgressBar progressBar, @NonNull WebView wvContent,
      @NonNull FrameLayout customViewContainer) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.progressBar = progressBar;
    this.wvContent = wvContent;
    this.customViewContainer = customViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTencentX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTencentX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. When
    // attaching is asked for, the view is added by hand afterwards.
    View root = inflater.inflate(R.layout.activity_tencent_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTencentX5Binding bind(@NonNull View rootView) {
    // Holds the id looked up last. After a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Getting through all
    // four lookups returns the binding instead.
    missingId: {
      id = R.id.titleBarView;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WebProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityTencentX5Binding((LinearLayout) rootView, titleBarView, progressBar,
          wvContent, customViewContainer);
    }
    // getResourceName gives the id in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
