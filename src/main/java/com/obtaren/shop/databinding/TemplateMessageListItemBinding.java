/*
 * Implements ViewBinding for a LinearLayout root, and getRoot returns whatever rootView holds.
 */
package com.obtaren.shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TemplateMessageListItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
