/*
 * Ties the views of the add-goods FAQ layout to typed fields so callers can reach them without
 * repeated lookups. A caller either calls inflate, which inflates the layout resource and passes
 * the root to bind, or calls bind directly on a view already inflated from that layout. bind looks
 * up each required child by id in a fixed order and wraps the two included headers in their own
 * binding types. It builds one immutable instance, or throws if any id is absent, so no partial
 * binding is ever returned. getRoot hands back the outer LinearLayout for setContentView or for
 * adding to a parent.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.obtaren.base.databinding.IncludeHeaderBinding;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class ActivityAddGoodsFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IncludeFaqGoodsHeaderBinding faqGoodsHeader;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final IncludeHeaderBinding header;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityAddGoodsFaqBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull EditText editText,
      @NonNull IncludeFaqGoodsHeaderBinding faqGoodsHeader, @NonNull FlexboxLayout flexboxLayout,
      @NonNull IncludeHeaderBinding header, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.faqGoodsHeader = faqGoodsHeader;
    this.flexboxLayout = flexboxLayout;
    this.header = header;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGoodsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout parameters here. The explicit addView below does the attaching, and the
    // inflated root, not the parent, stays the value passed to bind.
    View root = inflater.inflate(LayoutIdRefs.activity_add_goods_faq, parent, false);
    // A true attachToParent expects a non-null parent. The one-argument inflate passes null
    // together with false, so that path never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodsFaqBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the id
    // tried last, so the exception names the first missing view in this lookup order.
    missingId: {
      id = ViewIds.faq_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.faq_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.faq_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.faq_goods_header;
      View faqGoodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (faqGoodsHeader == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then handed to
      // IncludeFaqGoodsHeaderBinding.bind, whose result is stored in faqGoodsHeader.
      IncludeFaqGoodsHeaderBinding binding_faqGoodsHeader = IncludeFaqGoodsHeaderBinding.bind(faqGoodsHeader);

      id = ViewIds.faq_flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBinding binding_header = IncludeHeaderBinding.bind(header);

      id = ViewIds.faq_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityAddGoodsFaqBinding((LinearLayout) rootView, firstButton, secondButton,
          editText, binding_faqGoodsHeader, flexboxLayout, binding_header, contentLayout,
          progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id as it is named in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
