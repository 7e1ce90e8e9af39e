/*
 * Binds the count-edit dialog layout, exposing two icons, two buttons, a count input, and price
 * and stock texts as public fields. inflate turns the layout into a LinearLayout root and passes
 * it to bind. bind looks up all seven views in a fixed order and either returns a binding holding
 * them or throws for the first one not found.
 */
package com.obtaren.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gd.ViewIds;
import gd.LayoutIds;

public final class DialogShoppingCartCountEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decreaseIcon;

  @NonNull
  public final ImageView increaseIcon;

  @NonNull
  public final Button decreaseButton;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  private DialogShoppingCartCountEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decreaseIcon, @NonNull ImageView increaseIcon,
      @NonNull Button decreaseButton, @NonNull Button increaseButton,
      @NonNull EditText countInput, @NonNull TextView priceText, @NonNull TextView stockText) {
    this.rootView = rootView;
    this.decreaseIcon = decreaseIcon;
    this.increaseIcon = increaseIcon;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.countInput = countInput;
    this.priceText = priceText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingCartCountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingCartCountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only by the explicit addView, so attachToParent
    // set to true demands a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_shopping_cart_count_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingCartCountEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Lookups run icons first, then buttons, then the input and texts. If decrease_icon is
    // missing, the exception names that id even when later views are missing too, because the
    // first break ends the search.
    missingId: {
      id = ViewIds.decrease_icon;
      ImageView decreaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (decreaseIcon == null) {
        break missingId;
      }

      id = ViewIds.increase_icon;
      ImageView increaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseIcon == null) {
        break missingId;
      }

      id = ViewIds.decrease_button;
      Button decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = ViewIds.increase_button;
      Button increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = ViewIds.count_input;
      // findChildViewById returns its result typed through generics. A view of another class under
      // count_input would therefore fail with ClassCastException at this assignment.
      EditText countInput = ViewBindings.findChildViewById(rootView, id);
      if (countInput == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.stock_text;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new DialogShoppingCartCountEditBinding((LinearLayout) rootView, decreaseIcon,
          increaseIcon, decreaseButton, increaseButton, countInput, priceText, stockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
