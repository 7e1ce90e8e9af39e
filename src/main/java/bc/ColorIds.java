package bc;

import com.obtaren.shop.R;

/** Colours of the recharge voucher picker. */
public final class ColorIds {
    /**
     * Colour of the voucher's condition text.
     */
    public static final int voucherConditionText = R.color.recharge_voucher_condition_text;

    private ColorIds() {
    }
}
