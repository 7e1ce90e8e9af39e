package app.ids.secondary;

import com.obtaren.shop.R;

/** Text colours of the confirm-order rows, the code dialog's resend button and the out-of-stock row. */
public final class ConfirmOrderColors {
    /**
     * textEnabled and colorEnabled are one colour. textDisabled, colorDisabled and
     * disabledTextColor are another.
     */
    public static final int textEnabled = R.color.confirm_text_enabled;
    public static final int textDisabled = R.color.confirm_text_disabled;
    public static final int colorEnabled = R.color.confirm_text_enabled;
    public static final int colorDisabled = R.color.confirm_text_disabled;
    /**
     * Enabled button text has its own colour, while disabled text shares the row colour.
     */
    public static final int enabledTextColor = R.color.confirm_button_text_enabled;
    public static final int disabledTextColor = R.color.confirm_text_disabled;
    public static final int outOfStockTextColor = R.color.confirm_out_of_stock_text;

    private ConfirmOrderColors() {
    }
}
