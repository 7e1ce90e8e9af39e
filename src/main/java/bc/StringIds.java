package bc;

import com.obtaren.shop.R;

/** Texts of the recharge voucher picker. */
public final class StringIds {
    /**
     * The field name is general, but the resource is recharge_ksh.
     */
    public static final int currencySymbol = R.string.recharge_ksh;

    private StringIds() {
    }
}
