/*
 * Binds the views of the activity_language_choose layout to typed fields. The inflate methods
 * build the view tree from GuessLayoutRes.activity_language_choose and pass its root to bind. bind
 * looks up twelve required child views by id and casts each to its expected widget type. The
 * instance keeps the root as a LinearLayout plus four ImageView, four LinearLayout and four
 * TextView references, all final and set once in the private constructor. The only way to get one
 * is through inflate or bind, and bind throws before any instance exists if a required id is
 * absent.
 */
package com.obtaren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.GuessIdRes;
import res.GuessLayoutRes;

public final class ActivityLanguageChooseBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * present; the constructor itself checks nothing.
   */
  private ActivityLanguageChooseBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
      @NonNull LinearLayout layoutFour, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and stays detached, so
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ActivityLanguageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. attachToParent true therefore needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(GuessLayoutRes.activity_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout, since it is cast at the end, and to hold each of the
   * twelve ids among its descendants. A view found with the wrong type fails its cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityLanguageChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one id is ever reported. If
    // both language_image_two and language_text_one are missing, the message names
    // language_image_two, which is checked second, before language_text_one, which is checked
    // ninth.
    missingId: {
      id = GuessIdRes.language_image_one;
      ImageView imageOne = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = GuessIdRes.language_image_two;
      ImageView imageTwo = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = GuessIdRes.language_image_three;
      ImageView imageThree = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = GuessIdRes.language_image_four;
      ImageView imageFour = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = GuessIdRes.language_layout_one;
      LinearLayout layoutOne = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = GuessIdRes.language_layout_two;
      LinearLayout layoutTwo = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = GuessIdRes.language_layout_three;
      LinearLayout layoutThree = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = GuessIdRes.language_layout_four;
      LinearLayout layoutFour = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = GuessIdRes.language_text_one;
      TextView textOne = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = GuessIdRes.language_text_two;
      TextView textTwo = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = GuessIdRes.language_text_three;
      TextView textThree = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = GuessIdRes.language_text_four;
      TextView textFour = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      return new ActivityLanguageChooseBinding((LinearLayout) rootView, imageOne, imageTwo,
          imageThree, imageFour, layoutOne, layoutTwo, layoutThree, layoutFour, textOne, textTwo,
          textThree, textFour);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
