/*
 * Binds one review entry on the goods detail page: name, score, date and content text views, a tag
 * flexbox, an image container, and a nested more-evaluate row. inflate creates the entry from its
 * layout and passes the root to bind. bind resolves the children by id in order, and for the
 * nested row it hands the found view to MoreEvaluateItemBinding.bind, so that row's own children
 * are checked too. Every view is required, and the first absent one ends binding with a
 * NullPointerException naming its id.
 */
package com.obtaren.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.ids.primary.DrawableIds;
import app.ids.primary.LayoutIdRefs;

public final class WidgetGoodsDetailEvaluateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Holds a binding for the nested row rather than a raw view, so its title, tags and count are
   * reached as moreEvaluate.titleText and so on.
   */
  @NonNull
  public final MoreEvaluateItemBinding moreEvaluate;

  private WidgetGoodsDetailEvaluateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull TextView scoreText,
      @NonNull FlexboxLayout tagsLayout, @NonNull TextView dateText,
      @NonNull TextView contentText, @NonNull LinearLayout imageContainer,
      @NonNull MoreEvaluateItemBinding moreEvaluate) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.tagsLayout = tagsLayout;
    this.dateText = dateText;
    this.contentText = contentText;
    this.imageContainer = imageContainer;
    this.moreEvaluate = moreEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsDetailEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this entry's root. With attachToParent true, a
    // non-null parent is needed for addView.
    View root = inflater.inflate(LayoutIdRefs.widgetGoodsDetailEvaluateItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsDetailEvaluateItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = DrawableIds.evaluateName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = DrawableIds.evaluateScore;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = DrawableIds.evaluateTags;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = DrawableIds.evaluateDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = DrawableIds.evaluateContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = DrawableIds.evaluateImageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = DrawableIds.evaluateMore;
      // Found as a plain View because its type is checked later, inside
      // MoreEvaluateItemBinding.bind, which casts it to LinearLayout.
      View moreEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (moreEvaluate == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own exception carrying the nested child's id
      // and never reaches the label below. In that case the message names an id such as the nested
      // title rather than this entry's more-row id.
      MoreEvaluateItemBinding binding_moreEvaluate = MoreEvaluateItemBinding.bind(moreEvaluate);

      return new WidgetGoodsDetailEvaluateItemBinding((LinearLayout) rootView, nameText, scoreText,
          tagsLayout, dateText, contentText, imageContainer, binding_moreEvaluate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
