/*
 * Binds the settings layout. inflate builds R.layout.activity_setting, and bind collects ten child
 * views by ID, throwing on the first absent one, before storing them with the root in final
 * fields. The binding only resolves views; it sets no text, listeners or visibility on any of
 * them.
 */
package com.obtaren.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.shop.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitLogin;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llBindMobile;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llConnBluetooth;

  @NonNull
  public final LinearLayout llModifyPassword;

  @NonNull
  public final ProgressBar pbCache;

  @NonNull
  public final TextView tvBluetoothState;

  @NonNull
  public final TextView tvCache;

  /**
   * Bound from R.id.tv_delete_account, the only ID in this layout whose spelling differs from its
   * field name. Error messages quote the underscored form.
   */
  @NonNull
  public final TextView tvDeleteAccount;

  /**
   * Must receive its arguments in the same order bind passes them. Six LinearLayout parameters
   * (counting the root) and three TextView parameters share types, so a swap would go unnoticed by
   * the compiler.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitLogin,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llBindMobile,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llConnBluetooth,
      @NonNull LinearLayout llModifyPassword, @NonNull ProgressBar pbCache,
      @NonNull TextView tvBluetoothState, @NonNull TextView tvCache,
      @NonNull TextView tvDeleteAccount) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.llAboutUs = llAboutUs;
    this.llBindMobile = llBindMobile;
    this.llClearCache = llClearCache;
    this.llConnBluetooth = llConnBluetooth;
    this.llModifyPassword = llModifyPassword;
    this.pbCache = pbCache;
    this.tvBluetoothState = tvBluetoothState;
    this.tvCache = tvCache;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only if attachToParent is true, in which
   * case parent must not be null. Passing a parent with false still lets the inflater use it for
   * the root's layout params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sets id before testing the result, so the thrown message always names the first
   * missing view in the listed order. For example, with pbCache and tvCache both gone, the message
   * cites pbCache.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnExitLogin;
      Button btnExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llBindMobile;
      LinearLayout llBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (llBindMobile == null) {
        break missingId;
      }

      id = R.id.llClearCache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.llConnBluetooth;
      LinearLayout llConnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llConnBluetooth == null) {
        break missingId;
      }

      id = R.id.llModifyPassword;
      LinearLayout llModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.pbCache;
      ProgressBar pbCache = ViewBindings.findChildViewById(rootView, id);
      if (pbCache == null) {
        break missingId;
      }

      id = R.id.tvBluetoothState;
      TextView tvBluetoothState = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothState == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when a view other than a LinearLayout is passed
      // in, even if all ten children were found.
      return new ActivitySettingBinding((LinearLayout) rootView, btnExitLogin, llAboutUs,
          llBindMobile, llClearCache, llConnBluetooth, llModifyPassword, pbCache, tvBluetoothState,
          tvCache, tvDeleteAccount);
    }
    // getResourceName expands the ID to package:type/entry form, ending here in id/ followed by
    // the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
