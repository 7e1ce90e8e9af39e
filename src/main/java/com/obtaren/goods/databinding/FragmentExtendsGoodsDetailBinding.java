/*
 * Holds the RelativeLayout root of one inflated layout together with twenty-seven descendant
 * views, looked up by id: buttons, icons, linear sections, a list, text fields and two pagers.
 * Inflation goes through either inflate overload into bind, and bind alone can wrap a view tree
 * built elsewhere; only bind calls the private constructor. Lookups follow field order, and the
 * first id without a matching view aborts the whole bind with a NullPointerException carrying that
 * id's resource name. Nothing is looked up again later, so these fields keep pointing at the views
 * found during bind.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obtaren.goods.widget.GoodsDetailEvaluateItemView;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class FragmentExtendsGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field below is final and set once by the constructor from a lookup that already
   * succeeded, so none is null while the object exists.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final GoodsDetailEvaluateItemView evaluateItem;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final LinearLayout sectionHeaderLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout specLayout;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed RelativeLayout, not LinearLayout like the sections above; its lookup assigns to that
   * type, so a view of another class at that id fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final ViewPager reviewPager;

  /**
   * Parameters follow field order exactly; with eight LinearLayout and nine TextView parameters in
   * a row, an argument shifted by one slot still compiles, so add new views at matching positions
   * in the fields, this list and the call in bind.
   */
  private FragmentExtendsGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull GoodsDetailEvaluateItemView evaluateItem, @NonNull ImageView shareIcon,
      @NonNull ImageView favoriteIcon, @NonNull ImageView cartIcon,
      @NonNull LinearLayout sectionHeaderLayout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout specLayout, @NonNull LinearLayout promoLayout,
      @NonNull LinearLayout deliveryLayout, @NonNull LinearLayout serviceLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout extraLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView salesText,
      @NonNull TextView ratingText, @NonNull TextView shopNameText, @NonNull TextView stockText,
      @NonNull TextView tagText, @NonNull ViewPager imagePager, @NonNull ViewPager reviewPager) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.evaluateItem = evaluateItem;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.cartIcon = cartIcon;
    this.sectionHeaderLayout = sectionHeaderLayout;
    this.priceLayout = priceLayout;
    this.specLayout = specLayout;
    this.promoLayout = promoLayout;
    this.deliveryLayout = deliveryLayout;
    this.serviceLayout = serviceLayout;
    this.bottomLayout = bottomLayout;
    this.extraLayout = extraLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.salesText = salesText;
    this.ratingText = ratingText;
    this.shopNameText = shopNameText;
    this.stockText = stockText;
    this.tagText = tagText;
    this.imagePager = imagePager;
    this.reviewPager = reviewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding with a covariant RelativeLayout return type, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentExtendsGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendsGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root;
    // attach is false so the returned view is the layout's root, not the parent.
    View root = inflater.inflate(LayoutIdRefs.fragment_extends_goods_detail, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendsGoodsDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each step assigns id first so that a break leaves the failing id behind; with twenty-seven
    // steps, a layout missing only reviewPager still runs all twenty-six earlier lookups before
    // failing at the last one.
    missingId: {
      id = ViewIds.primaryButton;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view of
      // another class under this id throws ClassCastException here rather than being reported as
      // missing.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.evaluateItem;
      // The same applies to this custom view type: the id must belong to a
      // GoodsDetailEvaluateItemView or a subclass.
      GoodsDetailEvaluateItemView evaluateItem = ViewBindings.findChildViewById(rootView, id);
      if (evaluateItem == null) {
        break missingId;
      }

      id = ViewIds.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = ViewIds.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = ViewIds.cartIcon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = ViewIds.sectionHeaderLayout;
      LinearLayout sectionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderLayout == null) {
        break missingId;
      }

      id = ViewIds.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = ViewIds.specLayout;
      LinearLayout specLayout = ViewBindings.findChildViewById(rootView, id);
      if (specLayout == null) {
        break missingId;
      }

      id = ViewIds.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = ViewIds.deliveryLayout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = ViewIds.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The search covers the children of rootView and their subtrees, never rootView itself, so
      // this id must sit on a descendant.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = ViewIds.salesText;
      TextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = ViewIds.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ViewIds.shopNameText;
      TextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = ViewIds.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = ViewIds.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The two pagers are looked up last, so a missing view anywhere earlier hides whether they
      // exist.
      id = ViewIds.imagePager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = ViewIds.reviewPager;
      ViewPager reviewPager = ViewBindings.findChildViewById(rootView, id);
      if (reviewPager == null) {
        break missingId;
      }

      // All twenty-seven lookups succeeded; the argument order here must match the constructor,
      // and the root cast needs the inflated layout to have a RelativeLayout at its top.
      return new FragmentExtendsGoodsDetailBinding((RelativeLayout) rootView, primaryButton,
          secondaryButton, evaluateItem, shareIcon, favoriteIcon, cartIcon, sectionHeaderLayout,
          priceLayout, specLayout, promoLayout, deliveryLayout, serviceLayout, bottomLayout,
          extraLayout, recyclerView, contentLayout, nameText, subtitleText, priceText,
          originalPriceText, salesText, ratingText, shopNameText, stockText, tagText, imagePager,
          reviewPager);
    }
    // getResourceName returns the id as package:type/entry, which the message appends; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
