package app.ids.secondary;

/**
 * A style id (0x7f12): the theme of the bottom sheets PaymentMethodDialog and VerifyCodeDialog.
 */
public final class StringAltIds {
    public static final int dialogStyle = 0x7f120122;
}
