/*
 * Binds the main screen layout. inflate builds R.layout.activity_main and passes the root to bind,
 * which looks up thirteen child views by ID in a fixed order and hands them, with the root, to the
 * private constructor. bind stops at the first missing ID and throws, so a binding is never partly
 * filled. Every field is final and non-null once construction succeeds, so callers read views
 * directly without further lookups.
 */
package com.obtaren.shop.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.obtaren.shop.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LottieAnimationView lottiCategory;

  @NonNull
  public final LottieAnimationView lottiIndex;

  @NonNull
  public final LottieAnimationView lottieMine;

  @NonNull
  public final LottieAnimationView lottieShoppingCart;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final View mineDoubleClickView;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlShoppingCart;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by an ID lookup,
   * so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View shoppingCartDoubleClickView;

  @NonNull
  public final TextView tvCount;

  /**
   * Arguments must follow the order in which bind passes them. Several share a type (four
   * LottieAnimationView, four RelativeLayout counting the root, two plain View), so a swapped pair
   * would still compile and silently bind the wrong view.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llIndex,
      @NonNull LottieAnimationView lottiCategory, @NonNull LottieAnimationView lottiIndex,
      @NonNull LottieAnimationView lottieMine, @NonNull LottieAnimationView lottieShoppingCart,
      @NonNull ImageView maskImage, @NonNull View mineDoubleClickView,
      @NonNull RelativeLayout rlMine, @NonNull RelativeLayout rlShoppingCart,
      @NonNull RelativeLayout rootLayout, @NonNull View shoppingCartDoubleClickView,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llCategory = llCategory;
    this.llIndex = llIndex;
    this.lottiCategory = lottiCategory;
    this.lottiIndex = lottiIndex;
    this.lottieMine = lottieMine;
    this.lottieShoppingCart = lottieShoppingCart;
    this.maskImage = maskImage;
    this.mineDoubleClickView = mineDoubleClickView;
    this.rlMine = rlMine;
    this.rlShoppingCart = rlShoppingCart;
    this.rootLayout = rootLayout;
    this.shoppingCartDoubleClickView = shoppingCartDoubleClickView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attachToParent triggers a separate addView, which needs a
   * non-null parent or it throws a NullPointerException. When a parent is given, the inflater
   * still uses it for the root's layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before it is tested, so when a check fails id names exactly that view.
   * For example, if maskImage and tvCount are both absent, only maskImage is reported, because the
   * checks run in the listed order. A view found under the right ID but of a different class fails
   * with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llIndex;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.lottiCategory;
      LottieAnimationView lottiCategory = ViewBindings.findChildViewById(rootView, id);
      if (lottiCategory == null) {
        break missingId;
      }

      id = R.id.lottiIndex;
      LottieAnimationView lottiIndex = ViewBindings.findChildViewById(rootView, id);
      if (lottiIndex == null) {
        break missingId;
      }

      id = R.id.lottieMine;
      LottieAnimationView lottieMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieMine == null) {
        break missingId;
      }

      id = R.id.lottieShoppingCart;
      LottieAnimationView lottieShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (lottieShoppingCart == null) {
        break missingId;
      }

      id = R.id.maskImage;
      ImageView maskImage = ViewBindings.findChildViewById(rootView, id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.mineDoubleClickView;
      View mineDoubleClickView = ViewBindings.findChildViewById(rootView, id);
      if (mineDoubleClickView == null) {
        break missingId;
      }

      id = R.id.rlMine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rlShoppingCart;
      RelativeLayout rlShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rlShoppingCart == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for. This cast and the one in the
      // constructor call throw ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.shoppingCartDoubleClickView;
      View shoppingCartDoubleClickView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartDoubleClickView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, flContent, llCategory, llIndex,
          lottiCategory, lottiIndex, lottieMine, lottieShoppingCart, maskImage,
          mineDoubleClickView, rlMine, rlShoppingCart, rootLayout, shoppingCartDoubleClickView,
          tvCount);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing ID as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
