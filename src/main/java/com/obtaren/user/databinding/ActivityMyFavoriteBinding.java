/*
 * Gives typed access to the favorites screen layout: header images and a title, plus a ViewPager
 * and a SmartTabLayout tab strip. Callers get an instance from inflate or bind. Both paths check
 * six child ids in order and throw a NullPointerException naming the first id that is not found.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * views of the root it was built from.
 */
package com.obtaren.user.databinding;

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

import res.IdRes;
import res.LayoutRes;

/**
 * Layout binding for {@code activity_my_favorite.xml}.
 */
public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The pager and tabLayout are only stored here; nothing in this class connects the tab strip to
   * the pager.
   */
  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  private ActivityMyFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull RelativeLayout headerLayout,
      @NonNull TextView titleText, @NonNull ViewPager contentPager,
      @NonNull SmartTabLayout tabLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent. The parent, if given,
    // only provides layout params.
    View root = inflater.inflate(LayoutRes.activity_my_favorite, parent, false);
    if (attachToParent) {
      // Attaches only on request, and that path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left at the failing lookup, so the error
    // names exactly that view.
    missingId: {
      id = IdRes.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = IdRes.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = IdRes.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdRes.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.content_pager;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = IdRes.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // gets past all six lookups and then fails here with ClassCastException.
      return new ActivityMyFavoriteBinding((LinearLayout) rootView, backImage, shareImage,
          headerLayout, titleText, contentPager, tabLayout);
    }
    // For example, if the layout lacks tab_layout, the five earlier lookups succeed, id is left at
    // IdRes.tab_layout, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
