/*
 * Shows a ticket's amount and goods name, gathers the pay password digit by digit and posts it
 * with the token and the ticket's payId or out_trade_no. The keypad feeds passwordPointLayout,
 * whose full-password listener starts pay. Success, back and the error view's button all go
 * through takeConfig, which clears the shared PaymentConfig and finishes the screen before the
 * callback runs. A failure with no reply, or a wrong password without a button name, leaves the
 * screen open for another try.
 */
package com.obtaren.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.obtaren.api.base.API;
import com.obtaren.api.base.ApiCallback;
import com.obtaren.api.base.ApiResult;
import com.obtaren.api.util.ApiUtils;
import com.obtaren.base.BaseActivity;
import com.obtaren.pay.api.ZegoPayService;
import com.obtaren.pay.bean.PayInfo;
import com.obtaren.pay.bean.PayResult;
import com.obtaren.pay.bean.TicketResult;
import com.obtaren.pay.databinding.ActivityPayDialogBinding;
import com.obtaren.pay.widget.PayPasswordInputLayout;

import java.util.HashMap;
import java.util.Map;

import app.resources.PaymentManager;
import app.util.LanguageUtils;
import app.util.NumberFormatter;
import app.util.ToastUtils;
import paycallback.PaymentConfig;

/**
 * Pay screen: shows the amount, takes the 6-digit pay password and pays. The outcome goes to the
 * PaymentConfig held by PaymentManager, which is then cleared.
 */
public class PayDialogActivity extends BaseActivity {

    private ActivityPayDialogBinding binding;
    /**
     * Read from the intent in onCreate; its payId, or out_trade_no when payId is empty, names the
     * payment to the server.
     */
    private TicketResult ticket;
    /**
     * Sent unchanged as the "token" form field of the pay request.
     */
    private String token;

    /**
     * TicketResult must be Parcelable, since onCreate reads it back with getParcelableExtra.
     */
    public static void start(Context context, TicketResult ticket, String token) {
        Intent intent = new Intent(context, PayDialogActivity.class);
        intent.putExtra("ticket", ticket);
        intent.putExtra("token", token);
        // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is
        // added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ticket is dereferenced without a null check below, so start must supply it.
        ticket = getIntent().getParcelableExtra("ticket");
        token = getIntent().getStringExtra("token");
        binding.payAmountText.setText(NumberFormatter.formatLong(ticket.getTotal_fee()));
        binding.payTipText.setText(LanguageUtils.localize(ticket.getGoods_name()));
        binding.errorView.setVisibility(View.GONE);
        binding.closeImage.setOnClickListener(v -> onBackPressed());
        binding.passwordInputLayout.setOnClickListener(new PayPasswordInputLayout.PasswordKeyListener() {
            @Override
            public void onNumberInput(String number) {
                binding.passwordPointLayout.addDigit(number);
            }

            @Override
            public void onDeleteClick() {
                binding.passwordPointLayout.deleteDigit();
            }
        });
        // Fires once the dots are full, handing the entered password to pay.
        binding.passwordPointLayout.setOnFullPayPasswordListener(this::pay);
    }

    /**
     * Back never calls super: takeConfig finishes the screen, and onCancel runs only if a config
     * was still pending, so a press after success reports nothing.
     */
    @Override
    public void onBackPressed() {
        PaymentConfig config = takeConfig();
        if (config != null) {
            config.onCancel();
        }
    }

    private void pay(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("password", password);
        // payId wins; out_trade_no goes only when payId is empty and it is non-null. With neither,
        // the request carries just token and password.
        if (!TextUtils.isEmpty(ticket.getPayId())) {
            params.put("payId", ticket.getPayId());
        } else if (ticket.getOut_trade_no() != null) {
            params.put("out_trade_no", ticket.getOut_trade_no());
        }
        showLoadingDialog();
        ApiUtils.request(this, API.getInstance(ZegoPayService.class).pay(params), new ApiCallback<PayResult>() {
            @Override
            public void onSuccess(ApiResult<PayResult> result) {
                dismissDialogs();
                // Success needs no UI of its own: the screen is finished and the config cleared
                // before onSuccess runs.
                PaymentConfig config = takeConfig();
                if (config != null) {
                    config.onSuccess();
                }
            }

            @Override
            public void onFail(int code, @Nullable ApiResult<PayResult> result, @Nullable Throwable e) {
                dismissDialogs();
                // Every failure empties the dots, so a retry starts from an empty password.
                binding.passwordPointLayout.clearPassword();
                if (result == null) {
                    // No reply: the password may be entered again.
                    ToastUtils.showToastText(PayDialogActivity.this, e == null ? null : e.getMessage());
                    return;
                }
                // payInfo is null when the reply has no response or no payDatas; showError then
                // labels its button "OK".
                PayInfo payInfo = result.getResponse() == null ? null : result.getResponse().getPayDatas();
                String message = LanguageUtils.localize(ApiUtils.getRequestMsg(result));
                // A wrong password keeps the keypad and shows the message in the tip line; only
                // when the server also sends a button name does the error view offer it, leading
                // to onForgetPassword.
                if (code == PayResult.STATUS_PAY_PASSWORD_ERROR) {
                    binding.payTipText.setText(message);
                    if (payInfo != null && !TextUtils.isEmpty(payInfo.getButtonName())) {
                        showError(message, payInfo, v -> {
                            PaymentConfig config = takeConfig();
                            if (config != null) {
                                config.onForgetPassword(payInfo);
                            }
                        });
                    }
                    return;
                }
                // Any other code hides the amount and keypad, so the error view's button is the
                // only way forward and it ends the screen.
                binding.contentLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                showError(message, payInfo, v -> {
                    PaymentConfig config = takeConfig();
                    if (config == null) {
                        return;
                    }
                    // Without payInfo, or for STATUS_JUST_SHOW_TIP, the button only acknowledges
                    // through onError; otherwise the PayInfo goes to onClickError.
                    if (payInfo == null || code == PayResult.STATUS_JUST_SHOW_TIP) {
                        config.onError(payInfo);
                    } else {
                        config.onClickError(payInfo);
                    }
                });
            }
        });
    }

    private void showError(String message, PayInfo payInfo, View.OnClickListener listener) {
        // An empty or absent display name falls back to "OK"; the button takes the listener either
        // way.
        String button = payInfo == null ? null : payInfo.getDisplayButtonName();
        binding.errorView.setMessage(message)
                .setButton(TextUtils.isEmpty(button) ? "OK" : button, listener)
                .setVisibility(View.VISIBLE);
    }

    /** Closes this screen and hands over the pending callback, which fires at most once. */
    private PaymentConfig takeConfig() {
        // Reads, then clears, so whichever of back, success or an error button comes first gets
        // the config and any later one gets null.
        PaymentConfig config = PaymentManager.INSTANCE.getConfig();
        PaymentManager.INSTANCE.clearConfig();
        finish();
        return config;
    }
}
