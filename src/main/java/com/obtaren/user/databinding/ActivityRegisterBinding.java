/*
 * Gives typed access to the registration layout: two text inputs, three icons, five row containers
 * and an agreement text. inflate builds the tree and sends it to bind. bind resolves eleven ids
 * one after another and fails fast on the first absent one, naming it in a NullPointerException.
 * Some fields are filled from ids whose names differ from the field names, so the lookup in bind,
 * not the field name, shows which view each field holds.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutRes;

/**
 * Layout binding for {@code activity_register.xml}.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText found under register_account_input. Any EditText subclass there also fits
   * this field.
   */
  @NonNull
  public final EditText accountInput;

  /**
   * Found under register_password_input and typed as a plain EditText, so no PasswordEditText is
   * required in this layout.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView firstIcon;

  /**
   * Filled from the view with id logo_image. Renaming that id in this layout means updating this
   * lookup.
   */
  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  /**
   * Filled from the view with id bottom_layout. Renaming that id in this layout means updating
   * this lookup.
   */
  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final TextView agreementText;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText accountInput,
      @NonNull EditText passwordInput, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. The optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id it tried, which the error message then
    // reports.
    missingId: {
      id = IdRes.register_account_input;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = IdRes.register_password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = IdRes.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // The id here is logo_image, so the layout must contain a view with that id, and it must be
      // an ImageView.
      id = IdRes.logo_image;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = IdRes.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = IdRes.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = IdRes.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = IdRes.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = IdRes.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      // The id here is bottom_layout, which must belong to a LinearLayout in this layout.
      id = IdRes.bottom_layout;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = IdRes.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, accountInput, passwordInput,
          firstIcon, secondIcon, thirdIcon, rowOne, rowTwo, rowThree, rowFour, rowFive,
          agreementText);
    }
    // Example: if row_three is missing, six lookups succeed and id stays at IdRes.row_three. The
    // message then ends with that entry's full resource name, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
