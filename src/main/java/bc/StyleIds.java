package bc;

import com.obtaren.shop.R;

/** Theme of the recharge voucher picker, a sheet at the bottom. */
public final class StyleIds {
    /**
     * Style passed as the voucher picker's dialog theme.
     */
    public static final int bottomDialog = R.style.RechargeBottomDialog;

    private StyleIds() {
    }
}
