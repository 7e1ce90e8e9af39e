/*
 * Binds the clear-button edit text widget, an EditText and a clear ImageView inside a root
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks up both
 * children by id, edit text first, and throws naming the first id not found.
 */
package com.obtaren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class WidgetClearBtnEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText clearBtnEditTextEditText;

  @NonNull
  public final ImageView clearBtnEditTextImageClear;

  private WidgetClearBtnEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText clearBtnEditTextEditText, @NonNull ImageView clearBtnEditTextImageClear) {
    this.rootView = rootView;
    this.clearBtnEditTextEditText = clearBtnEditTextEditText;
    this.clearBtnEditTextImageClear = clearBtnEditTextImageClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClearBtnEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root for bind, and attaching
    // is done by addView instead. addView needs a non-null parent when attachToParent is true. A
    // non-null parent still supplies layout params when not attaching.
    View root = inflater.inflate(LayoutIds.widget_clear_btn_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClearBtnEditTextBinding bind(@NonNull View rootView) {
    // If the edit text is missing, id stays at clear_btn_edit_text_edit_text and the image lookup
    // never runs.
    int id;
    missingId: {
      id = ViewIds.clear_btn_edit_text_edit_text;
      EditText clearBtnEditTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearBtnEditTextEditText == null) {
        break missingId;
      }

      id = ViewIds.clear_btn_edit_text_image_clear;
      ImageView clearBtnEditTextImageClear = ViewBindings.findChildViewById(rootView, id);
      if (clearBtnEditTextImageClear == null) {
        break missingId;
      }

      return new WidgetClearBtnEditTextBinding((LinearLayout) rootView, clearBtnEditTextEditText,
          clearBtnEditTextImageClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
