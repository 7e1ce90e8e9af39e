/*
 * Binds the goods filter layout: price range inputs, reset and confirm buttons, an attribute
 * flexbox, a brand list inside its container, a scroll container and a title. inflate creates the
 * view tree and passes it to bind. bind checks each child in a fixed order and throws a
 * NullPointerException naming the first missing id. One field, attrContainer, is not looked up but
 * set to the root itself, so only the other nine children are checked.
 */
package com.obtaren.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import resources.LayoutIds;
import resources.ViewIds;

public final class ActivitySearchGoodsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button confirmButton;

  /**
   * bind only checks that the two price inputs exist; nothing here reads, parses or compares their
   * text.
   */
  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final EditText maxPriceInput;

  @NonNull
  public final FlexboxLayout attrFlexbox;

  /**
   * Holds the same object as the private root, so getRoot and attrContainer return one and the
   * same view.
   */
  @NonNull
  public final LinearLayout attrContainer;

  /**
   * Found under the id panel, the id ActivitySearchGoodsCategoryBinding uses for its
   * RelativeLayout; in this layout the view under it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout brandContainer;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  private ActivitySearchGoodsFilterBinding(@NonNull LinearLayout root,
      @NonNull Button resetButton, @NonNull Button confirmButton,
      @NonNull EditText minPriceInput, @NonNull EditText maxPriceInput,
      @NonNull FlexboxLayout attrFlexbox, @NonNull LinearLayout attrContainer,
      @NonNull LinearLayout brandContainer, @NonNull RecyclerView brandList,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView titleText) {
    this.root = root;
    this.resetButton = resetButton;
    this.confirmButton = confirmButton;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
    this.attrFlexbox = attrFlexbox;
    this.attrContainer = attrContainer;
    this.brandContainer = brandContainer;
    this.brandList = brandList;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_search_goods_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id in it. For example,
    // if the two buttons exist but minPriceInput does not, the message names minPriceInput and the
    // price, flexbox and brand views after it are not searched.
    missingId: {
      id = ViewIds.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.minPriceInput;
      EditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }

      id = ViewIds.maxPriceInput;
      EditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInput == null) {
        break missingId;
      }

      id = ViewIds.attrFlexbox;
      FlexboxLayout attrFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (attrFlexbox == null) {
        break missingId;
      }

      // Taken from rootView without a lookup or null check, so no id is set for it and it can
      // never be the missing view that is reported.
      LinearLayout attrContainer = (LinearLayout) rootView;

      id = ViewIds.panel;
      LinearLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = ViewIds.brandList;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = ViewIds.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both the root and attrContainer go through a LinearLayout cast, so a different root type
      // throws ClassCastException.
      return new ActivitySearchGoodsFilterBinding((LinearLayout) rootView, resetButton,
          confirmButton, minPriceInput, maxPriceInput, attrFlexbox, attrContainer, brandContainer,
          brandList, scrollContainer, titleText);
    }
    // getResourceName converts the id left by the break into a readable name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
