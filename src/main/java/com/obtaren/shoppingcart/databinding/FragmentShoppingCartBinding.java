/*
 * Binds the shopping-cart fragment layout. inflate produces the LinearLayout root, and bind
 * collects twelve child views from it. These cover the checkout button, container and refresh
 * layouts, the recycler view, the bottom bar, the select-all, share, favorite and price layouts,
 * and the total price, coupon and promotion texts. Each view is looked up once in a fixed order
 * and handed to the private constructor, and the public final fields then give callers typed
 * access. A view missing from the tree aborts bind with a NullPointerException naming that view's
 * resource.
 */
package com.obtaren.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.widget.ContainerLayout;

import gd.ViewIds;
import gd.LayoutIds;

public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView promotionText;

  /**
   * The constructor only stores references. All checking happens in bind, the one place in this
   * class that calls it.
   */
  private FragmentShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkoutButton, @NonNull ContainerLayout containerLayout,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout selectAllLayout,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout favoriteLayout,
      @NonNull LinearLayout priceLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalPriceText,
      @NonNull TextView couponText, @NonNull TextView promotionText) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.containerLayout = containerLayout;
    this.bottomBar = bottomBar;
    this.selectAllLayout = selectAllLayout;
    this.shareLayout = shareLayout;
    this.favoriteLayout = favoriteLayout;
    this.priceLayout = priceLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.totalPriceText = totalPriceText;
    this.couponText = couponText;
    this.promotionText = promotionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout params. attachToParent set to true
    // with a null parent fails at the explicit addView.
    View root = inflater.inflate(LayoutIds.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Twelve lookups share one id variable, and the first failing one breaks out with id still set
    // to it. For example, a layout lacking both share_layout and coupon_text reports share_layout,
    // which is checked earlier.
    missingId: {
      id = ViewIds.checkout_button;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = ViewIds.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Every view, however deeply nested, is found from rootView, since findChildViewById
      // searches each child subtree of the root.
      id = ViewIds.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = ViewIds.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = ViewIds.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = ViewIds.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // refresh_layout and container_layout are the same ids FragmentBuyOftenBinding binds, so
      // both fragments resolve those views by identical names.
      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This binding takes the shared recycler_view id, unlike FragmentBuyOftenBinding's
      // buy_often_recycler_view.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = ViewIds.coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = ViewIds.promotion_text;
      TextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentShoppingCartBinding((LinearLayout) rootView, checkoutButton,
          containerLayout, bottomBar, selectAllLayout, shareLayout, favoriteLayout, priceLayout,
          refreshLayout, recyclerView, totalPriceText, couponText, promotionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
