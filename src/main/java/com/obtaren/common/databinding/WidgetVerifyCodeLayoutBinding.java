/*
 * Binds the widget_verify_code_layout layout to six VerifyCodeView children under a LinearLayout
 * root. inflate builds the tree and hands the root to bind. bind resolves the ids from code_one to
 * code_six in turn and casts each to VerifyCodeView. The binding is created only when all six are
 * found; otherwise the first missing id is named in a NullPointerException.
 */
package com.obtaren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.verify.VerifyCodeView;

import res.GuessIdRes;
import res.GuessLayoutRes;

public final class WidgetVerifyCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final VerifyCodeView codeOne;

  @NonNull
  public final VerifyCodeView codeTwo;

  @NonNull
  public final VerifyCodeView codeThree;

  @NonNull
  public final VerifyCodeView codeFour;

  @NonNull
  public final VerifyCodeView codeFive;

  @NonNull
  public final VerifyCodeView codeSix;

  private WidgetVerifyCodeLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull VerifyCodeView codeOne, @NonNull VerifyCodeView codeTwo,
      @NonNull VerifyCodeView codeThree, @NonNull VerifyCodeView codeFour,
      @NonNull VerifyCodeView codeFive, @NonNull VerifyCodeView codeSix) {
    this.rootLayout = rootLayout;
    this.codeOne = codeOne;
    this.codeTwo = codeTwo;
    this.codeThree = codeThree;
    this.codeFour = codeFour;
    this.codeFive = codeFive;
    this.codeSix = codeSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attaches by hand afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(GuessLayoutRes.widget_verify_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVerifyCodeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If code_three and code_five are both missing, code_one and code_two are found and the lookup
    // for code_three returns null. The block then exits with id still set to code_three, so
    // code_five is never checked.
    missingId: {
      id = GuessIdRes.code_one;
      // A view with this id that is not a VerifyCodeView fails the cast with ClassCastException
      // rather than the NullPointerException below.
      VerifyCodeView codeOne = (VerifyCodeView)ViewBindings.findChildViewById(rootView, id);
      if (codeOne == null) {
        break missingId;
      }

      id = GuessIdRes.code_two;
      VerifyCodeView codeTwo = (VerifyCodeView)ViewBindings.findChildViewById(rootView, id);
      if (codeTwo == null) {
        break missingId;
      }

      id = GuessIdRes.code_three;
      VerifyCodeView codeThree = (VerifyCodeView)ViewBindings.findChildViewById(rootView, id);
      if (codeThree == null) {
        break missingId;
      }

      id = GuessIdRes.code_four;
      VerifyCodeView codeFour = (VerifyCodeView)ViewBindings.findChildViewById(rootView, id);
      if (codeFour == null) {
        break missingId;
      }

      id = GuessIdRes.code_five;
      VerifyCodeView codeFive = (VerifyCodeView)ViewBindings.findChildViewById(rootView, id);
      if (codeFive == null) {
        break missingId;
      }

      id = GuessIdRes.code_six;
      VerifyCodeView codeSix = (VerifyCodeView)ViewBindings.findChildViewById(rootView, id);
      if (codeSix == null) {
        break missingId;
      }

      // The cast assumes the top view of the inflated layout is a LinearLayout.
      return new WidgetVerifyCodeLayoutBinding((LinearLayout) rootView, codeOne, codeTwo,
          codeThree, codeFour, codeFive, codeSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
