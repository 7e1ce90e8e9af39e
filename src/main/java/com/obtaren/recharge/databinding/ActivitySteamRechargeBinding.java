/*
 * Holds typed references to the five required views of the recharge layout this class inflates: a
 * Button, a ContainerLayout, two RecyclerViews and a NestedScrollView under a LinearLayout root.
 * Both inflate overloads funnel into bind, which looks the views up by ID. It then either builds
 * the binding or throws naming the first missing ID.
 */
package com.obtaren.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rechargeres.LayoutIds;
import rechargeres.ViewIds;

import com.obtaren.widget.ContainerLayout;

public final class ActivitySteamRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivitySteamRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ContainerLayout container, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.firstList = firstList;
    this.secondList = secondList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteamRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteamRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent.
    // Attaching, if asked, is done by addView, so bind always receives the new root.
    View root = inflater.inflate(LayoutIds.activitySteamRecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteamRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID it searched for, which the error
    // path reports. Lookups run in the order button, container, firstList, secondList, scrollView.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.container;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ActivitySteamRechargeBinding((LinearLayout) rootView, button, container, firstList,
          secondList, scrollView);
    }
    // Converts the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
