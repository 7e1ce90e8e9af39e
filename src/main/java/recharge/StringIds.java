/*
 * Holds the string ids of the recharge footer views; each field reads the R.string of the same
 * name, and the class has no instances.
 */
package recharge;

import com.obtaren.shop.R;

/** Texts of the recharge footer views. */
public final class StringIds {
    public static final int recharge_select_voucher = R.string.recharge_select_voucher;
    public static final int recharge_voucher_none = R.string.recharge_voucher_none;
    public static final int recharge_ksh = R.string.recharge_ksh;
    public static final int recharge_btn = R.string.recharge_btn;

    private StringIds() {
    }
}
