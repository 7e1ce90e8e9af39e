/*
 * Gives typed access to the views of the activity_address_list layout. inflate builds the view
 * tree and passes it to bind, which resolves five children by ID and reuses the root itself as
 * contentLayout. Only then does it call the private constructor, so no field of a returned
 * instance is null.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.ContainerLayout;

import zd.IdRes;
import zd.LayoutRes;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ContainerLayout containerLayout;

  /**
   * Same object as rootView: bind fills both from the cast root, so getRoot() and contentLayout
   * return the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView addressList;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull ContainerLayout containerLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView emptyImage, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView addressList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.emptyImage = emptyImage;
    this.bottomLayout = bottomLayout;
    this.addressList = addressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so it can shape the layout parameters, while the
    // attach step below depends on attachToParent alone.
    View root = inflater.inflate(LayoutRes.activity_address_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent ID is the one reported below, because id
      // is overwritten just before each search.
      id = IdRes.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = IdRes.container_layout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root is taken as contentLayout directly rather than searched for, since
      // findChildViewById looks only among descendants. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = IdRes.address_empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = IdRes.address_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdRes.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the private root and once as the public field.
      return new ActivityAddressListBinding(contentLayout, addButton, containerLayout,
          contentLayout, emptyImage, bottomLayout, addressList);
    }
    // Reached only by a break, so id is one of the five looked-up IDs. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
