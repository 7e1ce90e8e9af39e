/*
 * Bottom bar of a recharge screen that shows the applied voucher, an optional tip and a
 * RechargeButton. Callers push the unit count and unit price through updateRecharge. The product
 * of the two becomes the amount, the voucher dialog picks a voucher that fits it, and both go to
 * the button, which shows the discounted total. setVoucherList must be called before a voucher can
 * be picked automatically or by tapping. A pick made in the dialog updates the same label and
 * button, and a button tap reports the stored count with the voucher the button holds.
 */
package com.obtaren.recharge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import recharge.LayoutIds;
import recharge.StringIds;
import recharge.ViewIds;

import app.util.NumberFormatter;

import com.obtaren.user.bean.MemberVoucher;
import com.obtaren.recharge.dialog.RechargeVoucherDialog;

import callback.VoucherSelectListener;

import java.util.List;

public class RechargeBottomView extends LinearLayout {
    /**
     * Receives the last count given to updateRecharge and the voucher the button holds, which may
     * be null.
     */
    public interface OnRechargeClickListener {
        void onRecharge(int count, @Nullable MemberVoucher voucher);
    }

    private LinearLayout voucherContainer;
    private TextView voucherText;
    private TextView tipView;
    private RechargeButton rechargeButton;
    /**
     * Total before any discount, count times unit price; it is also handed to the dialog to find
     * or mark a voucher.
     */
    private long amount;
    private int count;

    /**
     * Created only when setVoucherList gets a non-empty list; otherwise it stays null and the
     * voucher row is hidden.
     */
    private RechargeVoucherDialog voucherDialog;
    /**
     * Voucher currently applied; may be null.
     */
    private MemberVoucher selectedVoucher;

    public RechargeBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.recharge_view_bottom, this, true);
        voucherContainer = findViewById(ViewIds.layout_voucher);
        rechargeButton = findViewById(ViewIds.recharge_view_recharge_btn);
        voucherText = findViewById(ViewIds.tv_voucher_text);
        tipView = findViewById(ViewIds.tv_recharge_tip);
    }

    /**
     * Passes the current amount and pick so the dialog can show which voucher is selected; this is
     * attached only once the dialog exists.
     */
    private void onVoucherClick(View view) {
        voucherDialog.showWithSelection(amount, selectedVoucher);
    }

    /**
     * Stores the amount and asks the dialog for a voucher that fits it; with no dialog the earlier
     * selection is returned unchanged.
     */
    @Nullable
    public MemberVoucher findVoucher(Long amount) {
        this.amount = amount;
        if (voucherDialog != null) {
            selectedVoucher = voucherDialog.findApplicableVoucher(amount);
        }
        return selectedVoucher;
    }

    public void updateRecharge(int count, long rechargeAmount) {
        // A negative count is treated as zero, which gives a zero amount and leaves the button
        // disabled.
        if (count < 0) count = 0;
        this.count = count;
        // count is widened to long before the multiply, so 3 units at 200 give 600.
        this.amount = count * rechargeAmount;
        findVoucher(this.amount);
        // Passing true makes the label show the voucher or the no-voucher text, never the prompt
        // to select.
        updateVoucherText(true, selectedVoucher);
        rechargeButton.updateAmount(this.amount, selectedVoucher);
    }

    public void updateVoucherText(boolean selected, @Nullable MemberVoucher voucher) {
        rechargeButton.setVoucherInfo(voucher);
        // When selected is false the prompt to select is shown, whatever voucher is passed.
        if (!selected) {
            voucherText.setText(getContext().getString(StringIds.recharge_select_voucher));
        } else {
            // A voucher with price 50 and limit 500 gives the currency string, 50, " off ", the
            // currency string, 500 and "+".
            voucherText.setText(voucher == null ? getContext().getString(StringIds.recharge_voucher_none) : getContext().getString(StringIds.recharge_ksh)
                    + NumberFormatter.formatLong(voucher.getPrice()) + " off " + getContext().getString(StringIds.recharge_ksh)
                    + NumberFormatter.formatLong(voucher.getLimitAmount()) + "+");
        }
    }

    public void setOnClickRechargeBtn(OnRechargeClickListener listener) {
        rechargeButton.setOnClickRechargeBtnListener(new RechargeButton.OnRechargeBtnClickListener() {
            @Override
            public void onClick(MemberVoucher voucher) {
                // With a null listener the tap does nothing.
                if (listener != null) {
                    listener.onRecharge(count, voucher);
                }
            }
        });
    }

    public void setRechargeBgEnableResId(int resId) {
        rechargeButton.setRechargeBgEnableResId(resId);
    }

    public void setRechargeBtnEnable(boolean enable) {
        rechargeButton.setRechargeEnable(enable);
    }

    public void setTip(String tip) {
        // A null or empty tip hides the view rather than leaving a blank line.
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
        tipView.setText(tip);
        tipView.setAllCaps(false);
        tipView.postInvalidate();
    }

    public void setVoucherList(List<MemberVoucher> vouchers) {
        if (vouchers != null && !vouchers.isEmpty()) {
            voucherContainer.setVisibility(VISIBLE);
            // Each call builds a new dialog, replacing any earlier one.
            voucherDialog = new RechargeVoucherDialog(getContext(), new VoucherSelectListener() {
                @Override
                public void onVoucherSelected(boolean selected, MemberVoucher voucher) {
                    // A pick from the dialog replaces the automatic choice and reprices the button
                    // with the stored amount.
                    selectedVoucher = voucher;
                    updateVoucherText(selected, voucher);
                    rechargeButton.updateAmount(amount, voucher);
                }
            });
            voucherDialog.setVouchers(vouchers);
            voucherContainer.setOnClickListener(this::onVoucherClick);
        } else {
            voucherContainer.setVisibility(GONE);
        }
    }

}
