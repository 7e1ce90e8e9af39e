package app.ids.secondary;

import com.obtaren.shop.R;

/** Backgrounds of the code dialog's resend button. */
public final class ConfirmOrderDrawables {
    /**
     * One background for each enabled state of the resend button.
     */
    public static final int enabledButtonBackground = R.drawable.confirm_button_enabled;
    public static final int disabledButtonBackground = R.drawable.confirm_button_disabled;

    private ConfirmOrderDrawables() {
    }
}
