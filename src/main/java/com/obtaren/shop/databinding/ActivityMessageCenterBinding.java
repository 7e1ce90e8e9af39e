/*
 * Binds the message center layout. inflate builds R.layout.activity_message_center, and bind
 * resolves fifteen child views by ID, stopping with an exception at the first one that is absent.
 * Most field names here differ from the IDs they are read from, and the ID used for each field is
 * visible only in bind. Every view is stored in a final field, and the root stays reachable
 * through getRoot.
 */
package com.obtaren.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.shop.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenMsg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Read from R.id.llIM. The IDs behind this and the following renamed fields are assigned in
   * bind, and the error for a missing one quotes the ID, not the field name.
   */
  @NonNull
  public final LinearLayout imLayout;

  @NonNull
  public final LinearLayout tradeMessageLayout;

  @NonNull
  public final LinearLayout openMsgLayout;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final LinearLayout refundMessageLayout;

  @NonNull
  public final LinearLayout consultLayout;

  /**
   * Typed as TextView, so bind fails with ClassCastException if the layout element under that ID
   * is not a TextView. tradePoint, tradeMessagePoint and logisticsPoint are plain View and accept
   * any view class.
   */
  @NonNull
  public final TextView imPoint;

  @NonNull
  public final View tradePoint;

  @NonNull
  public final View tradeMessagePoint;

  @NonNull
  public final View logisticsPoint;

  @NonNull
  public final TextView consultPoint;

  @NonNull
  public final TextView imContent;

  @NonNull
  public final TextView imTime;

  /**
   * Parameter order must match the call in bind. Six LinearLayout parameters sit in a row, so an
   * order mistake would still compile and bind views to the wrong fields.
   */
  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenMsg,
      @NonNull ImageView ivClose, @NonNull LinearLayout imLayout,
      @NonNull LinearLayout tradeMessageLayout, @NonNull LinearLayout openMsgLayout,
      @NonNull LinearLayout logisticsLayout, @NonNull LinearLayout refundMessageLayout,
      @NonNull LinearLayout consultLayout, @NonNull TextView imPoint, @NonNull View tradePoint,
      @NonNull View tradeMessagePoint, @NonNull View logisticsPoint, @NonNull TextView consultPoint,
      @NonNull TextView imContent, @NonNull TextView imTime) {
    this.rootView = rootView;
    this.btnOpenMsg = btnOpenMsg;
    this.ivClose = ivClose;
    this.imLayout = imLayout;
    this.tradeMessageLayout = tradeMessageLayout;
    this.openMsgLayout = openMsgLayout;
    this.logisticsLayout = logisticsLayout;
    this.refundMessageLayout = refundMessageLayout;
    this.consultLayout = consultLayout;
    this.imPoint = imPoint;
    this.tradePoint = tradePoint;
    this.tradeMessagePoint = tradeMessagePoint;
    this.logisticsPoint = logisticsPoint;
    this.consultPoint = consultPoint;
    this.imContent = imContent;
    this.imTime = imTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards only when asked, which
   * requires a non-null parent in that case.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fifteen IDs resolve. For example, if R.id.pointWuLiu is
   * missing, the block is left after the logisticsPoint check with id still holding pointWuLiu.
   * The message then names that ID, and later views such as the one under tvIMtime are never
   * checked.
   */
  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOpenMsg;
      Button btnOpenMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMsg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llIM;
      LinearLayout imLayout = ViewBindings.findChildViewById(rootView, id);
      if (imLayout == null) {
        break missingId;
      }

      id = R.id.llJiaoYiXiaoXi;
      LinearLayout tradeMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeMessageLayout == null) {
        break missingId;
      }

      id = R.id.llOpenMsg;
      LinearLayout openMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (openMsgLayout == null) {
        break missingId;
      }

      id = R.id.llWuLiu;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.lltuiKuanXiaoXi;
      LinearLayout refundMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundMessageLayout == null) {
        break missingId;
      }

      id = R.id.llzhiXun;
      LinearLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.pointIM;
      TextView imPoint = ViewBindings.findChildViewById(rootView, id);
      if (imPoint == null) {
        break missingId;
      }

      id = R.id.pointJiaoYi;
      View tradePoint = ViewBindings.findChildViewById(rootView, id);
      if (tradePoint == null) {
        break missingId;
      }

      id = R.id.pointJiaoYiXiaoXi;
      View tradeMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (tradeMessagePoint == null) {
        break missingId;
      }

      id = R.id.pointWuLiu;
      View logisticsPoint = ViewBindings.findChildViewById(rootView, id);
      if (logisticsPoint == null) {
        break missingId;
      }

      id = R.id.pointZhiXun;
      TextView consultPoint = ViewBindings.findChildViewById(rootView, id);
      if (consultPoint == null) {
        break missingId;
      }

      id = R.id.tvIMContent;
      TextView imContent = ViewBindings.findChildViewById(rootView, id);
      if (imContent == null) {
        break missingId;
      }

      id = R.id.tvIMtime;
      TextView imTime = ViewBindings.findChildViewById(rootView, id);
      if (imTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or supplied view is not a
      // LinearLayout.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, btnOpenMsg, ivClose,
          imLayout, tradeMessageLayout, openMsgLayout, logisticsLayout, refundMessageLayout,
          consultLayout, imPoint, tradePoint, tradeMessagePoint, logisticsPoint, consultPoint,
          imContent, imTime);
    }
    // Converts the numeric ID into its package:type/entry resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
