/*
 * Copies eight drawable ids of the voucher picker rows from R.drawable: a voucher background and a
 * check background for each of three row states (available, none and disabled), plus two check
 * icons.
 */
package bc;

import com.obtaren.shop.R;

/** Backgrounds and check marks of the recharge voucher picker rows. */
public final class DrawableIds {
    public static final int bgVoucherAvailable = R.drawable.recharge_voucher_available;
    public static final int bgCheckAvailable = R.drawable.recharge_check_available;
    /**
     * Two check icons, selected and normal.
     */
    public static final int icCheckSelected = R.drawable.recharge_check_selected;
    public static final int icCheckNormal = R.drawable.recharge_check_normal;
    public static final int bgVoucherNone = R.drawable.recharge_voucher_none;
    public static final int bgCheckNone = R.drawable.recharge_check_none;
    public static final int bgVoucherDisabled = R.drawable.recharge_voucher_disabled;
    public static final int bgCheckDisabled = R.drawable.recharge_check_disabled;

    private DrawableIds() {
    }
}
