/*
 * Binds the activity_store_index layout and exposes its container, four image views, side layouts,
 * scrollable layout, title texts, pager and tab strip as typed fields. The nested search header is
 * exposed as its own binding. Both inflate overloads produce a view tree and pass its root to
 * bind. bind finds every child by id in a fixed order and throws a NullPointerException naming the
 * first id that is absent. The header include is wrapped by calling
 * IncludeStoreSearchHeaderBinding.bind, so a view missing inside the header is reported by that
 * call instead.
 */
package com.obtaren.store.databinding;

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
import com.scrollablelayout.ScrollableLayout;
import com.obtaren.widget.ContainerLayout;

import rd.LayoutIds;
import rd.ViewIds;

public final class ActivityStoreIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  /**
   * Holds the include's binding rather than a raw view, so callers reach the header's back, voice
   * and scan images and its search field through it.
   */
  @NonNull
  public final IncludeStoreSearchHeaderBinding searchHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  /**
   * Only bind calls this private constructor, and only after every view has been found, so no
   * field ends up null.
   */
  private ActivityStoreIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull ScrollableLayout scrollableLayout,
      @NonNull IncludeStoreSearchHeaderBinding searchHeader, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ViewPager viewPager,
      @NonNull SmartTabLayout tabLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.relativeLayout = relativeLayout;
    this.scrollableLayout = scrollableLayout;
    this.searchHeader = searchHeader;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places the returned
    // root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself, which bind
    // later casts. The parent, when given, only supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_store_index, parent, false);
    // Passing true with a null parent throws on addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first failure, so the message reports one id even
    // when several are absent. For example, if both firstImage and viewPager are missing, only
    // firstImage's id is named.
    missingId: {
      id = ViewIds.containerLayout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.imageLeft;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.imageRight;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ViewIds.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollableLayout;
      ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // The include is first found as a plain View under its include id, so a missing include
      // reports searchHeader's name.
      id = ViewIds.searchHeader;
      View searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }
      // Calls the header's own bind. If a child inside the header is absent, its
      // NullPointerException passes up from here and none of the lookups below run.
      IncludeStoreSearchHeaderBinding binding___store_include_store_search_header = IncludeStoreSearchHeaderBinding.bind(searchHeader);

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached once every lookup has succeeded. A root of any type other than LinearLayout fails
      // the cast with a ClassCastException.
      return new ActivityStoreIndexBinding((LinearLayout) rootView, containerLayout, firstImage,
          secondImage, thirdImage, fourthImage, leftLayout, rightLayout, relativeLayout,
          scrollableLayout, binding___store_include_store_search_header, titleText, subtitleText,
          viewPager, tabLayout);
    }
    // Reached only through a break. id still holds the last id tried, which is the missing one,
    // and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
