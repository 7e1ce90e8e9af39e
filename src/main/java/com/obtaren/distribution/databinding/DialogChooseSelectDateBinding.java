/*
 * Wraps the dialog_choose_select_date layout, giving typed references to its root and seven
 * required child views, two of them WheelView pickers. inflate creates the hierarchy and routes it
 * through bind. bind resolves each child by id in a fixed order and either returns a complete
 * binding or throws, naming the first missing id. The fields are final and set once in the private
 * constructor, so the binding keeps pointing at the views it was built from.
 */
package com.obtaren.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import resources.Ids;
import resources.Layouts;

public final class DialogChooseSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final LinearLayout panel;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WheelView leftWheel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final WheelView rightWheel;

  private DialogChooseSelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton button, @NonNull LinearLayout panel, @NonNull View divider,
      @NonNull WheelView leftWheel, @NonNull TextView titleText, @NonNull TextView confirmText,
      @NonNull WheelView rightWheel) {
    this.rootView = rootView;
    this.button = button;
    this.panel = panel;
    this.divider = divider;
    this.leftWheel = leftWheel;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.rightWheel = rightWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater. That addView throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(Layouts.dialog_choose_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSelectDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this order ends up named in the exception.
      id = Ids.button;
      // findChildViewById is generic, so a view of another type under this id fails the assignment
      // with ClassCastException instead of being reported as missing.
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.left_wheel;
      WheelView leftWheel = ViewBindings.findChildViewById(rootView, id);
      if (leftWheel == null) {
        break missingId;
      }

      id = Ids.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all seven children were found.
      id = Ids.right_wheel;
      WheelView rightWheel = ViewBindings.findChildViewById(rootView, id);
      if (rightWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogChooseSelectDateBinding((LinearLayout) rootView, button, panel, divider,
          leftWheel, titleText, confirmText, rightWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
