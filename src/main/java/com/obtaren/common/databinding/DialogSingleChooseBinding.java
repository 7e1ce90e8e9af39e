/*
 * Binds the dialog_single_choose layout: bind finds a Button and a LinearLayout content container
 * under a LinearLayout root, and the static inflate methods create the tree and delegate to it.
 * The three view references are final, set once at construction and never replaced.
 */
package com.obtaren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.GuessIdRes;
import res.GuessLayoutRes;

public final class DialogSingleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout contentLayout;

  private DialogSingleChooseBinding(@NonNull LinearLayout rootLayout, @NonNull Button button,
      @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly
    // rather than by the inflater.
    View root = inflater.inflate(GuessLayoutRes.dialog_single_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleChooseBinding bind(@NonNull View rootView) {
    // id is reassigned only after button is found, so it holds the id that failed. A missing
    // button leaves it at button; a found button with a missing container leaves it at
    // content_layout.
    int id = GuessIdRes.button;
    Button button = (Button)ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = GuessIdRes.content_layout;
      LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
        return new DialogSingleChooseBinding((LinearLayout) rootView, button, contentLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
