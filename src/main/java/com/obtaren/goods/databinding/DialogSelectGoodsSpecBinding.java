/*
 * Binds the goods spec selection dialog layout to thirteen typed children under a LinearLayout
 * root: a GoodsDetailSpecLayout, two ImageViews, two LinearLayouts, a RelativeLayout, a
 * StepperView and six TextViews. inflate inflates the layout resource and passes its root to bind,
 * which looks up every id in a fixed order and stores each view in a final field. The numbered
 * fields are tied to specific ids only through the order of the constructor arguments. To match a
 * field to its view, follow the id assigned in bind, not the number. The first missing id stops
 * binding with a NullPointerException that names it.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.StepperView;
import com.obtaren.goods.widget.GoodsDetailSpecLayout;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class DialogSelectGoodsSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoodsDetailSpecLayout specLayout;

  /**
   * Set from the view with the dialog_image_view id, the same id that
   * DialogSelectMultiTakeOutBinding binds to its imageView.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Set from the view with the spec_image_view id.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final StepperView stepperView;

  /**
   * textView1 to textView6 come, in that order, from spec_text_view through spec_sixth_text_view.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private DialogSelectGoodsSpecBinding(@NonNull LinearLayout rootView,
      @NonNull GoodsDetailSpecLayout specLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout,
      @NonNull StepperView stepperView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.specLayout = specLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout = relativeLayout;
    this.stepperView = stepperView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. The root is added to the parent
    // only below, when attachToParent is true.
    View root = inflater.inflate(LayoutIdRefs.dialog_select_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGoodsSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so when a check breaks out, id is exactly the
      // id that failed. For instance, a missing stepper_view skips the six TextView checks, and
      // stepper_view is the id reported.
      id = ViewIds.spec_layout;
      GoodsDetailSpecLayout specLayout = ViewBindings.findChildViewById(rootView, id);
      if (specLayout == null) {
        break missingId;
      }

      id = ViewIds.dialog_image_view;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.spec_image_view;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.spec_linear_layout;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.spec_second_linear_layout;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.spec_relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.stepper_view;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      id = ViewIds.spec_text_view;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.spec_second_text_view;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.spec_third_text_view;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.spec_fourth_text_view;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.spec_fifth_text_view;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.spec_sixth_text_view;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Six TextViews, two ImageViews and two LinearLayouts share types here, so the compiler
      // cannot catch reordered arguments. Each position must match the lookup that produced it.
      return new DialogSelectGoodsSpecBinding((LinearLayout) rootView, specLayout, imageView1,
          imageView2, linearLayout1, linearLayout2, relativeLayout, stepperView, textView1,
          textView2, textView3, textView4, textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
