/*
 * Binds the views of the widget_user_voucher_mask_guide layout to typed fields. The single inflate
 * overload inflates the layout, adds it to parent if asked, and passes the root to bind. bind
 * looks up five child views in a fixed order. Success yields a holder whose root is a FrameLayout;
 * the first missing view ends the lookups and causes a NullPointerException naming its id.
 */
package com.obtaren.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.shop.R;

public final class WidgetUserVoucherMaskGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlVoucherContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVoucherName;

  /**
   * Private, so bind is the sole source of instances, and every field it fills is non-null.
   */
  private WidgetUserVoucherMaskGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBg,
      @NonNull RelativeLayout rlVoucherContent, @NonNull TextView tvRemark,
      @NonNull TextView tvVoucherName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.rlVoucherContent = rlVoucherContent;
    this.tvRemark = tvRemark;
    this.tvVoucherName = tvVoucherName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserVoucherMaskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only for layout parameters; attaching happens below, and bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.widget_user_voucher_mask_guide, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserVoucherMaskGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out with id left at that view's id, and the lookups after it never
    // run.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rlVoucherContent;
      RelativeLayout rlVoucherContent = ViewBindings.findChildViewById(rootView, id);
      if (rlVoucherContent == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvVoucherName;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new WidgetUserVoucherMaskGuideBinding((FrameLayout) rootView, ivArrow, ivBg,
          rlVoucherContent, tvRemark, tvVoucherName);
    }
    // For example, if ivArrow is found but ivBg is absent, id holds R.id.ivBg and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
