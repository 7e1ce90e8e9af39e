/*
 * Binds the activity_scan_unkown_result layout, a LinearLayout root holding one TextView,
 * resultText. The inflate variants build the view tree and hand it to bind, which returns a
 * binding only if resultText is found and throws otherwise.
 */
package com.obtaren.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.LayoutRes;

public final class ActivityScanUnkownResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultText;

  private ActivityScanUnkownResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanUnkownResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanUnkownResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutRes.activity_scan_unkown_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanUnkownResultBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed. A missing resultText is reported by
    // its resource name in a NullPointerException.
    int id = IdRes.resultText;
    TextView resultText = ViewBindings.findChildViewById(rootView, id);
    if (resultText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new ActivityScanUnkownResultBinding((LinearLayout) rootView, resultText);
  }
}
