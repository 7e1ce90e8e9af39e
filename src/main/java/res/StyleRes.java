package res;

import com.obtaren.shop.R;

/** Theme of the recharge other-amount dialog. */
public final class StyleRes {
    /**
     * A style id; pass it as the theme when building the dialog.
     */
    public static final int dialogTheme = R.style.RechargeDialog;

    private StyleRes() {
    }
}
