/*
 * Binds the search screen's layout to typed fields. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. The header child is passed on to
 * IncludeSearchHeaderBinding.bind, so the header's own children are checked before this class's
 * later views. The constructor is private, so every instance comes out of bind with all fields
 * non-null, and getRoot returns the exact view bind was given.
 */
package com.obtaren.search.databinding;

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

import com.obtaren.widget.KeyboardLayout;

import resources.LayoutIds;
import resources.ViewIds;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final LinearLayout historyPanel;

  @NonNull
  public final LinearLayout hotPanel;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final RecyclerView goodsList;

  /**
   * A nested binding rather than a view: its root is the child found under search_header, and its
   * fields are that child's descendants.
   */
  @NonNull
  public final IncludeSearchHeaderBinding headerBinding;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so any view class found under v_divider is accepted, while the typed
   * fields need their exact widget class.
   */
  @NonNull
  public final View divider;

  private ActivitySearchBinding(@NonNull RelativeLayout root, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull KeyboardLayout keyboardLayout,
      @NonNull LinearLayout filterPanel, @NonNull LinearLayout historyPanel,
      @NonNull LinearLayout hotPanel, @NonNull RecyclerView resultList,
      @NonNull RelativeLayout emptyContainer, @NonNull RecyclerView suggestList,
      @NonNull RecyclerView goodsList, @NonNull IncludeSearchHeaderBinding headerBinding,
      @NonNull TextView titleText, @NonNull View divider) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.keyboardLayout = keyboardLayout;
    this.filterPanel = filterPanel;
    this.historyPanel = historyPanel;
    this.hotPanel = hotPanel;
    this.resultList = resultList;
    this.emptyContainer = emptyContainer;
    this.suggestList = suggestList;
    this.goodsList = goodsList;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot stays false so that the returned view is the inflated root rather than the
    // parent, and the addView below does any attaching. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(LayoutIds.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a break jumps out of the labelled block it still holds
    // the id of the view that was not found. For example, if left_icon and right_icon exist but
    // keyboard_layout does not, the message names keyboard_layout and no later view is searched.
    missingId: {
      id = ViewIds.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.keyboard_layout;
      KeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = ViewIds.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = ViewIds.historyPanel;
      LinearLayout historyPanel = ViewBindings.findChildViewById(rootView, id);
      if (historyPanel == null) {
        break missingId;
      }

      id = ViewIds.hotPanel;
      LinearLayout hotPanel = ViewBindings.findChildViewById(rootView, id);
      if (hotPanel == null) {
        break missingId;
      }

      id = ViewIds.search_result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = ViewIds.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ViewIds.suggest_list;
      RecyclerView suggestList = ViewBindings.findChildViewById(rootView, id);
      if (suggestList == null) {
        break missingId;
      }

      id = ViewIds.results_goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = ViewIds.search_header;
      // Looked up as a plain View so that a missing header is reported under search_header; the
      // typed fields come from binding it on the next line.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Throws by itself if the header lacks back_icon, search_icon, search_input or
      // container_right_icon. This happens before search_title_text and v_divider are checked, so
      // the reported missing id can be one of the header's children.
      IncludeSearchHeaderBinding binding_headerBinding = IncludeSearchHeaderBinding.bind(headerBinding);

      id = ViewIds.search_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivitySearchBinding((RelativeLayout) rootView, leftIcon, rightIcon,
          keyboardLayout, filterPanel, historyPanel, hotPanel, resultList, emptyContainer,
          suggestList, goodsList, binding_headerBinding, titleText, divider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException itself if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
