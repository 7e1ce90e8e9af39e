/*
 * Turns one inflated layout into an object holding its RelativeLayout root and six descendant
 * views, fetched by id. The inflate overloads build the view tree and hand its root to bind, which
 * looks up every required view and only then calls the private constructor. The first absent id
 * stops the lookups and is reported by resource name in a NullPointerException, so a returned
 * instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class FragmentCardGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Both ImageView parameters and both LinearLayout parameters share a type, so mixing up backIcon
   * with shareIcon, or footerLayout with cardLayout, compiles without error.
   */
  private FragmentCardGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull ImageView backIcon, @NonNull ImageView shareIcon,
      @NonNull LinearLayout cardLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.cardLayout = cardLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params; it gets
    // params only when the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRefs.fragment_card_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardGoodsDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a different order from the constructor parameters: footerLayout is checked
    // after cardLayout, so when both are absent the error names ViewIds.cardLayout.
    missingId: {
      id = ViewIds.cardBackIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.cardShareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = ViewIds.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ViewIds.cardFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.cardRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentCardGoodsDetailBinding((RelativeLayout) rootView, footerLayout, backIcon,
          shareIcon, cardLayout, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
