/*
 * Collects the views of one goods-detail layout into a single object so callers can reach them
 * through fields. inflate builds the tree from LayoutIdRefs.fragmentNormalGoodsDetail and passes
 * it to bind; bind can also take a tree built elsewhere. bind looks up fifteen children by id in a
 * fixed order and uses the root itself as relativeLayoutFirst. It then either returns a binding
 * whose every field is non-null or throws, naming the first id it could not find.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.TextViewVertical;
import com.obtaren.common.widget.ViewPagerSlide;
import com.obtaren.goods.widget.GoodsDetailBottomView;
import com.obtaren.shoppingcart.widget.AddShoppingCartLoadingView;

import app.ids.primary.DrawableIds;
import app.ids.primary.LayoutIdRefs;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind.
 * Each reference stays tied to the tree that was passed in.
 */
public final class FragmentNormalGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree and the object getRoot returns; it is the same instance stored in
   * relativeLayoutFirst.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddShoppingCartLoadingView addCartLoadingView;

  @NonNull
  public final GoodsDetailBottomView bottomView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final LinearLayout linearLayoutThird;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final RelativeLayout relativeLayoutThird;

  @NonNull
  public final RelativeLayout relativeLayoutFourth;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final TextViewVertical textViewVertical;

  @NonNull
  public final ViewPagerSlide viewPagerSlide;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null. Parameters
   * are positional, so swapping two of the same type would compile but mix up the fields.
   */
  private FragmentNormalGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AddShoppingCartLoadingView addCartLoadingView,
      @NonNull GoodsDetailBottomView bottomView, @NonNull ImageView imageViewFirst,
      @NonNull ImageView imageViewSecond, @NonNull LinearLayout linearLayoutFirst,
      @NonNull LinearLayout linearLayoutSecond, @NonNull LinearLayout linearLayoutThird,
      @NonNull RelativeLayout relativeLayoutFirst, @NonNull RelativeLayout relativeLayoutSecond,
      @NonNull RelativeLayout relativeLayoutThird, @NonNull RelativeLayout relativeLayoutFourth,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
      @NonNull TextViewVertical textViewVertical, @NonNull ViewPagerSlide viewPagerSlide) {
    this.rootView = rootView;
    this.addCartLoadingView = addCartLoadingView;
    this.bottomView = bottomView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.linearLayoutThird = linearLayoutThird;
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.relativeLayoutThird = relativeLayoutThird;
    this.relativeLayoutFourth = relativeLayoutFourth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.textViewVertical = textViewVertical;
    this.viewPagerSlide = viewPagerSlide;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is left
   * detached.
   */
  @NonNull
  public static FragmentNormalGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent;
    // parent is still passed so it can supply layout params, and it may be null.
    View root = inflater.inflate(LayoutIdRefs.fragmentNormalGoodsDetail, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached by this point, so if bind throws for a missing child the tree
    // stays in parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout carrying the expected child ids. It
   * returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentNormalGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the view that was not found. If both
      // addCartLoadingView and bottomView are absent, the break happens here and only this first
      // id is reported.
      id = DrawableIds.drawableLowerA;
      AddShoppingCartLoadingView addCartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (addCartLoadingView == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerY;
      GoodsDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = DrawableIds.drawableF;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = DrawableIds.drawableO;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = DrawableIds.drawableF0;
      LinearLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = DrawableIds.drawableG0;
      LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = DrawableIds.drawableI0;
      LinearLayout linearLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps the previous value and no break can occur. A root of
      // another type throws ClassCastException here instead of the missing-view exception.
      RelativeLayout relativeLayoutFirst = (RelativeLayout) rootView;

      id = DrawableIds.drawableY0;
      RelativeLayout relativeLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSecond == null) {
        break missingId;
      }

      id = DrawableIds.drawableZ0;
      RelativeLayout relativeLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThird == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerA1;
      RelativeLayout relativeLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFourth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerK1;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerL1;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerM1;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = DrawableIds.drawableQ1;
      TextViewVertical textViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (textViewVertical == null) {
        break missingId;
      }

      id = DrawableIds.drawableA2;
      ViewPagerSlide viewPagerSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlide == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root is cast again for the
      // rootView parameter and also passed as relativeLayoutFirst.
      return new FragmentNormalGoodsDetailBinding((RelativeLayout) rootView, addCartLoadingView,
          bottomView, imageViewFirst, imageViewSecond, linearLayoutFirst, linearLayoutSecond,
          linearLayoutThird, relativeLayoutFirst, relativeLayoutSecond, relativeLayoutThird,
          relativeLayoutFourth, viewFirst, viewSecond, viewThird, textViewVertical, viewPagerSlide);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so a partly bound set of fields can never be
    // observed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
