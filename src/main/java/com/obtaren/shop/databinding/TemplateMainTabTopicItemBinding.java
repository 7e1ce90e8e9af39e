/*
 * Implements ViewBinding for a RelativeLayout root, and getRoot returns whatever rootView holds.
 */
package com.obtaren.shop.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TemplateMainTabTopicItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
