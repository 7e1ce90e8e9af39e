/*
 * Gives typed access to the member information layout: an avatar image, row containers and four
 * text views. inflate builds the view tree and hands it to bind, which finds each child by id and
 * throws with the resource name of the first one that is absent. One row is not looked up at all:
 * fourthRow is taken from the root view, so fourthRow and getRoot() return the same object.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import res.IdRes;
import res.LayoutRes;

/**
 * Layout binding for {@code activity_member_infomation.xml}.
 */
public final class ActivityMemberInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under avatar_image must be a RoundedImageView from the rounded image view library;
   * any other class there fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * The root layout itself
   */
  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  private ActivityMemberInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, which is
    // what bind needs. Attaching happens below only when requested, and that path requires a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.activity_member_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfomationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight to the error code with id still set to the id that failed.
    missingId: {
      id = IdRes.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = IdRes.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = IdRes.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = IdRes.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // Taken from rootView instead of looked up, because findChildViewById searches only the
      // root's descendants and never the root itself. The cast runs here, before the fifth_row
      // lookup, so a root that is not a LinearLayout fails with ClassCastException even if a later
      // id is also missing.
      LinearLayout fourthRow = (LinearLayout) rootView;

      id = IdRes.fifth_row;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = IdRes.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = IdRes.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = IdRes.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = IdRes.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The same rootView object fills
      // both the root field and fourthRow.
      return new ActivityMemberInfomationBinding((LinearLayout) rootView, avatarImage, firstRow,
          secondRow, thirdRow, fourthRow, fifthRow, nameText, phoneText, emailText, addressText);
    }
    // id still holds the last id tried, which is the one that was not found. Its resource name
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
