/*
 * Binds the message list layout: a root LinearLayout and three views found under it, a
 * ContainerLayout, a SmartRefreshLayout and a RecyclerView. inflate builds
 * R.layout.activity_message_list, and bind fetches the three views by ID before constructing the
 * binding. Both inflate overloads end in bind, so the same checks apply whether the views come
 * from fresh inflation or from an existing tree.
 */
package com.obtaren.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.shop.R;
import com.obtaren.widget.ContainerLayout;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout containerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvQuestList;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout containerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvQuestList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
    this.rvQuestList = rvQuestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with a separate addView rather than through inflate. A null parent with
   * attachToParent true therefore throws NullPointerException, while a null parent with false
   * simply yields an unattached root.
   */
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order containerLayout, refreshLayout, rvQuestList. If the first is present
   * and the second is not, the exception names refreshLayout's ID and the RecyclerView is never
   * looked up.
   */
  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.containerLayout;
      ContainerLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvQuestList;
      RecyclerView rvQuestList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestList == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayout) rootView, containerLayout, refreshLayout,
          rvQuestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
