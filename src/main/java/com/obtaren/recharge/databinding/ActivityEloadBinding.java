/*
 * Holds typed references to the twelve required views of the layout behind
 * LayoutIds.activityEload, under a LinearLayout root. These include the custom ContactMatchList,
 * ContainerLayout and PasteEditText widgets. Both inflate overloads end in bind, which looks up
 * each view by ID in a fixed order. It then either builds the binding or throws naming the first
 * ID not found. The instance keeps no state beyond these final references, so each bind call
 * yields a fresh object over the same views.
 */
package com.obtaren.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rechargeres.LayoutIds;
import rechargeres.ViewIds;

import com.obtaren.recharge.widget.ContactMatchList;
import com.obtaren.recharge.widget.PasteEditText;
import com.obtaren.widget.ContainerLayout;

public final class ActivityEloadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactMatchList contactList;

  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final PasteEditText inputText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * Declared as a plain View, so unlike the typed fields above it accepts any view class. A typed
   * field whose view has another class fails with ClassCastException at lookup.
   */
  @NonNull
  public final View divider;

  private ActivityEloadBinding(@NonNull LinearLayout rootView,
      @NonNull ContactMatchList contactList, @NonNull ContainerLayout container,
      @NonNull PasteEditText inputText, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout middleLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
      @NonNull TextView priceText, @NonNull View divider) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.container = container;
    this.inputText = inputText;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // needs. The parent then only supplies layout params, and addView below attaches the root when
    // asked.
    View root = inflater.inflate(LayoutIds.activityEload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the view
    // that was missing. The order here decides which ID is reported when several are absent.
    missingId: {
      id = ViewIds.contactList;
      ContactMatchList contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = ViewIds.container;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.inputText;
      PasteEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.middleLayout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityEloadBinding((LinearLayout) rootView, contactList, container, inputText,
          frameLayout, imageView, topLayout, middleLayout, bottomLayout, headerLayout, titleText,
          priceText, divider);
    }
    // Error path: getResourceName turns the numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
