/*
 * Finds the stepper's five child views once and keeps them as final fields. inflate builds the
 * layout unattached, adds it to parent itself when asked, and then calls bind. bind looks the ids
 * up in a fixed order and casts the root to LinearLayout. A layout lacking any one of the ids
 * makes bind throw instead of returning a partly filled binding.
 */
package com.obtaren.common.databinding;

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

import com.obtaren.common.R;

/** Binds widget_stepper: minus and plus buttons around the count field, with its two overlays. */
public final class WidgetStepperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final EditText editNum;

  /** Covers the stepper while it is disabled. */
  @NonNull
  public final View disableMask;

  /** Lies over the count field when taps on it open an editor instead of the keyboard. */
  @NonNull
  public final View editNumClickView;

  private WidgetStepperBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMinus,
      @NonNull ImageView btnPlus, @NonNull EditText editNum, @NonNull View disableMask,
      @NonNull View editNumClickView) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.editNum = editNum;
    this.disableMask = disableMask;
    this.editNumClickView = editNumClickView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned view the layout root.
    // With true, inflate would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.widget_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStepperBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Any failed lookup jumps out of this labeled block with break to the error code below.
    missingId: {
      id = R.id.btnMinus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }
      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }
      id = R.id.editNum;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }
      id = R.id.disableMask;
      View disableMask = ViewBindings.findChildViewById(rootView, id);
      if (disableMask == null) {
        break missingId;
      }
      id = R.id.editNumClickView;
      View editNumClickView = ViewBindings.findChildViewById(rootView, id);
      if (editNumClickView == null) {
        break missingId;
      }
      // Reached only when all five lookups found a view. The cast fails if the layout's root is
      // not a LinearLayout.
      return new WidgetStepperBinding((LinearLayout) rootView, btnMinus, btnPlus, editNum,
          disableMask, editNumClickView);
    }
    // getResourceName gives the full resource name for the message. For example, a layout without
    // the plus button is reported with its id/btnPlus name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
