/*
 * Binds the views of the fragment_main_tab_index layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload produces a view tree and hands its root to
 * bind. bind looks up eleven child views by id in a fixed order and stops at the first one that is
 * absent. When all are found it builds a holder with final fields whose root is the tree's top
 * LinearLayout; otherwise it throws, naming the first missing id.
 */
package com.obtaren.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.obtaren.shop.R;
import com.obtaren.widget.ContainerLayout;

public final class FragmentMainTabIndexBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts it to LinearLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a descendant of rootView found by its id in bind, and none can be null
   * once an instance exists.
   */
  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final LinearLayout immersionBarLayout;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vhint;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  /**
   * Private, so bind is the only source of instances, and it calls this only after every lookup
   * has succeeded.
   */
  private FragmentMainTabIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull LinearLayout immersionBarLayout,
      @NonNull ImageView ivScan, @NonNull LinearLayout llContent, @NonNull RelativeLayout llMessage,
      @NonNull LinearLayout llSearch, @NonNull TextView tvMsgCount, @NonNull TextView tvSearch,
      @NonNull View vhint, @NonNull ViewPager viewPager, @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.immersionBarLayout = immersionBarLayout;
    this.ivScan = ivScan;
    this.llContent = llContent;
    this.llMessage = llMessage;
    this.llSearch = llSearch;
    this.tvMsgCount = tvMsgCount;
    this.tvSearch = tvSearch;
    this.vhint = vhint;
    this.viewPager = viewPager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to take layout parameters from, and the tree is left
    // unattached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the parent's type
    // without attaching, so bind gets the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_main_tab_index, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup can only leave through this labelled block: a break skips the constructor
    // and falls through to the throw, with id still holding the failed view's id.
    missingId: {
      id = R.id.containerLayout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.immersionBarLayout;
      LinearLayout immersionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (immersionBarLayout == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llMessage;
      RelativeLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vhint;
      View vhint = ViewBindings.findChildViewById(rootView, id);
      if (vhint == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewpagerTab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentMainTabIndexBinding((LinearLayout) rootView, containerLayout,
          immersionBarLayout, ivScan, llContent, llMessage, llSearch, tvMsgCount, tvSearch, vhint,
          viewPager, viewpagerTab);
    }
    // Turns the numeric id into its resource name, such as "com.obtaren.shop:id/tvSearch", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // If containerLayout and tvSearch are both absent, the first check breaks out, so only the
    // containerLayout id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
