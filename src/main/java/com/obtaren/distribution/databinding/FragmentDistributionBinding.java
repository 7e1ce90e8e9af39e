/*
 * Wraps the fragment_distribution layout, giving typed references to its root and eight required
 * children. These include a ScrollableLayout, a ViewPager with a SmartTabLayout, an
 * AutofitTextView and a UserGuideBarView. Both inflate overloads end in bind, which looks each
 * child up by id in declaration order. bind returns a binding only when every child is present,
 * and otherwise throws with the resource name of the first one missing.
 */
package com.obtaren.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.obtaren.common.widget.guide.UserGuideBarView;

import me.grantland.widget.AutofitTextView;

import resources.Ids;
import resources.Layouts;

public final class FragmentDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollableLayout scrollLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final AutofitTextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final UserGuideBarView guideBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  private FragmentDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollableLayout scrollLayout, @NonNull TextView titleText,
      @NonNull TextView descText, @NonNull AutofitTextView valueText, @NonNull TextView labelText,
      @NonNull UserGuideBarView guideBar, @NonNull ViewPager viewPager,
      @NonNull SmartTabLayout tabLayout) {
    this.rootView = rootView;
    this.scrollLayout = scrollLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.guideBar = guideBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a non-null parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or the addView below throws a
    // NullPointerException.
    View root = inflater.inflate(Layouts.fragment_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The id variable is reassigned before every lookup, so after a break it identifies exactly
      // the view that was not found.
      id = Ids.scroll_layout;
      ScrollableLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The title is found under Ids.distribution_title, an id that differs from the field name.
      // Renaming that id in the layout means changing this line.
      id = Ids.distribution_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = Ids.value_text;
      // The generic lookup casts to AutofitTextView on assignment. A plain TextView under
      // value_text would throw ClassCastException here rather than being reported as missing.
      AutofitTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = Ids.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = Ids.guide_bar;
      UserGuideBarView guideBar = ViewBindings.findChildViewById(rootView, id);
      if (guideBar == null) {
        break missingId;
      }

      id = Ids.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Final lookup: getting past this check means all eight children exist under the root.
      id = Ids.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root itself is cast, so binding a view whose root is not a LinearLayout throws
      // ClassCastException.
      return new FragmentDistributionBinding((LinearLayout) rootView, scrollLayout, titleText,
          descText, valueText, labelText, guideBar, viewPager, tabLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
