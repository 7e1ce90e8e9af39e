/*
 * Binds the views of a larger goods-detail layout that combines a Banner, a SmartRefreshLayout, a
 * DragScrollView and many LinearLayout and TextView rows. inflate builds the tree from
 * LayoutIdRefs.fragmentViewpagerGoodsDetail and passes it to bind; bind can also take a tree built
 * elsewhere. bind looks up thirty-eight children by id in a fixed order and uses the root itself
 * as relativeLayoutSecond. It then either returns a binding with every field non-null or throws,
 * naming the first id it could not find. bind only locates views; it sets no listeners or state on
 * any of them.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.obtaren.goods.widget.DragScrollView;

import app.ids.primary.DrawableIds;
import app.ids.primary.LayoutIdRefs;

/**
 * Immutable holder: each field is final and assigned once in the private constructor, so the
 * references stay bound to the tree given to bind for as long as the binding lives.
 */
public final class FragmentViewpagerGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; the same instance is also stored in
   * relativeLayoutSecond.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First id checked in bind, so if the layout lacks several required views, the error names this
   * one before any other.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  /**
   * The fourteen LinearLayout fields are numbered in the order bind looks them up. The constructor
   * takes them positionally, so its parameter order and the call in bind must change together or
   * names will point at the wrong widgets.
   */
  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final LinearLayout linearLayoutFifth;

  @NonNull
  public final LinearLayout linearLayoutSixth;

  @NonNull
  public final LinearLayout linearLayoutSeventh;

  @NonNull
  public final LinearLayout linearLayoutEighth;

  @NonNull
  public final LinearLayout linearLayoutNinth;

  @NonNull
  public final LinearLayout linearLayoutTenth;

  @NonNull
  public final LinearLayout linearLayoutEleventh;

  @NonNull
  public final LinearLayout linearLayoutTwelfth;

  @NonNull
  public final LinearLayout linearLayoutThirteenth;

  @NonNull
  public final LinearLayout linearLayoutFourteenth;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Found by id below the root, unlike relativeLayoutSecond.
   */
  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  /**
   * Assigned the root view in bind rather than found by id, so it is identical to the object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final RelativeLayout relativeLayoutThird;

  @NonNull
  public final RelativeLayout relativeLayoutFourth;

  @NonNull
  public final DragScrollView dragScrollView;

  /**
   * The fourteen TextView fields follow the same lookup-order numbering as the linear layouts. All
   * of them are required, so a layout that omits any one of them cannot be bound.
   */
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final TextView textViewEighth;

  @NonNull
  public final TextView textViewNinth;

  @NonNull
  public final TextView textViewTenth;

  @NonNull
  public final TextView textViewEleventh;

  @NonNull
  public final TextView textViewTwelfth;

  @NonNull
  public final TextView textViewThirteenth;

  @NonNull
  public final TextView textViewFourteenth;

  /**
   * Private and only reached from bind after all lookups succeed. The forty parameters are
   * positional, and many share a type, so a swapped pair would compile and quietly attach a field
   * to the wrong view.
   */
  private FragmentViewpagerGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout frameLayout, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull LinearLayout linearLayoutFirst, @NonNull LinearLayout linearLayoutSecond,
      @NonNull LinearLayout linearLayoutThird, @NonNull LinearLayout linearLayoutFourth,
      @NonNull LinearLayout linearLayoutFifth, @NonNull LinearLayout linearLayoutSixth,
      @NonNull LinearLayout linearLayoutSeventh, @NonNull LinearLayout linearLayoutEighth,
      @NonNull LinearLayout linearLayoutNinth, @NonNull LinearLayout linearLayoutTenth,
      @NonNull LinearLayout linearLayoutEleventh, @NonNull LinearLayout linearLayoutTwelfth,
      @NonNull LinearLayout linearLayoutThirteenth, @NonNull LinearLayout linearLayoutFourteenth,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout relativeLayoutFirst,
      @NonNull RelativeLayout relativeLayoutSecond, @NonNull RelativeLayout relativeLayoutThird,
      @NonNull RelativeLayout relativeLayoutFourth, @NonNull DragScrollView dragScrollView,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird, @NonNull TextView textViewFourth,
      @NonNull TextView textViewFifth, @NonNull TextView textViewSixth,
      @NonNull TextView textViewSeventh, @NonNull TextView textViewEighth,
      @NonNull TextView textViewNinth, @NonNull TextView textViewTenth,
      @NonNull TextView textViewEleventh, @NonNull TextView textViewTwelfth,
      @NonNull TextView textViewThirteenth, @NonNull TextView textViewFourteenth) {
    this.rootView = rootView;
    this.banner = banner;
    this.frameLayout = frameLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.linearLayoutThird = linearLayoutThird;
    this.linearLayoutFourth = linearLayoutFourth;
    this.linearLayoutFifth = linearLayoutFifth;
    this.linearLayoutSixth = linearLayoutSixth;
    this.linearLayoutSeventh = linearLayoutSeventh;
    this.linearLayoutEighth = linearLayoutEighth;
    this.linearLayoutNinth = linearLayoutNinth;
    this.linearLayoutTenth = linearLayoutTenth;
    this.linearLayoutEleventh = linearLayoutEleventh;
    this.linearLayoutTwelfth = linearLayoutTwelfth;
    this.linearLayoutThirteenth = linearLayoutThirteenth;
    this.linearLayoutFourteenth = linearLayoutFourteenth;
    this.smartRefreshLayout = smartRefreshLayout;
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.relativeLayoutThird = relativeLayoutThird;
    this.relativeLayoutFourth = relativeLayoutFourth;
    this.dragScrollView = dragScrollView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.textViewEighth = textViewEighth;
    this.textViewNinth = textViewNinth;
    this.textViewTenth = textViewTenth;
    this.textViewEleventh = textViewEleventh;
    this.textViewTwelfth = textViewTwelfth;
    this.textViewThirteenth = textViewThirteenth;
    this.textViewFourteenth = textViewFourteenth;
  }

  /**
   * Returns the root that bind cast to RelativeLayout, the same object as relativeLayoutSecond.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent-generated layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentViewpagerGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it. With false,
   * parent only supplies layout params and may be null.
   */
  @NonNull
  public static FragmentViewpagerGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and from returning the parent, so
    // root is the layout's own top view, which bind expects.
    View root = inflater.inflate(LayoutIdRefs.fragmentViewpagerGoodsDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind runs, so a missing child throws after the tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view. Once the lookups before the root cast succeed, a root that is not a
   * RelativeLayout throws ClassCastException. Otherwise the method returns a fully populated
   * binding or throws naming an absent id.
   */
  @NonNull
  public static FragmentViewpagerGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id always holds the id being searched for. When a lookup returns null, the break leaves id
      // on that view and skips every later lookup.
      id = DrawableIds.drawableLowerB;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerW;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DrawableIds.drawableC;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = DrawableIds.drawableJ;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = DrawableIds.drawableS;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      // Start of the fourteen LinearLayout lookups. Each follows the same pattern of setting id,
      // finding the view and breaking on null, and the first absent one ends the search.
      id = DrawableIds.drawableX;
      LinearLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = DrawableIds.drawableY;
      LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = DrawableIds.drawableZ;
      LinearLayout linearLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerB0;
      LinearLayout linearLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFourth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerC0;
      LinearLayout linearLayoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFifth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerG0;
      LinearLayout linearLayoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSixth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerH0;
      LinearLayout linearLayoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSeventh == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerJ0;
      LinearLayout linearLayoutEighth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEighth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerK0;
      LinearLayout linearLayoutNinth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNinth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerM0;
      LinearLayout linearLayoutTenth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTenth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerN0;
      LinearLayout linearLayoutEleventh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEleventh == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerQ0;
      LinearLayout linearLayoutTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwelfth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerT0;
      LinearLayout linearLayoutThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThirteenth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerY0;
      LinearLayout linearLayoutFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFourteenth == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared local type at
      // assignment. An id that points at a different widget type fails with ClassCastException
      // here, not with the missing-view message.
      id = DrawableIds.drawableS0;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Found by id, unlike the next RelativeLayout, which is the root itself.
      id = DrawableIds.drawableT0;
      RelativeLayout relativeLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFirst == null) {
        break missingId;
      }

      // A cast of the root, not a lookup: id still holds the relativeLayoutFirst id, but no break
      // can happen here. A root of another type throws ClassCastException instead.
      RelativeLayout relativeLayoutSecond = (RelativeLayout) rootView;

      id = DrawableIds.drawableV0;
      RelativeLayout relativeLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThird == null) {
        break missingId;
      }

      id = DrawableIds.drawableX0;
      RelativeLayout relativeLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFourth == null) {
        break missingId;
      }

      // Like every other view here, the DragScrollView is only located; any configuration is left
      // to the holder of the binding.
      id = DrawableIds.drawableLowerI1;
      DragScrollView dragScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dragScrollView == null) {
        break missingId;
      }

      // Start of the fourteen TextView lookups, the last group; the layout must contain all of
      // them for bind to return.
      id = DrawableIds.drawableLowerQ1;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerX1;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerY1;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerZ1;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = DrawableIds.drawableB1;
      TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = DrawableIds.drawableC1;
      TextView textViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = DrawableIds.drawableK1;
      TextView textViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventh == null) {
        break missingId;
      }

      id = DrawableIds.drawableM1;
      TextView textViewEighth = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighth == null) {
        break missingId;
      }

      id = DrawableIds.drawableN1;
      TextView textViewNinth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNinth == null) {
        break missingId;
      }

      id = DrawableIds.drawableS1;
      TextView textViewTenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenth == null) {
        break missingId;
      }

      id = DrawableIds.drawableT1;
      TextView textViewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleventh == null) {
        break missingId;
      }

      id = DrawableIds.drawableY1;
      TextView textViewTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelfth == null) {
        break missingId;
      }

      id = DrawableIds.drawableLowerB2;
      TextView textViewThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirteenth == null) {
        break missingId;
      }

      // Last lookup: if it succeeds, all thirty-eight ids were found and construction cannot fail
      // on a missing view.
      id = DrawableIds.drawableLowerK2;
      TextView textViewFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourteenth == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as
      // relativeLayoutSecond, so both fields refer to one object.
      return new FragmentViewpagerGoodsDetailBinding((RelativeLayout) rootView, banner, frameLayout,
          horizontalScrollView, imageViewFirst, imageViewSecond, linearLayoutFirst,
          linearLayoutSecond, linearLayoutThird, linearLayoutFourth, linearLayoutFifth,
          linearLayoutSixth, linearLayoutSeventh, linearLayoutEighth, linearLayoutNinth,
          linearLayoutTenth, linearLayoutEleventh, linearLayoutTwelfth, linearLayoutThirteenth,
          linearLayoutFourteenth, smartRefreshLayout, relativeLayoutFirst, relativeLayoutSecond,
          relativeLayoutThird, relativeLayoutFourth, dragScrollView, textViewFirst, textViewSecond,
          textViewThird, textViewFourth, textViewFifth, textViewSixth, textViewSeventh,
          textViewEighth, textViewNinth, textViewTenth, textViewEleventh, textViewTwelfth,
          textViewThirteenth, textViewFourteenth);
    }
    // Reached only through a break. getResourceName converts the stored numeric id to its
    // package-qualified name for the message, and throws Resources.NotFoundException if the id
    // does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, so callers never see a partly filled set of fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
