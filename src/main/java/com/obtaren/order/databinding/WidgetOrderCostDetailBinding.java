/*
 * Wraps the inflated cost-detail layout: a LinearLayout root holding eight RelativeLayout rows and
 * ten TextViews, each exposed as a final field. inflate builds the layout and hands its root to
 * bind, or callers call bind directly on a view they already have. bind looks up every child by id
 * in a fixed order and, only when all eighteen are found, passes them positionally to the private
 * constructor, which stores several under field names that differ from the parameter names. The
 * first id not found ends binding with a NullPointerException naming that id.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.secondary.DrawableAltIds;
import app.ids.secondary.LayoutIds;

public final class WidgetOrderCostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final RelativeLayout fourthRow;

  /**
   * Holds the view found under costFifthRow; it is the only row field whose name breaks the
   * first-to-eighth pattern.
   */
  @NonNull
  public final RelativeLayout rlYunFei;

  @NonNull
  public final RelativeLayout sixthRow;

  @NonNull
  public final RelativeLayout seventhRow;

  @NonNull
  public final RelativeLayout eighthRow;

  @NonNull
  public final TextView firstValue;

  /**
   * tvJiFenDiKou through tvZheKouPinTaiYouHui are filled from secondValue through tenthValue in
   * declaration order, with seventhValue between them keeping its positional name.
   */
  @NonNull
  public final TextView tvJiFenDiKou;

  @NonNull
  public final TextView tvShangPinSui;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvXiaoFeiSui;

  @NonNull
  public final TextView seventhValue;

  @NonNull
  public final TextView tvZheKouCuXiao;

  @NonNull
  public final TextView tvZheKouDianPuYouHui;

  @NonNull
  public final TextView tvZheKouPinTaiYouHui;

  /**
   * Only bind calls this, rows first and then values, each in lookup order. All rows share one
   * type and all values another, so swapping two arguments still compiles but puts the wrong view
   * in a field; for example, exchanging fourthValue and fifthValue would swap what tvSubTotal and
   * tvTotal point to.
   */
  private WidgetOrderCostDetailBinding(@NonNull LinearLayout root, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow,
      @NonNull RelativeLayout fourthRow, @NonNull RelativeLayout fifthRow,
      @NonNull RelativeLayout sixthRow, @NonNull RelativeLayout seventhRow,
      @NonNull RelativeLayout eighthRow, @NonNull TextView firstValue,
      @NonNull TextView secondValue, @NonNull TextView thirdValue, @NonNull TextView fourthValue,
      @NonNull TextView fifthValue, @NonNull TextView sixthValue, @NonNull TextView seventhValue,
      @NonNull TextView eighthValue, @NonNull TextView ninthValue, @NonNull TextView tenthValue) {
    this.root = root;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.rlYunFei = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.firstValue = firstValue;
    this.tvJiFenDiKou = secondValue;
    this.tvShangPinSui = thirdValue;
    this.tvSubTotal = fourthValue;
    this.tvTotal = fifthValue;
    this.tvXiaoFeiSui = sixthValue;
    this.seventhValue = seventhValue;
    this.tvZheKouCuXiao = eighthValue;
    this.tvZheKouDianPuYouHui = ninthValue;
    this.tvZheKouPinTaiYouHui = tenthValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetOrderCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters and inflate returns the
    // layout's own root; with true it would return the parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(LayoutIds.widgetOrderCostDetail, parent, false);
    // Attaching is done here by hand, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOrderCostDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a run where all
    // eighteen lookups succeed reaches the return. Because the order is fixed, if both the
    // third-row id and the first-value id are absent, the exception names the third-row id.
    missingId: {
      id = DrawableAltIds.costFirstRow;
      // findChildViewById searches the views under rootView and yields null when none carries the
      // id, the only failure this block handles.
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costSecondRow;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costThirdRow;
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costFourthRow;
      RelativeLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costFifthRow;
      RelativeLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costSixthRow;
      RelativeLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costSeventhRow;
      RelativeLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costEighthRow;
      RelativeLayout eighthRow = ViewBindings.findChildViewById(rootView, id);
      if (eighthRow == null) {
        break missingId;
      }

      id = DrawableAltIds.costFirstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costSecondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costThirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costFourthValue;
      TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costFifthValue;
      TextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costSixthValue;
      TextView sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costSeventhValue;
      TextView seventhValue = ViewBindings.findChildViewById(rootView, id);
      if (seventhValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costEighthValue;
      TextView eighthValue = ViewBindings.findChildViewById(rootView, id);
      if (eighthValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costNinthValue;
      TextView ninthValue = ViewBindings.findChildViewById(rootView, id);
      if (ninthValue == null) {
        break missingId;
      }

      id = DrawableAltIds.costTenthValue;
      TextView tenthValue = ViewBindings.findChildViewById(rootView, id);
      if (tenthValue == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new WidgetOrderCostDetailBinding((LinearLayout) rootView, firstRow, secondRow,
          thirdRow, fourthRow, fifthRow, sixthRow, seventhRow, eighthRow, firstValue, secondValue,
          thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthValue, ninthValue,
          tenthValue);
    }
    // Only a break reaches here, so id still holds the lookup that failed; getResourceName turns
    // it into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
