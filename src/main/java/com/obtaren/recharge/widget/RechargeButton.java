/*
 * Clickable recharge button that shows the amount to pay after the voucher discount, along with a
 * "Save" note for that voucher. updateAmount sets both, and it enables the button only for a
 * non-null, non-zero amount. setRechargeEnable swaps the background between the configurable
 * enabled drawable and the disabled one. A tap is ignored while the button is disabled; otherwise
 * the listener gets the voucher last set through setVoucherInfo or updateAmount.
 */
package com.obtaren.recharge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import recharge.ColorIds;
import recharge.LayoutIds;
import recharge.StringIds;
import recharge.ViewIds;

import app.util.NumberFormatter;

import com.obtaren.user.bean.MemberVoucher;

public class RechargeButton extends LinearLayout {
    public interface OnRechargeBtnClickListener {
        void onClick(MemberVoucher voucher);
    }

    private LinearLayout voucherContainer;
    private TextView saveText;
    private TextView amountText;
    /**
     * Last voucher set; passed to the click listener and may be null.
     */
    private MemberVoucher voucher;

    /**
     * Starts false, so taps are ignored until updateAmount or setRechargeEnable turns the button
     * on.
     */
    private boolean enabled = false;
    /**
     * Background for the enabled state; a new value from setRechargeBgEnableResId shows only at
     * the next setRechargeEnable call.
     */
    private int enabledBgResId = ColorIds.recharge_bg_btn;
    private OnRechargeBtnClickListener clickListener;

    public RechargeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.recharge_view_recharge_btn, this, true);
        voucherContainer = findViewById(ViewIds.layout_recharge);
        saveText = findViewById(ViewIds.tv_recharge_save);
        amountText = findViewById(ViewIds.tv_recharge);
        // The click goes to the inner container, which also carries the enabled or disabled
        // background.
        voucherContainer.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        if (!enabled) return;
        if (clickListener != null) {
            clickListener.onClick(voucher);
        }
    }

    public void updateAmount(@Nullable Long amount, @Nullable MemberVoucher voucher) {
        setVoucherInfo(voucher);
        boolean rechargeEnable = true;
        // Null or zero shows only the button label and disables the button.
        if (amount == null || amount == 0) {
            amountText.setText(getContext().getString(StringIds.recharge_btn));
            rechargeEnable = false;
        } else {
            if (voucher != null) {
                // The voucher price is subtracted and the result clamped at zero, so 500 with a
                // price of 100 shows 400. An amount of 80 with a price of 100 shows 0 and the
                // button stays enabled, because the zero check ran on the amount before discount.
                amount = amount - voucher.getPrice();
                amount = amount < 0 ? 0 : amount;
            }
            amountText.setText(getContext().getString(StringIds.recharge_ksh) + NumberFormatter.formatLong(amount) + " "
                    + getContext().getString(StringIds.recharge_btn)
            );
        }

        setRechargeEnable(rechargeEnable);
    }

    public void setOnClickRechargeBtnListener(OnRechargeBtnClickListener listener) {
        this.clickListener = listener;
    }

    public void setRechargeBgEnableResId(int resId) {
        this.enabledBgResId = resId;
    }

    public void setRechargeEnable(Boolean enable) {
        this.enabled = enable;
        // Only the enabled background can be configured; the disabled one is fixed.
        voucherContainer.setBackground(getResources().getDrawable(enable ? enabledBgResId : ColorIds.recharge_bg_btn_disable));
    }

    public void setVoucherInfo(@Nullable MemberVoucher voucher) {
        this.voucher = voucher;
        // A null voucher hides the saving note rather than showing zero.
        if (voucher == null) {
            saveText.setVisibility(GONE);
        } else {
            saveText.setVisibility(VISIBLE);
            saveText.setText("(Save " + getContext().getString(StringIds.recharge_ksh) + " " + NumberFormatter.formatLong(voucher.getPrice()) + ")");
        }
    }
}
