/*
 * Holds typed references to the confirm dialog layout's root LinearLayout and its five named child
 * views, so callers avoid repeated findViewById calls. Both inflate overloads create the layout
 * and hand the root to bind. bind resolves each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root must be a LinearLayout, since
 * bind casts it.
 */
package com.obtaren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmLayoutActions;

  @NonNull
  public final TextView confirmLayoutMessage;

  @NonNull
  public final TextView confirmLayoutNegative;

  @NonNull
  public final TextView confirmLayoutNeutral;

  @NonNull
  public final TextView confirmLayoutPositive;

  private DialogConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmLayoutActions, @NonNull TextView confirmLayoutMessage,
      @NonNull TextView confirmLayoutNegative, @NonNull TextView confirmLayoutNeutral,
      @NonNull TextView confirmLayoutPositive) {
    this.rootView = rootView;
    this.confirmLayoutActions = confirmLayoutActions;
    this.confirmLayoutMessage = confirmLayoutMessage;
    this.confirmLayoutNegative = confirmLayoutNegative;
    this.confirmLayoutNeutral = confirmLayoutNeutral;
    this.confirmLayoutPositive = confirmLayoutPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when the caller wants that, because it would
    // then return the parent rather than the layout root that bind needs. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it still holds that id when the lookup returns null. For
    // example, with no message view the block is left with id equal to confirm_layout_message, and
    // the exception names that resource.
    int id;
    missingId: {
      id = ViewIds.confirm_layout_actions;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // on a miss instead of throwing.
      LinearLayout confirmLayoutActions = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayoutActions == null) {
        break missingId;
      }

      id = ViewIds.confirm_layout_message;
      TextView confirmLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayoutMessage == null) {
        break missingId;
      }

      id = ViewIds.confirm_layout_negative;
      TextView confirmLayoutNegative = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayoutNegative == null) {
        break missingId;
      }

      id = ViewIds.confirm_layout_neutral;
      TextView confirmLayoutNeutral = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayoutNeutral == null) {
        break missingId;
      }

      id = ViewIds.confirm_layout_positive;
      TextView confirmLayoutPositive = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayoutPositive == null) {
        break missingId;
      }

      return new DialogConfirmBinding((LinearLayout) rootView, confirmLayoutActions,
          confirmLayoutMessage, confirmLayoutNegative, confirmLayoutNeutral, confirmLayoutPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
