/*
 * Binds the goods FAQ list layout: a LinearLayout root holding a button, a ContainerLayout, an
 * EmptyView, an included FAQ goods header, a LinearLayout, a SmartRefreshLayout and a
 * RecyclerView. inflate inflates the layout resource and defers to bind. bind finds each child by
 * id, wraps the header include in its own binding, and returns one instance only when all seven
 * lookups succeed. A missing id aborts the sequence with a NullPointerException that carries the
 * id's resource name.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.widget.ContainerLayout;
import com.obtaren.widget.EmptyView;

import app.ids.primary.LayoutIdRefs;
import ids.ViewIds;

public final class ActivityGoodsFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeFaqGoodsHeaderBinding faqGoodsHeader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGoodsFaqBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ContainerLayout containerLayout, @NonNull EmptyView emptyView,
      @NonNull IncludeFaqGoodsHeaderBinding faqGoodsHeader, @NonNull LinearLayout linearLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.containerLayout = containerLayout;
    this.emptyView = emptyView;
    this.faqGoodsHeader = faqGoodsHeader;
    this.linearLayout = linearLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here must contain every id that bind expects. bind, run straight after
    // inflation, is the only place this is checked.
    View root = inflater.inflate(LayoutIdRefs.activity_goods_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up under faq_button, the same id that ActivityAddGoodsFaqBinding uses
      // for its firstButton.
      id = ViewIds.faq_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.faq_goods_header;
      View faqGoodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (faqGoodsHeader == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found, before the remaining ids
      // are checked. If IncludeFaqGoodsHeaderBinding.bind throws, that happens ahead of any later
      // missing id being reported.
      IncludeFaqGoodsHeaderBinding binding_faqGoodsHeader = IncludeFaqGoodsHeaderBinding.bind(faqGoodsHeader);

      id = ViewIds.faq_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.faq_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the order of the lookups. rootView and
      // linearLayout share a type, so only their positions keep them apart.
      return new ActivityGoodsFaqBinding((LinearLayout) rootView, button, containerLayout,
          emptyView, binding_faqGoodsHeader, linearLayout, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here backs the @NonNull annotations on the fields: callers never receive a binding
    // that holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
