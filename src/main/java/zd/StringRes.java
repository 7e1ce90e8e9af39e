package zd;

import com.obtaren.shop.R;

/** Texts of the recharge voucher picker. */
public final class StringRes {
    /**
     * This is the resource id of the recharge picker's validity text, not the text itself.
     */
    public static final int validUntil = R.string.recharge_valid_until;

    private StringRes() {
    }
}
